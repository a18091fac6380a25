/*
 * Connects QueryProgressActivity's annotated fields and click handler to the views of its layout
 * and can later undo this. The constructor looks up each view by id, casts it and stores it on the
 * target. Back, confirm and title image get a DebouncingOnClickListener that calls onViewClicked.
 * References to those three views are kept here so that unbind can detach their listeners and
 * clear every target field once.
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

public class QueryProgressActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private QueryProgressActivity target;

  /**
   * The three view fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131231753;

  private View view2131231755;

  private View view2131231756;

  @UiThread
  public QueryProgressActivity_ViewBinding(QueryProgressActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryProgressActivity_ViewBinding(final QueryProgressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout lacks
    // this id; castView does the same when the type does not match.
    view = Utils.findRequiredView(source, R.id.query_progress_back_iv, "field 'queryProgressBackIv' and method 'onViewClicked'");
    target.queryProgressBackIv = Utils.castView(view, R.id.query_progress_back_iv, "field 'queryProgressBackIv'", ImageView.class);
    view2131231753 = view;
    // Clicks pass through Butter Knife's debouncing before reaching onViewClicked, which adds its
    // own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text and the list only get fields, with no click listeners, so unbind clears them
    // without touching listeners.
    target.queryProgressTitleTv = Utils.findRequiredViewAsType(source, R.id.query_progress_titles_tv, "field 'queryProgressTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.query_progress_sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.query_progress_sure_tv, "field 'sureTv'", TextView.class);
    view2131231755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_progress_title_iv, "field 'queryProgressTitleIv' and method 'onViewClicked'");
    target.queryProgressTitleIv = Utils.castView(view, R.id.query_progress_title_iv, "field 'queryProgressTitleIv'", ImageView.class);
    view2131231756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.queryProgressLv = Utils.findRequiredViewAsType(source, R.id.query_progress_lv, "field 'queryProgressLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryProgressActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryProgressBackIv = null;
    target.queryProgressTitleTv = null;
    target.sureTv = null;
    target.queryProgressTitleIv = null;
    target.queryProgressLv = null;

    // Detaching the listeners drops their references to the activity held through target.
    view2131231753.setOnClickListener(null);
    view2131231753 = null;
    view2131231755.setOnClickListener(null);
    view2131231755 = null;
    view2131231756.setOnClickListener(null);
    view2131231756 = null;
  }
}
