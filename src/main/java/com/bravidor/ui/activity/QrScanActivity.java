/*
 * Runs a QR code scanner screen whose camera and recognition follow the activity lifecycle:
 * onStart starts the camera and the scan frame, onResume starts recognition, and onPause and
 * onStop stop the camera. Text arrives either from the camera through the QRCodeView delegate
 * callbacks, or from an image picked in SelectPhotoActivity and decoded in a background task. When
 * the launching intent has an "isQuery" extra, the text is handed back with result code 102;
 * otherwise getIntentFrom opens a screen chosen by the text's form. The flashlight state lives
 * only in lightTv's tag, and an EventBus subscription lets a CloseQrcodeEvent stop the camera.
 */
package com.bravidor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.event.CloseQrcodeEvent;
import com.bravidor.util.CLog;
import com.bravidor.util.MPermissionUtils;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 二维码扫描功能
 */
public class QrScanActivity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Request code for the gallery picker. onActivityResult decodes an image only when this code
     * comes back together with RESULT_OK.
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    @BindView(R.id.zxingview)
    QRCodeView mQRCodeView;
    @BindView(R.id.scan_back_iv)
    ImageView backIv;
    @BindView(R.id.scan_back_photo_tv)
    ImageView photoTv;
    @BindView(R.id.scan_back_light_tv)
    ImageView lightTv;

    @Override
    public int getViewId() {
        return R.layout.activity_test_scan;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        // The camera and scan frame start here, but decoding starts only in onResume through
        // startSpot.
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mQRCodeView.stopCamera();
        // The tag "闪光灯" marks the flash as off and "关闭闪光灯" marks it as on. Tag and icon go back to
        // off here along with stopping the camera, so the next tap on the light button opens the
        // flash again.
        lightTv.setTag("闪光灯");
        lightTv.setImageResource(R.mipmap.img_light);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView; without it, EventBus would keep a reference to
        // this finished activity.
        EventBus.getDefault().unregister(this);
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initSystemBarTint(true);

        // Asks for six permissions under request code 1. A grant does nothing extra and a denial
        // only shows the tips dialog, so the setup below runs whatever the outcome.
        MPermissionUtils.requestPermissionsResult(this, 1,
                new String[]{
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied() {
                        //权限被拒绝后处理。建议弹框提示用户需要获取权限的原因，引导用户打开权限。
                        MPermissionUtils.showTipsDialog(QrScanActivity.this);
                    }
                });

        // Sets the off-state tag before any tap, because onViewClicked calls toString on the tag
        // and would fail on null.
        lightTv.setTag("闪光灯");

        // Registers this activity to receive onScanQRCodeSuccess and onScanQRCodeOpenCameraError.
        mQRCodeView.setDelegate(this);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        //扫描成功回调
        CLog.e("AA", "result:" + result);

        // Only the presence of "isQuery" is checked, not its value. Callers must look for result
        // code 102, not RESULT_OK, and read the text from the "code" extra.
        if (getIntent().hasExtra("isQuery")) {
            //把扫描结果返回给调用方
            Intent intent = new Intent();
            intent.putExtra("code", result);
            setResult(102, intent);
            finish();

        } else {
            getIntentFrom(result);
        }


    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        //打开相机失败回调
        CLog.e("AA", "打开相机出错");
    }

    @OnClick({R.id.scan_back_iv, R.id.scan_back_light_tv, R.id.scan_back_photo_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_back_iv:
                finish();
                break;
            case R.id.scan_back_light_tv:
                // Toggles by the tag: the off tag opens the flash and switches icon and tag to on,
                // and any other tag closes the flash and restores the off state.
                if (lightTv.getTag().toString().equals("闪光灯")) {
                    lightTv.setTag("关闭闪光灯");
                    lightTv.setImageResource(R.mipmap.img_light_check);
                    mQRCodeView.openFlashlight();
                } else {
                    lightTv.setTag("闪光灯");
                    lightTv.setImageResource(R.mipmap.img_light);
                    mQRCodeView.closeFlashlight();
                }
                break;
            case R.id.scan_back_photo_tv:
                //相册选择二维码
                mQRCodeView.stopCamera();
                // The camera stops before the picker opens, so the flash state is reset to off in
                // the same way as in onPause.
                lightTv.setTag("闪光灯");
                lightTv.setImageResource(R.mipmap.img_light);
                Intent intent = new Intent(this, SelectPhotoActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan frame is shown again for every returning result, including cancelled picks and
        // other request codes.
        mQRCodeView.showScanRect();
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            ArrayList<String> list = data.getStringArrayListExtra("share_image_list");
            if (list != null && list.size() >= 1) {
                final String picturePath = list.get(0).replace("file://", "");
                // Decoding runs in doInBackground, off the main thread. onPostExecute runs on the
                // main thread and applies the same isQuery rule as a camera scan, or shows a toast
                // when no code is found.
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        CLog.e("AA", picturePath + "===============");
                        return QRCodeDecoder.syncDecodeQRCode(picturePath);
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtil.showToastShortMiddle("未发现二维码");
                        } else {
                            if (getIntent().hasExtra("isQuery")) {
                                //把识别结果返回给调用方
                                Intent intent = new Intent();
                                intent.putExtra("code", result);
                                setResult(102, intent);
                                finish();
                            } else {
                                getIntentFrom(result);
                            }
                        }
                    }
                }.execute();
            } else {
                CLog.e("AA", "没有选择图片");
            }
        }
    }

    /**
     * Routes scanned text by its form. The checks run in this order, so an "HG" prefix wins over a
     * 13-character length. Text that matches none leaves this screen open and restarts recognition.
     */
    public void getIntentFrom(String result) {
        // Null or empty text restarts recognition.
        if (!ToolUtil.StringIsEmpty(result)) {
            if (result.startsWith("HG")) {
                Intent intent = new Intent(this, QueryPatentProgressActivity.class);
                intent.putExtra("code", result);
                startActivity(intent);
                finish();

            } else if (result.length() == 13) {
                // Builds a number with a "CN" prefix and a dot before the last character; for
                // example, "2019102345678" gives "CN201910234567.8". The result goes to
                // SearchPatentListActivity as "search".
                String num = "CN" + result.substring(0, result.length() - 1) + "." + result.substring(result.length() - 1, result.length());

                Intent intent = new Intent(this, SearchPatentListActivity.class);
                intent.putExtra("search", num);
                startActivity(intent);
                finish();

            } else if (result.contains("TMZC")) {

                // Takes the text between "TMZC" and the next "ZC", e.g. "TMZC000123ZC01" gives
                // "000123" and then "123", while "0000" ends as "0". Without a following "ZC"
                // recognition restarts.
                String patentStr = result.substring(result.indexOf("TMZC") + 4);
                if (patentStr.contains("ZC")) {
                    String number = patentStr.substring(0, patentStr.indexOf("ZC"));
                    // 去掉前导0，至少保留一位
                    while (number.startsWith("0") && number.length() > 1) {
                        number = number.substring(1, number.length());
                    }
                    Intent intent = new Intent(this, BrandListActivity.class);
                    intent.putExtra("search", number);
                    startActivity(intent);
                    finish();

                    CLog.e("AA", number + "===============================");

                } else {
                    mQRCodeView.startSpot();
                }

            } else if (result.contains("faci/join")) {
                // Only the fromUid query parameter is kept; the scanned host and path are replaced
                // by the fixed join URL that is opened in IntentWebsActivity.
                Uri uri = Uri.parse(result);
                if (uri != null) {
                    String codeStr = uri.getQueryParameter("fromUid");
                    Intent i = new Intent(this, IntentWebsActivity.class);
                    i.putExtra("url", "http://app.example/faci/join?fromUid=" + codeStr);
                    i.putExtra("title", "成为代理人");
                    startActivity(i);
                    finish();
                }
            } else {
                mQRCodeView.startSpot();
            }
        } else {
            mQRCodeView.startSpot();
        }
    }

    /**
     * 关闭二维码扫描
     *
     * @param closeQrcodeEvent
     */
    @Subscribe
    public void CloseQrcodeEvent(CloseQrcodeEvent closeQrcodeEvent) {
        // Only stops the camera and leaves the screen open. With EventBus's default thread mode,
        // this runs on the thread that posts the event.
        if (mQRCodeView != null) {
            mQRCodeView.stopCamera();
        }
    }
}
