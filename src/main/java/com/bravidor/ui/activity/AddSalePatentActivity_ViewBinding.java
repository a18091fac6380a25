/*
 * Connects AddSalePatentActivity's seven view fields to views in the given source by id. Clicks on
 * the search icon, address text, select-all checkbox and confirm text all go to the single
 * onViewClicked(View) method, which tells them apart by the view passed in. Each of these
 * listeners is debounced. unbind clears every field, removes the four listeners and throws on a
 * second call.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class AddSalePatentActivity_ViewBinding implements Unbinder {
  private AddSalePatentActivity target;

  /**
   * Holds the search icon so that unbind can detach its click listener.
   */
  private View view2131231835;

  /**
   * Holds the address text view so that unbind can detach its click listener.
   */
  private View view2131231832;

  /**
   * Holds the select-all checkbox so that unbind can detach its click listener.
   */
  private View view2131231833;

  /**
   * Holds the confirm text view so that unbind can detach its click listener.
   */
  private View view2131231837;

  @UiThread
  public AddSalePatentActivity_ViewBinding(AddSalePatentActivity target) {
    // Uses the decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSalePatentActivity_ViewBinding(final AddSalePatentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_patent_iv, "field 'searchPatentIv' and method 'onViewClicked'");
    target.searchPatentIv = Utils.castView(view, R.id.search_patent_iv, "field 'searchPatentIv'", ImageView.class);
    view2131231835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.searchPatentEt = Utils.findRequiredViewAsType(source, R.id.search_patent_et, "field 'searchPatentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_patent_address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.search_patent_address_tv, "field 'addressTv'", TextView.class);
    view2131231832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchPatentRefreshLv = Utils.findRequiredViewAsType(source, R.id.search_patent_refresh_lv, "field 'searchPatentRefreshLv'", PullToRefreshListView.class);
    // Cast to a plain ListView, so the view with this id in the layout must be a ListView.
    target.pullToRefreshHotLv = Utils.findRequiredViewAsType(source, R.id.search_hot_patent_refresh_lv, "field 'pullToRefreshHotLv'", ListView.class);
    // CompoundButton toggles its checked state before calling the listener, so onViewClicked sees
    // the new state.
    view = Utils.findRequiredView(source, R.id.search_patent_all_cb, "field 'allBuyCb' and method 'onViewClicked'");
    target.allBuyCb = Utils.castView(view, R.id.search_patent_all_cb, "field 'allBuyCb'", CheckBox.class);
    view2131231833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_patent_sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.search_patent_sure_tv, "field 'sureTv'", TextView.class);
    view2131231837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSalePatentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw the exception above.
    this.target = null;

    target.searchPatentIv = null;
    target.searchPatentEt = null;
    target.addressTv = null;
    target.searchPatentRefreshLv = null;
    target.pullToRefreshHotLv = null;
    target.allBuyCb = null;
    target.sureTv = null;

    view2131231835.setOnClickListener(null);
    view2131231835 = null;
    view2131231832.setOnClickListener(null);
    view2131231832 = null;
    view2131231833.setOnClickListener(null);
    view2131231833 = null;
    view2131231837.setOnClickListener(null);
    view2131231837 = null;
  }
}
