/*
 * Binds BindActivity's four views, which are a back image and three text views, and makes each of
 * them clickable. All four taps are forwarded to the single onViewClicked method on the activity,
 * which receives the tapped view. The binding keeps a second reference to each view so that unbind
 * can strip the listeners after clearing the activity's fields. A binding object is good for one
 * unbind; the second call throws.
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

import com.bravidor.R;

public class BindActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The null check there depends on it.
   */
  private BindActivity target;

  /**
   * All four private view fields exist solely so unbind can reach the views after the activity's
   * fields are gone.
   */
  private View aboutBackIvView;

  private View settingBindPhoneTvView;

  private View settingBindWxTvView;

  private View settingBindQqTvView;

  /**
   * This searches the activity's decor view, so the layout with these ids must already be set.
   */
  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is required. A missing one, or a view that is not the requested class, throws
   * IllegalStateException before later fields are bound.
   */
  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.about_back_iv, "field 'aboutBackIv' and method 'onViewClicked'");
    target.aboutBackIv = Utils.castView(view, R.id.about_back_iv, "field 'aboutBackIv'", ImageView.class);
    aboutBackIvView = view;
    // Because of debouncing, a quick second tap on the same or another bound view is dropped until
    // the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone, wx and qq text views all share one handler, so onViewClicked must tell them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.setting_bind_phone_tv, "field 'phoneTv' and method 'onViewClicked'");
    target.phoneTv = Utils.castView(view, R.id.setting_bind_phone_tv, "field 'phoneTv'", TextView.class);
    settingBindPhoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bind_wx_tv, "field 'wxTv' and method 'onViewClicked'");
    target.wxTv = Utils.castView(view, R.id.setting_bind_wx_tv, "field 'wxTv'", TextView.class);
    settingBindWxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bind_qq_tv, "field 'qqTv' and method 'onViewClicked'");
    target.qqTv = Utils.castView(view, R.id.setting_bind_qq_tv, "field 'qqTv'", TextView.class);
    settingBindQqTvView = view;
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
    // Read-then-null makes unbind one-shot; a second call finds null and throws.
    BindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutBackIv = null;
    target.phoneTv = null;
    target.wxTv = null;
    target.qqTv = null;

    // Clearing each listener removes the anonymous object holding the final target, so the views
    // no longer reference the activity.
    aboutBackIvView.setOnClickListener(null);
    aboutBackIvView = null;
    settingBindPhoneTvView.setOnClickListener(null);
    settingBindPhoneTvView = null;
    settingBindWxTvView.setOnClickListener(null);
    settingBindWxTvView = null;
    settingBindQqTvView.setOnClickListener(null);
    settingBindQqTvView = null;
  }
}
