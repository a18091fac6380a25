/*
 * Connects ApplyMoneyActivity to views found by id in a root view. The back ImageView and the
 * choose TextView get fields and debounced click listeners that both call the one
 * onViewClicked(View), passing the clicked view. The ScrollableListView and
 * PullToRefreshScrollView get fields only. unbind clears all four fields, detaches both listeners
 * and throws if called a second time.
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

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bravidor.R;
import com.bravidor.customview.ScrollableListView;

public class ApplyMoneyActivity_ViewBinding implements Unbinder {
  private ApplyMoneyActivity target;

  private View view2131230804;

  private View view2131230805;

  @UiThread
  public ApplyMoneyActivity_ViewBinding(ApplyMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMoneyActivity_ViewBinding(final ApplyMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, citing the quoted field and method, when the id is missing;
    // castView throws when the view is not the stated type.
    view = Utils.findRequiredView(source, R.id.apply_money_back_iv, "field 'applyMoneyBackIv' and method 'onViewClicked'");
    target.applyMoneyBackIv = Utils.castView(view, R.id.apply_money_back_iv, "field 'applyMoneyBackIv'", ImageView.class);
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_money_choose_tv, "field 'chooseTv' and method 'onViewClicked'");
    target.chooseTv = Utils.castView(view, R.id.apply_money_choose_tv, "field 'chooseTv'", TextView.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one findRequiredViewAsType call.
    target.applyMoneyRefreshLv = Utils.findRequiredViewAsType(source, R.id.apply_money_refresh_lv, "field 'applyMoneyRefreshLv'", ScrollableListView.class);
    target.applyMoneyRefreshSv = Utils.findRequiredViewAsType(source, R.id.apply_money_refresh_sv, "field 'applyMoneyRefreshSv'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind fail the null check above.
    this.target = null;

    target.applyMoneyBackIv = null;
    target.chooseTv = null;
    target.applyMoneyRefreshLv = null;
    target.applyMoneyRefreshSv = null;

    // Listeners come off the stored view references, since the activity's fields are already null
    // here.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
