/*
 * Binds CompanyCopyListActivity's annotated views from the source view: the back image, whose
 * click goes to onViewClicked through DebouncingOnClickListener, plus the title text, the
 * TabLayout and the ViewPager. The one-argument constructor takes the window's decor view as its
 * source. unbind nulls the four fields and the back image's listener, and throws
 * IllegalStateException if called again.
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

public class CompanyCopyListActivity_ViewBinding implements Unbinder {
  private CompanyCopyListActivity target;

  private View backIvView;

  @UiThread
  public CompanyCopyListActivity_ViewBinding(CompanyCopyListActivity target) {
    // The activity's content must already be set, or the lookups below find no views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCopyListActivity_ViewBinding(final CompanyCopyListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.company_copy_back_iv, "field 'searchBrandResultBackIv' and method 'onViewClicked'");
    target.searchBrandResultBackIv = Utils.castView(view, R.id.company_copy_back_iv, "field 'searchBrandResultBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views have no click binding, so no view reference is kept for unbind.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.company_copy_title_iv, "field 'titleTv'", TextView.class);
    target.searchCopyTb = Utils.findRequiredViewAsType(source, R.id.search_copy_right_tb, "field 'searchCopyTb'", TabLayout.class);
    target.searchCopyVp = Utils.findRequiredViewAsType(source, R.id.search_copy_right_vp, "field 'searchCopyVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCopyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above catch a second unbind.
    this.target = null;

    target.searchBrandResultBackIv = null;
    target.titleTv = null;
    target.searchCopyTb = null;
    target.searchCopyVp = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
