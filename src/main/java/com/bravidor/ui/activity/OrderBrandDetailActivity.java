/*
 * Shows a brand order's details from values passed in the launching Intent, and lets the user go
 * back, open a consultation web page, or go on to payment. initView registers the activity on the
 * default EventBus and then calls getData, which needs the bound views to be set already.
 * onDestroy unregisters the activity. Taps on the three clickable views all go to onViewClicked. A
 * CloseOrderErrandDetailEvent posted on the bus finishes the screen.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.OrderBrandAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.CommodityEntity;
import com.bravidor.customview.ScrollableListView;
import com.bravidor.event.CloseOrderErrandDetailEvent;
import com.bravidor.util.ToolUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderBrandDetailActivity extends BaseActivity {
    @BindView(R.id.order_brand_detail_back_iv)
    ImageView orderErrandDetailBackIv;
    @BindView(R.id.order_brand_detail_zx_iv)
    ImageView orderErrandDetailZxIv;
    @BindView(R.id.order_brand_detail_number_tv)
    TextView orderErrandDetailNumberTv;
    @BindView(R.id.order_brand_detail_pay_time_tv)
    TextView orderErrandDetailPayTimeTv;
    @BindView(R.id.order_brand_detail_all_pay_tv)
    TextView orderErrandDetailAllPayTv;
    @BindView(R.id.order_brand_detail_pay_tv)
    TextView orderErrandDetailPayTv;
    @BindView(R.id.order_brand_detail_lv)
    ScrollableListView brandLv;

    /**
     * Copied from the 'orderId' extra in getData; the pay step reads the extra again rather than
     * this field.
     */
    String orderId = "";
    /**
     * Order data received as the Parcelable 'info' extra; its order-info list is what the list
     * view shows.
     */
    CommodityEntity.BodyBean.ListBean listBean;

    @Override
    public int getViewId() {
        return R.layout.activity_order_brand_detail;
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
        orderErrandDetailNumberTv.setText("订单号：" + getIntent().getStringExtra("orderNo"));
        orderErrandDetailAllPayTv.setText("总额：" + getIntent().getStringExtra("money") + "元");
        // The caller must supply a 'nopay' extra. When it equals "1", the pay button is hidden and
        // the 'time' extra is labelled as payment time. Any other value shows the button and
        // labels the same extra as creation time.
        if (getIntent().getStringExtra("nopay").equals("1")) {
            orderErrandDetailPayTv.setVisibility(View.INVISIBLE);
            orderErrandDetailPayTimeTv.setText("支付时间：" + getIntent().getStringExtra("time"));
        } else {
            orderErrandDetailPayTv.setVisibility(View.VISIBLE);
            orderErrandDetailPayTimeTv.setText("创建时间：" + getIntent().getStringExtra("time"));
        }
        //CRM订单不显示支付按钮
        if (getIntent().hasExtra("crmOrder")) {
            // This check runs after the nopay branch so that a CRM order hides the pay button even
            // when that branch made it visible. Only the presence of the 'crmOrder' key counts,
            // not its value.
            orderErrandDetailPayTv.setVisibility(View.INVISIBLE);
        }
        listBean = getIntent().getParcelableExtra("info");
        // An adapter is attached only for a non-null, non-empty list, so with no 'info' extra the
        // list view stays without one. CRM orders get adapter mode 1 and all others mode 0.
        if (listBean != null && listBean.getListOrderInfo() != null && !listBean.getListOrderInfo().isEmpty()) {
            if (getIntent().hasExtra("crmOrder")) {
                brandLv.setAdapter(new OrderBrandAdapter(this, listBean.getListOrderInfo(), 1));
            } else {
                brandLv.setAdapter(new OrderBrandAdapter(this, listBean.getListOrderInfo(), 0));
            }
        }
    }


    @OnClick({R.id.order_brand_detail_back_iv, R.id.order_brand_detail_zx_iv, R.id.order_brand_detail_pay_tv})
    public void onViewClicked(View view) {
        // A rapid repeat tap reported by ToolUtil is dropped before any branch runs, so payment or
        // the web page is not opened twice.
        if (ToolUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.order_brand_detail_back_iv:
                finish();
                break;
            case R.id.order_brand_detail_zx_iv:
                Intent intent1 = new Intent(this, IntentWebsActivity.class);
                // Opens the consultation page in IntentWebsActivity with a fixed address and a
                // fixed title.
                intent1.putExtra("url", "https://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn");
                intent1.putExtra("title", "咨询平台");
                startActivity(intent1);
                break;
            case R.id.order_brand_detail_pay_tv:
                Intent intent3 = new Intent(this, PayDetailActivity.class);
                // Each pay extra is read straight from this activity's Intent, so the payment
                // screen gets the same 'money' value that is shown here as the total.
                intent3.putExtra("orderTitle", getIntent().getStringExtra("title"));
                intent3.putExtra("orderPrice", getIntent().getStringExtra("money"));
                intent3.putExtra("orderNo", getIntent().getStringExtra("orderNo"));
                intent3.putExtra("orderId", getIntent().getStringExtra("orderId"));
                //品牌是0 代办是1
                intent3.putExtra("orderType", "0");
                startActivity(intent3);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView; without it the bus would keep delivering close
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any CloseOrderErrandDetailEvent posted on the default bus finishes this screen; the event's
     * contents are not read.
     */
    @Subscribe
    public void CloseOrderErrandDetailEvent(CloseOrderErrandDetailEvent event) {
        finish();
    }
}
