/*
 * Connects SettingActivity's views: six clickable views (back, message, logout, clear, about and
 * bind) that all send clicks to one onViewClicked(View), plus two text views for the version and
 * the clear row. Each clickable view is cast into the activity's field and also kept in a private
 * field here. unbind uses those private copies to remove the six listeners after nulling the eight
 * activity fields. The binding is single-use: once unbind has run, target is null and a second
 * call throws IllegalStateException.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The six private view fields exist only so unbind can reach each clickable view after its
   * activity field is set to null.
   */
  private View settingBackIvView;

  private View settingMessageLlView;

  private View settingLoginOutTvView;

  private View settingClearLlView;

  private View settingAboutLlView;

  private View settingBindLlView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the whole window, so setContentView must have run first, or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the error for a missing id
    // shows what depended on it.
    view = Utils.findRequiredView(source, R.id.setting_back_iv, "field 'settingBackIv' and method 'onViewClicked'");
    target.settingBackIv = Utils.castView(view, R.id.setting_back_iv, "field 'settingBackIv'", ImageView.class);
    settingBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_message_ll, "field 'settingMessageLl' and method 'onViewClicked'");
    target.settingMessageLl = Utils.castView(view, R.id.setting_message_ll, "field 'settingMessageLl'", LinearLayout.class);
    settingMessageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_login_out_tv, "field 'settingLoginOutTv' and method 'onViewClicked'");
    target.settingLoginOutTv = Utils.castView(view, R.id.setting_login_out_tv, "field 'settingLoginOutTv'", TextView.class);
    settingLoginOutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_ll, "field 'settingClearLl' and method 'onViewClicked'");
    target.settingClearLl = Utils.castView(view, R.id.setting_clear_ll, "field 'settingClearLl'", LinearLayout.class);
    settingClearLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_ll, "field 'settingAboutLl' and method 'onViewClicked'");
    target.settingAboutLl = Utils.castView(view, R.id.setting_about_ll, "field 'settingAboutLl'", LinearLayout.class);
    settingAboutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity field is bindLl while the id is setting_bind_ll; the lookup uses the id, not
    // the field name.
    view = Utils.findRequiredView(source, R.id.setting_bind_ll, "field 'bindLl' and method 'onViewClicked'");
    target.bindLl = Utils.castView(view, R.id.setting_bind_ll, "field 'bindLl'", LinearLayout.class);
    settingBindLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // versonTv and settingClearTv are display-only here and get no click listener.
    target.versonTv = Utils.findRequiredViewAsType(source, R.id.setting_verson_tv, "field 'versonTv'", TextView.class);
    target.settingClearTv = Utils.findRequiredViewAsType(source, R.id.setting_clear_tv, "field 'settingClearTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the other work makes any later unbind fail fast at the check above
    // instead of calling into already-cleared views.
    this.target = null;

    target.settingBackIv = null;
    target.settingMessageLl = null;
    target.settingLoginOutTv = null;
    target.settingClearLl = null;
    target.settingAboutLl = null;
    target.bindLl = null;
    target.versonTv = null;
    target.settingClearTv = null;

    // The listener removals follow the same order as the bindings in the constructor; each removal
    // is independent, so the order has no effect.
    settingBackIvView.setOnClickListener(null);
    settingBackIvView = null;
    settingMessageLlView.setOnClickListener(null);
    settingMessageLlView = null;
    settingLoginOutTvView.setOnClickListener(null);
    settingLoginOutTvView = null;
    settingClearLlView.setOnClickListener(null);
    settingClearLlView = null;
    settingAboutLlView.setOnClickListener(null);
    settingAboutLlView = null;
    settingBindLlView.setOnClickListener(null);
    settingBindLlView = null;
  }
}
