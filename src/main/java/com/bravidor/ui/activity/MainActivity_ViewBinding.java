/*
 * Binds MainActivity's layout: a RelativeLayout, a RadioGroup, a FrameLayout and four
 * RadioButtons. Only the four radio buttons get listeners, and these call onClick rather than an
 * onViewClicked method. The three containers are plain typed lookups. unbind nulls all seven
 * fields and then detaches the four listeners through the binding's saved references, and may be
 * called only once.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity until unbind clears it; a null value blocks a second unbind.
   */
  private MainActivity target;

  /**
   * There are four per-button references, used only to remove each listener in unbind.
   */
  private View tabHomeRbView;

  private View tabMonitoringRbView;

  private View tabOnlineRbView;

  private View tabMineRbView;

  /**
   * Binds against the decor view, so setContentView has to come first.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required, and a missing or mistyped view throws IllegalStateException, leaving
   * later fields unbound.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainRl = Utils.findRequiredViewAsType(source, R.id.main_rl, "field 'mainRl'", RelativeLayout.class);
    target.mRgTools = Utils.findRequiredViewAsType(source, R.id.main_title_rg, "field 'mRgTools'", RadioGroup.class);
    // mContent is looked up under R.id.content.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_home_rb, "field 'mRbHone' and method 'onClick'");
    // The field is named mRbHone as written, and the activity must declare it under exactly that
    // name.
    target.mRbHone = Utils.castView(view, R.id.tab_home_rb, "field 'mRbHone'", RadioButton.class);
    tabHomeRbView = view;
    // A RadioButton does not uncheck itself on a second tap, so onClick still fires when the
    // already-selected button is tapped again; debouncing only filters rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_monitoring_rb, "field 'mRbMonitoring' and method 'onClick'");
    target.mRbMonitoring = Utils.castView(view, R.id.tab_monitoring_rb, "field 'mRbMonitoring'", RadioButton.class);
    tabMonitoringRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_online_rb, "field 'mRbOnline' and method 'onClick'");
    target.mRbOnline = Utils.castView(view, R.id.tab_online_rb, "field 'mRbOnline'", RadioButton.class);
    tabOnlineRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_rb, "field 'mRbMine' and method 'onClick'");
    target.mRbMine = Utils.castView(view, R.id.tab_mine_rb, "field 'mRbMine'", RadioButton.class);
    tabMineRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy plus the immediate null makes unbind one-shot.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRl = null;
    target.mRgTools = null;
    target.mContent = null;
    target.mRbHone = null;
    target.mRbMonitoring = null;
    target.mRbOnline = null;
    target.mRbMine = null;

    // Detaching the listeners removes the anonymous listeners that captured the activity.
    tabHomeRbView.setOnClickListener(null);
    tabHomeRbView = null;
    tabMonitoringRbView.setOnClickListener(null);
    tabMonitoringRbView = null;
    tabOnlineRbView.setOnClickListener(null);
    tabOnlineRbView = null;
    tabMineRbView.setOnClickListener(null);
    tabMineRbView = null;
  }
}
