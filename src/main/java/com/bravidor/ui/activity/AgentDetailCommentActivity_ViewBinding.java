/*
 * Binds the activity's annotated fields to views found by id under a root view and routes
 * back-button taps to onViewClicked; unbind reverses all of this. The one-argument constructor
 * uses the window's decor view as that root.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class AgentDetailCommentActivity_ViewBinding implements Unbinder {
  private AgentDetailCommentActivity target;

  private View backIvView;

  @UiThread
  public AgentDetailCommentActivity_ViewBinding(AgentDetailCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentDetailCommentActivity_ViewBinding(final AgentDetailCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.agent_comment_list_back_iv, "field 'agentListBackIv' and method 'onViewClicked'");
    target.agentListBackIv = Utils.castView(view, R.id.agent_comment_list_back_iv, "field 'agentListBackIv'", ImageView.class);
    // Kept so that unbind can detach the click listener after the target's field has been cleared.
    backIvView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agentListRefreshLv = Utils.findRequiredViewAsType(source, R.id.agent_comment_list_refresh_lv, "field 'agentListRefreshLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentDetailCommentActivity target = this.target;
    // Bindings can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentListBackIv = null;
    target.agentListRefreshLv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
