/*
 * Binds OtherPublishErrandFragment's head image, submit text and three list views from a layout,
 * and undoes this in unbind. The submit view also gets a debounced click listener that forwards to
 * the fragment's onViewClicked. That view is kept in otherSubmitView so that unbind can remove the
 * listener.
 */
package com.bravidor.ui.fragment;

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

public class OtherPublishErrandFragment_ViewBinding implements Unbinder {
  private OtherPublishErrandFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View otherSubmitView;

  @UiThread
  public OtherPublishErrandFragment_ViewBinding(final OtherPublishErrandFragment target,
      View source) {
    this.target = target;

    target.otherHeadIv = Utils.findRequiredViewAsType(source, R.id.other_head_Iv, "field 'otherHeadIv'", ImageView.class);
    View view;
    // Looked up as a plain View first, so the same reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.other_submit_tv, "field 'otherSubmitTv' and method 'onViewClicked'");
    target.otherSubmitTv = Utils.castView(view, R.id.other_submit_tv, "field 'otherSubmitTv'", TextView.class);
    otherSubmitView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherOneLv = Utils.findRequiredViewAsType(source, R.id.other_one_lv, "field 'otherOneLv'", ListView.class);
    target.otherTwoLv = Utils.findRequiredViewAsType(source, R.id.other_two_lv, "field 'otherTwoLv'", ListView.class);
    target.otherThreeLv = Utils.findRequiredViewAsType(source, R.id.other_three_lv, "field 'otherThreeLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPublishErrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherHeadIv = null;
    target.otherSubmitTv = null;
    target.otherOneLv = null;
    target.otherTwoLv = null;
    target.otherThreeLv = null;

    // Removing the listener drops the reference to the fragment that it holds through target.
    otherSubmitView.setOnClickListener(null);
    otherSubmitView = null;
  }
}
