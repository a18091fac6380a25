/*
 * Connects the views of the errand edit and publish screen to fields of EditPublishErrandActivity,
 * and sends clicks on four of them to its onViewClicked method. The two-argument constructor finds
 * each view under the given root, casts it and stores it on the activity. It also keeps the four
 * clickable views in its own fields. Unbind reverses this by nulling the activity's fields and
 * removing those listeners. Binding must happen before the activity reads the fields, and unbind
 * may run only once.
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

public class EditPublishErrandActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private EditPublishErrandActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three view fields below.
   */
  private View view2131231113;

  private View view2131231114;

  private View view2131231127;

  private View view2131231109;

  @UiThread
  public EditPublishErrandActivity_ViewBinding(EditPublishErrandActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPublishErrandActivity_ViewBinding(final EditPublishErrandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the quoted text
    // names the field and method in that message. castView also fails if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.errand_publish_back_iv, "field 'errandPublishBackIv' and method 'onViewClicked'");
    target.errandPublishBackIv = Utils.castView(view, R.id.errand_publish_back_iv, "field 'errandPublishBackIv'", ImageView.class);
    view2131231113 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. Every handler forwards to the same onViewClicked, which must tell the four views
    // apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.errand_publish_delete_iv, "field 'deleteIv' and method 'onViewClicked'");
    target.deleteIv = Utils.castView(view, R.id.errand_publish_delete_iv, "field 'deleteIv'", ImageView.class);
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step. A layout element of another
    // type, such as a TextView where an EditText is expected, makes this throw.
    target.errandPublishTittleEt = Utils.findRequiredViewAsType(source, R.id.errand_publish_tittle_et, "field 'errandPublishTittleEt'", EditText.class);
    target.errandPublishNameEt = Utils.findRequiredViewAsType(source, R.id.errand_publish_name_et, "field 'errandPublishNameEt'", EditText.class);
    target.errandPublishAddressTv = Utils.findRequiredViewAsType(source, R.id.errand_publish_address_tv, "field 'errandPublishAddressTv'", TextView.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.errand_publish_message_et, "field 'messageEt'", EditText.class);
    target.saleEt = Utils.findRequiredViewAsType(source, R.id.errand_publish_sale_et, "field 'saleEt'", EditText.class);
    target.errandPublishTerritorySp = Utils.findRequiredViewAsType(source, R.id.errand_publish_territory_sp, "field 'errandPublishTerritorySp'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.errand_publish_tv, "field 'errandPublishTv' and method 'onViewClicked'");
    target.errandPublishTv = Utils.castView(view, R.id.errand_publish_tv, "field 'errandPublishTv'", TextView.class);
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener goes on the LinearLayout container itself rather than on one of its children.
    view = Utils.findRequiredView(source, R.id.errand_publish_address_ll, "field 'addressLl' and method 'onViewClicked'");
    target.addressLl = Utils.castView(view, R.id.errand_publish_address_ll, "field 'addressLl'", LinearLayout.class);
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.errand_publish_title_tv, "field 'titleTv'", TextView.class);
    target.addressIv = Utils.findRequiredViewAsType(source, R.id.errand_publish_address_iv, "field 'addressIv'", ImageView.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.errand_publish_phone_number_et, "field 'phoneNumberEt'", EditText.class);
    target.errandSv = Utils.findRequiredViewAsType(source, R.id.errand_publish_sv, "field 'errandSv'", ScrollView.class);
    target.domainLl = Utils.findRequiredViewAsType(source, R.id.errand_publish_domain_ll, "field 'domainLl'", LinearLayout.class);
    target.errandPublishYeTv = Utils.findRequiredViewAsType(source, R.id.errand_publish_ye_tv, "field 'errandPublishYeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPublishErrandActivity target = this.target;
    // The first call leaves target null, so a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errandPublishBackIv = null;
    target.deleteIv = null;
    target.errandPublishTittleEt = null;
    target.errandPublishNameEt = null;
    target.errandPublishAddressTv = null;
    target.messageEt = null;
    target.saleEt = null;
    target.errandPublishTerritorySp = null;
    target.errandPublishTv = null;
    target.addressLl = null;
    target.titleTv = null;
    target.addressIv = null;
    target.phoneNumberEt = null;
    target.errandSv = null;
    target.domainLl = null;
    target.errandPublishYeTv = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener holds the activity and would keep it reachable from the view.
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
  }
}
