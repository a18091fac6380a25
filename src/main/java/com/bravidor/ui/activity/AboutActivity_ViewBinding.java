/*
 * Binds views of an about screen to fields of an AboutActivity and sends clicks on three of them
 * to its onViewClicked. The constructor finds each view by id under the given root and fails if
 * one is missing or of the wrong type. It stores each view in the activity and keeps the clicked
 * views here. unbind clears the activity's fields and the listeners, and it may run only once; a
 * second call throws.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept only so unbind can take the listener off this view.
   */
  private View aboutBackIvView;

  private View aboutPhoneLlView;

  private View settingServiceLlView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.about_back_iv, "field 'aboutBackIv' and method 'onViewClicked'");
    target.aboutBackIv = Utils.castView(view, R.id.about_back_iv, "field 'aboutBackIv'", ImageView.class);
    aboutBackIvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing one on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This text view is bound but gets no click listener.
    target.aboutPhoneTv = Utils.findRequiredViewAsType(source, R.id.about_phone_tv, "field 'aboutPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_phone_ll, "field 'aboutPhoneLl' and method 'onViewClicked'");
    target.aboutPhoneLl = Utils.castView(view, R.id.about_phone_ll, "field 'aboutPhoneLl'", LinearLayout.class);
    aboutPhoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_service_ll, "field 'settingServiceLl' and method 'onViewClicked'");
    target.settingServiceLl = Utils.castView(view, R.id.setting_service_ll, "field 'settingServiceLl'", LinearLayout.class);
    settingServiceLlView = view;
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
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching released views.
    this.target = null;

    target.aboutBackIv = null;
    target.aboutPhoneTv = null;
    target.aboutPhoneLl = null;
    target.settingServiceLl = null;

    // Removing the listeners drops their references to the activity, and the view fields are then
    // nulled.
    aboutBackIvView.setOnClickListener(null);
    aboutBackIvView = null;
    aboutPhoneLlView.setOnClickListener(null);
    aboutPhoneLlView = null;
    settingServiceLlView.setOnClickListener(null);
    settingServiceLlView = null;
  }
}
