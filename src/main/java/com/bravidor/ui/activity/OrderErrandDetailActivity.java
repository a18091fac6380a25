/*
 * Shows an errand order's details. The order number, total, time and pay button come from the
 * launching Intent, while the errand's own fields are loaded from the server by queryErrand using
 * the 'errandId' extra. initView registers the activity on the default EventBus and calls getData,
 * which fills the header and starts the request. The asynchronous response fills the remaining
 * views and stores faciId for the agent-detail tap. onViewClicked handles the back, consult,
 * agent-row and pay taps, and a CloseOrderErrandDetailEvent finishes the screen.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.OrderErrandEntity;
import com.bravidor.event.CloseOrderErrandDetailEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class OrderErrandDetailActivity extends BaseActivity {

    @BindView(R.id.order_errand_detail_back_iv)
    ImageView orderErrandDetailBackIv;
    @BindView(R.id.order_errand_detail_zx_iv)
    ImageView orderErrandDetailZxIv;
    @BindView(R.id.order_errand_detail_number_tv)
    TextView orderErrandDetailNumberTv;
    @BindView(R.id.order_errand_detail_pay_time_tv)
    TextView orderErrandDetailPayTimeTv;
    @BindView(R.id.order_errand_detail_all_pay_tv)
    TextView orderErrandDetailAllPayTv;
    @BindView(R.id.order_errand_detail_tittle_tv)
    TextView orderErrandDetailTittleTv;
    @BindView(R.id.order_errand_detail_faci_tv)
    TextView orderErrandDetailFaciTv;
    @BindView(R.id.order_errand_detail_faci_rl)
    RelativeLayout orderErrandDetailFaciRl;
    @BindView(R.id.order_errand_detail_employer_tv)
    TextView orderErrandDetailEmployerTv;
    @BindView(R.id.order_errand_detail_address_tv)
    TextView orderErrandDetailAddressTv;
    @BindView(R.id.order_errand_detail_time_tv)
    TextView orderErrandDetailTimeTv;
    @BindView(R.id.order_errand_detail_rob_time_tv)
    TextView orderErrandDetailRobTimeTv;
    @BindView(R.id.order_errand_detail_domain_tv)
    TextView orderErrandDetailDomainTv;
    @BindView(R.id.order_errand_detail_errandtype_tv)
    TextView orderErrandDetailErrandtypeTv;
    @BindView(R.id.order_errand_detail_business_tv)
    TextView orderErrandDetailBusinessTv;
    @BindView(R.id.order_errand_detail_message_tv)
    TextView orderErrandDetailMessageTv;
    @BindView(R.id.order_errand_detail_pay_tv)
    TextView orderErrandDetailPayTv;

    /**
     * Id of the errand to load; read from the Intent in getData and passed to queryErrand.
     */
    String errandId = "";
    /**
     * Empty until queryErrand succeeds, so a tap on the agent row before then builds the page
     * address with an empty faciId.
     */
    String faciId = "";
    /**
     * Copied from the 'orderId' extra; the pay step reads the extra directly rather than this
     * field.
     */
    String orderId = "";

    @Override
    public int getViewId() {
        return R.layout.activity_order_errand_detail;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initSystemBarTint(true);
        getData();
    }


    /**
     * 从订单页面获取数据
     */
    private void getData() {
        orderId = getIntent().getStringExtra("orderId");
        errandId = getIntent().getStringExtra("errandId");
        orderErrandDetailNumberTv.setText("订单号：" + getIntent().getStringExtra("orderNo"));
        orderErrandDetailAllPayTv.setText("总额：" + getIntent().getStringExtra("money") + "元");
        // The 'nopay' extra must be present. A value of "1" hides the pay button and labels the
        // time as payment time; any other value shows the button and labels the time as creation
        // time.
        if (getIntent().getStringExtra("nopay").equals("1")) {
            orderErrandDetailPayTv.setVisibility(View.INVISIBLE);
            orderErrandDetailPayTimeTv.setText("支付时间：" + getIntent().getStringExtra("time"));
        } else {
            orderErrandDetailPayTv.setVisibility(View.VISIBLE);
            orderErrandDetailPayTimeTv.setText("创建时间：" + getIntent().getStringExtra("time"));
        }
        //CRM订单不显示支付按钮
        if (getIntent().hasExtra("crmOrder")) {
            // Placed after the nopay branch so that a CRM order always ends up with the pay button
            // hidden, whatever that branch set.
            orderErrandDetailPayTv.setVisibility(View.INVISIBLE);
        }
        // The server request starts last, after the Intent-driven views are set. Until the
        // response arrives, the errand views keep their layout text.
        queryErrand(errandId);
    }


    @OnClick({R.id.order_errand_detail_back_iv, R.id.order_errand_detail_zx_iv, R.id.order_errand_detail_faci_rl, R.id.order_errand_detail_pay_tv})
    public void onViewClicked(View view) {
        // A rapid repeat tap reported by ToolUtil is ignored before any screen is opened.
        if (ToolUtil.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.order_errand_detail_back_iv:
                finish();
                break;
            case R.id.order_errand_detail_zx_iv:
                Intent intent1 = new Intent(this, IntentWebsActivity.class);
                intent1.putExtra("url", "https://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn");
                intent1.putExtra("title", "咨询平台");
                startActivity(intent1);
                break;
            case R.id.order_errand_detail_faci_rl:
                Intent intent2 = new Intent(this, IntentWebsActivity.class);
                // faciId is appended as a query value exactly as stored, so the page gets the id
                // from the last successful queryErrand, or an empty value.
                intent2.putExtra("url", "http://app.vendor.example/faci/faciInfo?faciId=" + faciId + "&phone=&code=&code1=");
                intent2.putExtra("title", "代理人详情");
                startActivity(intent2);
                break;
            case R.id.order_errand_detail_pay_tv:
                Intent intent3 = new Intent(this, PayDetailActivity.class);
                // The pay extras come from this activity's Intent, so the payment screen sees the
                // same 'money' and 'orderNo' that this screen displays.
                intent3.putExtra("orderTitle", getIntent().getStringExtra("title"));
                intent3.putExtra("orderPrice", getIntent().getStringExtra("money"));
                intent3.putExtra("orderNo", getIntent().getStringExtra("orderNo"));
                intent3.putExtra("orderId", getIntent().getStringExtra("orderId"));
                //品牌是0 代办是1
                intent3.putExtra("orderType", "1");
                startActivity(intent3);
                break;
        }
    }

    private void queryErrand(String id) {
        // Builds the RequestApi service from the shared Retrofit instance and enqueues the call,
        // so this method returns at once and the results arrive in the callback.
        Call<OrderErrandEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryErrand(id);
        call.enqueue(new BeanCallback<OrderErrandEntity>() {
            @Override
            public void onResponse(OrderErrandEntity result, int code, String msg) {
                // Views are filled only when the result, its body and its errandInfo are all
                // non-null. Otherwise nothing changes and no message is shown.
                if (result != null && result.getBody() != null && result.getBody().getErrandInfo() != null) {
                    orderErrandDetailTittleTv.setText(result.getBody().getErrandInfo().getErrandTitle());
                    orderErrandDetailAddressTv.setText(result.getBody().getErrandInfo().getDwellAddrName());
                    orderErrandDetailTimeTv.setText(result.getBody().getErrandInfo().getCreateTime());
                    orderErrandDetailRobTimeTv.setText(result.getBody().getErrandInfo().getRobTime());
                    orderErrandDetailDomainTv.setText(result.getBody().getErrandInfo().getDomainName());
                    orderErrandDetailErrandtypeTv.setText(result.getBody().getErrandInfo().getErrandTypeName());
                    orderErrandDetailBusinessTv.setText(result.getBody().getErrandInfo().getBusiTypeName());
                    orderErrandDetailMessageTv.setText(result.getBody().getErrandInfo().getRemark());
                    orderErrandDetailEmployerTv.setText(result.getBody().getErrandInfo().getUsrName());
                    orderErrandDetailFaciTv.setText(result.getBody().getErrandInfo().getFaciName());
                    // Concatenating with "" turns the faci id into a String whatever its type; for
                    // example, a numeric 42 becomes "42".
                    faciId=result.getBody().getErrandInfo().getFaciId()+"";
                }
            }

            @Override
            public void onResponseFail(Call<OrderErrandEntity> call, Throwable t) {
                // Any request failure shows one short toast and leaves the errand views unchanged.
                ToastUtil.showToastShortMiddle("获取详情失败，请稍后重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so the destroyed activity no longer receives
        // close events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * OrderBrandDetailActivity subscribes to the same event type, so a single post finishes
     * whichever of the two screens are registered.
     */
    @Subscribe
    public void CloseOrderErrandDetailEvent(CloseOrderErrandDetailEvent event) {
        finish();
    }
}
