/*
 * Binds EvaluateActivity's annotated fields to views in its layout and routes taps on the back
 * icon and the submit text to onViewClicked. The constructor looks up each id, checks its type and
 * stores it in the activity's field, keeping the two clickable views so their listeners can be
 * removed later. unbind clears every field and listener and may run only once per binding.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null when cleared, which marks the
   * binding as used up.
   */
  private EvaluateActivity target;

  /**
   * Kept only so unbind can detach the click listeners set on these views.
   */
  private View evalauteBackIvView;
  private View evalauteSureTvView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Searches the window's decor view, so the content layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.evalaute_back_iv, "field 'evalauteBackIv' and method 'onViewClicked'");
    target.evalauteBackIv = Utils.castView(view, R.id.evalaute_back_iv, "field 'evalauteBackIv'", ImageView.class);
    evalauteBackIvView = view;
    // The debouncing listener drops rapid repeat clicks across all bound listeners before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evalauteMoneyTv = Utils.findRequiredViewAsType(source, R.id.evalaute_money_tv, "field 'evalauteMoneyTv'", TextView.class);
    target.evalauteTypeTv = Utils.findRequiredViewAsType(source, R.id.evalaute_type_tv, "field 'evalauteTypeTv'", TextView.class);
    target.evalauteTitleTv = Utils.findRequiredViewAsType(source, R.id.evalaute_title_tv, "field 'evalauteTitleTv'", TextView.class);
    target.evalauteWaitTv = Utils.findRequiredViewAsType(source, R.id.evalaute_wait_tv, "field 'evalauteWaitTv'", TextView.class);
    target.evalautePersonTv = Utils.findRequiredViewAsType(source, R.id.evalaute_person_tv, "field 'evalautePersonTv'", TextView.class);
    target.evalauteAddressTv = Utils.findRequiredViewAsType(source, R.id.evalaute_address_tv, "field 'evalauteAddressTv'", TextView.class);
    target.evalauteEt = Utils.findRequiredViewAsType(source, R.id.evalaute_et, "field 'evalauteEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.evalaute_sure_tv, "field 'evalauteSureTv' and method 'onViewClicked'");
    target.evalauteSureTv = Utils.castView(view, R.id.evalaute_sure_tv, "field 'evalauteSureTv'", TextView.class);
    evalauteSureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id's wording, so the message names the field as declared.
    target.evalauteSureRb = Utils.findRequiredViewAsType(source, R.id.evalaute_rb, "field 'evalauteSureRb'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evalauteBackIv = null;
    target.evalauteMoneyTv = null;
    target.evalauteTypeTv = null;
    target.evalauteTitleTv = null;
    target.evalauteWaitTv = null;
    target.evalautePersonTv = null;
    target.evalauteAddressTv = null;
    target.evalauteEt = null;
    target.evalauteSureTv = null;
    target.evalauteSureRb = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    evalauteBackIvView.setOnClickListener(null);
    evalauteBackIvView = null;
    evalauteSureTvView.setOnClickListener(null);
    evalauteSureTvView = null;
  }
}
