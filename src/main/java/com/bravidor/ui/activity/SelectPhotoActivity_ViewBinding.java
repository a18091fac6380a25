/*
 * Connects SelectPhotoActivity's annotated fields to views found under a root view, and routes
 * taps on the back icon and the OK layout to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the activity's decor view as that root. unbind may run only once:
 * it clears the four fields, detaches both listeners and drops the target, and a second call
 * throws.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
  private SelectPhotoActivity target;

  private View view2131231847;

  private View view2131231852;

  @UiThread
  public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, for the library's
    // error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.select_photo_back_iv, "field 'vBack' and method 'onViewClicked'");
    target.vBack = Utils.castView(view, R.id.select_photo_back_iv, "field 'vBack'", ImageView.class);
    // Kept only so unbind can remove the listener from this view later.
    view2131231847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectPhotoTitleLayout = Utils.findRequiredViewAsType(source, R.id.select_photo_title_layout, "field 'selectPhotoTitleLayout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.select_photo_image_list_gv, "field 'listView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.select_photo_ok_layout, "field 'okView' and method 'onViewClicked'");
    target.okView = Utils.castView(view, R.id.select_photo_ok_layout, "field 'okView'", RelativeLayout.class);
    view2131231852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of working on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBack = null;
    target.selectPhotoTitleLayout = null;
    target.listView = null;
    target.okView = null;

    view2131231847.setOnClickListener(null);
    view2131231847 = null;
    view2131231852.setOnClickListener(null);
    view2131231852 = null;
  }
}
