/*
 * Binds OtherActivity's back image, head image, three list views and submit text. Clicks on the
 * back image and the submit text go to one onViewClicked(View), which tells them apart by the view
 * passed in. The two clickable views are kept in private fields for unbind, which clears all six
 * activity fields and both listeners.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class OtherActivity_ViewBinding implements Unbinder {
  private OtherActivity target;

  /**
   * One of two listener-holding views; each clickable view needs its own field because unbind must
   * reach it after the activity's fields are nulled.
   */
  private View otherBackIvView;

  private View otherSubmitTvView;

  @UiThread
  public OtherActivity_ViewBinding(OtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherActivity_ViewBinding(final OtherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.other_back_iv, "field 'otherBackIv' and method 'onViewClicked'");
    target.otherBackIv = Utils.castView(view, R.id.other_back_iv, "field 'otherBackIv'", ImageView.class);
    otherBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image and the three lists are only looked up and cast, with no listener attached.
    target.otherHeadIv = Utils.findRequiredViewAsType(source, R.id.other_head_Iv, "field 'otherHeadIv'", ImageView.class);
    target.otherOneLv = Utils.findRequiredViewAsType(source, R.id.other_one_lv, "field 'otherOneLv'", ListView.class);
    target.otherTwoLv = Utils.findRequiredViewAsType(source, R.id.other_two_lv, "field 'otherTwoLv'", ListView.class);
    target.otherThreeLv = Utils.findRequiredViewAsType(source, R.id.other_three_lv, "field 'otherThreeLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.other_submit_tv, "field 'otherSubmitTv' and method 'onViewClicked'");
    target.otherSubmitTv = Utils.castView(view, R.id.other_submit_tv, "field 'otherSubmitTv'", TextView.class);
    otherSubmitTvView = view;
    // Shares the handler with the back image, so the activity must switch on the view id to choose
    // the action.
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
    OtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeat unbind throw at the check above.
    this.target = null;

    target.otherBackIv = null;
    target.otherHeadIv = null;
    target.otherOneLv = null;
    target.otherTwoLv = null;
    target.otherThreeLv = null;
    target.otherSubmitTv = null;

    otherBackIvView.setOnClickListener(null);
    otherBackIvView = null;
    otherSubmitTvView.setOnClickListener(null);
    otherSubmitTvView = null;
  }
}
