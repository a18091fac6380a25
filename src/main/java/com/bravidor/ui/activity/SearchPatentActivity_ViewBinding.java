/*
 * Connects SearchPatentActivity's annotated fields to views found by id and routes clicks on the
 * cancel text and the delete icon to onViewClicked. The constructor must run before the activity
 * uses those fields. unbind releases them once, and a second call throws IllegalStateException.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SearchPatentActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null to mark the bindings cleared.
   */
  private SearchPatentActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View cancelView;
  private View deleteView;

  @UiThread
  public SearchPatentActivity_ViewBinding(SearchPatentActivity target) {
    // Searches for ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPatentActivity_ViewBinding(final SearchPatentActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.SearchPatentEt = Utils.findRequiredViewAsType(source, R.id.search_all_et, "field 'SearchPatentEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_all_cacle_tv, "field 'SearchPatentCacleTv' and method 'onViewClicked'");
    target.SearchPatentCacleTv = Utils.castView(view, R.id.search_all_cacle_tv, "field 'SearchPatentCacleTv'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores a repeated click that comes before the previous one is
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchTitleTv = Utils.findRequiredViewAsType(source, R.id.search_all_hot_title_tv, "field 'searchTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_all_hot_delete_iv, "field 'deleteIv' and method 'onViewClicked'");
    target.deleteIv = Utils.castView(view, R.id.search_all_hot_delete_iv, "field 'deleteIv'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pullToRefreshLv = Utils.findRequiredViewAsType(source, R.id.search_all_hot_lv, "field 'pullToRefreshLv'", ListView.class);
    target.aboutLv = Utils.findRequiredViewAsType(source, R.id.search_all_about_lv, "field 'aboutLv'", ListView.class);
    target.aboutLl = Utils.findRequiredViewAsType(source, R.id.search_all_history_ll, "field 'aboutLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPatentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null; its network callbacks test pullToRefreshLv
    // and aboutLv for null before use.
    target.SearchPatentEt = null;
    target.SearchPatentCacleTv = null;
    target.searchTitleTv = null;
    target.deleteIv = null;
    target.pullToRefreshLv = null;
    target.aboutLv = null;
    target.aboutLl = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
