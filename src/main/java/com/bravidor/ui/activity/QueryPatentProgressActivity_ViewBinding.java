/*
 * Binds QueryPatentProgressActivity's view fields to views found under a root view. These include
 * a RecyclerView, two PullToRefreshListViews, a ListView, and custom MarqueeText and ClearEditText
 * views. Two views, the back icon and the search icon, also get ButterKnife debouncing click
 * listeners that forward to the activity's onViewClicked, and both are kept in private slots.
 * unbind nulls every bound field, then detaches those two listeners, and throws if it is called a
 * second time.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.customview.ClearEditText;
import com.bravidor.customview.MarqueeText;

public class QueryPatentProgressActivity_ViewBinding implements Unbinder {
  private QueryPatentProgressActivity target;

  /**
   * Back icon and search icon, kept so unbind can clear their listeners after the activity fields
   * are nulled.
   */
  private View viewField;
  private View viewField1;

  @UiThread
  public QueryPatentProgressActivity_ViewBinding(QueryPatentProgressActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryPatentProgressActivity_ViewBinding(final QueryPatentProgressActivity target, View source) {
    this.target = target;

    View view;
    target.traceRv = Utils.findRequiredViewAsType(source, R.id.traceRv, "field 'traceRv'", RecyclerView.class);
    target.tvCaseNo = Utils.findRequiredViewAsType(source, R.id.tv_case_no, "field 'tvCaseNo'", TextView.class);
    target.llCaseProgress = Utils.findRequiredViewAsType(source, R.id.ll_case_progress, "field 'llCaseProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.query_patent_progress_back_iv, "field 'queryPatentProgressBackIv' and method 'onViewClicked'");
    target.queryPatentProgressBackIv = Utils.castView(view, R.id.query_patent_progress_back_iv, "field 'queryPatentProgressBackIv'", ImageView.class);
    viewField = view;
    // Both listeners call the same onViewClicked, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_patent_progress_search_tv, "field 'queryPatentProgressSearchIv' and method 'onViewClicked'");
    // The id ends in "search_tv" but the view is cast to ImageView, so the layout element with
    // this id must be an ImageView, or the cast throws with this description.
    target.queryPatentProgressSearchIv = Utils.castView(view, R.id.query_patent_progress_search_tv, "field 'queryPatentProgressSearchIv'", ImageView.class);
    viewField1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.query_patent_progress_title_mt, "field 'titleTv'", MarqueeText.class);
    target.searchPatentEt = Utils.findRequiredViewAsType(source, R.id.query_patent_progress_et, "field 'searchPatentEt'", ClearEditText.class);
    target.searchPatentRefreshLv = Utils.findRequiredViewAsType(source, R.id.query_patent_progress_lv, "field 'searchPatentRefreshLv'", PullToRefreshListView.class);
    target.searchLv = Utils.findRequiredViewAsType(source, R.id.query_patent_lv, "field 'searchLv'", PullToRefreshListView.class);
    target.hotLv = Utils.findRequiredViewAsType(source, R.id.hot_patent_progress_refresh_lv, "field 'hotLv'", ListView.class);
    target.noIv = Utils.findRequiredViewAsType(source, R.id.query_patent_no_iv, "field 'noIv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken and this.target is cleared first, so a repeated unbind throws
    // IllegalStateException.
    QueryPatentProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.traceRv = null;
    target.tvCaseNo = null;
    target.llCaseProgress = null;
    target.queryPatentProgressBackIv = null;
    target.queryPatentProgressSearchIv = null;
    target.titleTv = null;
    target.searchPatentEt = null;
    target.searchPatentRefreshLv = null;
    target.searchLv = null;
    target.hotLv = null;
    target.noIv = null;

    // Detached through the kept references because the activity's fields are already null here.
    viewField.setOnClickListener(null);
    viewField = null;
    viewField1.setOnClickListener(null);
    viewField1 = null;
  }
}
