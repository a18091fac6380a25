/*
 * Connects AgentListActivity to its inflated layout with ButterKnife. The constructor finds three
 * views by resource id and stores them in the activity's fields. Two of them get debounced click
 * listeners that forward to the activity's onViewClicked. unbind reverses the binding, and it must
 * run at most once per binding.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class AgentListActivity_ViewBinding implements Unbinder {
  /**
   * This is cleared by unbind, and that null is what makes a second unbind call throw.
   */
  private AgentListActivity target;

  /**
   * These are the binding's own references to the clickable views, so unbind can still detach
   * listeners after the activity's fields are nulled.
   */
  private View agentListBackIvView;

  private View searchAgentAddressTvView;

  /**
   * The root is the window's decor view, so setContentView must already have run; otherwise the
   * first required lookup throws IllegalStateException.
   */
  @UiThread
  public AgentListActivity_ViewBinding(AgentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it.
   */
  @UiThread
  public AgentListActivity_ViewBinding(final AgentListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.agent_list_back_iv, "field 'agentListBackIv' and method 'onViewClicked'");
    target.agentListBackIv = Utils.castView(view, R.id.agent_list_back_iv, "field 'agentListBackIv'", ImageView.class);
    agentListBackIvView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_agent_address_tv, "field 'chooseTv' and method 'onViewClicked'");
    target.chooseTv = Utils.castView(view, R.id.search_agent_address_tv, "field 'chooseTv'", TextView.class);
    searchAgentAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view gets no listener here, because only the back image and the address text route
    // taps to onViewClicked.
    target.agentListRefreshLv = Utils.findRequiredViewAsType(source, R.id.agent_list_refresh_lv, "field 'agentListRefreshLv'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else means a repeated call stops at the null check rather
    // than nulling fields twice.
    AgentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentListBackIv = null;
    target.chooseTv = null;
    target.agentListRefreshLv = null;

    // Removing the listener releases the anonymous object, and with it the captured activity
    // reference.
    agentListBackIvView.setOnClickListener(null);
    agentListBackIvView = null;
    searchAgentAddressTvView.setOnClickListener(null);
    searchAgentAddressTvView = null;
  }
}
