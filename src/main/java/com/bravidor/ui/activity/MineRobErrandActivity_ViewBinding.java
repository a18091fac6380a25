/*
 * Connects MineRobErrandActivity's @BindView fields and its @OnClick handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each required view by id, casts it
 * to the field's type and stores it on the target. The three clickable views get a debouncing
 * listener that forwards to target.onViewClicked, and they are kept in fields so unbind can detach
 * those listeners. unbind nulls every bound field and can run only once.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class MineRobErrandActivity_ViewBinding implements Unbinder {
  private MineRobErrandActivity target;

  private View backIvView;
  private View goTvView;
  private View robTvView;

  @UiThread
  public MineRobErrandActivity_ViewBinding(MineRobErrandActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRobErrandActivity_ViewBinding(final MineRobErrandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.mine_errand_rob_back_iv, "field 'mineErrandRobBackIv' and method 'onViewClicked'");
    target.mineErrandRobBackIv = Utils.castView(view, R.id.mine_errand_rob_back_iv, "field 'mineErrandRobBackIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops a click that follows another too closely before calling
    // doClick; onViewClicked applies its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_errand_rob_go_tv, "field 'goTv' and method 'onViewClicked'");
    target.goTv = Utils.castView(view, R.id.mine_errand_rob_go_tv, "field 'goTv'", TextView.class);
    goTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.errand_rob_selector_tv, "field 'robTv' and method 'onViewClicked'");
    target.robTv = Utils.castView(view, R.id.errand_rob_selector_tv, "field 'robTv'", TextView.class);
    robTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are bound without listeners; the radio group's change listener is set in
    // initView.
    target.mineErrandRobRefreshLv = Utils.findRequiredViewAsType(source, R.id.mine_errand_rob_refresh_lv, "field 'mineErrandRobRefreshLv'", PullToRefreshListView.class);
    target.mineErrandRobOne = Utils.findRequiredViewAsType(source, R.id.mine_errand_rob_one, "field 'mineErrandRobOne'", RadioButton.class);
    target.mineErrandRobTwo = Utils.findRequiredViewAsType(source, R.id.mine_errand_rob_two, "field 'mineErrandRobTwo'", RadioButton.class);
    target.mineErrandRobRb = Utils.findRequiredViewAsType(source, R.id.mine_errand_rob_rb, "field 'mineErrandRobRb'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRobErrandActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineErrandRobBackIv = null;
    target.goTv = null;
    target.robTv = null;
    target.mineErrandRobRefreshLv = null;
    target.mineErrandRobOne = null;
    target.mineErrandRobTwo = null;
    target.mineErrandRobRb = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // these callbacks.
    backIvView.setOnClickListener(null);
    backIvView = null;
    goTvView.setOnClickListener(null);
    goTvView = null;
    robTvView.setOnClickListener(null);
    robTvView = null;
  }
}
