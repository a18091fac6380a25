/*
 * Connects ErrandActivity's back icon, selector text, tab layout and view pager to the views with
 * matching ids, and sends clicks on the first two to its onViewClicked method. The constructor
 * binds everything once, and unbind clears the fields and click listeners; unbind may run only
 * once.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class ErrandActivity_ViewBinding implements Unbinder {
  private ErrandActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to view2131231130.
   */
  private View view2131231076;

  private View view2131231130;

  @UiThread
  public ErrandActivity_ViewBinding(ErrandActivity target) {
    // Searches the whole window from its decor view, so each id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrandActivity_ViewBinding(final ErrandActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is missing, and castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.errand_back_iv, "field 'errandBackIv' and method 'onViewClicked'");
    target.errandBackIv = Utils.castView(view, R.id.errand_back_iv, "field 'errandBackIv'", ImageView.class);
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.errand_selector_tv, "field 'selectorTv' and method 'onViewClicked'");
    target.selectorTv = Utils.castView(view, R.id.errand_selector_tv, "field 'selectorTv'", TextView.class);
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errandTb = Utils.findRequiredViewAsType(source, R.id.find_errand_tb, "field 'errandTb'", TabLayout.class);
    target.errandVp = Utils.findRequiredViewAsType(source, R.id.find_errand_vp, "field 'errandVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errandBackIv = null;
    target.selectorTv = null;
    target.errandTb = null;
    target.errandVp = null;

    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
  }
}
