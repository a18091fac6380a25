/*
 * Binds the views of an IntentWebsActivity layout into the activity's fields and sends taps on the
 * back, share, choose and close views to the activity's onClick. The constructor looks up each
 * view by id under a root view; a lookup that finds no view or a view of the wrong type throws. It
 * keeps the four clickable views so that unbind can later detach their listeners. unbind nulls
 * every bound field on the activity, then clears those listeners, and calling it a second time
 * throws IllegalStateException.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;
import com.bravidor.util.X5WebView;

public class IntentWebsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private IntentWebsActivity target;

  /**
   * Held apart from the activity's fields so that unbind can still reach these views to remove
   * their listeners after it has nulled those fields.
   */
  private View backIvView;
  private View shareIvView;
  private View chooseTvView;
  private View closeTvView;

  @UiThread
  public IntentWebsActivity_ViewBinding(IntentWebsActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentWebsActivity_ViewBinding(final IntentWebsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.web_back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.web_back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // All four clickable views call the same target.onClick, so that method must tell them apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_share_iv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.web_share_iv, "field 'shareIv'", TextView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_choose_tv, "field 'chooseTv' and method 'onClick'");
    target.chooseTv = Utils.castView(view, R.id.web_choose_tv, "field 'chooseTv'", TextView.class);
    chooseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The title is bound without a listener, so no extra view reference is kept for unbind.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.web_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_close_tv, "field 'closeTv' and method 'onClick'");
    target.closeTv = Utils.castView(view, R.id.web_close_tv, "field 'closeTv'", TextView.class);
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.videoview = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoview'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.all_wb, "field 'webView'", X5WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.webRl = Utils.findRequiredViewAsType(source, R.id.web_rl, "field 'webRl'", RelativeLayout.class);
    target.webLl = Utils.findRequiredViewAsType(source, R.id.web_ll, "field 'webLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentWebsActivity target = this.target;
    // A second unbind finds target already null and fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.shareIv = null;
    target.chooseTv = null;
    target.titleTv = null;
    target.closeTv = null;
    target.videoview = null;
    target.webView = null;
    target.progressBar = null;
    target.webRl = null;
    target.webLl = null;

    // Listeners are removed only after the fields are cleared, through the saved view references,
    // so the views stop holding the anonymous listeners that capture the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    chooseTvView.setOnClickListener(null);
    chooseTvView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
