/*
 * Binds CompanyAllListActivity's six view fields from its layout. Five are clickable: the back
 * image, the check box, and the choose, patanalyze and home texts. All five forward to
 * onViewClicked through debounced listeners. The pull-to-refresh list is only looked up. Lookups
 * use the company_alllist resource ids, while the activity's fields keep their own
 * monitoring-prefixed names, so the mapping between them lives only in these calls. unbind clears
 * the six fields and detaches the five listeners, and it may be called once.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class CompanyAllListActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity until unbind sets it to null.
   */
  private CompanyAllListActivity target;

  /**
   * Five clickable views are tracked here so that unbind can clear their listeners independently
   * of the activity's fields.
   */
  private View companyAlllistBackIvView;

  private View companyAlllistMonitoringRbView;

  private View companyAlllistChooseTvView;

  private View companyAlllistPatanalyzeTvView;

  private View companyAlllistHomeTvView;

  /**
   * Convenience form that binds against the window's decor view. setContentView has to come first.
   */
  @UiThread
  public CompanyAllListActivity_ViewBinding(CompanyAllListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order matters only for failure: the first missing or mistyped id throws, and the fields after
   * it stay unbound.
   */
  @UiThread
  public CompanyAllListActivity_ViewBinding(final CompanyAllListActivity target, View source) {
    this.target = target;

    View view;
    // The id and the field name differ, so renaming either one means editing both this call and
    // the description string used in errors.
    view = Utils.findRequiredView(source, R.id.company_alllist_back_iv, "field 'monitoringBackIv' and method 'onViewClicked'");
    target.monitoringBackIv = Utils.castView(view, R.id.company_alllist_back_iv, "field 'monitoringBackIv'", ImageView.class);
    companyAlllistBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_alllist_monitoring_rb, "field 'monitoringRb' and method 'onViewClicked'");
    // castView insists on CheckBox for this id and throws IllegalStateException if the layout
    // holds any other class there.
    target.monitoringRb = Utils.castView(view, R.id.company_alllist_monitoring_rb, "field 'monitoringRb'", CheckBox.class);
    companyAlllistMonitoringRbView = view;
    // The check state has already toggled when this listener fires, because CompoundButton toggles
    // before it dispatches the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_alllist_choose_tv, "field 'monitoringChooseTv' and method 'onViewClicked'");
    target.monitoringChooseTv = Utils.castView(view, R.id.company_alllist_choose_tv, "field 'monitoringChooseTv'", TextView.class);
    companyAlllistChooseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a lookup only, with no listener, because the list view is not one of the click
    // sources.
    target.monitoringRefreshLv = Utils.findRequiredViewAsType(source, R.id.company_alllist_refresh_lv, "field 'monitoringRefreshLv'", PullToRefreshListView.class);
    // The remaining two text views follow the same find, cast, remember and listen sequence as the
    // views above.
    view = Utils.findRequiredView(source, R.id.company_alllist_patanalyze_tv, "field 'patanalyzeTv' and method 'onViewClicked'");
    target.patanalyzeTv = Utils.castView(view, R.id.company_alllist_patanalyze_tv, "field 'patanalyzeTv'", TextView.class);
    companyAlllistPatanalyzeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_alllist_home_tv, "field 'homeTv' and method 'onViewClicked'");
    target.homeTv = Utils.castView(view, R.id.company_alllist_home_tv, "field 'homeTv'", TextView.class);
    companyAlllistHomeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null test turns a double unbind into an IllegalStateException instead of a silent
    // repeat.
    CompanyAllListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monitoringBackIv = null;
    target.monitoringRb = null;
    target.monitoringChooseTv = null;
    target.monitoringRefreshLv = null;
    target.patanalyzeTv = null;
    target.homeTv = null;

    // Detaching the listeners drops the anonymous listeners and the activity reference each one
    // captured.
    companyAlllistBackIvView.setOnClickListener(null);
    companyAlllistBackIvView = null;
    companyAlllistMonitoringRbView.setOnClickListener(null);
    companyAlllistMonitoringRbView = null;
    companyAlllistChooseTvView.setOnClickListener(null);
    companyAlllistChooseTvView = null;
    companyAlllistPatanalyzeTvView.setOnClickListener(null);
    companyAlllistPatanalyzeTvView = null;
    companyAlllistHomeTvView.setOnClickListener(null);
    companyAlllistHomeTvView = null;
  }
}
