/*
 * Fills FlowDetailActivity's six view fields from a view tree and sends clicks on the back image
 * to its onViewClicked method. The one-argument constructor searches the window's decor view; the
 * other looks up each required view by id and casts it. unbind nulls those fields and the single
 * click listener, and throws if called twice.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class FlowDetailActivity_ViewBinding implements Unbinder {
  private FlowDetailActivity target;

  /**
   * Keeps the back image view so unbind can remove its listener.
   */
  private View view2131231627;

  @UiThread
  public FlowDetailActivity_ViewBinding(FlowDetailActivity target) {
    // The activity's content view must be set before this, since the search starts at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowDetailActivity_ViewBinding(final FlowDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.traceRv = Utils.findRequiredViewAsType(source, R.id.traceRv, "field 'traceRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.order_brand_detail_back_iv, "field 'orderBrandDetailBackIv' and method 'onViewClicked'");
    target.orderBrandDetailBackIv = Utils.castView(view, R.id.order_brand_detail_back_iv, "field 'orderBrandDetailBackIv'", ImageView.class);
    view2131231627 = view;
    // Forwards the clicked view, and the debouncing listener ignores a click that comes too soon
    // after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderBrandDetailZxIv = Utils.findRequiredViewAsType(source, R.id.order_brand_detail_zx_iv, "field 'orderBrandDetailZxIv'", ImageView.class);
    target.orderBrandDetailNumberTv = Utils.findRequiredViewAsType(source, R.id.order_brand_detail_number_tv, "field 'orderBrandDetailNumberTv'", TextView.class);
    target.orderBrandDetailPayTimeTv = Utils.findRequiredViewAsType(source, R.id.order_brand_detail_pay_time_tv, "field 'orderBrandDetailPayTimeTv'", TextView.class);
    target.orderBrandDetailAllPayTv = Utils.findRequiredViewAsType(source, R.id.order_brand_detail_all_pay_tv, "field 'orderBrandDetailAllPayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowDetailActivity target = this.target;
    // target is set to null on the first call, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.traceRv = null;
    target.orderBrandDetailBackIv = null;
    target.orderBrandDetailZxIv = null;
    target.orderBrandDetailNumberTv = null;
    target.orderBrandDetailPayTimeTv = null;
    target.orderBrandDetailAllPayTv = null;

    // Removing the listener before dropping the reference stops the view from keeping the activity
    // alive.
    view2131231627.setOnClickListener(null);
    view2131231627 = null;
  }
}
