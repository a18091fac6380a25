/*
 * Splash screen that chooses where the app opens. A "message" extra carries JSON that, after a
 * three-second wait, opens a detail web page above MainActivity. Link data opens MainActivity plus
 * a join page at once, with no wait, and otherwise the wait ends in MainActivity alone. The wait
 * is a Handler post of removeCallbacks, which the skip area cancels before it navigates itself,
 * and the back key is swallowed in the meantime.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.ApplyMoneyMessageInfo;
import com.bravidor.customview.MyCountTimer;
import com.bravidor.util.ToolUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_time_tv)
    TextView timeTv;
    @BindView(R.id.splash_time_ll)
    LinearLayout timeLl;
    private MyCountTimer myCountTimer;
    Runnable removeCallbacks;
    Handler handler = new Handler();
    String jsonStr = "";

    @Override
    public int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // The message extra takes priority: when it is present, any link data is ignored and the
        // normal countdown runs.
        if (getIntent().hasExtra("message")) {
            jsonStr = getIntent().getStringExtra("message");
        } else if (getIntent() != null) {   // 点击链接过来
            Uri uri = getIntent().getData();
            if (uri != null) {
                // fromUid is percent-encoded with Uri.encode before it goes into the join page
                // address.
                String codeStr = uri.getQueryParameter("fromUid");
                Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                Intent i = new Intent(this, IntentWebsActivity.class);
                i.putExtra("url", "http://app.example/faci/join?fromUid=" + Uri.encode(codeStr));
                i.putExtra("title", "成为代理人");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Started together so MainActivity sits beneath the web page, and back from the
                // page lands there.
                Intent[] intents = new Intent[]{mainIntent, i};
                this.startActivities(intents);
                finish();
                return;
            }
        }
        initSystemBarTint(true);
        // The timer gets 3100 ms in 1000 ms steps and writes to timeTv; navigation itself is
        // driven by the 3000 ms handler post below, not by the timer.
        myCountTimer = new MyCountTimer(3100, 1000, timeTv, "0s");
        myCountTimer.start();
        removeCallbacks = new Runnable() {
            @Override
            public void run() {
                enterHomeActivity();
            }
        };
        handler.postDelayed(removeCallbacks, 3000);
    }

    private void enterHomeActivity() {
        // jsonStr stays "" without the message extra, which takes the plain MainActivity path.
        if (!ToolUtil.StringIsEmpty(jsonStr)) {
            Gson gson = new Gson();
            ApplyMoneyMessageInfo applyMoneyMessageInfo = gson.fromJson(jsonStr, ApplyMoneyMessageInfo.class);
            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            Intent i = new Intent(this, IntentWebsActivity.class);
            // The page address puts addr and source in as they are, while shareUrl below
            // percent-encodes them as UTF-8 and adds share=1; if encoding throws, the shareUrl
            // extra is left out.
            i.putExtra("url", "http://app.example//granoti_new/info?id=" + applyMoneyMessageInfo.getId() + "&addr=" + applyMoneyMessageInfo.getAddr() + "&source=" + applyMoneyMessageInfo.getSorce());
            try {
                String addr = URLEncoder.encode(String.valueOf(applyMoneyMessageInfo.getAddr()), "utf-8");
                String source = URLEncoder.encode(String.valueOf(applyMoneyMessageInfo.getSorce()), "utf-8");
                i.putExtra("shareUrl", "http://app.example//granoti_new/info?id=" + applyMoneyMessageInfo.getId() + "&share=1&addr=" + addr + "&source=" + source);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            i.putExtra("shareType", "1");
            i.putExtra("shareTitle", applyMoneyMessageInfo.getTitle());
            // The share text is addr and source run together, a space, then the publish date.
            i.putExtra("shareContent", applyMoneyMessageInfo.getAddr() + applyMoneyMessageInfo.getSorce() + " " + applyMoneyMessageInfo.getPubDate());
            i.putExtra("title", applyMoneyMessageInfo.getTitle());
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent[] intents = new Intent[]{mainIntent, i};
            this.startActivities(intents);
            finish();
        } else {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming back keeps the user on the splash until the handler fires or the skip area
            // is tapped.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.splash_time_ll)
    public void onViewClicked() {
        // Cancelling first stops the delayed runnable from calling enterHomeActivity again, which
        // would start MainActivity a second time.
        if (handler != null && removeCallbacks != null)
            handler.removeCallbacks(removeCallbacks);
        enterHomeActivity();
    }
}
