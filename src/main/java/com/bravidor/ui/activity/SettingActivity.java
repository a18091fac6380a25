/*
 * Settings screen that shows the app version and the current cache size, and whose tap handler
 * sends each row to the feedback, about or account-binding screens, clears the cache, or logs the
 * user out. Every tap passes the fast double-click check first.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.event.LoginOutEvent;
import com.bravidor.util.DataCleanManager;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.setting_back_iv)
    ImageView settingBackIv;
    @BindView(R.id.setting_message_ll)
    LinearLayout settingMessageLl;
    @BindView(R.id.setting_login_out_tv)
    TextView settingLoginOutTv;
    @BindView(R.id.setting_clear_ll)
    LinearLayout settingClearLl;
    @BindView(R.id.setting_about_ll)
    LinearLayout settingAboutLl;
    @BindView(R.id.setting_bind_ll)
    LinearLayout bindLl;
    @BindView(R.id.setting_verson_tv)
    TextView versonTv;
    @BindView(R.id.setting_clear_tv)
    TextView settingClearTv;


    @Override
    public int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // The version text gets a leading V, so 1.2.0 becomes V1.2.0.
        versonTv.setText("V" + ToolUtil.getVersion(this));
        initSystemBarTint(true);
        try {
            // Size of getCacheDir as DataCleanManager formats it; on an exception the label keeps
            // its layout text and the trace is only printed.
            settingClearTv.setText(DataCleanManager.getCacheSize(getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.setting_back_iv, R.id.setting_message_ll, R.id.setting_clear_ll, R.id.setting_login_out_tv, R.id.setting_about_ll, R.id.setting_bind_ll})
    public void onViewClicked(View view) {
        // A tap that ToolUtil.isFastDoubleClick flags is dropped, so one double tap cannot open a
        // screen twice.
        if (ToolUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.setting_back_iv:
                finish();
                break;
            case R.id.setting_message_ll:
                Intent intent = new Intent(this, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_clear_ll:
                // The size is read again after cleaning so the label shows what remains.
                DataCleanManager.cleanInternalCache(this);
                try {
                    settingClearTv.setText(DataCleanManager.getCacheSize(getCacheDir()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_about_ll:
                Intent intent1 = new Intent(this, AboutActivity.class);
                startActivity(intent1);
                break;
            case R.id.setting_login_out_tv:
                // Logout order: the local user and phone are cleared, LoginOutEvent notifies
                // subscribers, the Tencent session is logged out, then the login screen opens and
                // this screen closes.
                MyApplication.clearUser();
                MyApplication.setUserPhone("");
                EventBus.getDefault().post(new LoginOutEvent());
                Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getInstance()).logout(this);
                Intent intent2 = new Intent(this, LoginActivity.class);
                startActivity(intent2);
                finish();
                break;
            case R.id.setting_bind_ll:
                Intent intentb = new Intent(this, BindActivity.class);
                startActivity(intentb);
                break;
        }
    }
}
