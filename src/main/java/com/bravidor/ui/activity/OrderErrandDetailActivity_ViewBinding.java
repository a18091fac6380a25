/*
 * Connects OrderErrandDetailActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each view by id and assigns it to the matching field. For the
 * back, consult, agent-row and pay views it also installs a listener that forwards to
 * onViewClicked, and keeps those four views so unbind can detach the listeners. unbind nulls every
 * field, removes the four listeners, and refuses a second call.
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

public class OrderErrandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  private OrderErrandDetailActivity target;

  /**
   * Kept only so unbind can detach the back view's listener.
   */
  private View view2131231639;

  /**
   * Kept only so unbind can detach the consult view's listener.
   */
  private View view2131231660;

  /**
   * Kept only so unbind can detach the agent row's listener.
   */
  private View view2131231648;

  /**
   * Kept only so unbind can detach the pay view's listener.
   */
  private View view2131231654;

  @UiThread
  public OrderErrandDetailActivity_ViewBinding(OrderErrandDetailActivity target) {
    // Uses the window's decor view as the search root, so each id is resolved across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderErrandDetailActivity_ViewBinding(final OrderErrandDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the field and method named in its message, if the id is not
    // found. A layout without this view fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.order_errand_detail_back_iv, "field 'orderErrandDetailBackIv' and method 'onViewClicked'");
    target.orderErrandDetailBackIv = Utils.castView(view, R.id.order_errand_detail_back_iv, "field 'orderErrandDetailBackIv'", ImageView.class);
    view2131231639 = view;
    // Each clickable view gets its own debouncing listener, which filters near-simultaneous taps
    // before onViewClicked applies the ToolUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_errand_detail_zx_iv, "field 'orderErrandDetailZxIv' and method 'onViewClicked'");
    target.orderErrandDetailZxIv = Utils.castView(view, R.id.order_errand_detail_zx_iv, "field 'orderErrandDetailZxIv'", ImageView.class);
    view2131231660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text views are only looked up and cast; they get no listener and no view field,
    // so unbind just nulls them on the activity.
    target.orderErrandDetailNumberTv = Utils.findRequiredViewAsType(source, R.id.order_errand_detail_number_tv, "field 'orderErrandDetailNumberTv'", TextView.class);
    target.orderErrandDetailPayTimeTv = Utils.findRequiredViewAsType(source, R.id.order_errand_detail_pay_time_tv, "field 'orderErrandDetailPayTimeTv'", TextView.class);
    target.orderErrandDetailAllPayTv = Utils.findRequiredViewAsType(source, R.id.order_errand_detail_all_pay_tv, "field 'orderErrandDetailAllPayTv'", TextView.class);
    target.orderErrandDetailTittleTv = Utils.findRequiredViewAsType(source, R.id.order_errand_detail_tittle_tv, "field 'orderErrandDetailTittleTv'", TextView.class);
    target.orderErrandDetailFaciTv = Utils.findRequiredViewAsType(source, R.id.order_errand_detail_faci_tv, "field 'orderErrandDetailFaciTv'", TextView.class);
    // The agent row is clickable as well as bound, because onViewClicked opens the agent page from
    // it.
    view = Utils.findRequiredView(source, R.id.order_errand_detail_faci_rl, "field 'orderErrandDetailFaciRl' and method 'onViewClicked'");
    target.orderErrandDetailFaciRl = Utils.castView(view, R.id.order_errand_detail_faci_rl, "field 'orderErrandDetailFaciRl'", RelativeLayout.class);
    view2131231648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderErrandDetailEmployerTv = Utils.findRequiredViewAsType(source, R.id.order_errand_detail_employer_tv, "field 'orderErrandDetailEmployerTv'", TextView.class);
    target.orderErrandDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.order_errand_detail_address_tv, "field 'orderErrandDetailAddressTv'", TextView.class);
    target.orderErrandDetailTimeTv = Utils.findRequiredViewAsType(source, R.id.order_errand_detail_time_tv, "field 'orderErrandDetailTimeTv'", TextView.class);
    target.orderErrandDetailRobTimeTv = Utils.findRequiredViewAsType(source, R.id.order_errand_detail_rob_time_tv, "field 'orderErrandDetailRobTimeTv'", TextView.class);
    target.orderErrandDetailDomainTv = Utils.findRequiredViewAsType(source, R.id.order_errand_detail_domain_tv, "field 'orderErrandDetailDomainTv'", TextView.class);
    target.orderErrandDetailErrandtypeTv = Utils.findRequiredViewAsType(source, R.id.order_errand_detail_errandtype_tv, "field 'orderErrandDetailErrandtypeTv'", TextView.class);
    target.orderErrandDetailBusinessTv = Utils.findRequiredViewAsType(source, R.id.order_errand_detail_business_tv, "field 'orderErrandDetailBusinessTv'", TextView.class);
    target.orderErrandDetailMessageTv = Utils.findRequiredViewAsType(source, R.id.order_errand_detail_message_tv, "field 'orderErrandDetailMessageTv'", TextView.class);
    // The pay view is bound with a listener even when getData later hides it; being invisible, it
    // does not receive taps.
    view = Utils.findRequiredView(source, R.id.order_errand_detail_pay_tv, "field 'orderErrandDetailPayTv' and method 'onViewClicked'");
    target.orderErrandDetailPayTv = Utils.castView(view, R.id.order_errand_detail_pay_tv, "field 'orderErrandDetailPayTv'", TextView.class);
    view2131231654 = view;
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
    OrderErrandDetailActivity target = this.target;
    // Capturing target and then nulling the field makes a second unbind call throw instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its hold on the view tree once unbinding
    // happens.
    target.orderErrandDetailBackIv = null;
    target.orderErrandDetailZxIv = null;
    target.orderErrandDetailNumberTv = null;
    target.orderErrandDetailPayTimeTv = null;
    target.orderErrandDetailAllPayTv = null;
    target.orderErrandDetailTittleTv = null;
    target.orderErrandDetailFaciTv = null;
    target.orderErrandDetailFaciRl = null;
    target.orderErrandDetailEmployerTv = null;
    target.orderErrandDetailAddressTv = null;
    target.orderErrandDetailTimeTv = null;
    target.orderErrandDetailRobTimeTv = null;
    target.orderErrandDetailDomainTv = null;
    target.orderErrandDetailErrandtypeTv = null;
    target.orderErrandDetailBusinessTv = null;
    target.orderErrandDetailMessageTv = null;
    target.orderErrandDetailPayTv = null;

    // Removing the listeners drops the references to target that each anonymous listener captured.
    view2131231639.setOnClickListener(null);
    view2131231639 = null;
    view2131231660.setOnClickListener(null);
    view2131231660 = null;
    view2131231648.setOnClickListener(null);
    view2131231648 = null;
    view2131231654.setOnClickListener(null);
    view2131231654 = null;
  }
}
