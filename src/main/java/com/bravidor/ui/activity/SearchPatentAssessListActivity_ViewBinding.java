/*
 * Connects SearchPatentAssessListActivity's image, edit text, address text and two list views to
 * views found by id. It sends clicks on the image and on the address text to the activity's
 * onViewClicked. unbind reverses this. All lookups are required, so the layout must contain every
 * id when this is constructed.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class SearchPatentAssessListActivity_ViewBinding implements Unbinder {
  private SearchPatentAssessListActivity target;

  private View searchPatentView;
  private View addressView;

  @UiThread
  public SearchPatentAssessListActivity_ViewBinding(SearchPatentAssessListActivity target) {
    // The single-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPatentAssessListActivity_ViewBinding(final SearchPatentAssessListActivity target, View source) {
    this.target = target;

    View view;
    // The image view is kept in searchPatentView because it is both a field and a click target,
    // and its listener must be detached on unbind.
    view = Utils.findRequiredView(source, R.id.search_patent_iv, "field 'searchPatentIv' and method 'onViewClicked'");
    target.searchPatentIv = Utils.castView(view, R.id.search_patent_iv, "field 'searchPatentIv'", ImageView.class);
    searchPatentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchPatentEt = Utils.findRequiredViewAsType(source, R.id.search_patent_et, "field 'searchPatentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_patent_address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.search_patent_address_tv, "field 'addressTv'", TextView.class);
    addressView = view;
    // Clicks pass through a debouncing listener, so quick repeats are filtered before
    // onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The first list is a PullToRefreshListView, while the hot list is a plain ListView.
    target.searchPatentRefreshLv = Utils.findRequiredViewAsType(source, R.id.search_patent_refresh_lv, "field 'searchPatentRefreshLv'", PullToRefreshListView.class);
    target.pullToRefreshHotLv = Utils.findRequiredViewAsType(source, R.id.search_hot_patent_refresh_lv, "field 'pullToRefreshHotLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPatentAssessListActivity target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPatentIv = null;
    target.searchPatentEt = null;
    target.addressTv = null;
    target.searchPatentRefreshLv = null;
    target.pullToRefreshHotLv = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call back
    // into the activity.
    searchPatentView.setOnClickListener(null);
    searchPatentView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
