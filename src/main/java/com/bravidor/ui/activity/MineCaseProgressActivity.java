/*
 * Shows the progress history of one case number, taken from the "key" intent extra in initView. On
 * each resume initRecyclerView builds a fresh empty list and adapter. initData then requests the
 * states for that key and the current user id, and turns each returned entry into a Trace row,
 * keeping the response order. When the response has no entries, the progress container is hidden.
 */
package com.bravidor.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.TraceAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.CaseReferEntity;
import com.bravidor.bean.Trace;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 案件进度
 */
public class MineCaseProgressActivity extends BaseActivity {
    @BindView(R.id.traceRv)
    RecyclerView traceRv;
    @BindView(R.id.ll_case_progress)
    LinearLayout llCaseProgress;
    @BindView(R.id.tv_case_no)
    TextView tvCaseNo;
    private TraceAdapter mAdapter;
    private List<Trace> mTraceList;
    private String key;

    private void initRecyclerView() {
        // Reassigns traceRv to the same view ButterKnife bound, since the lookup uses the same id.
        traceRv = (RecyclerView) findViewById(R.id.traceRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // A new list and adapter on every resume mean rows from an earlier visit are dropped
        // rather than appended to.
        mTraceList = new ArrayList<>();
        mAdapter = new TraceAdapter(this, mTraceList);
        traceRv.setLayoutManager(layoutManager);
        traceRv.setAdapter(mAdapter);
    }

private void initData(final String key) {
    final CustomWaitDialog dialog = new CustomWaitDialog(this, true);
    dialog.show();
    RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
            getOrderStatus(key,MyApplication.getUid()).enqueue(new BeanCallback<CaseReferEntity>() {
        @Override
        public void onResponse(CaseReferEntity result, int code, String msg) {
            dialog.dismiss();
            // The case number header is filled from the passed key whether or not any states come
            // back.
            tvCaseNo.setText("案件号："+key);
            List<Trace> mDatas = new ArrayList<>();
            List<CaseReferEntity.BodyBean> mList = result.getBody();
            if (mList!=null&&mList.size()>0){
                llCaseProgress.setVisibility(View.VISIBLE);
                for (int i = 0; i < mList.size(); i++) {
                    CaseReferEntity.BodyBean mBean = mList.get(i);
                    // Each entry becomes a type-1 Trace, with its case state as the station text
                    // and its creation time as the time; the first entry becomes the first row.
                    Trace mTrace = new Trace();
                    mTrace.setType(1);
                    mTrace.setAcceptStation(mBean.getCaseState());
                    mTrace.setAcceptTime(mBean.getCreateTime());
                    mDatas.add(mTrace);
                }
                // The adapter holds mTraceList, so the rows are added to that list in place and
                // then announced with notifyDataSetChanged.
                mTraceList.addAll(mDatas);
                mAdapter.notifyDataSetChanged();

            }else {
                llCaseProgress.setVisibility(View.GONE);
            }
        }

        @Override
        public void onResponseFail(Call<CaseReferEntity> call, Throwable t) {
            dialog.dismiss();
            // On failure only the dialog is closed; the list stays empty and the container keeps
            // its current visibility.
            System.out.println("shibai");
        }
    });

}

    @Override
    public int getViewId() {
        return R.layout.activity_case_refer_progress;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        key = getIntent().getStringExtra("key");
    }

    @Override
    protected void onResume() {
        super.onResume();
        initRecyclerView();
        initData(key);
    }

    @OnClick({R.id.search_order_iv, R.id.search_order_address_tv})
    public void onViewClicked(View view) {
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.search_order_iv:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
