/*
 * Connects MineCaseNoActivity to its layout. The constructor finds four views by id under the
 * given root and assigns them to the activity's fields. The back icon and the address text get
 * click listeners that forward to onViewClicked. unbind reverses this by nulling the fields and
 * detaching both listeners, and can succeed only once.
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

public class MineCaseNoActivity_ViewBinding implements Unbinder {
  private MineCaseNoActivity target;

  private View searchOrderIvView;
  private View searchOrderAddressTvView;

  @UiThread
  public MineCaseNoActivity_ViewBinding(MineCaseNoActivity target) {
    // When only the activity is given, the lookups search its window's decor view, that is, the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCaseNoActivity_ViewBinding(final MineCaseNoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message; the view is kept so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.search_order_iv, "field 'searchPatentIv' and method 'onViewClicked'");
    target.searchPatentIv = Utils.castView(view, R.id.search_order_iv, "field 'searchPatentIv'", ImageView.class);
    searchOrderIvView = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchPatentEt = Utils.findRequiredViewAsType(source, R.id.search_order_et, "field 'searchPatentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_order_address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.search_order_address_tv, "field 'addressTv'", TextView.class);
    searchOrderAddressTvView = view;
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
    MineCaseNoActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPatentIv = null;
    target.searchPatentEt = null;
    target.addressTv = null;
    target.searchPatentRefreshLv = null;

    searchOrderIvView.setOnClickListener(null);
    searchOrderIvView = null;
    searchOrderAddressTvView.setOnClickListener(null);
    searchOrderAddressTvView = null;
  }
}
