package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class CopyRightDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CopyRightDetailActivity target;

  /**
   * Kept so that unbind can remove the back icon's click listener even after the activity's own
   * field has been cleared.
   */
  private View view2131230986;

  private View view2131230991;

  @UiThread
  public CopyRightDetailActivity_ViewBinding(CopyRightDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyRightDetailActivity_ViewBinding(final CopyRightDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and the
    // method in its message.
    view = Utils.findRequiredView(source, R.id.copy_right_detail_back_iv, "field 'copyRightDetailBackIv' and method 'onViewClick'");
    target.copyRightDetailBackIv = Utils.castView(view, R.id.copy_right_detail_back_iv, "field 'copyRightDetailBackIv'", ImageView.class);
    view2131230986 = view;
    // A debouncing listener filters out rapid repeat clicks before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These text views take no clicks, so each is found and cast to its type in one step.
    target.copyRightDetailTypeTv = Utils.findRequiredViewAsType(source, R.id.copy_right_detail_type_tv, "field 'copyRightDetailTypeTv'", TextView.class);
    target.copyRightDetailAllNameTv = Utils.findRequiredViewAsType(source, R.id.copy_right_detail_all_name_tv, "field 'copyRightDetailAllNameTv'", TextView.class);
    target.copyRightDetailPersonTv = Utils.findRequiredViewAsType(source, R.id.copy_right_detail_person_tv, "field 'copyRightDetailPersonTv'", TextView.class);
    target.copyRightDetailNumberTv = Utils.findRequiredViewAsType(source, R.id.copy_right_detail_number_tv, "field 'copyRightDetailNumberTv'", TextView.class);
    target.copyRightDetailDnameTv = Utils.findRequiredViewAsType(source, R.id.copy_right_detail_dname_tv, "field 'copyRightDetailDnameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.copy_right_type_tv, "field 'typeTv'", TextView.class);
    target.typesTv = Utils.findRequiredViewAsType(source, R.id.copy_right_types_tv, "field 'typesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_right_detail_person_rl, "field 'personRl' and method 'onViewClick'");
    target.personRl = Utils.castView(view, R.id.copy_right_detail_person_rl, "field 'personRl'", RelativeLayout.class);
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightDetailActivity target = this.target;
    // A second call fails here instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views after unbinding.
    target.copyRightDetailBackIv = null;
    target.copyRightDetailTypeTv = null;
    target.copyRightDetailAllNameTv = null;
    target.copyRightDetailPersonTv = null;
    target.copyRightDetailNumberTv = null;
    target.copyRightDetailDnameTv = null;
    target.typeTv = null;
    target.typesTv = null;
    target.personRl = null;

    // Removing the listeners breaks the link from each view back to this binding and to the
    // activity.
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
  }
}
