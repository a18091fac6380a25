/*
 * Binds FlowStatusActivity's six view fields from a view tree and routes clicks on the back image
 * to its onViewClicked method. The two-argument constructor looks up each required view by id and
 * casts it; the one-argument form searches the window's decor view. unbind nulls the fields and
 * the click listener, and throws if called twice.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class FlowStatusActivity_ViewBinding implements Unbinder {
  private FlowStatusActivity target;

  /**
   * Keeps the back image view so unbind can remove its click listener.
   */
  private View view2131231216;

  @UiThread
  public FlowStatusActivity_ViewBinding(FlowStatusActivity target) {
    // The content view must already be set, since the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowStatusActivity_ViewBinding(final FlowStatusActivity target, View source) {
    this.target = target;

    View view;
    // The back image view goes into the field named aboutBackIv; the error message names both that
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.flow_status_back_iv, "field 'aboutBackIv' and method 'onViewClicked'");
    target.aboutBackIv = Utils.castView(view, R.id.flow_status_back_iv, "field 'aboutBackIv'", ImageView.class);
    view2131231216 = view;
    // Forwards the clicked view; the debouncing listener ignores a click that comes too soon after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowStatusLogoIv = Utils.findRequiredViewAsType(source, R.id.flow_status_logo_iv, "field 'flowStatusLogoIv'", ImageView.class);
    target.flowStatusTitleTv = Utils.findRequiredViewAsType(source, R.id.flow_status_title_tv, "field 'flowStatusTitleTv'", TextView.class);
    target.flowStatusMoneyTv = Utils.findRequiredViewAsType(source, R.id.flow_status_money_tv, "field 'flowStatusMoneyTv'", TextView.class);
    target.flowStatusCreatetimeTv = Utils.findRequiredViewAsType(source, R.id.flow_status_createtime_tv, "field 'flowStatusCreatetimeTv'", TextView.class);
    target.flowStatusLv = Utils.findRequiredViewAsType(source, R.id.flow_status_lv, "field 'flowStatusLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowStatusActivity target = this.target;
    // target is nulled on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutBackIv = null;
    target.flowStatusLogoIv = null;
    target.flowStatusTitleTv = null;
    target.flowStatusMoneyTv = null;
    target.flowStatusCreatetimeTv = null;
    target.flowStatusLv = null;

    // The listener goes before the reference, so the view no longer points back to the activity.
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
  }
}
