/*
 * Binds MinePatentActivity's back image, add text, two scrollable lists and pull-to-refresh scroll
 * view to its fields, looking each up by id under a root view. The back and add views each get a
 * debounced listener that calls onViewClicked(View), where the activity branches on the view id.
 * Their references are kept here so unbind can detach the listeners. unbind nulls the five
 * activity fields and both listeners, and throws IllegalStateException if the bindings are already
 * cleared.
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

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bravidor.R;
import com.bravidor.customview.ScrollableListView;

public class MinePatentActivity_ViewBinding implements Unbinder {
  private MinePatentActivity target;

  private View minePatentBackIvView;

  private View addTvView;

  @UiThread
  public MinePatentActivity_ViewBinding(MinePatentActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePatentActivity_ViewBinding(final MinePatentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_patent_back_iv, "field 'minePatentBackIv' and method 'onViewClicked'");
    target.minePatentBackIv = Utils.castView(view, R.id.mine_patent_back_iv, "field 'minePatentBackIv'", ImageView.class);
    minePatentBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is addTv while the id is mine_patent_add_tv; the description string names the
    // field for the error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.mine_patent_add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.mine_patent_add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists and the scroll view are bound without listeners; the activity sets their
    // adapters and refresh listener in initView.
    target.minePatentTopLv = Utils.findRequiredViewAsType(source, R.id.mine_patent_top_lv, "field 'minePatentTopLv'", ScrollableListView.class);
    target.minePatentBottomLv = Utils.findRequiredViewAsType(source, R.id.mine_patent_bottom_lv, "field 'minePatentBottomLv'", ScrollableListView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.mine_patent_sv, "field 'pullToRefresh'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePatentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other step makes a repeat unbind fail at the check above.
    this.target = null;

    target.minePatentBackIv = null;
    target.addTv = null;
    target.minePatentTopLv = null;
    target.minePatentBottomLv = null;
    // After this, pending network callbacks in the activity find pullToRefresh null, which their
    // null checks allow for.
    target.pullToRefresh = null;

    minePatentBackIvView.setOnClickListener(null);
    minePatentBackIvView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
