/*
 * Shows the user's invitation code and a QR code for a join link carrying the user id, and lets
 * the user share a picture of the invite card. initView fills the code text, encodes and shows the
 * QR bitmap, and asks the handler to hide the inviteRl overlay three seconds later; tapping the
 * card toggles that overlay. The share button opens a board of four platforms, and choosing one
 * captures inviteFl as a bitmap and shares it, with the outcome reported by toast through
 * shareListener. onDestroy recycles the bitmaps the screen created.
 */
package com.bravidor.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 邀请码
 */
public class InviteActivity extends BaseActivity {

    @BindView(R.id.invite_back_iv)
    ImageView aboutBackIv;
    @BindView(R.id.invite_number_tv)
    TextView numberTv;
    @BindView(R.id.invite_qr_im)
    ImageView qrIv;
    @BindView(R.id.invite_fl)
    RelativeLayout inviteFl;
    @BindView(R.id.invite_share_iv)
    ImageView shareIv;
    @BindView(R.id.invite_rl)
    RelativeLayout inviteRl;
    ExecutorService singleThreadExecutor;
    /**
     * Only message 1 is handled, and it hides inviteRl; the null check stops a delayed message
     * from failing if inviteRl is no longer bound when it arrives.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (inviteRl != null) {
                        inviteRl.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    /**
     * Snapshot of inviteFl taken each time a platform is chosen; the next share replaces it, and
     * onDestroy recycles whichever one is held last.
     */
    private Bitmap shareBitmap;
    /**
     * QR image made once in initView and shown in qrIv.
     */
    private Bitmap qrBitmap;

    @Override
    public int getViewId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // The displayed code is the user id from MyApplication, after a fixed label.
        numberTv.setText("您的邀请码是：" + MyApplication.getUid());
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(new Runnable() {

            @Override
            public void run() {
                singleThreadExecutor.shutdown();
            }
        });
        // The same uid goes into the fromUid query parameter, so the QR code encodes a join link
        // tied to this user.
        String url = "http://app.company.example/faci/join?fromUid=" + MyApplication.getUid() ;
        //二维码边长
        int QR_WIDTH = 210;
        //二维码前景色
        int QR_WHITE = Color.parseColor("#000000");
        // Encodes url into a 210-pixel square bitmap with black (#000000) foreground modules, done
        // synchronously on the UI thread during initView.
        qrBitmap = QRCodeEncoder.syncEncodeQRCode(url, QR_WIDTH, QR_WHITE);
        qrIv.setImageBitmap(qrBitmap);
        // Message 1 arrives after 3000 ms and hides inviteRl even if the user has toggled it in
        // the meantime.
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    @OnClick({R.id.invite_back_iv, R.id.invite_fl, R.id.invite_share_iv, R.id.invite_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_back_iv:
                finish();
                break;
            case R.id.invite_fl:
                // Any state other than VISIBLE, including INVISIBLE, is switched to VISIBLE, so a
                // tap always moves the overlay to the other of the two states.
                if (inviteRl.getVisibility() == View.VISIBLE) {
                    inviteRl.setVisibility(View.GONE);
                } else {
                    inviteRl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.invite_share_iv:
                // The board lists four platforms; the chosen one is passed to the callback, which
                // starts a separate ShareAction for that single platform.
                new ShareAction(InviteActivity.this).setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.SINA)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                if (share_media == SHARE_MEDIA.SINA || share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    // The card is captured at the moment of choosing, so the
                                    // shared image shows the code text and QR exactly as they are
                                    // on screen.
                                    shareBitmap = ToolUtil.getScrollViewBitmap(inviteFl);
                                    UMImage image = new UMImage(InviteActivity.this, shareBitmap);
                                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                                    new ShareAction(InviteActivity.this).withMedia(image).setPlatform(share_media).setCallback(shareListener).share();
                                }
                            }
                        })
                        .open();
                break;
        }
    }

    /**
     * onStart does nothing; success, failure and cancel each show a short toast, and the error
     * passed to onError is not used.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showToastShortMiddle("分享成功");
        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToastShortMiddle("分享失败");
        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            ToastUtil.showToastShortMiddle("分享取消");
        }
    };

    @Override
    protected void onDestroy() {
        // Both bitmaps are recycled after super.onDestroy and set to null, so a later pass cannot
        // recycle the same bitmap twice.
        super.onDestroy();
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
