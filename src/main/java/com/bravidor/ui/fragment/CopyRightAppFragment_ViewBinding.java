package com.bravidor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class CopyRightAppFragment_ViewBinding implements Unbinder {
  private CopyRightAppFragment target;

  @UiThread
  public CopyRightAppFragment_ViewBinding(CopyRightAppFragment target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is missing or the view has another type.
    target.appLv = Utils.findRequiredViewAsType(source, R.id.fragment_copy_app_refresh_lv, "field 'appLv'", PullToRefreshListView.class);
    target.appLl = Utils.findRequiredViewAsType(source, R.id.fragment_copy_app_ll, "field 'appLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightAppFragment target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appLv = null;
    target.appLl = null;
  }
}
