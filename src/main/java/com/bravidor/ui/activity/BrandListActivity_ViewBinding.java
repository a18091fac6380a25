/*
 * Connects the layout's views to BrandListActivity's bound fields and routes taps on the back icon
 * and the address label to onViewClicked. The constructor looks up each view by id and fails if
 * one is absent or has the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind then clears the fields and may run only once.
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
import com.bravidor.customview.ClearEditText;

public class BrandListActivity_ViewBinding implements Unbinder {
  private BrandListActivity target;

  private View searchBrandResultBackIvView;
  private View searchBrandResultAddressTvView;

  @UiThread
  public BrandListActivity_ViewBinding(BrandListActivity target) {
    // Binds against the activity's window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandListActivity_ViewBinding(final BrandListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.search_brand_result_back_iv, "field 'searchBrandResultBackIv' and method 'onViewClicked'");
    target.searchBrandResultBackIv = Utils.castView(view, R.id.search_brand_result_back_iv, "field 'searchBrandResultBackIv'", ImageView.class);
    searchBrandResultBackIvView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap cannot close the screen or open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.SearchBrandEt = Utils.findRequiredViewAsType(source, R.id.search_brand_result_et, "field 'SearchBrandEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_brand_result_address_tv, "field 'searchBrandResultAddressTv' and method 'onViewClicked'");
    target.searchBrandResultAddressTv = Utils.castView(view, R.id.search_brand_result_address_tv, "field 'searchBrandResultAddressTv'", TextView.class);
    searchBrandResultAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchBrandResultLv = Utils.findRequiredViewAsType(source, R.id.search_brand_result_lv, "field 'searchBrandResultLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBrandResultBackIv = null;
    target.SearchBrandEt = null;
    target.searchBrandResultAddressTv = null;
    target.searchBrandResultLv = null;

    // The listeners are removed so the views no longer hold the activity after unbinding.
    searchBrandResultBackIvView.setOnClickListener(null);
    searchBrandResultBackIvView = null;
    searchBrandResultAddressTvView.setOnClickListener(null);
    searchBrandResultAddressTvView = null;
  }
}
