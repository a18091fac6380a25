/*
 * Binds SearchOrderActivity's views the way Butter Knife does: the constructor finds four required
 * views in the source view, casts them into the activity's fields, and routes clicks on the back
 * icon and the address text to onViewClicked through DebouncingOnClickListener. unbind undoes all
 * of this once; a second call throws because target has already been set to null.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class SearchOrderActivity_ViewBinding implements Unbinder {
  private SearchOrderActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View searchOrderIvView;
  private View addressTvView;

  @UiThread
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description, naming the field and method, if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.search_order_iv, "field 'searchPatentIv' and method 'onViewClicked'");
    target.searchPatentIv = Utils.castView(view, R.id.search_order_iv, "field 'searchPatentIv'", ImageView.class);
    searchOrderIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchPatentEt = Utils.findRequiredViewAsType(source, R.id.search_order_et, "field 'searchPatentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_order_address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.search_order_address_tv, "field 'addressTv'", TextView.class);
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchPatentRefreshLv = Utils.findRequiredViewAsType(source, R.id.search_order_refresh_lv, "field 'searchPatentRefreshLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderActivity target = this.target;
    // Nulling target first makes unbind one-shot; any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPatentIv = null;
    target.searchPatentEt = null;
    target.addressTv = null;
    target.searchPatentRefreshLv = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    searchOrderIvView.setOnClickListener(null);
    searchOrderIvView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
  }
}
