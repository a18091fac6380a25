/*
 * Connects MineSalePatentActivity to its layout. The constructor finds the back image, the refresh
 * list and the empty-state layout by id, stores them in the activity's fields, and routes
 * back-image clicks to onViewClicked; unbind clears all of these.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class MineSalePatentActivity_ViewBinding implements Unbinder {
  private MineSalePatentActivity target;

  private View backIvView;

  @UiThread
  public MineSalePatentActivity_ViewBinding(MineSalePatentActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSalePatentActivity_ViewBinding(final MineSalePatentActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, this throws with a message naming the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.mine_buy_patent_back_iv, "field 'mineUnPayBackIv' and method 'onViewClicked'");
    target.mineUnPayBackIv = Utils.castView(view, R.id.mine_buy_patent_back_iv, "field 'mineUnPayBackIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mineUnPayRefreshLv = Utils.findRequiredViewAsType(source, R.id.mine_buy_patent_refresh_lv, "field 'mineUnPayRefreshLv'", PullToRefreshListView.class);
    target.noLl = Utils.findRequiredViewAsType(source, R.id.img_buy_pattent_ll, "field 'noLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSalePatentActivity target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineUnPayBackIv = null;
    target.mineUnPayRefreshLv = null;
    target.noLl = null;

    // Removing the listener drops its reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
