/*
 * Connects PhoneBindActivity's @BindView fields and its onViewClicked handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each id in source and assigns it to
 * the matching field. For each of the three clickable views it keeps a reference and installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked(view). unbind clears the fields
 * and listeners, and a second call throws.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class PhoneBindActivity_ViewBinding implements Unbinder {
  private PhoneBindActivity target;

  private View view2131231706;

  private View view2131231707;

  private View view2131231709;

  @UiThread
  public PhoneBindActivity_ViewBinding(PhoneBindActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneBindActivity_ViewBinding(final PhoneBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text if the id is missing from the layout. The
    // same view object both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.phone_bind_back_iv, "field 'loginBackIv' and method 'onViewClicked'");
    target.loginBackIv = Utils.castView(view, R.id.phone_bind_back_iv, "field 'loginBackIv'", ImageView.class);
    // Kept only so unbind can remove the listener later.
    view2131231706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.phone_bind_title_tv, "field 'titleTv'", TextView.class);
    target.loginPhonenumberEt = Utils.findRequiredViewAsType(source, R.id.login_phone_number_et, "field 'loginPhonenumberEt'", EditText.class);
    target.loginPhonecodeEt = Utils.findRequiredViewAsType(source, R.id.login_phone_code_et, "field 'loginPhonecodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_bind_getcode_tv, "field 'loginGetcodeTv' and method 'onViewClicked'");
    target.loginGetcodeTv = Utils.castView(view, R.id.phone_bind_getcode_tv, "field 'loginGetcodeTv'", TextView.class);
    view2131231707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_bind_tv, "field 'bindTv' and method 'onViewClicked'");
    target.bindTv = Utils.castView(view, R.id.phone_bind_tv, "field 'bindTv'", TextView.class);
    view2131231709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.login_phonenumber_ll, "field 'phoneLl'", LinearLayout.class);
    // lineView is declared as a plain View, so no cast is needed.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.loginBackIv = null;
    target.titleTv = null;
    target.loginPhonenumberEt = null;
    target.loginPhonecodeEt = null;
    target.loginGetcodeTv = null;
    target.bindTv = null;
    target.phoneLl = null;
    target.lineView = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous listener.
    view2131231706.setOnClickListener(null);
    view2131231706 = null;
    view2131231707.setOnClickListener(null);
    view2131231707 = null;
    view2131231709.setOnClickListener(null);
    view2131231709 = null;
  }
}
