/*
 * Shows an order's amount, lets the user pick WeChat Pay or Alipay, starts the chosen payment and
 * confirms it with the server before closing. initView reads the order from intent extras and
 * registers on EventBus. The pay button in onViewClicked calls WXPay or AliPy, and each first
 * fetches payment data from the server through RequestApi. A WxPayEvent triggers queryOrder, while
 * the Alipay result travels from a background thread through mHandler to queryAliPayOrder. On a
 * confirmed success both paths open showDialog, whose buttons post CloseOrderErrandDetailEvent and
 * finish the activity.
 */
package com.bravidor.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.AliPayEntity;
import com.bravidor.bean.AliPayInfo;
import com.bravidor.bean.PayInfo;
import com.bravidor.bean.PayResult;
import com.bravidor.bean.PayWxEntity;
import com.bravidor.event.CloseOrderErrandDetailEvent;
import com.bravidor.event.WxPayEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class PayDetailActivity extends BaseActivity {
    /**
     * Order data copied from the intent in initView. These empty defaults stay when the orderPrice
     * extra is missing.
     */
    private String orderNo = "";
    private String orderId = "";
    private String orderPrice = "";
    private String orderTitle = "";

    /**
     * Flag passed to both payment requests. It is recomputed on every pay click.
     */
    private String isInside = "0";
    /**
     * Read from the intent. At payment time a value of "1" makes isInside "1", and any other value
     * makes it "0".
     */
    private String orderType = "0";

    @BindView(R.id.pay_detail_back_iv)
    ImageView payDetailBackIv;
    @BindView(R.id.pay_detail_money_tv)
    TextView payDetailMoneyTv;
    @BindView(R.id.pay_detail_pay_wx_iv)
    ImageView payDetailPayWxIv;
    @BindView(R.id.pay_detail_pay_wx_tv)
    TextView payDetailPayWxTv;
    @BindView(R.id.pay_detail_pay_wx_cb)
    CheckBox payDetailPayWxCb;
    @BindView(R.id.pay_detail_pay_wx_rl)
    RelativeLayout payDetailPayWxRl;
    @BindView(R.id.pay_detail_pay_zfb_iv)
    ImageView payDetailPayZfbIv;
    @BindView(R.id.pay_detail_pay_zfb_tv)
    TextView payDetailPayZfbTv;
    @BindView(R.id.pay_detail_pay_zfb_cb)
    CheckBox payDetailPayZfbCb;
    @BindView(R.id.pay_detail_pay_zfb_rl)
    RelativeLayout payDetailPayZfbRl;
    @BindView(R.id.pay_detail_all_money_tv)
    TextView payDetailAllMoneyTv;

    /**
     * WeChat API handle created in initView and used by WXPay to open the WeChat payment screen.
     */
    IWXAPI msgApi;

    @Override
    public int getViewId() {
        return R.layout.activity_pay_detail;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. It is what lets OnPayEvent receive WxPayEvent.
        EventBus.getDefault().register(this);
        initSystemBarTint(true);
        // All five extras are read only when orderPrice is present. Otherwise the fields keep
        // their empty defaults and the amount views keep their layout text.
        if (getIntent().hasExtra("orderPrice")) {
            orderNo = getIntent().getStringExtra("orderNo");
            orderId = getIntent().getStringExtra("orderId");
            orderPrice = getIntent().getStringExtra("orderPrice");
            orderTitle = getIntent().getStringExtra("orderTitle");
            orderType =  getIntent().getStringExtra("orderType");
            payDetailMoneyTv.setText(getIntent().getStringExtra("orderPrice") + "元");
            // The pay label is the method prefix plus the amount text, e.g. the WeChat Pay prefix
            // followed by "25.00元". The selection branches below rebuild it the same way.
            payDetailAllMoneyTv.setText("微信支付" + payDetailMoneyTv.getText().toString());
        }

        // The app is registered with the WeChat API here so that sendReq in WXPay can open WeChat.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    @OnClick({R.id.pay_detail_back_iv, R.id.pay_detail_pay_wx_cb, R.id.pay_detail_pay_wx_rl, R.id.pay_detail_pay_zfb_cb, R.id.pay_detail_pay_zfb_rl, R.id.pay_detail_all_money_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_detail_back_iv:
                finish();
                break;
            // A checkbox and its whole row share one branch. Checking one method unchecks the
            // other, so the two boxes behave as a radio pair and the label names the chosen
            // method.
            case R.id.pay_detail_pay_wx_cb:
            case R.id.pay_detail_pay_wx_rl:
                payDetailPayZfbCb.setChecked(false);
                payDetailPayWxCb.setChecked(true);
                payDetailAllMoneyTv.setText("微信支付" + payDetailMoneyTv.getText().toString());
                break;
            case R.id.pay_detail_pay_zfb_cb:
            case R.id.pay_detail_pay_zfb_rl:
                payDetailPayWxCb.setChecked(false);
                payDetailPayZfbCb.setChecked(true);
                payDetailAllMoneyTv.setText("支付宝支付" + payDetailMoneyTv.getText().toString());
                break;
            case R.id.pay_detail_all_money_tv:

                if (MyApplication.getIsInside().equals("")) {
                    isInside = "0";
                } else {
                    isInside = MyApplication.getIsInside();
                }

                // The isInside sent to the server is decided here by orderType alone: "1" gives
                // "1", anything else gives "0".
                if(orderType.equals("1")){
                    isInside="1";
                }else {
                    isInside="0";
                }

                // If neither box is checked, nothing is sent. For WeChat, the price string is
                // parsed and cut to its whole part, e.g. "25.80" becomes 25.8 and then "25".
                // Alipay is called with the order id instead of an amount.
                if (payDetailPayWxCb.isChecked()) {
                    WXPay(orderTitle, orderNo, new Double(Double.parseDouble(orderPrice)).intValue() + "", isInside);
                } else if (payDetailPayZfbCb.isChecked()) {
                    AliPy(orderId,isInside);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for the Alipay order data for orderId, then runs the Alipay payment with the
     * returned body.
     */
    private void AliPy(String orderId,String isInside) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).alipy(orderId,isInside).enqueue(new BeanCallback<AliPayEntity>() {
            @Override
            public void onResponse(AliPayEntity result, int code, String msg) {
                String info = result.getBody();
                /**
                 * 业务场景 唤起支付宝的方法
                 */
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, so it runs on this new thread.
                        // The true argument asks the SDK to show its loading indicator.
                        PayTask alipay = new PayTask(PayDetailActivity.this);
                        Map<String, String> result = alipay.payV2(info, true);
                        // The result map is posted with what = 1 to mHandler. Because that handler
                        // belongs to the main thread, handleMessage can update the UI.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onResponseFail(Call<AliPayEntity> call, Throwable t) {

            }
        });
    }


    /**
     * Shows a full-screen success dialog that closes only through its two buttons. Both dismiss
     * it, post CloseOrderErrandDetailEvent and finish this activity. isFastDoubleClick drops a
     * rapid repeat tap.
     */
    private void showDialog() {
        final Dialog selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);

        TextView sureTv = view.findViewById(R.id.dialog_pay_sure_tv);
        TextView closeTv = view.findViewById(R.id.dialog_pay_close_tv);

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    selectorDialog.dismiss();

                    EventBus.getDefault().post(new CloseOrderErrandDetailEvent());

                    finish();

                }
            }
        });

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    selectorDialog.dismiss();

                    EventBus.getDefault().post(new CloseOrderErrandDetailEvent());

                    finish();

                }
            }
        });


        // Touching outside or pressing back does not cancel it. The key listener also consumes the
        // back key by returning true for it, so only the buttons close the dialog.
        selectorDialog.setCancelable(false);
        selectorDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }
                return false;
            }
        });

        selectorDialog.show();
        selectorDialog.setContentView(view);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops WxPayEvent delivery once the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests WeChat prepay data for the order and, when a body arrives, fills a PayReq and hands
     * it to msgApi, which opens WeChat. Nothing here waits for the payment outcome; OnPayEvent is
     * the handler that re-checks the order.
     */
    private void WXPay(String orderTitle, String superOrderNo, String payMoney, String isInside) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).WXPay(orderTitle, superOrderNo, payMoney,isInside).enqueue(new BeanCallback<PayWxEntity>() {
            @Override
            public void onResponse(PayWxEntity result, int code, String msg) {
                // A null result or body sends no request, so WeChat is not opened.
                if (null != result && null != result.getBody()) {
                    PayReq request = new PayReq();
                    request.appId = result.getBody().getAppid();
                    request.partnerId = result.getBody().getPartnerid();
                    request.prepayId = result.getBody().getPrepayid();
                    // packageValue is a fixed value. The other fields are copied as the server
                    // returned them, with the timestamp turned into a string.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = result.getBody().getNoncestr();
                    request.timeStamp = result.getBody().getTimestamp() + "";
                    request.sign = result.getBody().getSign();
                    msgApi.sendReq(request);
                }
            }

            @Override
            public void onResponseFail(Call<PayWxEntity> call, Throwable t) {

            }
        });
    }

    @Subscribe
    public void OnPayEvent(WxPayEvent wxPayEvent) {
        queryOrder(orderNo);
    }

    /**
     * Opens the success dialog only when trade_state equals "SUCCESS". Any other state, a null
     * field or a failed request leaves the screen unchanged.
     */
    private void queryOrder(String superOrderNo) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryOrder(superOrderNo).enqueue(new BeanCallback<PayInfo>() {
            @Override
            public void onResponse(PayInfo result, int code, String msg) {
                if (null != result && null != result.getBody() && null != result.getBody().getTrade_state() && result.getBody().getTrade_state().equals("SUCCESS")) {
                    showDialog();
                }
            }

            @Override
            public void onResponseFail(Call<PayInfo> call, Throwable t) {

            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so messages posted from the
     * Alipay thread are handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Even a success code from the SDK leads to a server query by orderNo
                        // before the dialog opens.
                        queryAliPayOrder(orderNo);
                    } else {
                        ToastUtil.showToastShortMiddle("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens the success dialog for status "TRADE_SUCCESS" and shows a failure toast for any other
     * status. It does nothing if any level of the response is null or the request fails.
     */
    private void queryAliPayOrder(String superOrderNo) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryAliPayOrder(superOrderNo).enqueue(new BeanCallback<AliPayInfo>() {
            @Override
            public void onResponse(AliPayInfo result, int code, String msg) {
                if (null != result && null != result.getBody() && null != result.getBody().getAlipay_trade_query_response() && null != result.getBody().getAlipay_trade_query_response().getTrade_status()) {
                    if (result.getBody().getAlipay_trade_query_response().getTrade_status().equals("TRADE_SUCCESS")) {
                        showDialog();
                    } else {
                        ToastUtil.showToastShortMiddle("支付失败");
                    }
                }
            }

            @Override
            public void onResponseFail(Call<AliPayInfo> call, Throwable t) {

            }
        });
    }


}
