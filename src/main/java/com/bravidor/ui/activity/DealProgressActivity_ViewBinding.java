/*
 * Binds DealProgressActivity's annotated fields to views found under a root view, and routes six
 * clickable views to its onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that root. Each required lookup fails with the quoted field description when a
 * view is missing or has the wrong type, so a layout change surfaces at bind time. The six
 * clickable views are also kept in the view2131… fields so that unbind can detach their listeners.
 * unbind nulls every bound field of the target and can succeed only once.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class DealProgressActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the guard against a second unbind.
   */
  private DealProgressActivity target;

  /**
   * These six fields hold the clickable views. They are needed only so unbind can remove each
   * listener.
   */
  private View view2131231565;
  private View view2131231588;
  private View view2131231575;
  private View view2131231573;
  private View view2131231562;
  private View view2131231561;

  @UiThread
  public DealProgressActivity_ViewBinding(DealProgressActivity target) {
    // Uses the decor view as the root, so every id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealProgressActivity_ViewBinding(final DealProgressActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, so the listener can be attached, and then
    // cast for the typed field.
    view = Utils.findRequiredView(source, R.id.mine_publish_detail_back_iv, "field 'errandDetailBackIv' and method 'onViewClicked'");
    target.errandDetailBackIv = Utils.castView(view, R.id.mine_publish_detail_back_iv, "field 'errandDetailBackIv'", ImageView.class);
    view2131231565 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one from
    // any bound view has been dispatched. It forwards every accepted click to the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_publish_detail_zx_iv, "field 'errandDetailZxIv' and method 'onViewClicked'");
    target.errandDetailZxIv = Utils.castView(view, R.id.mine_publish_detail_zx_iv, "field 'errandDetailZxIv'", ImageView.class);
    view2131231588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and type-checked in one step.
    target.errandDetailTittleTv = Utils.findRequiredViewAsType(source, R.id.mine_publish_detail_tittle_tv, "field 'errandDetailTittleTv'", TextView.class);
    target.errandDetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_publish_detail_money_tv, "field 'errandDetailMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_publish_detail_get_tv, "field 'errandDetailGetTv' and method 'onViewClicked'");
    target.errandDetailGetTv = Utils.castView(view, R.id.mine_publish_detail_get_tv, "field 'errandDetailGetTv'", TextView.class);
    view2131231575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.errandDetailEmployerTv = Utils.findRequiredViewAsType(source, R.id.mine_publish_detail_employer_tv, "field 'errandDetailEmployerTv'", TextView.class);
    target.errandDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.mine_publish_detail_address_tv, "field 'errandDetailAddressTv'", TextView.class);
    target.errandDetailTimeTv = Utils.findRequiredViewAsType(source, R.id.mine_publish_detail_time_tv, "field 'errandDetailTimeTv'", TextView.class);
    target.errandDetailTypeTv = Utils.findRequiredViewAsType(source, R.id.mine_publish_detail_type_tv, "field 'errandDetailTypeTv'", TextView.class);
    target.errandDetailBusinessTv = Utils.findRequiredViewAsType(source, R.id.mine_publish_detail_business_tv, "field 'errandDetailBusinessTv'", TextView.class);
    target.errandDetailClassifyTv = Utils.findRequiredViewAsType(source, R.id.mine_publish_detail_classify_tv, "field 'errandDetailClassifyTv'", TextView.class);
    target.errandDetailMessageTv = Utils.findRequiredViewAsType(source, R.id.mine_publish_detail_message_tv, "field 'errandDetailMessageTv'", TextView.class);
    // The cast is checked against TextView whatever the id's name says.
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.mine_publish_detail_state_et, "field 'stateTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.mine_publish_detail_finish_time_tv, "field 'endTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_publish_detail_finish_times_rl, "field 'endTimeRl' and method 'onViewClicked'");
    target.endTimeRl = Utils.castView(view, R.id.mine_publish_detail_finish_times_rl, "field 'endTimeRl'", RelativeLayout.class);
    view2131231573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.mine_publish_detail_remark_tv, "field 'remarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_publish_detail_add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.mine_publish_detail_add_tv, "field 'addTv'", TextView.class);
    view2131231562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_publish_detail_add_finish_tv, "field 'addFimishTv' and method 'onViewClicked'");
    target.addFimishTv = Utils.castView(view, R.id.mine_publish_detail_add_finish_tv, "field 'addFimishTv'", TextView.class);
    view2131231561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The scroll view is bound last, so it is available to getData's post call once binding
    // completes.
    target.queryProgressSv = Utils.findRequiredViewAsType(source, R.id.mine_publish_detail_sv, "field 'queryProgressSv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealProgressActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the guard holds even if a later step
    // throws.
    this.target = null;

    // Drops the activity's references to its views so they are no longer reachable through its
    // fields after unbind.
    target.errandDetailBackIv = null;
    target.errandDetailZxIv = null;
    target.errandDetailTittleTv = null;
    target.errandDetailMoneyTv = null;
    target.errandDetailGetTv = null;
    target.errandDetailEmployerTv = null;
    target.errandDetailAddressTv = null;
    target.errandDetailTimeTv = null;
    target.errandDetailTypeTv = null;
    target.errandDetailBusinessTv = null;
    target.errandDetailClassifyTv = null;
    target.errandDetailMessageTv = null;
    target.stateTv = null;
    target.endTimeTv = null;
    target.endTimeRl = null;
    target.remarkTv = null;
    target.addTv = null;
    target.addFimishTv = null;
    target.queryProgressSv = null;

    // Each listener captures the target, so removing it breaks the link from the view back to the
    // activity.
    view2131231565.setOnClickListener(null);
    view2131231565 = null;
    view2131231588.setOnClickListener(null);
    view2131231588 = null;
    view2131231575.setOnClickListener(null);
    view2131231575 = null;
    view2131231573.setOnClickListener(null);
    view2131231573 = null;
    view2131231562.setOnClickListener(null);
    view2131231562 = null;
    view2131231561.setOnClickListener(null);
    view2131231561 = null;
  }
}
