/*
 * Binds CompanyPatentListActivity's three views. The image and the choose text send taps to
 * onViewClicked through debounced listeners. The pull-to-refresh list is only looked up. unbind
 * nulls all three fields and detaches both listeners, and may be called once.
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

public class CompanyPatentListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how unbind detects a repeat call.
   */
  private CompanyPatentListActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View companyPatentIvView;

  private View companyPatentChooseTvView;

  /**
   * This finds views under the decor view, so it must run after setContentView.
   */
  @UiThread
  public CompanyPatentListActivity_ViewBinding(CompanyPatentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPatentListActivity_ViewBinding(final CompanyPatentListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if company_patent_iv is not in the layout or is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.company_patent_iv, "field 'searchPatentIv' and method 'onViewClicked'");
    target.searchPatentIv = Utils.castView(view, R.id.company_patent_iv, "field 'searchPatentIv'", ImageView.class);
    companyPatentIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named addressTv is bound to the company_patent_choose_tv id, and only this call
    // connects the two.
    view = Utils.findRequiredView(source, R.id.company_patent_choose_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.company_patent_choose_tv, "field 'addressTv'", TextView.class);
    companyPatentChooseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a typed lookup without a listener.
    target.searchPatentRefreshLv = Utils.findRequiredViewAsType(source, R.id.company_patent_refresh_lv, "field 'searchPatentRefreshLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding is one-shot: a second call sees null here and throws.
    CompanyPatentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPatentIv = null;
    target.addressTv = null;
    target.searchPatentRefreshLv = null;

    // Removing the listeners lets the views drop the captured activity.
    companyPatentIvView.setOnClickListener(null);
    companyPatentIvView = null;
    companyPatentChooseTvView.setOnClickListener(null);
    companyPatentChooseTvView = null;
  }
}
