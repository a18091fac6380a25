/*
 * Connects MinePublishErrandActivity's views to its fields: each required view is looked up by id
 * under the source root and cast into the activity's package-visible field. The back image, the go
 * text and the choose text get debouncing click listeners that all forward to onViewClicked. Those
 * three views are kept so that unbind can detach their listeners after nulling every bound field.
 * unbind may run only once.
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
import com.bravidor.customview.ClearEditText;

public class MinePublishErrandActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where its null value also marks the bindings as already released.
   */
  private MinePublishErrandActivity target;

  /**
   * These three clickable views are held only so unbind can remove their click listeners.
   */
  private View backIvView;
  private View goTvView;
  private View chooseTvView;

  @UiThread
  public MinePublishErrandActivity_ViewBinding(MinePublishErrandActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePublishErrandActivity_ViewBinding(final MinePublishErrandActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the error raised when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.mine_errand_publish_back_iv, "field 'mineErrandPublishBackIv' and method 'onViewClicked'");
    target.mineErrandPublishBackIv = Utils.castView(view, R.id.mine_errand_publish_back_iv, "field 'mineErrandPublishBackIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one and
    // passes the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_errand_publish_go_tv, "field 'goTv' and method 'onViewClicked'");
    target.goTv = Utils.castView(view, R.id.mine_errand_publish_go_tv, "field 'goTv'", TextView.class);
    goTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and are not kept.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.mine_errand_publish_search_tv, "field 'searchEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.mine_errand_choose_tv, "field 'chooseTv' and method 'onViewClicked'");
    target.chooseTv = Utils.castView(view, R.id.mine_errand_choose_tv, "field 'chooseTv'", TextView.class);
    chooseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineErrandPublishRefreshLv = Utils.findRequiredViewAsType(source, R.id.mine_errand_publish_refresh_lv, "field 'mineErrandPublishRefreshLv'", PullToRefreshListView.class);
    target.mineErrandPublishRbOne = Utils.findRequiredViewAsType(source, R.id.mine_errand_publish_rb_one, "field 'mineErrandPublishRbOne'", RadioButton.class);
    target.mineErrandPublishRbTwo = Utils.findRequiredViewAsType(source, R.id.mine_errand_publish_rb_two, "field 'mineErrandPublishRbTwo'", RadioButton.class);
    target.mineErrandPublishRbThree = Utils.findRequiredViewAsType(source, R.id.mine_errand_publish_rb_three, "field 'mineErrandPublishRbThree'", RadioButton.class);
    target.mineErrandPublishRbFour = Utils.findRequiredViewAsType(source, R.id.mine_errand_publish_rb_four, "field 'mineErrandPublishRbFour'", RadioButton.class);
    target.mineErrandPublishRb = Utils.findRequiredViewAsType(source, R.id.mine_errand_publish_rb, "field 'mineErrandPublishRb'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePublishErrandActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineErrandPublishBackIv = null;
    target.goTv = null;
    target.searchEt = null;
    target.chooseTv = null;
    target.mineErrandPublishRefreshLv = null;
    target.mineErrandPublishRbOne = null;
    target.mineErrandPublishRbTwo = null;
    target.mineErrandPublishRbThree = null;
    target.mineErrandPublishRbFour = null;
    target.mineErrandPublishRb = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    goTvView.setOnClickListener(null);
    goTvView = null;
    chooseTvView.setOnClickListener(null);
    chooseTvView = null;
  }
}
