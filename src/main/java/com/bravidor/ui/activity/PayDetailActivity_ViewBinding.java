/*
 * Connects PayDetailActivity's @BindView fields to the views in its layout and sends clicks on six
 * of them to its onViewClicked method. The constructor finds each view by id under the given root,
 * casts it to the field's widget type and assigns it to the activity. The back image, both
 * checkboxes, both rows and the amount button also receive a debouncing listener. Those six views
 * are held in fields of their own so that unbind can remove the listeners after nulling the
 * activity's fields. unbind works once; a second call throws.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind's null check uses it to reject a second call.
   */
  private PayDetailActivity target;

  /**
   * Each of these click-bearing views is kept only so unbind can detach its listener.
   */
  private View payDetailBackIvView;

  private View payDetailPayWxCbView;

  private View payDetailPayWxRlView;

  private View payDetailPayZfbCbView;

  private View payDetailPayZfbRlView;

  private View payDetailAllMoneyTvView;

  @UiThread
  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // With only an activity given, the root is its decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not in the tree, findRequiredView throws, and this description string names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.pay_detail_back_iv, "field 'payDetailBackIv' and method 'onViewClicked'");
    target.payDetailBackIv = Utils.castView(view, R.id.pay_detail_back_iv, "field 'payDetailBackIv'", ImageView.class);
    payDetailBackIvView = view;
    // Each listener forwards the clicked view itself, so onViewClicked can switch on its id. The
    // debounce drops a click that arrives too soon after the previous one, which also keeps a
    // double tap on the pay button from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only found and cast. A view of a different type makes the
    // cast fail with an exception naming the field.
    target.payDetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_detail_money_tv, "field 'payDetailMoneyTv'", TextView.class);
    target.payDetailPayWxIv = Utils.findRequiredViewAsType(source, R.id.pay_detail_pay_wx_iv, "field 'payDetailPayWxIv'", ImageView.class);
    target.payDetailPayWxTv = Utils.findRequiredViewAsType(source, R.id.pay_detail_pay_wx_tv, "field 'payDetailPayWxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_detail_pay_wx_cb, "field 'payDetailPayWxCb' and method 'onViewClicked'");
    target.payDetailPayWxCb = Utils.castView(view, R.id.pay_detail_pay_wx_cb, "field 'payDetailPayWxCb'", CheckBox.class);
    payDetailPayWxCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_detail_pay_wx_rl, "field 'payDetailPayWxRl' and method 'onViewClicked'");
    target.payDetailPayWxRl = Utils.castView(view, R.id.pay_detail_pay_wx_rl, "field 'payDetailPayWxRl'", RelativeLayout.class);
    payDetailPayWxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payDetailPayZfbIv = Utils.findRequiredViewAsType(source, R.id.pay_detail_pay_zfb_iv, "field 'payDetailPayZfbIv'", ImageView.class);
    target.payDetailPayZfbTv = Utils.findRequiredViewAsType(source, R.id.pay_detail_pay_zfb_tv, "field 'payDetailPayZfbTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_detail_pay_zfb_cb, "field 'payDetailPayZfbCb' and method 'onViewClicked'");
    target.payDetailPayZfbCb = Utils.castView(view, R.id.pay_detail_pay_zfb_cb, "field 'payDetailPayZfbCb'", CheckBox.class);
    payDetailPayZfbCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_detail_pay_zfb_rl, "field 'payDetailPayZfbRl' and method 'onViewClicked'");
    target.payDetailPayZfbRl = Utils.castView(view, R.id.pay_detail_pay_zfb_rl, "field 'payDetailPayZfbRl'", RelativeLayout.class);
    payDetailPayZfbRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount text doubles as the pay button, so this listener is what starts a payment.
    view = Utils.findRequiredView(source, R.id.pay_detail_all_money_tv, "field 'payDetailAllMoneyTv' and method 'onViewClicked'");
    target.payDetailAllMoneyTv = Utils.castView(view, R.id.pay_detail_all_money_tv, "field 'payDetailAllMoneyTv'", TextView.class);
    payDetailAllMoneyTvView = view;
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
    PayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so this binding cannot be unbound twice.
    this.target = null;

    target.payDetailBackIv = null;
    target.payDetailMoneyTv = null;
    target.payDetailPayWxIv = null;
    target.payDetailPayWxTv = null;
    target.payDetailPayWxCb = null;
    target.payDetailPayWxRl = null;
    target.payDetailPayZfbIv = null;
    target.payDetailPayZfbTv = null;
    target.payDetailPayZfbCb = null;
    target.payDetailPayZfbRl = null;
    target.payDetailAllMoneyTv = null;

    // Null listeners let these views drop the listener objects that capture the activity.
    payDetailBackIvView.setOnClickListener(null);
    payDetailBackIvView = null;
    payDetailPayWxCbView.setOnClickListener(null);
    payDetailPayWxCbView = null;
    payDetailPayWxRlView.setOnClickListener(null);
    payDetailPayWxRlView = null;
    payDetailPayZfbCbView.setOnClickListener(null);
    payDetailPayZfbCbView = null;
    payDetailPayZfbRlView.setOnClickListener(null);
    payDetailPayZfbRlView = null;
    payDetailAllMoneyTvView.setOnClickListener(null);
    payDetailAllMoneyTvView = null;
  }
}
