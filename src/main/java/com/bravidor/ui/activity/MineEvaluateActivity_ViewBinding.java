/*
 * Binds the back image and the pull-to-refresh list of MineEvaluateActivity's layout to its fields
 * by id. A debounced listener on the back image calls onViewClicked(), which takes no argument, so
 * the clicked view is not passed on. unbind nulls both fields, removes the listener, and throws if
 * the bindings were already cleared.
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

public class MineEvaluateActivity_ViewBinding implements Unbinder {
  private MineEvaluateActivity target;

  private View mineEvalauteBackIvView;

  @UiThread
  public MineEvaluateActivity_ViewBinding(MineEvaluateActivity target) {
    // Searches the whole window's decor view for the ids; the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEvaluateActivity_ViewBinding(final MineEvaluateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_evalaute_back_iv, "field 'mineEvalauteBackIv' and method 'onViewClicked'");
    target.mineEvalauteBackIv = Utils.castView(view, R.id.mine_evalaute_back_iv, "field 'mineEvalauteBackIv'", ImageView.class);
    mineEvalauteBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // No listener is set on the list here; the activity attaches its refresh listener in initView.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.mine_evalaute_refresh_lv, "field 'pullToRefresh'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineEvalauteBackIv = null;
    // Once this runs, network callbacks still pending in the activity see pullToRefresh as null,
    // which their null checks allow for.
    target.pullToRefresh = null;

    mineEvalauteBackIvView.setOnClickListener(null);
    mineEvalauteBackIvView = null;
  }
}
