/*
 * Binds BalanceActivity's ten view fields from its layout. Six of them are clickable: the rate
 * image, back image, edit text, result text, delete-all text and the check box. Each of these gets
 * a debounced listener calling onViewClicked with the tapped view, so that one handler serves all
 * six. The list, the two LinearLayouts and the money text are only looked up and type-checked.
 * unbind nulls every field on the activity and then detaches the six listeners through references
 * the binding kept for that purpose.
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

public class BalanceActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses that to reject a second call.
   */
  private BalanceActivity target;

  /**
   * There is one field per clickable view, and each is used only so unbind can clear that view's
   * listener.
   */
  private View rateSearchIvView;

  private View mineCarBackIvView;

  private View mineCarEditTvView;

  private View mineCarAllResultTvView;

  private View mineCarAllDeleteTvView;

  private View mineCarCbView;

  /**
   * Use this form when the activity's own content view is the layout to bind. Call it only after
   * setContentView, since it searches the decor view.
   */
  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and the first missing id or wrong view class aborts with
   * IllegalStateException. In that case the activity is left with only the fields bound before it.
   */
  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only to name the field and method in the exception message when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.rate_search_iv, "field 'allRateImg' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout holds some other
    // class under this id.
    target.allRateImg = Utils.castView(view, R.id.rate_search_iv, "field 'allRateImg'", ImageView.class);
    rateSearchIvView = view;
    // Every click on these six views funnels into onViewClicked. Rapid repeat taps are collapsed
    // into one by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_car_back_iv, "field 'mineUnPayBackIv' and method 'onViewClicked'");
    target.mineUnPayBackIv = Utils.castView(view, R.id.mine_car_back_iv, "field 'mineUnPayBackIv'", ImageView.class);
    mineCarBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_car_edit_tv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.mine_car_edit_tv, "field 'editTv'", TextView.class);
    mineCarEditTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup and type check happen in one step, with no listener, because the list view is not
    // a click source here.
    target.mineUnPayRefreshLv = Utils.findRequiredViewAsType(source, R.id.mine_car_refresh_lv, "field 'mineUnPayRefreshLv'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.mine_car_all_result_tv, "field 'resultTv' and method 'onViewClicked'");
    target.resultTv = Utils.castView(view, R.id.mine_car_all_result_tv, "field 'resultTv'", TextView.class);
    mineCarAllResultTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_car_all_delete_tv, "field 'allDeleteTv' and method 'onViewClicked'");
    target.allDeleteTv = Utils.castView(view, R.id.mine_car_all_delete_tv, "field 'allDeleteTv'", TextView.class);
    mineCarAllDeleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both layouts are looked up without listeners, and the activity only holds them as plain
    // references.
    target.deleteLl = Utils.findRequiredViewAsType(source, R.id.mine_car_delete_ll, "field 'deleteLl'", LinearLayout.class);
    target.moneyLl = Utils.findRequiredViewAsType(source, R.id.mine_car_money_ll, "field 'moneyLl'", LinearLayout.class);
    // This is a CheckBox with a click listener. Because CompoundButton toggles before dispatching
    // the click, the box already shows its new checked state when onViewClicked runs.
    view = Utils.findRequiredView(source, R.id.mine_car_cb, "field 'carCb' and method 'onViewClicked'");
    target.carCb = Utils.castView(view, R.id.mine_car_cb, "field 'carCb'", CheckBox.class);
    mineCarCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The total text is bound last and has no listener.
    target.allMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_car_all_money_tv, "field 'allMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared at once while the old activity is still reachable for
    // the nulling below.
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allRateImg = null;
    target.mineUnPayBackIv = null;
    target.editTv = null;
    target.mineUnPayRefreshLv = null;
    target.resultTv = null;
    target.allDeleteTv = null;
    target.deleteLl = null;
    target.moneyLl = null;
    target.carCb = null;
    target.allMoneyTv = null;

    // Listeners are detached only after the activity fields are cleared. That works because these
    // views are reached through the binding's own fields, not the activity's.
    rateSearchIvView.setOnClickListener(null);
    rateSearchIvView = null;
    mineCarBackIvView.setOnClickListener(null);
    mineCarBackIvView = null;
    mineCarEditTvView.setOnClickListener(null);
    mineCarEditTvView = null;
    mineCarAllResultTvView.setOnClickListener(null);
    mineCarAllResultTvView = null;
    mineCarAllDeleteTvView.setOnClickListener(null);
    mineCarAllDeleteTvView = null;
    mineCarCbView.setOnClickListener(null);
    mineCarCbView = null;
  }
}
