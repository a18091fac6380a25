/*
 * Binds BalanceVerifyActivity's views from a root view. It looks up an image, an edit text, a text
 * view and a pull-to-refresh list by id and stores them in the activity's fields. Clicks on the
 * image and the text view go to onViewClicked through debouncing listeners. unbind reverses all of
 * this and may run only once per binding.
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

public class BalanceVerifyActivity_ViewBinding implements Unbinder {
  private BalanceVerifyActivity target;

  /**
   * Kept so unbind can remove the click listener from the search image view.
   */
  private View view2131231830;

  /**
   * Kept so unbind can remove the click listener from the address text view.
   */
  private View view2131231828;

  @UiThread
  public BalanceVerifyActivity_ViewBinding(BalanceVerifyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceVerifyActivity_ViewBinding(final BalanceVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_order_iv, "field 'searchPatentIv' and method 'onViewClicked'");
    target.searchPatentIv = Utils.castView(view, R.id.search_order_iv, "field 'searchPatentIv'", ImageView.class);
    view2131231830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchPatentEt = Utils.findRequiredViewAsType(source, R.id.search_order_et, "field 'searchPatentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_order_address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.search_order_address_tv, "field 'addressTv'", TextView.class);
    view2131231828 = view;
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
    BalanceVerifyActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPatentIv = null;
    target.searchPatentEt = null;
    target.addressTv = null;
    target.searchPatentRefreshLv = null;

    view2131231830.setOnClickListener(null);
    view2131231830 = null;
    view2131231828.setOnClickListener(null);
    view2131231828 = null;
  }
}
