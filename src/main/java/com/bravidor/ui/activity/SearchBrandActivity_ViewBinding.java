/*
 * Connects a SearchBrandActivity to its views. The constructor looks up five views by id under a
 * root view, stores them in the activity's fields, and attaches click listeners to the cancel text
 * and the delete icon, both of which call the activity's onViewClicked. unbind reverses this by
 * clearing the fields and detaching both listeners, and it may run only once per binding.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;
import com.bravidor.customview.ClearEditText;

public class SearchBrandActivity_ViewBinding implements Unbinder {
  private SearchBrandActivity target;

  /**
   * Holds the cancel text view so unbind can remove its click listener after the activity's field
   * is cleared; view2131231793 does the same for the delete icon.
   */
  private View view2131231790;

  private View view2131231793;

  @UiThread
  public SearchBrandActivity_ViewBinding(SearchBrandActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBrandActivity_ViewBinding(final SearchBrandActivity target, View source) {
    this.target = target;

    View view;
    target.SearchBrandEt = Utils.findRequiredViewAsType(source, R.id.search_all_et, "field 'SearchBrandEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_all_cacle_tv, "field 'SearchBrandCacleTv' and method 'onViewClicked'");
    target.SearchBrandCacleTv = Utils.castView(view, R.id.search_all_cacle_tv, "field 'SearchBrandCacleTv'", TextView.class);
    view2131231790 = view;
    // The debouncing listener drops rapid repeated clicks; both listeners reach onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchTitleTv = Utils.findRequiredViewAsType(source, R.id.search_all_hot_title_tv, "field 'searchTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_all_hot_delete_iv, "field 'deleteIv' and method 'onViewClicked'");
    target.deleteIv = Utils.castView(view, R.id.search_all_hot_delete_iv, "field 'deleteIv'", ImageView.class);
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pullToRefreshLv = Utils.findRequiredViewAsType(source, R.id.search_all_hot_lv, "field 'pullToRefreshLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBrandActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SearchBrandEt = null;
    target.SearchBrandCacleTv = null;
    target.searchTitleTv = null;
    target.deleteIv = null;
    target.pullToRefreshLv = null;

    view2131231790.setOnClickListener(null);
    view2131231790 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
  }
}
