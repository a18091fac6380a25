/*
 * Shows an about screen with a back button, a phone row and a service terms row. Clicks are
 * handled only when ToolUtil.isFastDoubleClick() returns false. The phone row asks for the call
 * permission before opening the dialer with the displayed number. The terms row opens
 * IntentWebsActivity with a title and a URL.
 */
package com.bravidor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.util.MPermissionUtils;
import com.bravidor.util.ToolUtil;

/**
 * 关于
 */

public class AboutActivity extends BaseActivity {

    @BindView(R.id.about_back_iv)
    ImageView aboutBackIv;
    @BindView(R.id.about_phone_tv)
    TextView aboutPhoneTv;
    @BindView(R.id.about_phone_ll)
    LinearLayout aboutPhoneLl;
    @BindView(R.id.setting_service_ll)
    LinearLayout settingServiceLl;


    @Override
    public int getViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
    }


    @OnClick({R.id.about_back_iv, R.id.about_phone_ll, R.id.setting_service_ll})
    public void onViewClicked(View view) {
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.about_back_iv:
                    finish();
                    break;
                case R.id.about_phone_ll:
                    // Request code 1 tags this permission request, and the dialer is opened only
                    // from the granted callback.
                    MPermissionUtils.requestPermissionsResult(this, 1,
                            new String[]{Manifest.permission.CALL_PHONE},
                            new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    // ACTION_DIAL with a tel: URI fills in the number read from
                                    // the phone TextView at tap time, so text 4000 becomes
                                    // tel:4000. The user still has to press call.
                                    Intent i_phone = new Intent("android.intent.action.DIAL",
                                            Uri.parse("tel:" + aboutPhoneTv.getText().toString()));
                                    startActivity(i_phone);
                                }

                                @Override
                                public void onPermissionDenied() {
                                    // On denial no dialer opens. Only the tips dialog appears.
                                    MPermissionUtils.showTipsDialog(AboutActivity.this);
                                }
                            });
                    break;
                case R.id.setting_service_ll:
                    // The page title and the terms URL are passed under the extra keys title and
                    // url.
                    Intent webIntent = new Intent(this, IntentWebsActivity.class);
                    webIntent.putExtra("title","服务条款");
                    webIntent.putExtra("url", "http://service.example/faci/userAgree");
                    startActivity(webIntent);
                    break;
                default:
                    break;
            }
        }
    }
}
