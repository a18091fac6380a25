/*
 * Binds MineCaseProgressActivity's views for ButterKnife. The constructor looks up each required
 * view by id under the given root, stores it in the activity's fields, and hooks two clickable
 * views to the activity's onViewClicked(View); unbind reverses this. The two click views are kept
 * in private fields only so unbind can detach their listeners. A binding is used once: after
 * unbind, target is null and a second unbind throws.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import com.bravidor.R;

public class MineCaseProgressActivity_ViewBinding implements Unbinder {
  private MineCaseProgressActivity target;

  /**
   * Held only so unbind can remove its listener; the activity has no field for this view.
   */
  private View searchOrderIvView;

  private View searchOrderAddressTvView;

  @UiThread
  public MineCaseProgressActivity_ViewBinding(MineCaseProgressActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCaseProgressActivity_ViewBinding(final MineCaseProgressActivity target, View source) {
    this.target = target;

    View view;
    target.traceRv = Utils.findRequiredViewAsType(source, R.id.traceRv, "field 'traceRv'", RecyclerView.class);
    target.llCaseProgress = Utils.findRequiredViewAsType(source, R.id.ll_case_progress, "field 'llCaseProgress'", LinearLayout.class);
    target.tvCaseNo = Utils.findRequiredViewAsType(source, R.id.tv_case_no, "field 'tvCaseNo'", TextView.class);
    // Both search_order_iv and search_order_address_tv go to the same onViewClicked, which
    // receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.search_order_iv, "method 'onViewClicked'");
    searchOrderIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_order_address_tv, "method 'onViewClicked'");
    searchOrderAddressTvView = view;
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
    MineCaseProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.traceRv = null;
    target.llCaseProgress = null;
    target.tvCaseNo = null;

    searchOrderIvView.setOnClickListener(null);
    searchOrderIvView = null;
    searchOrderAddressTvView.setOnClickListener(null);
    searchOrderAddressTvView = null;
  }
}
