/*
 * Connects SearchPatentAssessActivity's fields to views looked up by id under a root view. It also
 * routes clicks on the cancel text and the delete icon to onViewClicked. unbind undoes both. Every
 * lookup is required, so the layout must already be set when this object is constructed.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;
import com.bravidor.customview.ClearEditText;

public class SearchPatentAssessActivity_ViewBinding implements Unbinder {
  private SearchPatentAssessActivity target;

  private View cancelView;
  private View deleteView;

  @UiThread
  public SearchPatentAssessActivity_ViewBinding(SearchPatentAssessActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPatentAssessActivity_ViewBinding(final SearchPatentAssessActivity target, View source) {
    this.target = target;

    View view;
    target.SearchPatentEt = Utils.findRequiredViewAsType(source, R.id.search_all_et, "field 'SearchPatentEt'", ClearEditText.class);
    // The cancel text is found once because it serves both a field and the click method. The raw
    // view is kept in cancelView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.search_all_cacle_tv, "field 'SearchPatentCacleTv' and method 'onViewClicked'");
    target.SearchPatentCacleTv = Utils.castView(view, R.id.search_all_cacle_tv, "field 'SearchPatentCacleTv'", TextView.class);
    cancelView = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchTitleTv = Utils.findRequiredViewAsType(source, R.id.search_all_hot_title_tv, "field 'searchTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_all_hot_delete_iv, "field 'deleteIv' and method 'onViewClicked'");
    target.deleteIv = Utils.castView(view, R.id.search_all_hot_delete_iv, "field 'deleteIv'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pullToRefreshLv = Utils.findRequiredViewAsType(source, R.id.search_all_hot_lv, "field 'pullToRefreshLv'", ListView.class);
    target.aboutLv = Utils.findRequiredViewAsType(source, R.id.search_all_about_lv, "field 'aboutLv'", ListView.class);
    target.aboutLl = Utils.findRequiredViewAsType(source, R.id.search_all_history_ll, "field 'aboutLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPatentAssessActivity target = this.target;
    // A second unbind throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, which is why its network callbacks
    // null-check aboutLv before using it.
    target.SearchPatentEt = null;
    target.SearchPatentCacleTv = null;
    target.searchTitleTv = null;
    target.deleteIv = null;
    target.pullToRefreshLv = null;
    target.aboutLv = null;
    target.aboutLl = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
