/*
 * Connects OnlineFragment's four view fields to the views with matching ids in an inflated layout,
 * and later disconnects them. The constructor fills the fields; unbind nulls them and the stored
 * target, so a second unbind throws.
 */
package com.bravidor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class OnlineFragment_ViewBinding implements Unbinder {
  private OnlineFragment target;

  @UiThread
  public OnlineFragment_ViewBinding(OnlineFragment target, View source) {
    this.target = target;

    target.onlineTitleTv = Utils.findRequiredViewAsType(source, R.id.online_title_tv, "field 'onlineTitleTv'", TextView.class);
    target.attentionLv = Utils.findRequiredViewAsType(source, R.id.attention_lv, "field 'attentionLv'", PullToRefreshListView.class);
    target.noLl = Utils.findRequiredViewAsType(source, R.id.attention_not_ll, "field 'noLl'", LinearLayout.class);
    target.goTv = Utils.findRequiredViewAsType(source, R.id.attention_go_tv, "field 'goTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineFragment target = this.target;
    // This guard limits each binding to a single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineTitleTv = null;
    target.attentionLv = null;
    target.noLl = null;
    target.goTv = null;
  }
}
