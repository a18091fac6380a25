/*
 * Connects MineCommentActivity's back image, publish text and pull-to-refresh list to its fields,
 * and sends clicks on the first two to onViewClicked(View). The back and publish views are stored
 * in the activity and also kept here, so unbind can clear the activity fields and still detach
 * their listeners. Unbind may run only once; it nulls target first, so any later call throws.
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

public class MineCommentActivity_ViewBinding implements Unbinder {
  private MineCommentActivity target;

  private View mineCommentBackIvView;

  private View mineCommentPublishGoTvView;

  @UiThread
  public MineCommentActivity_ViewBinding(MineCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCommentActivity_ViewBinding(final MineCommentActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, then cast to ImageView; a missing id or a wrong type throws
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.mine_comment_back_iv, "field 'mineCommentBackIv' and method 'onViewClicked'");
    target.mineCommentBackIv = Utils.castView(view, R.id.mine_comment_back_iv, "field 'mineCommentBackIv'", ImageView.class);
    mineCommentBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_comment_publish_go_tv, "field 'goTv' and method 'onViewClicked'");
    target.goTv = Utils.castView(view, R.id.mine_comment_publish_go_tv, "field 'goTv'", TextView.class);
    mineCommentPublishGoTvView = view;
    // The debouncing listener drops a second click that arrives before the first click's handling
    // has been reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineCommentRefreshLv = Utils.findRequiredViewAsType(source, R.id.mine_comment_refresh_lv, "field 'mineCommentRefreshLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so a second unbind fails at the check above instead of
    // touching already-null views.
    this.target = null;

    target.mineCommentBackIv = null;
    target.goTv = null;
    target.mineCommentRefreshLv = null;

    mineCommentBackIvView.setOnClickListener(null);
    mineCommentBackIvView = null;
    mineCommentPublishGoTvView.setOnClickListener(null);
    mineCommentPublishGoTvView = null;
  }
}
