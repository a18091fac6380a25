/*
 * Shows the evaluations for the user id passed in the launching Intent's "uid" extra as a paged
 * list. The list can be pulled down to reload and pulled up to load more. initView sets up the
 * list and its adapter over evaluateEntityList, then getData reads the uid and asks for the first
 * page. Each pull gesture adjusts mPage and calls pageErrandEval with the same uid. pageErrandEval
 * remembers which page it asked for, replaces the list for page 1 and appends for later pages, and
 * each of its callbacks ends a running refresh animation.
 */
package com.bravidor.ui.activity;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.MineEvaluateAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.MineEvaluateEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AllEvaluateActivity extends BaseActivity {

    @BindView(R.id.mine_all_evalaute_back_iv)
    ImageView mineEvalauteBackIv;
    @BindView(R.id.mine_all_evalaute_refresh_lv)
    PullToRefreshListView pullToRefresh;
    /**
     * Next page to request, counted from 1: pull-down resets it to 1, pull-up increments it before
     * the request, and a failed later page can step it back.
     */
    private int mPage = 1;
    /**
     * Stays empty if the Intent has no "uid" extra; the pull handlers still send requests with it.
     */
    private String uid = "";
    /**
     * Only changed in place with clear and addAll, never reassigned, so the instance given to the
     * adapter in initView is the one updated before each notifyDataSetChanged.
     */
    private List<MineEvaluateEntity.BodyBean.ListBean> evaluateEntityList = new ArrayList<>();
    private MineEvaluateAdapter evaluateAdapter;

    @Override
    public int getViewId() {
        return R.layout.activity_all_evaluate;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        //初始化listview的刷新模式
        pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        evaluateAdapter = new MineEvaluateAdapter(this, evaluateEntityList);
        pullToRefresh.setAdapter(evaluateAdapter);

        // getLoadingLayoutProxy(false, true) addresses only the end loading layout, so these three
        // labels are for pull-up; the (true, false) calls below set the pull-down ones.
        pullToRefresh.getLoadingLayoutProxy(false, true).setPullLabel(
                "上拉加载更多...");// 拉动时显示的提示
        pullToRefresh.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "放开加载...");// 可以松开时显示的提示
        pullToRefresh.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");// 刷新时

        pullToRefresh.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");// 拉动时显示的提示
        pullToRefresh.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");// 可以松开时显示的提示
        pullToRefresh.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                pullToRefresh.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
                        "最后时间:" + ToolUtil.getRefreshTime());
                mPage = 1;//重新请求
                pageErrandEval(uid);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多
                pullToRefresh.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
                        "最后时间:" + ToolUtil.getRefreshTime());
                mPage++;
                pageErrandEval(uid);
            }
        });
        getData();
    }

    private void getData() {
        if (getIntent().hasExtra("uid")) {
            uid = getIntent().getStringExtra("uid");
            pageErrandEval(uid);
        }
    }

    @OnClick(R.id.mine_all_evalaute_back_iv)
    public void onViewClicked() {
        finish();
    }


    public void pageErrandEval(String uid) {
        // The page is fixed at send time, so a reply is handled as the page it asked for even if
        // mPage moves meanwhile: pull-up sets mPage to 2 and sends 2, a pull-down then sets it to
        // 1, and the late reply for 2 still appends.
        final int page = mPage;
        Call<MineEvaluateEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).pageMineErrandEval(page + "", uid);
        call.enqueue(new BeanCallback<MineEvaluateEntity>() {
            @Override
            public void onResponse(MineEvaluateEntity result, int code, String msg) {
                if (result != null) {
                    // Page 1 clears first, so old items go away even when the reload returns
                    // nothing.
                    if (page == 1) {
                        evaluateEntityList.clear();
                        if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                            evaluateEntityList.addAll(result.getBody().getList());
                        } else {
                            ToastUtil.showToastShortMiddle("暂无评价信息");
                        }
                        if (evaluateAdapter != null)
                            evaluateAdapter.notifyDataSetChanged();
                    } else {
                        if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                            evaluateEntityList.addAll(result.getBody().getList());
                            evaluateAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page leaves mPage advanced, so the next pull-up asks
                            // for the page after it.
                            if (evaluateEntityList.isEmpty()) {
                                ToastUtil.showToastShortMiddle("暂无评价信息");
                            } else {
                                ToastUtil.showToastShortMiddle("已加载完所有数据");
                            }
                        }
                    }
                }
                if (pullToRefresh != null && pullToRefresh.isRefreshing()) {
                    pullToRefresh.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<MineEvaluateEntity> call, Throwable t) {
                // A failure leaves the list as it was, steps a failed later page back and stops
                // the spinner.
                if (page > 1 && mPage == page) {
                    mPage--;
                }
                if (pullToRefresh != null && pullToRefresh.isRefreshing()) {
                    pullToRefresh.onRefreshComplete();
                }
            }
        });

    }

}
