/*
 * Connects a SearchCopyrightActivity to its seven views. The constructor finds each one by id
 * under a root view, stores it in the activity's field, and hooks the cancel text and the delete
 * icon to onViewClicked. unbind clears every field and both listeners; the activity's network
 * callbacks check for those nulls to skip work after unbinding.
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

public class SearchCopyrightActivity_ViewBinding implements Unbinder {
  private SearchCopyrightActivity target;

  /**
   * Kept so unbind can detach the cancel listener; view2131231793 does the same for the delete
   * icon.
   */
  private View view2131231790;

  private View view2131231793;

  @UiThread
  public SearchCopyrightActivity_ViewBinding(SearchCopyrightActivity target) {
    // Searches from the window's decor view, so the content view must already be set; any id
    // missing there makes a required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCopyrightActivity_ViewBinding(final SearchCopyrightActivity target, View source) {
    this.target = target;

    View view;
    target.SearchCopyrightEt = Utils.findRequiredViewAsType(source, R.id.search_all_et, "field 'SearchCopyrightEt'", ClearEditText.class);
    // The message names both the field and the method, so a failed lookup reports which binding
    // needs this view.
    view = Utils.findRequiredView(source, R.id.search_all_cacle_tv, "field 'SearchCopyrightCacleTv' and method 'onViewClicked'");
    target.SearchCopyrightCacleTv = Utils.castView(view, R.id.search_all_cacle_tv, "field 'SearchCopyrightCacleTv'", TextView.class);
    view2131231790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchTitleTv = Utils.findRequiredViewAsType(source, R.id.search_all_hot_title_tv, "field 'searchTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_all_hot_delete_iv, "field 'deleteIv' and method 'onViewClicked'");
    target.deleteIv = Utils.castView(view, R.id.search_all_hot_delete_iv, "field 'deleteIv'", ImageView.class);
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pullToRefreshLv = Utils.findRequiredViewAsType(source, R.id.search_all_hot_lv, "field 'pullToRefreshLv'", ListView.class);
    // aboutLv and aboutLl get no listeners; the activity toggles their visibility as the text
    // length crosses four characters.
    target.aboutLv = Utils.findRequiredViewAsType(source, R.id.search_all_about_lv, "field 'aboutLv'", ListView.class);
    target.aboutLl = Utils.findRequiredViewAsType(source, R.id.search_all_history_ll, "field 'aboutLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCopyrightActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SearchCopyrightEt = null;
    target.SearchCopyrightCacleTv = null;
    target.searchTitleTv = null;
    target.deleteIv = null;
    target.pullToRefreshLv = null;
    target.aboutLv = null;
    target.aboutLl = null;

    view2131231790.setOnClickListener(null);
    view2131231790 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
  }
}
