/*
 * Connects an EditPhoneActivity to its views. The back icon, the phone input and the save label
 * are found by id and assigned to the activity's fields, and taps on the back icon and the save
 * label go to onViewClicked. The two tappable views are kept in fields so that unbind can remove
 * their listeners and release them.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;
import com.bravidor.customview.ClearEditText;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  private EditPhoneActivity target;

  private View view2131231067;

  private View view2131231069;

  @UiThread
  public EditPhoneActivity_ViewBinding(EditPhoneActivity target) {
    // The decor view is used as the search root, so this constructor needs the content view
    // already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, naming both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.edit_phone_back_iv, "field 'editPhoneBackIv' and method 'onViewClicked'");
    target.editPhoneBackIv = Utils.castView(view, R.id.edit_phone_back_iv, "field 'editPhoneBackIv'", ImageView.class);
    view2131231067 = view;
    // DebouncingOnClickListener passes on only one tap from a quick burst, so the save request is
    // not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPhoneEt = Utils.findRequiredViewAsType(source, R.id.edit_phone_et, "field 'editPhoneEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_phone_save_tv, "field 'editPhoneSaveTv' and method 'onViewClicked'");
    target.editPhoneSaveTv = Utils.castView(view, R.id.edit_phone_save_tv, "field 'editPhoneSaveTv'", TextView.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPhoneActivity target = this.target;
    // Clearing target first lets this check detect a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhoneBackIv = null;
    target.editPhoneEt = null;
    target.editPhoneSaveTv = null;

    // Removing the listeners releases the references the anonymous classes hold to the activity.
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
  }
}
