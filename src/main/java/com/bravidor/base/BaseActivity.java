/*
 * Subclasses supply the layout id and the set-up code, and the order in onCreate makes bound
 * fields ready by the time initView runs. Every resume also posts ActivityOnResumeEvent on the
 * default EventBus. Runtime permission results are passed on to MPermissionUtils, and the
 * ButterKnife binding is released before the activity is destroyed.
 */
package com.bravidor.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravidor.event.ActivityOnResumeEvent;
import com.bravidor.util.MPermissionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面基类：设置布局 getViewId()，绑定控件，再调用 initView()
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    public abstract int getViewId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewId());
        // Must follow setContentView, because binding looks up views in the layout that was just
        // set.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted after super.onResume to any subscriber; the event carries no data.
        EventBus.getDefault().post(new ActivityOnResumeEvent());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the framework's own handling, with the arrays passed on unchanged.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 状态栏着色：on 为 true 时状态栏为白底深色图标
     */
    protected void initSystemBarTint(boolean on) {
        // setStatusBarColor needs API 21, so the method does nothing on older devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (on) {
            // The translucent-status flag is cleared so that the colour set next is the one drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.WHITE);
            // The dark-icon flag needs API 23, so on API 21 and 22 only the colour changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds before super.onDestroy; setting the field to null makes a second call do
        // nothing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
