/*
 * Connects MineCarActivity's fields to views in its layout and sends clicks on the back, edit,
 * select-all, checkout and delete views to onViewClicked(View). The one-argument constructor binds
 * against the window's decor view, so the activity's content must already be set; the two-argument
 * form does the work, and each lookup fails if its id is missing. Clickable views are also kept
 * here so unbind can detach their listeners. unbind nulls all nine activity fields and may be
 * called only once.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class MineCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it and relies on that null to reject a second call.
   */
  private MineCarActivity target;

  /**
   * These clickable views are kept so unbind can remove their listeners after the activity's own
   * fields are nulled.
   */
  private View backIvView;

  private View editTvView;

  private View carCbView;

  private View resultTvView;

  private View allDeleteTvView;

  @UiThread
  public MineCarActivity_ViewBinding(MineCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCarActivity_ViewBinding(final MineCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_car_back_iv, "field 'mineUnPayBackIv' and method 'onViewClicked'");
    target.mineUnPayBackIv = Utils.castView(view, R.id.mine_car_back_iv, "field 'mineUnPayBackIv'", ImageView.class);
    backIvView = view;
    // Each clickable view gets its own debouncing listener that passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_car_edit_tv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.mine_car_edit_tv, "field 'editTv'", TextView.class);
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_car_cb, "field 'carCb' and method 'onViewClicked'");
    target.carCb = Utils.castView(view, R.id.mine_car_cb, "field 'carCb'", CheckBox.class);
    carCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // allMoneyTv, moneyLl, deleteLl and the list get no click handler, so they are only looked up
    // and cast.
    target.allMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_car_all_money_tv, "field 'allMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_car_all_result_tv, "field 'resultTv' and method 'onViewClicked'");
    target.resultTv = Utils.castView(view, R.id.mine_car_all_result_tv, "field 'resultTv'", TextView.class);
    resultTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyLl = Utils.findRequiredViewAsType(source, R.id.mine_car_money_ll, "field 'moneyLl'", LinearLayout.class);
    target.deleteLl = Utils.findRequiredViewAsType(source, R.id.mine_car_delete_ll, "field 'deleteLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_car_all_delete_tv, "field 'allDeleteTv' and method 'onViewClicked'");
    target.allDeleteTv = Utils.castView(view, R.id.mine_car_all_delete_tv, "field 'allDeleteTv'", TextView.class);
    allDeleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineUnPayRefreshLv = Utils.findRequiredViewAsType(source, R.id.mine_car_refresh_lv, "field 'mineUnPayRefreshLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCarActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineUnPayBackIv = null;
    target.editTv = null;
    target.carCb = null;
    target.allMoneyTv = null;
    target.resultTv = null;
    target.moneyLl = null;
    target.deleteLl = null;
    target.allDeleteTv = null;
    target.mineUnPayRefreshLv = null;

    // Listeners are removed so the views no longer call back into the unbound activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
    carCbView.setOnClickListener(null);
    carCbView = null;
    resultTvView.setOnClickListener(null);
    resultTvView = null;
    allDeleteTvView.setOnClickListener(null);
    allDeleteTvView = null;
  }
}
