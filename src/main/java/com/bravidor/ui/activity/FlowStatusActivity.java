/*
 * Shows one order's summary and its list of flow status steps. initView fills the title, amount,
 * creation time and a type icon from intent extras, each only when that extra exists, then
 * requests the step list by order number. A non-empty response fills the ListView through
 * FlowStatusItemAdapter; a missing or empty list shows a toast, and a failed request changes
 * nothing.
 */
package com.bravidor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.FlowStatusItemAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.FlowStatusEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import retrofit2.Call;

public class FlowStatusActivity extends BaseActivity {

    @BindView(R.id.flow_status_back_iv)
    ImageView aboutBackIv;
    @BindView(R.id.flow_status_logo_iv)
    ImageView flowStatusLogoIv;
    @BindView(R.id.flow_status_title_tv)
    TextView flowStatusTitleTv;
    @BindView(R.id.flow_status_money_tv)
    TextView flowStatusMoneyTv;
    @BindView(R.id.flow_status_createtime_tv)
    TextView flowStatusCreatetimeTv;
    @BindView(R.id.flow_status_lv)
    ListView flowStatusLv;

    @Override
    public int getViewId() {
        return R.layout.activity_flow_status;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        if (getIntent().hasExtra("orderPrice")) {
            // An extra of "99" shows as "¥99元".
            flowStatusMoneyTv.setText("¥" + getIntent().getStringExtra("orderPrice") + "元");
        }
        if (getIntent().hasExtra("orderTitle")) {
            flowStatusTitleTv.setText(getIntent().getStringExtra("orderTitle"));
        }
        if (getIntent().hasExtra("orderType")) {
            // When orderType exists it must not be null, or equals throws; the four known values
            // pick an icon, and any other value keeps the image from the layout.
            if (getIntent().getStringExtra("orderType").equals("商标")) {
                flowStatusLogoIv.setImageResource(R.mipmap.img_flow_brand);
            } else if (getIntent().getStringExtra("orderType").equals("版权")) {
                flowStatusLogoIv.setImageResource(R.mipmap.img_flow_copy);
            } else if (getIntent().getStringExtra("orderType").equals("专利")) {
                flowStatusLogoIv.setImageResource(R.mipmap.img_flow_patent);
            } else if (getIntent().getStringExtra("orderType").equals("其他")) {
                flowStatusLogoIv.setImageResource(R.mipmap.img_flow_other);
            }
        }
        if (getIntent().hasExtra("orderCreateTime")) {
            flowStatusCreatetimeTv.setText(getIntent().getStringExtra("orderCreateTime"));
        }
        // With no order number no request is made and the list stays empty.
        if (getIntent().hasExtra("orderNumber")) {
            queryListFlowStatus(getIntent().getStringExtra("orderNumber"));
        }
    }

    @OnClick(R.id.flow_status_back_iv)
    public void onViewClicked(View view) {
        // The back image is the only handled click; fast repeats are ignored.
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.flow_status_back_iv:
                    finish();
                    break;
            }
        }
    }

    /**
     * 订单流程
     */
    private void queryListFlowStatus(String order_info_id) {

        RetrofitManager
                .getInstance().getRetrofit().create(RequestApi.class)
                .queryListFlowStatus(order_info_id)
                .enqueue(new BeanCallback<FlowStatusEntity>() {
                    @Override
                    public void onResponse(FlowStatusEntity result, int code, String msg) {
                        // Checks each level for null before use, so a partial response falls
                        // through to the toast instead of throwing.
                        if (result != null && result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                            flowStatusLv.setAdapter(new FlowStatusItemAdapter(FlowStatusActivity.this, result.getBody().getList()));
                        } else {
                            // An empty or missing list leaves the ListView without an adapter.
                            ToastUtil.showToastShortMiddle("暂无该订单流程记录");
                        }
                    }

                    @Override
                    public void onResponseFail(Call<FlowStatusEntity> call, Throwable t) {

                    }
                });
    }

}
