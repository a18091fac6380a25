/*
 * Binds QrScanActivity's QR code scanner view and three image views with ids scan_back_iv,
 * scan_back_photo_tv and scan_back_light_tv, routing clicks on all three image views to one
 * onViewClicked(View). The scanner view gets no listener. unbind clears the four activity fields,
 * detaches the three listeners and throws if the binding was already cleared.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.bravidor.R;

public class QrScanActivity_ViewBinding implements Unbinder {
  private QrScanActivity target;

  private View scanBackIvView;

  private View scanBackPhotoTvView;

  private View scanBackLightTvView;

  @UiThread
  public QrScanActivity_ViewBinding(QrScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrScanActivity_ViewBinding(final QrScanActivity target, View source) {
    this.target = target;

    View view;
    // QRCodeView comes from the bingoogolapple qrcode library; the id zxingview must point to a
    // view of that type.
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", QRCodeView.class);
    view = Utils.findRequiredView(source, R.id.scan_back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.scan_back_iv, "field 'backIv'", ImageView.class);
    scanBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_back_photo_tv, "field 'photoTv' and method 'onViewClicked'");
    // Although the id and field names end in tv, the view is cast to ImageView, so the layout must
    // declare an ImageView here or binding throws.
    target.photoTv = Utils.castView(view, R.id.scan_back_photo_tv, "field 'photoTv'", ImageView.class);
    scanBackPhotoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_back_light_tv, "field 'lightTv' and method 'onViewClicked'");
    target.lightTv = Utils.castView(view, R.id.scan_back_light_tv, "field 'lightTv'", ImageView.class);
    scanBackLightTvView = view;
    // All three listeners call the same handler with the clicked view, which must dispatch on its
    // id.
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
    QrScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.backIv = null;
    target.photoTv = null;
    target.lightTv = null;

    // Listeners are cleared through the kept views, since the activity fields are already null at
    // this point.
    scanBackIvView.setOnClickListener(null);
    scanBackIvView = null;
    scanBackPhotoTvView.setOnClickListener(null);
    scanBackPhotoTvView = null;
    scanBackLightTvView.setOnClickListener(null);
    scanBackLightTvView = null;
  }
}
