/*
 * Shows a patent's title, publication number, applicant and application number from the launching
 * intent, then asks the server for that patent's evaluation by publication number and fills in a
 * total score and a per-item score list. initView binds the adapter to scoreList before the
 * request starts, so the callback only has to refill that same list and notify the adapter. notTv
 * acts as the empty-state label: it is hidden when a usable result arrives and shown when the
 * result is unusable or the request fails.
 */
package com.bravidor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.PatentAllAssessAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.ScoreBean;
import com.bravidor.customview.ScrollableListView;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 专利评估详情：显示专利的标题、公开号、申请人、申请号，以及按公开号查询到的总评分和各项评分
 */
public class PatentAssessDetailActivity extends BaseActivity {

    @BindView(R.id.patent_assess_detail_back_iv)
    ImageView backIv;
    @BindView(R.id.patent_assess_detail_title_tv)
    TextView titleTv;
    @BindView(R.id.patent_assess_detail_pn_tv)
    TextView pnTv;
    @BindView(R.id.patent_assess_detail_an_tv)
    TextView anTv;
    @BindView(R.id.patent_assess_detail_apn_tv)
    TextView apnTv;
    @BindView(R.id.patent_assess_detail_score_tv)
    TextView scoreTv;
    @BindView(R.id.patent_assess_detail_lv)
    ScrollableListView assessLv;
    @BindView(R.id.patent_assess_detail_not_tv)
    TextView notTv;

    /**
     * Shared with assessAdapter; it is cleared and refilled in place rather than replaced, so the
     * adapter keeps seeing the current data.
     */
    private List<ScoreBean.DataBean.ResultBean.DataListBean> scoreList = new ArrayList<>();
    private PatentAllAssessAdapter assessAdapter;

    @Override
    public int getViewId() {
        return R.layout.activity_patent_assess_detail;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // The same PN extra drives both the label text and the server query.
        String pn = getIntent().getStringExtra("PN");
        titleTv.setText(getIntent().getStringExtra("title"));
        pnTv.setText("公开号：" + getIntent().getStringExtra("PN"));
        anTv.setText("申请人：" + getIntent().getStringExtra("AN"));
        apnTv.setText("申请号：" + getIntent().getStringExtra("APN"));

        assessAdapter = new PatentAllAssessAdapter(this, scoreList);
        assessLv.setAdapter(assessAdapter);
        patentEval(pn);
    }

    /**
     * 按公开号查询专利评分
     */
    private void patentEval(String pn) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).patentEvalNew(pn)
                .enqueue(new BeanCallback<ScoreBean>() {
                    @Override
                    public void onResponse(ScoreBean result, int code, String msg) {
                        // A usable result needs a non-null body, non-null data with its success
                        // flag set, and a non-null result; any gap shows notTv instead.
                        if (result != null && result.getData() != null && result.getData().isSuccess()
                                && result.getData().getResult() != null) {
                            scoreTv.setText(result.getData().getResult().getScore());
                            scoreList.clear();
                            // A null item list leaves scoreList empty, so the list shows no rows
                            // while the total score is still set.
                            if (result.getData().getResult().getDataList() != null) {
                                scoreList.addAll(result.getData().getResult().getDataList());
                            }
                            assessAdapter.notifyDataSetChanged();
                            notTv.setVisibility(View.GONE);
                        } else {
                            notTv.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponseFail(Call<ScoreBean> call, Throwable t) {
                        // On a network failure the score text and the list keep whatever they
                        // showed before; only notTv changes.
                        notTv.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.patent_assess_detail_back_iv)
    public void onViewClicked() {
        finish();
    }
}
