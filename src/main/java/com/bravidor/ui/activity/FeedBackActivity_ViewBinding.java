/*
 * Binds FeedBackActivity's image, text view and edit field. The image and the text forward taps to
 * onViewClicked through debounced listeners, while the EditText is only looked up. unbind reverses
 * all of it and must be called at most once.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * This stays set until unbind; once it is null, a further unbind throws.
   */
  private FeedBackActivity target;

  private View feedbackIvView;

  private View feedbackTvView;

  /**
   * This relies on the content view already being inflated into the window's decor view.
   */
  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming feedbackIv and onViewClicked, when feedback_iv is
    // missing.
    view = Utils.findRequiredView(source, R.id.feedback_iv, "field 'feedbackIv' and method 'onViewClicked'");
    target.feedbackIv = Utils.castView(view, R.id.feedback_iv, "field 'feedbackIv'", ImageView.class);
    feedbackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "field 'feedbackTv' and method 'onViewClicked'");
    target.feedbackTv = Utils.castView(view, R.id.feedback_tv, "field 'feedbackTv'", TextView.class);
    feedbackTvView = view;
    // Debouncing lets only the first of several rapid taps reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the edit field.
    target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedbackEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy, then clearing the field, makes later calls fail at the null check.
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackIv = null;
    target.feedbackTv = null;
    target.feedbackEt = null;

    // The listeners are detached through the binding's own view references, since the activity
    // fields are already null at this point.
    feedbackIvView.setOnClickListener(null);
    feedbackIvView = null;
    feedbackTvView.setOnClickListener(null);
    feedbackTvView = null;
  }
}
