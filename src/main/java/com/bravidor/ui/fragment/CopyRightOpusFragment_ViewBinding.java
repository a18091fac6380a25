package com.bravidor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class CopyRightOpusFragment_ViewBinding implements Unbinder {
  private CopyRightOpusFragment target;

  @UiThread
  public CopyRightOpusFragment_ViewBinding(CopyRightOpusFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is of another type.
    target.opusLv = Utils.findRequiredViewAsType(source, R.id.fragment_copy_opus_refresh_lv, "field 'opusLv'", PullToRefreshListView.class);
    target.opusLl = Utils.findRequiredViewAsType(source, R.id.fragment_copy_opus_ll, "field 'opusLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightOpusFragment target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opusLv = null;
    target.opusLl = null;
  }
}
