/*
 * Binds a MonitoringFragment's views from its inflated layout and wires its two clickable text
 * views to the fragment's onViewClicked. unbind undoes all of it. The constructor runs on the UI
 * thread with the layout root as source. Each findRequired call throws if the id is absent, naming
 * the field in its message. unbind may run only once.
 */
package com.bravidor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class MonitoringFragment_ViewBinding implements Unbinder {
  private MonitoringFragment target;

  /**
   * Kept only so unbind can remove its click listener; the same view also sits in target.searchTv.
   */
  private View fragmentMontoringSearchTvView;

  private View monitoringGoTvView;

  @UiThread
  public MonitoringFragment_ViewBinding(final MonitoringFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_montoring_search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.fragment_montoring_search_tv, "field 'searchTv'", TextView.class);
    fragmentMontoringSearchTvView = view;
    // Both clickable views call the same onViewClicked, so that method has to tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monitoringRefreshLv = Utils.findRequiredViewAsType(source, R.id.fragment_monitoring_refresh_lv, "field 'monitoringRefreshLv'", PullToRefreshListView.class);
    target.notLl = Utils.findRequiredViewAsType(source, R.id.fragment_not_monitoring_ll, "field 'notLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.monitoring_go_tv, "field 'goTv' and method 'onViewClicked'");
    target.goTv = Utils.castView(view, R.id.monitoring_go_tv, "field 'goTv'", TextView.class);
    monitoringGoTvView = view;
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
    MonitoringFragment target = this.target;
    // Nulling target before clearing makes a second unbind fail here instead of writing into an
    // already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;
    target.monitoringRefreshLv = null;
    target.notLl = null;
    target.goTv = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    fragmentMontoringSearchTvView.setOnClickListener(null);
    fragmentMontoringSearchTvView = null;
    monitoringGoTvView.setOnClickListener(null);
    monitoringGoTvView = null;
  }
}
