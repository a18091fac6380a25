/*
 * Binds SplashActivity's time text and the time layout, making a tap on that layout call the
 * activity's no-argument onViewClicked; unbind clears both fields and the listener and throws on a
 * second call.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View splashTimeLlView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // timeTv gets no listener of its own; clicks are taken only on timeLl.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.splash_time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.splash_time_ll, "field 'timeLl' and method 'onViewClicked'");
    target.timeLl = Utils.castView(view, R.id.splash_time_ll, "field 'timeLl'", LinearLayout.class);
    splashTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener drops a repeated tap that arrives before the previous tap's
        // handling has been reset.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.timeLl = null;

    splashTimeLlView.setOnClickListener(null);
    splashTimeLlView = null;
  }
}
