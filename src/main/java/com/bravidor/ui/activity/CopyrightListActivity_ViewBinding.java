package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;
import com.bravidor.customview.ClearEditText;

public class CopyrightListActivity_ViewBinding implements Unbinder {
  private CopyrightListActivity target;

  /**
   * These three views are kept only so that unbind can detach their click listeners.
   */
  private View chooseTvView;
  private View searchCopyRightTvView;
  private View searchCopyRightHotDeleteIvView;

  @UiThread
  public CopyrightListActivity_ViewBinding(CopyrightListActivity target) {
    // Searches the whole decor view, so every bound id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyrightListActivity_ViewBinding(final CopyrightListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.search_copy_right_choose_tv, "field 'chooseTv' and method 'onViewClicked'");
    target.chooseTv = Utils.castView(view, R.id.search_copy_right_choose_tv, "field 'chooseTv'", TextView.class);
    chooseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchCopyTb = Utils.findRequiredViewAsType(source, R.id.search_copy_right_tb, "field 'searchCopyTb'", TabLayout.class);
    target.searchCopyVp = Utils.findRequiredViewAsType(source, R.id.search_copy_right_vp, "field 'searchCopyVp'", ViewPager.class);
    target.searchCopyRightEt = Utils.findRequiredViewAsType(source, R.id.search_copy_right_et, "field 'searchCopyRightEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_copy_right_tv, "field 'searchCopyRightTv' and method 'onViewClicked'");
    target.searchCopyRightTv = Utils.castView(view, R.id.search_copy_right_tv, "field 'searchCopyRightTv'", TextView.class);
    searchCopyRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchCopyRightHotTitleTv = Utils.findRequiredViewAsType(source, R.id.search_copy_right_hot_title_tv, "field 'searchCopyRightHotTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_copy_right_hot_delete_iv, "field 'searchCopyRightHotDeleteIv' and method 'onViewClicked'");
    target.searchCopyRightHotDeleteIv = Utils.castView(view, R.id.search_copy_right_hot_delete_iv, "field 'searchCopyRightHotDeleteIv'", ImageView.class);
    searchCopyRightHotDeleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchCopyRightHotLv = Utils.findRequiredViewAsType(source, R.id.search_copy_right_hot_lv, "field 'searchCopyRightHotLv'", ListView.class);
    target.searchCopyRightHistoryLl = Utils.findRequiredViewAsType(source, R.id.search_copy_right_history_ll, "field 'searchCopyRightHistoryLl'", LinearLayout.class);
    target.searchCopyRightContentLl = Utils.findRequiredViewAsType(source, R.id.search_copy_right_content_ll, "field 'searchCopyRightContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyrightListActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseTv = null;
    target.searchCopyTb = null;
    target.searchCopyVp = null;
    target.searchCopyRightEt = null;
    target.searchCopyRightTv = null;
    target.searchCopyRightHotTitleTv = null;
    target.searchCopyRightHotDeleteIv = null;
    target.searchCopyRightHotLv = null;
    target.searchCopyRightHistoryLl = null;
    target.searchCopyRightContentLl = null;

    // Detaching the listeners drops their references to the activity.
    chooseTvView.setOnClickListener(null);
    chooseTvView = null;
    searchCopyRightTvView.setOnClickListener(null);
    searchCopyRightTvView = null;
    searchCopyRightHotDeleteIvView.setOnClickListener(null);
    searchCopyRightHotDeleteIvView = null;
  }
}
