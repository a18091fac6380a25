/*
 * Binds the views of the MineDetailsActivity layout into the activity's fields and sends clicks on
 * seven of them to its onViewClicked(View), then undoes all of that in unbind. The constructor
 * finds each view by id under a root view and casts it to the field's declared type. For each
 * clickable view it also keeps its own reference, so unbind can detach the listener after the
 * activity's fields are cleared. Clicks pass through Butter Knife's DebouncingOnClickListener,
 * which drops rapid repeat clicks. unbind works once; a second call throws because target is
 * already null.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bravidor.R;

public class MineDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private MineDetailsActivity target;

  /**
   * These seven fields point at the same views the activity holds. They are kept separately so
   * unbind can still reach the views to remove listeners after the activity's fields are set to
   * null.
   */
  private View mineBackIvView;

  private View minePhotoLlView;

  private View mineNicknameLlView;

  private View mineUserNumberLlView;

  private View minePhoneNumberLlView;

  private View mineFaciBusinessLlView;

  private View mineFaciMessageLlView;

  @UiThread
  public MineDetailsActivity_ViewBinding(MineDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window. The layout must already be set, or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDetailsActivity_ViewBinding(final MineDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception that findRequiredView or castView
    // throws when the id is absent or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.mine_back_iv, "field 'mineBackIv' and method 'onViewClicked'");
    target.mineBackIv = Utils.castView(view, R.id.mine_back_iv, "field 'mineBackIv'", ImageView.class);
    mineBackIvView = view;
    // All seven listeners call the same onViewClicked and pass the clicked view, so the activity
    // can tell the rows apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no extra reference is
    // kept, since there is no listener to remove later.
    target.minePhotoArrowIv = Utils.findRequiredViewAsType(source, R.id.mine_photo_arrow_iv, "field 'minePhotoArrowIv'", ImageView.class);
    target.minePhotoIv = Utils.findRequiredViewAsType(source, R.id.mine_photo_iv, "field 'minePhotoIv'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_photo_ll, "field 'minePhotoLl' and method 'onViewClicked'");
    target.minePhotoLl = Utils.castView(view, R.id.mine_photo_ll, "field 'minePhotoLl'", RelativeLayout.class);
    minePhotoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineNicknameTv = Utils.findRequiredViewAsType(source, R.id.mine_nickname_tv, "field 'mineNicknameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_nickname_ll, "field 'mineNicknameLl' and method 'onViewClicked'");
    target.mineNicknameLl = Utils.castView(view, R.id.mine_nickname_ll, "field 'mineNicknameLl'", LinearLayout.class);
    mineNicknameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineUserNumberTv = Utils.findRequiredViewAsType(source, R.id.mine_user_number_tv, "field 'mineUserNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_user_number_ll, "field 'mineUserNumberLl' and method 'onViewClicked'");
    target.mineUserNumberLl = Utils.castView(view, R.id.mine_user_number_ll, "field 'mineUserNumberLl'", LinearLayout.class);
    mineUserNumberLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.minePhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.mine_phone_number_tv, "field 'minePhoneNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_phone_number_ll, "field 'minePhoneNumberLl' and method 'onViewClicked'");
    target.minePhoneNumberLl = Utils.castView(view, R.id.mine_phone_number_ll, "field 'minePhoneNumberLl'", LinearLayout.class);
    minePhoneNumberLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_faci_business_ll, "field 'mineFaciBusinessLl' and method 'onViewClicked'");
    target.mineFaciBusinessLl = Utils.castView(view, R.id.mine_faci_business_ll, "field 'mineFaciBusinessLl'", LinearLayout.class);
    mineFaciBusinessLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_faci_message_ll, "field 'mineFaciMessageLl' and method 'onViewClicked'");
    target.mineFaciMessageLl = Utils.castView(view, R.id.mine_faci_message_ll, "field 'mineFaciMessageLl'", LinearLayout.class);
    mineFaciMessageLlView = view;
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
    MineDetailsActivity target = this.target;
    // Guards against a double unbind: the first call clears target, so any later call fails here
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity, so it no longer refers to views from this layout.
    target.mineBackIv = null;
    target.minePhotoArrowIv = null;
    target.minePhotoIv = null;
    target.minePhotoLl = null;
    target.mineNicknameTv = null;
    target.mineNicknameLl = null;
    target.mineUserNumberTv = null;
    target.mineUserNumberLl = null;
    target.minePhoneNumberTv = null;
    target.minePhoneNumberLl = null;
    target.mineFaciBusinessLl = null;
    target.mineFaciMessageLl = null;

    // Listener removal goes through this class's own view references, because the activity's
    // fields were set to null just above.
    mineBackIvView.setOnClickListener(null);
    mineBackIvView = null;
    minePhotoLlView.setOnClickListener(null);
    minePhotoLlView = null;
    mineNicknameLlView.setOnClickListener(null);
    mineNicknameLlView = null;
    mineUserNumberLlView.setOnClickListener(null);
    mineUserNumberLlView = null;
    minePhoneNumberLlView.setOnClickListener(null);
    minePhoneNumberLlView = null;
    mineFaciBusinessLlView.setOnClickListener(null);
    mineFaciBusinessLlView = null;
    mineFaciMessageLlView.setOnClickListener(null);
    mineFaciMessageLlView = null;
  }
}
