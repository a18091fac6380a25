/*
 * Binds MineAlreadyPayActivity's back button, title text and pull-to-refresh list to views found
 * under a source view, and sends back-button clicks through a debouncing listener to
 * onViewClicked(). unbind reverses this exactly once: it nulls those three fields, removes the
 * click listener, and throws if it is called again.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class MineAlreadyPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and uses that null as its already-unbound
   * check.
   */
  private MineAlreadyPayActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener after the activity's field is
   * cleared.
   */
  private View mineUnPayBackIvView;

  @UiThread
  public MineAlreadyPayActivity_ViewBinding(MineAlreadyPayActivity target) {
    // Looks up views in the window's decor view, so the activity's layout must already be set;
    // each lookup is required and fails if its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAlreadyPayActivity_ViewBinding(final MineAlreadyPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_errand_unpay_back_iv, "field 'mineUnPayBackIv' and method 'onViewClicked'");
    target.mineUnPayBackIv = Utils.castView(view, R.id.mine_errand_unpay_back_iv, "field 'mineUnPayBackIv'", ImageView.class);
    mineUnPayBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.mine_errand_unpay_title_tv, "field 'titleTv'", TextView.class);
    target.mineUnPayRefreshLv = Utils.findRequiredViewAsType(source, R.id.mine_errand_unpay_refresh_lv, "field 'mineUnPayRefreshLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAlreadyPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineUnPayBackIv = null;
    target.titleTv = null;
    target.mineUnPayRefreshLv = null;

    mineUnPayBackIvView.setOnClickListener(null);
    mineUnPayBackIvView = null;
  }
}
