/*
 * Looks up PatentAssessDetailActivity's eight views by id under the given root and assigns them to
 * the activity's fields, wiring only the back image to the activity's no-argument onViewClicked.
 * Every lookup is required, so a layout missing any id, or holding a view of another type, makes
 * the constructor throw IllegalStateException. unbind nulls all eight fields and the back
 * listener, and a second call throws.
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

import com.bravidor.customview.ScrollableListView;
import com.bravidor.R;

public class PatentAssessDetailActivity_ViewBinding implements Unbinder {
  private PatentAssessDetailActivity target;

  private View patentAssessDetailBackIvView;

  @UiThread
  public PatentAssessDetailActivity_ViewBinding(PatentAssessDetailActivity target) {
    // The decor view covers the whole window, so this form works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentAssessDetailActivity_ViewBinding(final PatentAssessDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.patent_assess_detail_back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.patent_assess_detail_back_iv, "field 'backIv'", ImageView.class);
    patentAssessDetailBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.patent_assess_detail_title_tv, "field 'titleTv'", TextView.class);
    target.pnTv = Utils.findRequiredViewAsType(source, R.id.patent_assess_detail_pn_tv, "field 'pnTv'", TextView.class);
    target.anTv = Utils.findRequiredViewAsType(source, R.id.patent_assess_detail_an_tv, "field 'anTv'", TextView.class);
    target.apnTv = Utils.findRequiredViewAsType(source, R.id.patent_assess_detail_apn_tv, "field 'apnTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.patent_assess_detail_score_tv, "field 'scoreTv'", TextView.class);
    // assessLv is cast to the app's ScrollableListView, so the layout must use that class for this
    // id, not a plain ListView.
    target.assessLv = Utils.findRequiredViewAsType(source, R.id.patent_assess_detail_lv, "field 'assessLv'", ScrollableListView.class);
    target.notTv = Utils.findRequiredViewAsType(source, R.id.patent_assess_detail_not_tv, "field 'notTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentAssessDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.pnTv = null;
    target.anTv = null;
    target.apnTv = null;
    target.scoreTv = null;
    target.assessLv = null;
    target.notTv = null;

    // The listener is removed through the kept view because target.backIv was nulled above.
    patentAssessDetailBackIvView.setOnClickListener(null);
    patentAssessDetailBackIvView = null;
  }
}
