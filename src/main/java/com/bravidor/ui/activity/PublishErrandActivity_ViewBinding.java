/*
 * Binds PublishErrandActivity's view fields to views found under a root view, and forwards clicks
 * from six of those views to the activity's onViewClicked. The constructor looks up each required
 * id and assigns the typed result to the matching activity field. For each clickable view it also
 * keeps the view in a private slot and attaches a ButterKnife DebouncingOnClickListener. unbind
 * reverses this: it nulls every bound field on the activity, then detaches and drops the six kept
 * views, and it can run only once per binding.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class PublishErrandActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it into a local and nulls it first, so a
   * second call finds null and throws IllegalStateException.
   */
  private PublishErrandActivity target;

  /**
   * These six slots hold the clickable views in this order: back icon, publish text, address row,
   * assign row, assign text and order row. unbind uses them to clear the listeners after the
   * activity's fields are already null.
   */
  private View viewField;
  private View viewField1;
  private View viewField2;
  private View viewField3;
  private View viewField4;
  private View viewField5;

  @UiThread
  public PublishErrandActivity_ViewBinding(PublishErrandActivity target) {
    // Searches from the window's decor view, which covers the whole content tree. The activity's
    // layout must already be set, otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishErrandActivity_ViewBinding(final PublishErrandActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate here because the same view is needed both as the typed field
    // and as the listener host. The description string only feeds the exception thrown when the id
    // is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.errand_publish_back_iv, "field 'errandPublishBackIv' and method 'onViewClicked'");
    target.errandPublishBackIv = Utils.castView(view, R.id.errand_publish_back_iv, "field 'errandPublishBackIv'", ImageView.class);
    viewField = view;
    // Every click listener in this constructor calls the same target.onViewClicked with the
    // clicked view, so that method has to tell the six sources apart by id. The debouncing base
    // class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the cast
    // in one call and fails the same way on a missing or mistyped view.
    target.errandPublishTittleEt = Utils.findRequiredViewAsType(source, R.id.errand_publish_tittle_et, "field 'errandPublishTittleEt'", EditText.class);
    target.errandPublishNameEt = Utils.findRequiredViewAsType(source, R.id.errand_publish_name_et, "field 'errandPublishNameEt'", EditText.class);
    target.errandPublishAddressTv = Utils.findRequiredViewAsType(source, R.id.errand_publish_address_tv, "field 'errandPublishAddressTv'", TextView.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.errand_publish_message_et, "field 'messageEt'", EditText.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.errand_publish_phone_number_et, "field 'phoneNumberEt'", EditText.class);
    target.saleEt = Utils.findRequiredViewAsType(source, R.id.errand_publish_sale_et, "field 'saleEt'", EditText.class);
    target.errandPublishTerritorySp = Utils.findRequiredViewAsType(source, R.id.errand_publish_territory_sp, "field 'errandPublishTerritorySp'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.errand_publish_tv, "field 'errandPublishTv' and method 'onViewClicked'");
    target.errandPublishTv = Utils.castView(view, R.id.errand_publish_tv, "field 'errandPublishTv'", TextView.class);
    viewField1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errandPublishYeTv = Utils.findRequiredViewAsType(source, R.id.errand_publish_ye_tv, "field 'errandPublishYeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.errand_publish_address_ll, "field 'addressLl' and method 'onViewClicked'");
    target.addressLl = Utils.castView(view, R.id.errand_publish_address_ll, "field 'addressLl'", LinearLayout.class);
    viewField2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.domainLl = Utils.findRequiredViewAsType(source, R.id.errand_publish_domain_ll, "field 'domainLl'", LinearLayout.class);
    target.errandSv = Utils.findRequiredViewAsType(source, R.id.errand_publish_sv, "field 'errandSv'", ScrollView.class);
    target.addressIv = Utils.findRequiredViewAsType(source, R.id.errand_publish_address_iv, "field 'addressIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.errand_publish_assign_ll, "field 'assignLl' and method 'onViewClicked'");
    target.assignLl = Utils.castView(view, R.id.errand_publish_assign_ll, "field 'assignLl'", LinearLayout.class);
    viewField3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.errand_publish_assign_tv, "field 'assignTv' and method 'onViewClicked'");
    target.assignTv = Utils.castView(view, R.id.errand_publish_assign_tv, "field 'assignTv'", TextView.class);
    viewField4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errandPublishOrderTv = Utils.findRequiredViewAsType(source, R.id.errand_publish_order_tv, "field 'errandPublishOrderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.errand_publish_order_ll, "field 'errandPublishOrderLl' and method 'onViewClicked'");
    target.errandPublishOrderLl = Utils.castView(view, R.id.errand_publish_order_ll, "field 'errandPublishOrderLl'", LinearLayout.class);
    viewField5 = view;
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
    // Works on a local copy because this.target is cleared before the fields are, which makes the
    // method fail fast on a repeated call.
    PublishErrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errandPublishBackIv = null;
    target.errandPublishTittleEt = null;
    target.errandPublishNameEt = null;
    target.errandPublishAddressTv = null;
    target.messageEt = null;
    target.phoneNumberEt = null;
    target.saleEt = null;
    target.errandPublishTerritorySp = null;
    target.errandPublishTv = null;
    target.errandPublishYeTv = null;
    target.addressLl = null;
    target.domainLl = null;
    target.errandSv = null;
    target.addressIv = null;
    target.assignLl = null;
    target.assignTv = null;
    target.errandPublishOrderTv = null;
    target.errandPublishOrderLl = null;

    // Listeners are detached through the kept references, not the activity fields, which are
    // already null at this point. This releases the anonymous listeners, which each hold the
    // activity.
    viewField.setOnClickListener(null);
    viewField = null;
    viewField1.setOnClickListener(null);
    viewField1 = null;
    viewField2.setOnClickListener(null);
    viewField2 = null;
    viewField3.setOnClickListener(null);
    viewField3 = null;
    viewField4.setOnClickListener(null);
    viewField4 = null;
    viewField5.setOnClickListener(null);
    viewField5 = null;
  }
}
