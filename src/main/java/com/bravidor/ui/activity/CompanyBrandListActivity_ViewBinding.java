/*
 * Binds CompanyBrandListActivity's annotated views. It finds each required view by id in the
 * source view, casts it to the field's type and assigns it onto the activity. Clicks on the back
 * image and the choose text go to onViewClicked through DebouncingOnClickListener. unbind clears
 * those fields and listeners, and a second unbind throws IllegalStateException.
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

public class CompanyBrandListActivity_ViewBinding implements Unbinder {
  private CompanyBrandListActivity target;

  private View searchBrandResultBackIvView;
  private View chooseTvView;

  @UiThread
  public CompanyBrandListActivity_ViewBinding(CompanyBrandListActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyBrandListActivity_ViewBinding(final CompanyBrandListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_brand_result_back_iv, "field 'searchBrandResultBackIv' and method 'onViewClicked'");
    target.searchBrandResultBackIv = Utils.castView(view, R.id.search_brand_result_back_iv, "field 'searchBrandResultBackIv'", ImageView.class);
    searchBrandResultBackIvView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap does not finish the activity or open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_brand_choose_tv, "field 'chooseTv' and method 'onViewClicked'");
    target.chooseTv = Utils.castView(view, R.id.company_brand_choose_tv, "field 'chooseTv'", TextView.class);
    chooseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list has no click binding, so only the field is set.
    target.searchBrandResultLv = Utils.findRequiredViewAsType(source, R.id.search_brand_result_lv, "field 'searchBrandResultLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyBrandListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind fails the check above.
    this.target = null;

    target.searchBrandResultBackIv = null;
    target.chooseTv = null;
    target.searchBrandResultLv = null;

    // The kept view references let the listeners be removed after the activity's fields are
    // already null.
    searchBrandResultBackIvView.setOnClickListener(null);
    searchBrandResultBackIvView = null;
    chooseTvView.setOnClickListener(null);
    chooseTvView = null;
  }
}
