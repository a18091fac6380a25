/*
 * Binds the two view fields of ProgressPatentDetailActivity to its layout and routes clicks on the
 * image to onViewClicked(). The constructor finds both views in source and keeps the image in
 * view2131231716 so unbind can detach its listener later. unbind clears both fields and that
 * listener, and throws if it is called a second time.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class ProgressPatentDetailActivity_ViewBinding implements Unbinder {
  private ProgressPatentDetailActivity target;

  private View view2131231716;

  @UiThread
  public ProgressPatentDetailActivity_ViewBinding(ProgressPatentDetailActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressPatentDetailActivity_ViewBinding(final ProgressPatentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.progress_patent_detail_iv, "field 'progressPatentDetailIv' and method 'onViewClicked'");
    target.progressPatentDetailIv = Utils.castView(view, R.id.progress_patent_detail_iv, "field 'progressPatentDetailIv'", ImageView.class);
    view2131231716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.progressPatentDetailLv = Utils.findRequiredViewAsType(source, R.id.progress_patent_detail_lv, "field 'progressPatentDetailLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressPatentDetailActivity target = this.target;
    // Guards against a repeated unbind; target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressPatentDetailIv = null;
    target.progressPatentDetailLv = null;

    view2131231716.setOnClickListener(null);
    view2131231716 = null;
  }
}
