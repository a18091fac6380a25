/*
 * Connects PatentPayActivity's fields to the views of its layout and sends clicks on two of them
 * to the activity's click handler. The constructor finds each view by id under the given root,
 * casts it to the field's widget type and stores it on the target. The back image and the send
 * text also get a debouncing click listener that forwards to target.onViewClicked. unbind undoes
 * this once: it clears the target reference and every bound field, then detaches the two
 * listeners, and a second call throws.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class PatentPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private PatentPayActivity target;

  /**
   * Kept only so unbind can remove the click listener placed on this view.
   */
  private View patentPayIvView;

  private View payPatentSendTvView;

  @UiThread
  public PatentPayActivity_ViewBinding(PatentPayActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentPayActivity_ViewBinding(final PatentPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent rather than leaving the field null. The
    // description string names the field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.patent_pay_iv, "field 'aboutBackIv' and method 'onViewClicked'");
    target.aboutBackIv = Utils.castView(view, R.id.patent_pay_iv, "field 'aboutBackIv'", ImageView.class);
    patentPayIvView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // back or send reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payPatentNameEt = Utils.findRequiredViewAsType(source, R.id.pay_patent_name_et, "field 'payPatentNameEt'", EditText.class);
    target.payPatentPhoneEt = Utils.findRequiredViewAsType(source, R.id.pay_patent_phone_et, "field 'payPatentPhoneEt'", EditText.class);
    target.payPatentNumberEt = Utils.findRequiredViewAsType(source, R.id.pay_patent_number_et, "field 'payPatentNumberEt'", EditText.class);
    target.payPatentApplyNameEt = Utils.findRequiredViewAsType(source, R.id.pay_patent_apply_name_et, "field 'payPatentApplyNameEt'", EditText.class);
    target.payPatentMoneyEt = Utils.findRequiredViewAsType(source, R.id.pay_patent_money_et, "field 'payPatentMoneyEt'", EditText.class);
    target.payPatentNowRb = Utils.findRequiredViewAsType(source, R.id.pay_patent_now_rb, "field 'payPatentNowRb'", RadioButton.class);
    target.payPatentAllRb = Utils.findRequiredViewAsType(source, R.id.pay_patent_all_rb, "field 'payPatentAllRb'", RadioButton.class);
    target.payPatentAddressEt = Utils.findRequiredViewAsType(source, R.id.pay_patent_address_et, "field 'payPatentAddressEt'", EditText.class);
    target.payPatentFapiaoEt = Utils.findRequiredViewAsType(source, R.id.pay_patent_fapiao_et, "field 'payPatentFapiaoEt'", EditText.class);
    target.payPatentRemarkEt = Utils.findRequiredViewAsType(source, R.id.pay_patent_remark_et, "field 'payPatentRemarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_patent_send_tv, "field 'payPatentSendTv' and method 'onViewClicked'");
    target.payPatentSendTv = Utils.castView(view, R.id.pay_patent_send_tv, "field 'payPatentSendTv'", TextView.class);
    payPatentSendTvView = view;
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
    PatentPayActivity target = this.target;
    // Guards the one-shot contract: after the first unbind, target is null and any further call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutBackIv = null;
    target.payPatentNameEt = null;
    target.payPatentPhoneEt = null;
    target.payPatentNumberEt = null;
    target.payPatentApplyNameEt = null;
    target.payPatentMoneyEt = null;
    target.payPatentNowRb = null;
    target.payPatentAllRb = null;
    target.payPatentAddressEt = null;
    target.payPatentFapiaoEt = null;
    target.payPatentRemarkEt = null;
    target.payPatentSendTv = null;

    // Clearing the listeners releases the anonymous objects that capture the final target, so
    // these views no longer reach the activity after unbind.
    patentPayIvView.setOnClickListener(null);
    patentPayIvView = null;
    payPatentSendTvView.setOnClickListener(null);
    payPatentSendTvView = null;
  }
}
