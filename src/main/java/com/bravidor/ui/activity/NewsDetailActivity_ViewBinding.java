/*
 * Binds NewsDetailActivity's back image and its title and content text views, with taps on the
 * back image going to the activity's no-argument onViewClicked. The constructor runs on the UI
 * thread; unbind nulls the three fields, detaches the listener and rejects a second call.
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

import com.bravidor.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Lets unbind detach the listener even though target.aboutBackIv has already been set to null by
   * then.
   */
  private View aboutBackIvView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.about_back_iv, "field 'aboutBackIv' and method 'onViewClicked'");
    target.aboutBackIv = Utils.castView(view, R.id.about_back_iv, "field 'aboutBackIv'", ImageView.class);
    aboutBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Lookups run in order, so if the title id is missing the content view is never bound and the
    // constructor throws.
    target.newsDetailTitle = Utils.findRequiredViewAsType(source, R.id.news_detail_title, "field 'newsDetailTitle'", TextView.class);
    target.newsDetailContent = Utils.findRequiredViewAsType(source, R.id.news_detail_content, "field 'newsDetailContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutBackIv = null;
    target.newsDetailTitle = null;
    target.newsDetailContent = null;

    aboutBackIvView.setOnClickListener(null);
    aboutBackIvView = null;
  }
}
