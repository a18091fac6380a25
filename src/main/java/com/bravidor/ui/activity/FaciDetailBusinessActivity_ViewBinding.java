/*
 * Binds FaciDetailBusinessActivity's views from a view tree into its fields and routes clicks on
 * the back image and the save text to its onViewClicked method. The one-argument constructor
 * searches the window's decor view; the two-argument one finds each required view by id, casts it
 * and stores it on the target. unbind clears those fields and both click listeners, and throws if
 * called a second time.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class FaciDetailBusinessActivity_ViewBinding implements Unbinder {
  private FaciDetailBusinessActivity target;

  /**
   * Keeps the back image view so unbind can detach its click listener.
   */
  private View view2131231149;

  /**
   * Keeps the save text view for the same reason.
   */
  private View view2131231155;

  @UiThread
  public FaciDetailBusinessActivity_ViewBinding(FaciDetailBusinessActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaciDetailBusinessActivity_ViewBinding(final FaciDetailBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names both the field and the click
    // method so that error points to the layout.
    view = Utils.findRequiredView(source, R.id.faci_business_back_iv, "field 'faciBusinessBackIv' and method 'onViewClicked'");
    target.faciBusinessBackIv = Utils.castView(view, R.id.faci_business_back_iv, "field 'faciBusinessBackIv'", ImageView.class);
    view2131231149 = view;
    // Both listeners pass the clicked view through, so onViewClicked tells them apart by id; the
    // debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faci_business_save_tv, "field 'faciBusinessSaveTv' and method 'onViewClicked'");
    target.faciBusinessSaveTv = Utils.castView(view, R.id.faci_business_save_tv, "field 'faciBusinessSaveTv'", TextView.class);
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.faciBusinessOneRv = Utils.findRequiredViewAsType(source, R.id.faci_business_one_rv, "field 'faciBusinessOneRv'", RecyclerView.class);
    target.faciBusinessTwoRv = Utils.findRequiredViewAsType(source, R.id.faci_business_two_rv, "field 'faciBusinessTwoRv'", RecyclerView.class);
    target.faciBusinessThreeRv = Utils.findRequiredViewAsType(source, R.id.faci_business_three_rv, "field 'faciBusinessThreeRv'", RecyclerView.class);
    // A RecyclerView taken from the domain list id, although the field name ends in Lv.
    target.faciBusinessFourLv = Utils.findRequiredViewAsType(source, R.id.faci_business_domain_lv, "field 'faciBusinessFourLv'", RecyclerView.class);
    target.faciBusinessFeci = Utils.findRequiredViewAsType(source, R.id.faci_business_feci, "field 'faciBusinessFeci'", LinearLayout.class);
    target.domainLl = Utils.findRequiredViewAsType(source, R.id.faci_business_domain_ll, "field 'domainLl'", LinearLayout.class);
    target.faciBusinessSv = Utils.findRequiredViewAsType(source, R.id.faci_business_sv, "field 'faciBusinessSv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaciDetailBusinessActivity target = this.target;
    // target is nulled just below, so any repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faciBusinessBackIv = null;
    target.faciBusinessSaveTv = null;
    target.faciBusinessOneRv = null;
    target.faciBusinessTwoRv = null;
    target.faciBusinessThreeRv = null;
    target.faciBusinessFourLv = null;
    target.faciBusinessFeci = null;
    target.domainLl = null;
    target.faciBusinessSv = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
  }
}
