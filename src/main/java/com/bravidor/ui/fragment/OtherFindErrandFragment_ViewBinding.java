/*
 * Fills nine view fields of OtherFindErrandFragment from the given layout and clears them again in
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails if the id is absent
 * or the view has another type, so the layout must contain every listed id. No click listeners are
 * attached here, so unbind only has fields to reset. After unbind the target reference is null,
 * and any further unbind throws IllegalStateException.
 */
package com.bravidor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bravidor.R;
import com.bravidor.customview.ClearEditText;
import com.bravidor.customview.ScrollableListView;

public class OtherFindErrandFragment_ViewBinding implements Unbinder {
  private OtherFindErrandFragment target;

  @UiThread
  public OtherFindErrandFragment_ViewBinding(OtherFindErrandFragment target, View source) {
    this.target = target;

    // The field pullToRefreshLv holds a ScrollableListView; the pull-to-refresh behaviour belongs
    // to the scroll view bound on the next line.
    target.pullToRefreshLv = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_lv, "field 'pullToRefreshLv'", ScrollableListView.class);
    target.pullToRefreshSv = Utils.findRequiredViewAsType(source, R.id.find_errand_sv, "field 'pullToRefreshSv'", PullToRefreshScrollView.class);
    target.noLl = Utils.findRequiredViewAsType(source, R.id.img_find_errand_ll, "field 'noLl'", LinearLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.find_errand_et, "field 'searchEt'", ClearEditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.find_errand_num_tv, "field 'numTv'", TextView.class);
    target.goTv = Utils.findRequiredViewAsType(source, R.id.find_errand_agent_go_tv, "field 'goTv'", TextView.class);
    target.priceLl = Utils.findRequiredViewAsType(source, R.id.find_errand_price_ll, "field 'priceLl'", LinearLayout.class);
    // notLl is a RelativeLayout, unlike noLl, which is a LinearLayout.
    target.notLl = Utils.findRequiredViewAsType(source, R.id.find_errand_not_ll, "field 'notLl'", RelativeLayout.class);
    target.priceIv = Utils.findRequiredViewAsType(source, R.id.find_errand_price_iv, "field 'priceIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFindErrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLv = null;
    target.pullToRefreshSv = null;
    target.noLl = null;
    target.searchEt = null;
    target.numTv = null;
    target.goTv = null;
    target.priceLl = null;
    target.notLl = null;
    target.priceIv = null;
  }
}
