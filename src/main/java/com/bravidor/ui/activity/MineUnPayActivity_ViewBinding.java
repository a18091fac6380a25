/*
 * Connects MineUnPayActivity to its layout. It finds the back image and the refresh list by id,
 * stores them in the activity's fields, and sends back-image clicks to onViewClicked; unbind
 * reverses this.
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

public class MineUnPayActivity_ViewBinding implements Unbinder {
  private MineUnPayActivity target;

  private View backIvView;

  @UiThread
  public MineUnPayActivity_ViewBinding(MineUnPayActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineUnPayActivity_ViewBinding(final MineUnPayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, naming the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.mine_errand_unpay_back_iv, "field 'mineUnPayBackIv' and method 'onViewClicked'");
    target.mineUnPayBackIv = Utils.castView(view, R.id.mine_errand_unpay_back_iv, "field 'mineUnPayBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mineUnPayRefreshLv = Utils.findRequiredViewAsType(source, R.id.mine_errand_unpay_refresh_lv, "field 'mineUnPayRefreshLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineUnPayActivity target = this.target;
    // Calling unbind a second time is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineUnPayBackIv = null;
    target.mineUnPayRefreshLv = null;

    // Clearing the listener releases its reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
