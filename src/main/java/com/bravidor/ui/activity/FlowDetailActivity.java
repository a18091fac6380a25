/*
 * Shows one order's number, total and pay time from intent extras, plus a vertical timeline of its
 * process steps fetched by order number. initView calls getData, which fills the header, starts
 * the request in initData and then sets up the RecyclerView. The adapter is built around the still
 * empty mTraceList, and the callback later appends Trace items to that same list and tells the
 * adapter to redraw. Each step's attached files become TraceSon children of its Trace.
 */
package com.bravidor.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.TraceAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.FlowEntity;
import com.bravidor.bean.Trace;
import com.bravidor.bean.TraceSon;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FlowDetailActivity extends BaseActivity {

    @BindView(R.id.traceRv)
    RecyclerView traceRv;
    @BindView(R.id.order_brand_detail_back_iv)
    ImageView orderBrandDetailBackIv;
    @BindView(R.id.order_brand_detail_zx_iv)
    ImageView orderBrandDetailZxIv;
    @BindView(R.id.order_brand_detail_number_tv)
    TextView orderBrandDetailNumberTv;
    @BindView(R.id.order_brand_detail_pay_time_tv)
    TextView orderBrandDetailPayTimeTv;
    @BindView(R.id.order_brand_detail_all_pay_tv)
    TextView orderBrandDetailAllPayTv;
    private String orderNo;
    /**
     * Built in initRecyclerView; the response callback uses it to redraw.
     */
    private TraceAdapter mAdapter;
    /**
     * One list shared by the adapter and the callback, so it must be changed in place, never
     * replaced.
     */
    private List<Trace> mTraceList;

    @Override
    public int getViewId() {
        return R.layout.activity_flow_detail;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        getData();


    }

    private void getData() {
        // getStringExtra returns null for a missing extra, and concatenation shows it as text,
        // e.g. "总额：null元".
        orderNo = getIntent().getStringExtra("orderNumber");
        orderBrandDetailNumberTv.setText("订单号：" + orderNo);
        orderBrandDetailAllPayTv.setText("总额：" + getIntent().getStringExtra("orderPrice") + "元");
        orderBrandDetailPayTimeTv.setText("支付时间：" + getIntent().getStringExtra("orderCreateTime"));
        // initData must come first, because it creates mTraceList before initRecyclerView hands it
        // to the adapter; enqueue returns before the response, so mAdapter is set by the time the
        // callback runs.
        initData();
        initRecyclerView();
    }


    private void initData() {

        mTraceList = new ArrayList<>();


        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .getFlow(orderNo)
                .enqueue(new BeanCallback<FlowEntity>() {

                    @Override
                    public void onResponse(FlowEntity result, int code, String msg) {

                        List<Trace> data = new ArrayList<>();
                        // A null or empty body skips everything below, so the timeline stays empty
                        // and the adapter is not notified.
                        List<FlowEntity.BodyBean> list = result.getBody();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                FlowEntity.BodyBean bean = list.get(i);
                                Trace trace = new Trace();
                                // isShow must be a numeric string such as "1", which becomes type
                                // 1; parseInt throws on null or non-digit text.
                                trace.setType(Integer.parseInt(bean.getIsShow()));
                                // The step text comes from the status code and its time from the
                                // update time.
                                trace.setAcceptStation(bean.getStatusCode());
                                trace.setAcceptTime(bean.getUpdateTime());
                                List<FlowEntity.BodyBean.FileBean> files = bean.getResult();
                                List<TraceSon> sons = new ArrayList<>();
                                // A step with no files still gets an empty child list, not null.
                                if (files != null && files.size() > 0) {
                                    for (FlowEntity.BodyBean.FileBean b : files) {
                                        // Each file becomes a TraceSon of type 1 with its file
                                        // name in both text slots, then gets its creation time and
                                        // URL.
                                        TraceSon son = new TraceSon(1, b.getFileName(), b.getFileName());
                                        son.setTime(b.getCreateTime());
                                        son.setUrl(b.getFileUrl());
                                        sons.add(son);
                                    }
                                }

                                trace.setList(sons);
                                data.add(trace);
                            }
                            // Appending to the list the adapter already holds is what lets
                            // notifyDataSetChanged show the new rows.
                            mTraceList.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }


                    @Override
                    public void onResponseFail(Call<FlowEntity> call, Throwable t) {
                        // A failure is printed and shown to the user, and the trace stays empty.
                        System.out.println("shibai");
                        Toast.makeText(FlowDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    private void initRecyclerView() {
        // Looks up the same view the binding already put in traceRv.
        traceRv = (RecyclerView) findViewById(R.id.traceRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new TraceAdapter(this, mTraceList);
        traceRv.setLayoutManager(layoutManager);
        traceRv.setAdapter(mAdapter);
    }

    @OnClick(R.id.order_brand_detail_back_iv)
    public void onViewClicked(View view) {
        // The back image is the only click handled here; fast repeats are ignored.
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.order_brand_detail_back_iv:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
