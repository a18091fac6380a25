/*
 * Connects SearchAllResultActivity's bound fields and click method to views found under a root
 * view, and undoes this in unbind. The constructor looks up each required view by id and assigns
 * it to the activity's field. For the back icon and the address text, it also installs click
 * listeners that call onViewClicked and keeps those two views so unbind can detach them. unbind
 * may run only once.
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

public class SearchAllResultActivity_ViewBinding implements Unbinder {
  private SearchAllResultActivity target;

  private View view2131231802;

  private View view2131231801;

  @UiThread
  public SearchAllResultActivity_ViewBinding(SearchAllResultActivity target) {
    // Uses the window's decor view as the root, so ids are looked up anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllResultActivity_ViewBinding(final SearchAllResultActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent. The description string names the field and method in the
    // resulting error.
    view = Utils.findRequiredView(source, R.id.search_all_result_back_iv, "field 'searchAllResultBackIv' and method 'onViewClicked'");
    target.searchAllResultBackIv = Utils.castView(view, R.id.search_all_result_back_iv, "field 'searchAllResultBackIv'", ImageView.class);
    view2131231802 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchAllEt = Utils.findRequiredViewAsType(source, R.id.search_all_result_et, "field 'searchAllEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_all_result_address_tv, "field 'searchAllResultAddressTv' and method 'onViewClicked'");
    target.searchAllResultAddressTv = Utils.castView(view, R.id.search_all_result_address_tv, "field 'searchAllResultAddressTv'", TextView.class);
    view2131231801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchAllResultLv = Utils.findRequiredViewAsType(source, R.id.search_all_result_lv, "field 'searchAllResultLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllResultActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchAllResultBackIv = null;
    target.searchAllEt = null;
    target.searchAllResultAddressTv = null;
    target.searchAllResultLv = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view2131231802.setOnClickListener(null);
    view2131231802 = null;
    view2131231801.setOnClickListener(null);
    view2131231801 = null;
  }
}
