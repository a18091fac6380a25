/*
 * Connects AllEvaluateActivity to its views. The constructor finds the back ImageView and the
 * PullToRefreshListView by id in a root view, stores them in the activity's fields, and sends
 * back-button clicks to onViewClicked through a debouncing listener. unbind reverses this and may
 * run only once.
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

public class AllEvaluateActivity_ViewBinding implements Unbinder {
  private AllEvaluateActivity target;

  /**
   * Held so unbind can detach the click listener after the activity's field has been cleared.
   */
  private View view2131231411;

  @UiThread
  public AllEvaluateActivity_ViewBinding(AllEvaluateActivity target) {
    // Uses the window's decor view as root, so the layout must already be set; a missing id makes
    // findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllEvaluateActivity_ViewBinding(final AllEvaluateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_all_evalaute_back_iv, "field 'mineEvalauteBackIv' and method 'onViewClicked'");
    target.mineEvalauteBackIv = Utils.castView(view, R.id.mine_all_evalaute_back_iv, "field 'mineEvalauteBackIv'", ImageView.class);
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.mine_all_evalaute_refresh_lv, "field 'pullToRefresh'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineEvalauteBackIv = null;
    target.pullToRefresh = null;

    view2131231411.setOnClickListener(null);
    view2131231411 = null;
  }
}
