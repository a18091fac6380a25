/*
 * Connects a HomeFragment to the views in its inflated layout: the constructor looks up each view
 * by id, stores it in the fragment's fields, and sends clicks on five of them to the fragment's
 * OnClick method. unbind reverses this by nulling the fragment fields and detaching those click
 * listeners. The two must be called in order, construct once and then unbind once, because target
 * doubles as the bound or cleared flag.
 */
package com.bravidor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bravidor.R;
import com.bravidor.customview.MyGridView;
import com.bravidor.customview.ScrollableListView;
import com.bravidor.customview.SlideShowView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. While it is non-null the bindings are live.
   */
  private HomeFragment target;

  /**
   * This and the next four fields keep the views that received click listeners, so that unbind can
   * detach them later.
   */
  private View searchTvView;

  private View searchIvView;

  private View timeLlView;

  private View editLlView;

  private View inviteIvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeRl = Utils.findRequiredViewAsType(source, R.id.home_rl, "field 'homeRl'", RelativeLayout.class);
    target.homeLv = Utils.findRequiredViewAsType(source, R.id.tab_home_lv, "field 'homeLv'", ScrollableListView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'pullToRefresh'", PullToRefreshScrollView.class);
    // Views that also take a click are fetched once as a plain View, then cast for the field and
    // kept for unbind. All five listeners share this pattern.
    view = Utils.findRequiredView(source, R.id.fragment_home_tv, "field 'searchTv' and method 'OnClick'");
    target.searchTv = Utils.castView(view, R.id.fragment_home_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one's
    // re-enable is posted, so quick taps reach OnClick once. Every one of the five listeners calls
    // the same OnClick with the clicked view, so the fragment must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.fragment_home_rl, "field 'searchRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_iv, "field 'searchIv' and method 'OnClick'");
    target.searchIv = Utils.castView(view, R.id.fragment_home_iv, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.fragment_home_address_tv, "field 'addressTv'", TextView.class);
    target.homeGv = Utils.findRequiredViewAsType(source, R.id.fragment_home_gv, "field 'homeGv'", MyGridView.class);
    target.zoomRl = Utils.findRequiredViewAsType(source, R.id.home_zoom_rl, "field 'zoomRl'", RelativeLayout.class);
    target.zoomLl = Utils.findRequiredViewAsType(source, R.id.zoom_ll, "field 'zoomLl'", LinearLayout.class);
    target.zoomSsv = Utils.findRequiredViewAsType(source, R.id.home_ssv, "field 'zoomSsv'", SlideShowView.class);
    view = Utils.findRequiredView(source, R.id.home_apply_money_search_ll, "field 'timeLl' and method 'OnClick'");
    target.timeLl = Utils.castView(view, R.id.home_apply_money_search_ll, "field 'timeLl'", TextView.class);
    timeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_apply_money_edit_ll, "field 'editLl' and method 'OnClick'");
    target.editLl = Utils.castView(view, R.id.home_apply_money_edit_ll, "field 'editLl'", LinearLayout.class);
    editLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.homeLl = Utils.findRequiredViewAsType(source, R.id.home_apply_ll, "field 'homeLl'", LinearLayout.class);
    target.homeErrandNoLl = Utils.findRequiredViewAsType(source, R.id.home_find_errand_no_ll, "field 'homeErrandNoLl'", LinearLayout.class);
    target.errandLineView = Utils.findRequiredViewAsType(source, R.id.home_line_errand_view, "field 'errandLineView'", TextView.class);
    target.homeVf = Utils.findRequiredViewAsType(source, R.id.home_vf, "field 'homeVf'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.fragment_invite_iv, "field 'inviteIv' and method 'OnClick'");
    target.inviteIv = Utils.castView(view, R.id.fragment_invite_iv, "field 'inviteIv'", ImageView.class);
    inviteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * A second call throws instead of passing silently, because target is read and then cleared
   * before any other work. Calling unbind before the constructor finishes is not supported.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to the destroyed
    // layout.
    target.homeRl = null;
    target.homeLv = null;
    target.pullToRefresh = null;
    target.searchTv = null;
    target.searchRl = null;
    target.searchIv = null;
    target.addressTv = null;
    target.homeGv = null;
    target.zoomRl = null;
    target.zoomLl = null;
    target.zoomSsv = null;
    target.timeLl = null;
    target.editLl = null;
    target.homeLl = null;
    target.homeErrandNoLl = null;
    target.errandLineView = null;
    target.homeVf = null;
    target.inviteIv = null;

    // Each anonymous listener captures target, so detaching the listeners keeps the views from
    // holding the fragment.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    timeLlView.setOnClickListener(null);
    timeLlView = null;
    editLlView.setOnClickListener(null);
    editLlView = null;
    inviteIvView.setOnClickListener(null);
    inviteIvView = null;
  }
}
