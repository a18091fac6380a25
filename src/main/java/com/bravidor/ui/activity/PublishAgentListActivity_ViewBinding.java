/*
 * Links the activity's annotated view fields to views in its layout and sends clicks on the back
 * icon and the address chooser to onViewClicked. unbind undoes each of these links.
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
import com.bravidor.customview.ClearEditText;

public class PublishAgentListActivity_ViewBinding implements Unbinder {
  private PublishAgentListActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view2131230784;
  private View view2131231788;

  @UiThread
  public PublishAgentListActivity_ViewBinding(PublishAgentListActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishAgentListActivity_ViewBinding(final PublishAgentListActivity target, View source
  ) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is missing, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.agent_list_back_iv, "field 'agentListBackIv' and method 'onViewClicked'");
    target.agentListBackIv = Utils.castView(view, R.id.agent_list_back_iv, "field 'agentListBackIv'", ImageView.class);
    view2131230784 = view;
    // DebouncingOnClickListener drops a click that comes right after another; both views forward
    // to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_agent_address_tv, "field 'chooseTv' and method 'onViewClicked'");
    target.chooseTv = Utils.castView(view, R.id.search_agent_address_tv, "field 'chooseTv'", TextView.class);
    view2131231788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are looked up and cast in a single step.
    target.agentListRefreshLv = Utils.findRequiredViewAsType(source, R.id.agent_list_refresh_lv, "field 'agentListRefreshLv'", PullToRefreshListView.class);
    target.clearEditText = Utils.findRequiredViewAsType(source, R.id.publish_agentlist_et, "field 'clearEditText'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishAgentListActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentListBackIv = null;
    target.chooseTv = null;
    target.agentListRefreshLv = null;
    target.clearEditText = null;

    // Clearing the listeners stops these views from keeping a reference to the activity.
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131231788.setOnClickListener(null);
    view2131231788 = null;
  }
}
