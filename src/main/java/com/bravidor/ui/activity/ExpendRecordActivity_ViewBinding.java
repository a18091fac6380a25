/*
 * Binds ExpendRecordActivity's back icon and pull-to-refresh list to its fields and routes taps on
 * the icon to onViewClicked. unbind clears both fields and the listener, and only the first call
 * is allowed.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class ExpendRecordActivity_ViewBinding implements Unbinder {
  private ExpendRecordActivity target;

  /**
   * Kept so unbind can detach the back icon's listener.
   */
  private View expendRecordBackIvView;

  @UiThread
  public ExpendRecordActivity_ViewBinding(ExpendRecordActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpendRecordActivity_ViewBinding(final ExpendRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.expend_record_back_iv, "field 'expendRecordBackIv' and method 'onViewClicked'");
    target.expendRecordBackIv = Utils.castView(view, R.id.expend_record_back_iv, "field 'expendRecordBackIv'", ImageView.class);
    expendRecordBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // Throws if the id is missing or is not a PullToRefreshListView.
    target.expendRecordRefreshLv = Utils.findRequiredViewAsType(source, R.id.expend_record_refresh_lv, "field 'expendRecordRefreshLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpendRecordActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expendRecordBackIv = null;
    target.expendRecordRefreshLv = null;

    // Detaching the listener drops the anonymous class that holds the activity.
    expendRecordBackIvView.setOnClickListener(null);
    expendRecordBackIvView = null;
  }
}
