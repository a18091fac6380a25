/*
 * Binds ErrandDetailActivity's @BindView fields to views in the layout and routes clicks on five
 * of them to onViewClicked. The constructor looks up each id under a root view, which is the
 * window's decor view by default, and casts it to the field's type. It also keeps the five
 * clickable views in its own fields, so unbind can detach their listeners after the target's
 * fields are cleared. unbind nulls all of this and may run only once.
 */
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

/**
 * Holds the target until unbind. A null target marks the bindings as already cleared.
 */
public class ErrandDetailActivity_ViewBinding implements Unbinder {
  private ErrandDetailActivity target;

  /**
   * These references exist only so unbind can remove listeners from the same views after the
   * activity's fields are nulled.
   */
  private View backIvView;
  private View zxIvView;
  private View getTvView;
  private View faciRlView;
  private View phoneTvView;

  @UiThread
  public ErrandDetailActivity_ViewBinding(ErrandDetailActivity target) {
    // Searching from the decor view lets any id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrandDetailActivity_ViewBinding(final ErrandDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id isn't under source, and the description string names the
    // field and the method in the error. A layout missing one of these ids therefore fails here at
    // bind time instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.errand_detail_back_iv, "field 'errandDetailBackIv' and method 'onViewClicked'");
    target.errandDetailBackIv = Utils.castView(view, R.id.errand_detail_back_iv, "field 'errandDetailBackIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores a repeat click until it re-arms. It then forwards the
    // clicked view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.errand_detail_zx_iv, "field 'errandDetailZxIv' and method 'onViewClicked'");
    target.errandDetailZxIv = Utils.castView(view, R.id.errand_detail_zx_iv, "field 'errandDetailZxIv'", ImageView.class);
    zxIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in a single step, and no reference is kept
    // for unbind.
    target.errandDetailUserTypeTv = Utils.findRequiredViewAsType(source, R.id.errand_detail_user_type_tv, "field 'errandDetailUserTypeTv'", TextView.class);
    target.errandDetailTittleTv = Utils.findRequiredViewAsType(source, R.id.errand_detail_tittle_tv, "field 'errandDetailTittleTv'", TextView.class);
    target.errandDetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.errand_detail_money_tv, "field 'errandDetailMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.errand_detail_get_tv, "field 'errandDetailGetTv' and method 'onViewClicked'");
    target.errandDetailGetTv = Utils.castView(view, R.id.errand_detail_get_tv, "field 'errandDetailGetTv'", TextView.class);
    getTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errandDetailEmployerTv = Utils.findRequiredViewAsType(source, R.id.errand_detail_employer_tv, "field 'errandDetailEmployerTv'", TextView.class);
    target.errandDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.errand_detail_address_tv, "field 'errandDetailAddressTv'", TextView.class);
    target.errandDetailTimeTv = Utils.findRequiredViewAsType(source, R.id.errand_detail_time_tv, "field 'errandDetailTimeTv'", TextView.class);
    target.errandDetailTypeTv = Utils.findRequiredViewAsType(source, R.id.errand_detail_type_tv, "field 'errandDetailTypeTv'", TextView.class);
    target.errandDetailBusinessTv = Utils.findRequiredViewAsType(source, R.id.errand_detail_business_tv, "field 'errandDetailBusinessTv'", TextView.class);
    target.errandDetailClassifyTv = Utils.findRequiredViewAsType(source, R.id.errand_detail_classify_tv, "field 'errandDetailClassifyTv'", TextView.class);
    target.errandDetailClassifyRl = Utils.findRequiredViewAsType(source, R.id.errand_detail_classify_rl, "field 'errandDetailClassifyRl'", RelativeLayout.class);
    target.errandDetailMessageTv = Utils.findRequiredViewAsType(source, R.id.errand_detail_message_tv, "field 'errandDetailMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.errand_detail_faci_rl, "field 'faciRl' and method 'onViewClicked'");
    target.faciRl = Utils.castView(view, R.id.errand_detail_faci_rl, "field 'faciRl'", RelativeLayout.class);
    faciRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.faciTv = Utils.findRequiredViewAsType(source, R.id.errand_detail_faci_tv, "field 'faciTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.errand_detail_phone_tv, "field 'phoneTv' and method 'onViewClicked'");
    target.phoneTv = Utils.castView(view, R.id.errand_detail_phone_tv, "field 'phoneTv'", TextView.class);
    phoneTvView = view;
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
    ErrandDetailActivity target = this.target;
    // A second call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errandDetailBackIv = null;
    target.errandDetailZxIv = null;
    target.errandDetailUserTypeTv = null;
    target.errandDetailTittleTv = null;
    target.errandDetailMoneyTv = null;
    target.errandDetailGetTv = null;
    target.errandDetailEmployerTv = null;
    target.errandDetailAddressTv = null;
    target.errandDetailTimeTv = null;
    target.errandDetailTypeTv = null;
    target.errandDetailBusinessTv = null;
    target.errandDetailClassifyTv = null;
    target.errandDetailClassifyRl = null;
    target.errandDetailMessageTv = null;
    target.faciRl = null;
    target.faciTv = null;
    target.phoneTv = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the target activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    zxIvView.setOnClickListener(null);
    zxIvView = null;
    getTvView.setOnClickListener(null);
    getTvView = null;
    faciRlView.setOnClickListener(null);
    faciRlView = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
  }
}
