/*
 * Binds NewsActivity's back image and pull-to-refresh list, and makes a tap on the back image call
 * the activity's no-argument onViewClicked; unbind clears both fields and the listener, and throws
 * if called twice.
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

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Same view as target.newsBackIv, kept here so unbind can remove the listener after the activity
   * field is nulled.
   */
  private View newsBackIvView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.news_back_iv, "field 'newsBackIv' and method 'onViewClicked'");
    target.newsBackIv = Utils.castView(view, R.id.news_back_iv, "field 'newsBackIv'", ImageView.class);
    newsBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the activity's handler takes no arguments and
        // only this one view is wired to it.
        target.onViewClicked();
      }
    });
    target.newsRefreshLv = Utils.findRequiredViewAsType(source, R.id.news_refresh_lv, "field 'newsRefreshLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsBackIv = null;
    target.newsRefreshLv = null;

    newsBackIvView.setOnClickListener(null);
    newsBackIvView = null;
  }
}
