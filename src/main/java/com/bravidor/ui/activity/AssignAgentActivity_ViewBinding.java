/*
 * Binds the views of the AssignAgentActivity layout into the activity's fields and sends clicks on
 * the back icon, the post text and the address row to its one onViewClicked handler. The
 * constructor looks up each view by id under a source view, and ButterKnife's Utils throws if a
 * view is missing or of the wrong type. It keeps the three clickable views so that unbind can
 * detach their listeners. unbind is meant to run once after binding: it nulls the target's fields
 * and the kept views, and a second call throws.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class AssignAgentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared, which is how a repeated
   * unbind is detected.
   */
  private AssignAgentActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the target's own fields have been nulled.
   */
  private View view2131230722;

  private View view2131230852;

  private View view2131230844;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this constructor runs.
   */
  @UiThread
  public AssignAgentActivity_ViewBinding(AssignAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignAgentActivity_ViewBinding(final AssignAgentActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method only for the exception message raised
    // when the id is not found.
    view = Utils.findRequiredView(source, R.id.about_back_iv, "field 'aboutBackIv' and method 'onViewClicked'");
    target.aboutBackIv = Utils.castView(view, R.id.about_back_iv, "field 'aboutBackIv'", ImageView.class);
    view2131230722 = view;
    // DebouncingOnClickListener forwards a click to doClick only while its shared enabled flag is
    // set, so a rapid second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so only their fields are set. The title view is bound as an
    // EditText, not a TextView.
    target.assignSv = Utils.findRequiredViewAsType(source, R.id.assign_sv, "field 'assignSv'", ScrollView.class);
    target.assignAgentTitleTv = Utils.findRequiredViewAsType(source, R.id.assign_agent_title_tv, "field 'assignAgentTitleTv'", EditText.class);
    target.assignAgentNameEt = Utils.findRequiredViewAsType(source, R.id.assign_agent_name_et, "field 'assignAgentNameEt'", EditText.class);
    target.assignAgentAddressTv = Utils.findRequiredViewAsType(source, R.id.assign_agent_address_tv, "field 'assignAgentAddressTv'", TextView.class);
    target.assignAgentDomainTv = Utils.findRequiredViewAsType(source, R.id.assign_agent_domain_tv, "field 'assignAgentDomainTv'", TextView.class);
    target.assignAgentErrandTypeTv = Utils.findRequiredViewAsType(source, R.id.assign_agent_errand_type_tv, "field 'assignAgentErrandTypeTv'", TextView.class);
    target.assignAgentBussinessTv = Utils.findRequiredViewAsType(source, R.id.assign_agent_bussiness_tv, "field 'assignAgentBussinessTv'", TextView.class);
    target.assignAgentMoneyTv = Utils.findRequiredViewAsType(source, R.id.assign_agent_money_tv, "field 'assignAgentMoneyTv'", TextView.class);
    target.assignAgentRemarkEt = Utils.findRequiredViewAsType(source, R.id.assign_agent_remark_et, "field 'assignAgentRemarkEt'", EditText.class);
    // The field name phoneNumberEt and the id assign_agent_phone_number_et differ here, so a
    // rename of either must keep this pair in step.
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.assign_agent_phone_number_et, "field 'phoneNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.assign_agent_post_tv, "field 'assignAgentPostTv' and method 'onViewClicked'");
    target.assignAgentPostTv = Utils.castView(view, R.id.assign_agent_post_tv, "field 'assignAgentPostTv'", TextView.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_agent_address_ll, "field 'assignAgentAddressLl' and method 'onViewClicked'");
    target.assignAgentAddressLl = Utils.castView(view, R.id.assign_agent_address_ll, "field 'assignAgentAddressLl'", LinearLayout.class);
    view2131230844 = view;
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
    // Copies the target to a local so the field can be nulled before clearing starts. A second
    // call then finds null and throws.
    AssignAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutBackIv = null;
    target.assignSv = null;
    target.assignAgentTitleTv = null;
    target.assignAgentNameEt = null;
    target.assignAgentAddressTv = null;
    target.assignAgentDomainTv = null;
    target.assignAgentErrandTypeTv = null;
    target.assignAgentBussinessTv = null;
    target.assignAgentMoneyTv = null;
    target.assignAgentRemarkEt = null;
    target.phoneNumberEt = null;
    target.assignAgentPostTv = null;
    target.assignAgentAddressLl = null;

    // The kept views still hold anonymous listeners that capture the target, so their listeners
    // are cleared before the references are dropped.
    view2131230722.setOnClickListener(null);
    view2131230722 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
  }
}
