/*
 * Connects MineCrmOrderActivity to its layout. The constructor looks up the back image, title and
 * list by id, and Utils fails if any of them is missing or has the wrong type. Clicks on the back
 * image reach onViewClicked through a debouncing listener, and unbind reverses all of this by
 * clearing the fields and that listener.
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

public class MineCrmOrderActivity_ViewBinding implements Unbinder {
  private MineCrmOrderActivity target;

  private View mineUnPayBackIvView;

  @UiThread
  public MineCrmOrderActivity_ViewBinding(MineCrmOrderActivity target) {
    // The window's decor view serves as the root, so all three ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCrmOrderActivity_ViewBinding(final MineCrmOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_errand_unpay_back_iv, "field 'mineUnPayBackIv' and method 'onViewClicked'");
    target.mineUnPayBackIv = Utils.castView(view, R.id.mine_errand_unpay_back_iv, "field 'mineUnPayBackIv'", ImageView.class);
    // Kept so unbind can remove the click listener later.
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
    MineCrmOrderActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineUnPayBackIv = null;
    target.titleTv = null;
    target.mineUnPayRefreshLv = null;

    mineUnPayBackIvView.setOnClickListener(null);
    mineUnPayBackIvView = null;
  }
}
