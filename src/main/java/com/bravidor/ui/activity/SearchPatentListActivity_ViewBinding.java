/*
 * Binds SearchPatentListActivity's fields to views by id under a root view, using the same ids and
 * field names as the assess list screen. Clicks on the search image and the address text are sent
 * to onViewClicked. unbind detaches those listeners and nulls every bound field. Construction
 * fails when a required id is missing from the layout.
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

public class SearchPatentListActivity_ViewBinding implements Unbinder {
  private SearchPatentListActivity target;

  private View searchPatentView;
  private View addressView;

  @UiThread
  public SearchPatentListActivity_ViewBinding(SearchPatentListActivity target) {
    // Defaults the root to the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPatentListActivity_ViewBinding(final SearchPatentListActivity target, View source) {
    this.target = target;

    View view;
    // The search image is both stored on the target and kept locally, so unbind can clear its
    // click listener.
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
    // The address text is likewise a field and a click source, routed to the same onViewClicked as
    // the image.
    view = Utils.findRequiredView(source, R.id.search_patent_address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.search_patent_address_tv, "field 'addressTv'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A pull-to-refresh list and a plain ListView are bound here; neither has click routing in
    // this class.
    target.searchPatentRefreshLv = Utils.findRequiredViewAsType(source, R.id.search_patent_refresh_lv, "field 'searchPatentRefreshLv'", PullToRefreshListView.class);
    target.pullToRefreshHotLv = Utils.findRequiredViewAsType(source, R.id.search_hot_patent_refresh_lv, "field 'pullToRefreshHotLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPatentListActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPatentIv = null;
    target.searchPatentEt = null;
    target.addressTv = null;
    target.searchPatentRefreshLv = null;
    target.pullToRefreshHotLv = null;

    // Clears both click listeners, so the stored views no longer call into the activity.
    searchPatentView.setOnClickListener(null);
    searchPatentView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
