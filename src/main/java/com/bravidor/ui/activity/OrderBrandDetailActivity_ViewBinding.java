/*
 * Connects OrderBrandDetailActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each view by id and assigns it to the matching field. For the
 * back, consult and pay views it also installs a listener that forwards to onViewClicked, and
 * keeps those views in its own fields so unbind can detach the listeners. unbind clears every
 * field and listener, and may be called only once.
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
import com.bravidor.customview.ScrollableListView;

public class OrderBrandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private OrderBrandDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view2131231627;

  /**
   * Kept only so unbind can remove the click listener from the consult view.
   */
  private View view2131231632;

  /**
   * Kept only so unbind can remove the click listener from the pay view.
   */
  private View view2131231631;

  @UiThread
  public OrderBrandDetailActivity_ViewBinding(OrderBrandDetailActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBrandDetailActivity_ViewBinding(final OrderBrandDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the field and method named in its message, if the id is not
    // found. A layout that drops this view therefore fails at bind time rather than at the first
    // tap.
    view = Utils.findRequiredView(source, R.id.order_brand_detail_back_iv, "field 'orderErrandDetailBackIv' and method 'onViewClicked'");
    target.orderErrandDetailBackIv = Utils.castView(view, R.id.order_brand_detail_back_iv, "field 'orderErrandDetailBackIv'", ImageView.class);
    view2131231627 = view;
    // The debouncing listener filters near-simultaneous taps before onViewClicked applies its own
    // ToolUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_brand_detail_zx_iv, "field 'orderErrandDetailZxIv' and method 'onViewClicked'");
    target.orderErrandDetailZxIv = Utils.castView(view, R.id.order_brand_detail_zx_iv, "field 'orderErrandDetailZxIv'", ImageView.class);
    view2131231632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and are not kept in a view field, so unbind only has to
    // null the activity's field for them.
    target.orderErrandDetailNumberTv = Utils.findRequiredViewAsType(source, R.id.order_brand_detail_number_tv, "field 'orderErrandDetailNumberTv'", TextView.class);
    target.orderErrandDetailPayTimeTv = Utils.findRequiredViewAsType(source, R.id.order_brand_detail_pay_time_tv, "field 'orderErrandDetailPayTimeTv'", TextView.class);
    target.orderErrandDetailAllPayTv = Utils.findRequiredViewAsType(source, R.id.order_brand_detail_all_pay_tv, "field 'orderErrandDetailAllPayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_brand_detail_pay_tv, "field 'orderErrandDetailPayTv' and method 'onViewClicked'");
    target.orderErrandDetailPayTv = Utils.castView(view, R.id.order_brand_detail_pay_tv, "field 'orderErrandDetailPayTv'", TextView.class);
    view2131231631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brandLv = Utils.findRequiredViewAsType(source, R.id.order_brand_detail_lv, "field 'brandLv'", ScrollableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBrandDetailActivity target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderErrandDetailBackIv = null;
    target.orderErrandDetailZxIv = null;
    target.orderErrandDetailNumberTv = null;
    target.orderErrandDetailPayTimeTv = null;
    target.orderErrandDetailAllPayTv = null;
    target.orderErrandDetailPayTv = null;
    target.brandLv = null;

    // Removing the listeners drops the references to target that the anonymous listener classes
    // captured.
    view2131231627.setOnClickListener(null);
    view2131231627 = null;
    view2131231632.setOnClickListener(null);
    view2131231632 = null;
    view2131231631.setOnClickListener(null);
    view2131231631 = null;
  }
}
