/*
 * Binds InviteActivity's six view fields from its layout. Four of them carry debounced listeners
 * calling onViewClicked: the back image, the two RelativeLayouts and the share image. The number
 * text and the QR image are only looked up, so tapping them does nothing through this binding.
 * unbind nulls the six fields, then clears the four listeners using the binding's saved
 * references. Like the other bindings, it is single-use.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind relies on that to refuse a second call.
   */
  private InviteActivity target;

  /**
   * The four clickable views are stored here for listener removal in unbind.
   */
  private View inviteBackIvView;

  private View inviteFlView;

  private View inviteShareIvView;

  private View inviteRlView;

  /**
   * Binds against the decor view, so call it after setContentView.
   */
  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // The activity field aboutBackIv is filled from invite_back_iv, so the id passed here decides
    // which view it gets.
    view = Utils.findRequiredView(source, R.id.invite_back_iv, "field 'aboutBackIv' and method 'onViewClicked'");
    target.aboutBackIv = Utils.castView(view, R.id.invite_back_iv, "field 'aboutBackIv'", ImageView.class);
    inviteBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The number text and the QR image take a typed lookup only, with no listener.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.invite_number_tv, "field 'numberTv'", TextView.class);
    target.qrIv = Utils.findRequiredViewAsType(source, R.id.invite_qr_im, "field 'qrIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.invite_fl, "field 'inviteFl' and method 'onViewClicked'");
    // inviteFl is checked against RelativeLayout, and castView throws if the layout's view under
    // invite_fl is any other class.
    target.inviteFl = Utils.castView(view, R.id.invite_fl, "field 'inviteFl'", RelativeLayout.class);
    inviteFlView = view;
    // Both layouts and both images share onViewClicked, which gets the tapped view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_share_iv, "field 'shareIv' and method 'onViewClicked'");
    target.shareIv = Utils.castView(view, R.id.invite_share_iv, "field 'shareIv'", ImageView.class);
    inviteShareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_rl, "field 'inviteRl' and method 'onViewClicked'");
    target.inviteRl = Utils.castView(view, R.id.invite_rl, "field 'inviteRl'", RelativeLayout.class);
    inviteRlView = view;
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
    // Reading target into a local and nulling the field makes this method fail fast if called
    // again.
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutBackIv = null;
    target.numberTv = null;
    target.qrIv = null;
    target.inviteFl = null;
    target.shareIv = null;
    target.inviteRl = null;

    // Clearing listeners releases the anonymous listeners that hold the final target.
    inviteBackIvView.setOnClickListener(null);
    inviteBackIvView = null;
    inviteFlView.setOnClickListener(null);
    inviteFlView = null;
    inviteShareIvView.setOnClickListener(null);
    inviteShareIvView = null;
    inviteRlView.setOnClickListener(null);
    inviteRlView = null;
  }
}
