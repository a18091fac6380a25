/*
 * Binds LoginActivity's ten view fields from its layout. Six are clickable: the back image and the
 * getcode, login, wx, qq and xy texts. Each of these routes debounced taps to onViewClicked. The
 * two edit fields, the forget text and the check box are only looked up, so they never reach
 * onViewClicked through this binding. unbind nulls all ten fields and removes the six listeners.
 * It may run once.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the binding is already
   * released.
   */
  private LoginActivity target;

  /**
   * These six references exist only so unbind can remove listeners after the activity's fields are
   * nulled.
   */
  private View loginBackIvView;

  private View loginGetcodeTvView;

  private View loginTvView;

  private View loginWxTvView;

  private View loginQqTvView;

  private View loginXyTvView;

  /**
   * The decor view must already hold the login layout, otherwise the first required lookup throws
   * IllegalStateException.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are interleaved with listener setup in layout order. A failure partway through leaves
   * the earlier fields bound and the later ones null.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_back_iv, "field 'loginBackIv' and method 'onViewClicked'");
    target.loginBackIv = Utils.castView(view, R.id.login_back_iv, "field 'loginBackIv'", ImageView.class);
    loginBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone number field is typed as EditText and has no listener.
    target.loginPhonenumberEt = Utils.findRequiredViewAsType(source, R.id.login_phonenumber_et, "field 'loginPhonenumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_getcode_tv, "field 'loginGetcodeTv' and method 'onViewClicked'");
    target.loginGetcodeTv = Utils.castView(view, R.id.login_getcode_tv, "field 'loginGetcodeTv'", TextView.class);
    loginGetcodeTvView = view;
    // The debouncing listener ignores a tap that comes before the previous click has been handled,
    // so a quick double tap on getcode reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPhonecodeEt = Utils.findRequiredViewAsType(source, R.id.login_phonecode_et, "field 'loginPhonecodeEt'", EditText.class);
    // loginForgetTv is bound but gets no listener, so taps on it are not forwarded to
    // onViewClicked here.
    target.loginForgetTv = Utils.findRequiredViewAsType(source, R.id.login_forget_tv, "field 'loginForgetTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx_tv, "field 'loginWxTv' and method 'onViewClicked'");
    target.loginWxTv = Utils.castView(view, R.id.login_wx_tv, "field 'loginWxTv'", TextView.class);
    loginWxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_tv, "field 'loginQqTv' and method 'onViewClicked'");
    target.loginQqTv = Utils.castView(view, R.id.login_qq_tv, "field 'loginQqTv'", TextView.class);
    loginQqTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check box has no listener, so toggling it does not call onViewClicked. Its checked state
    // changes on its own.
    target.loginCb = Utils.findRequiredViewAsType(source, R.id.login_cb, "field 'loginCb'", CheckBox.class);
    // The xy text is the last clickable view and shares onViewClicked with the other five.
    view = Utils.findRequiredView(source, R.id.login_xy_tv, "field 'loginXyTv' and method 'onViewClicked'");
    target.loginXyTv = Utils.castView(view, R.id.login_xy_tv, "field 'loginXyTv'", TextView.class);
    loginXyTvView = view;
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
    // unbind is one-shot: after target is cleared, any further call throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBackIv = null;
    target.loginPhonenumberEt = null;
    target.loginGetcodeTv = null;
    target.loginPhonecodeEt = null;
    target.loginForgetTv = null;
    target.loginTv = null;
    target.loginWxTv = null;
    target.loginQqTv = null;
    target.loginCb = null;
    target.loginXyTv = null;

    // Each listener removal drops the anonymous object holding the final target.
    loginBackIvView.setOnClickListener(null);
    loginBackIvView = null;
    loginGetcodeTvView.setOnClickListener(null);
    loginGetcodeTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    loginWxTvView.setOnClickListener(null);
    loginWxTvView = null;
    loginQqTvView.setOnClickListener(null);
    loginQqTvView = null;
    loginXyTvView.setOnClickListener(null);
    loginXyTvView = null;
  }
}
