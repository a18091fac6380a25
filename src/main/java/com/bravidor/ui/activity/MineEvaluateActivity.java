/*
 * Shows the current user's evaluations in a paged pull-to-refresh list. Pulling down resets to
 * page 1 and replaces the list; pulling up requests the next page and appends it. Both paths go
 * through pageErrandEval, which sends the page number and user id and then updates
 * evaluateEntityList in place, the same list the adapter displays. The refresh indicator is
 * stopped on every response and every failure.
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
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的评价
 */
public class MineEvaluateActivity extends BaseActivity {

    @BindView(R.id.mine_evalaute_back_iv)
    ImageView mineEvalauteBackIv;
    @BindView(R.id.mine_evalaute_refresh_lv)
    PullToRefreshListView pullToRefresh;
    /**
     * 1-based number of the last page requested. It is shared by both pull handlers and read again
     * inside the response callback.
     */
    private int mPage = 1;
    private MineEvaluateAdapter evaluateAdapter;
    /**
     * Handed to the adapter by reference at creation, so the callback only mutates this list and
     * then calls notifyDataSetChanged.
     */
    private List<MineEvaluateEntity.BodyBean.ListBean> evaluateEntityList = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_mine_evaluate;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // BOTH enables pull-down and pull-up. In the label calls below,
        // getLoadingLayoutProxy(false, true) targets the bottom pull-up loader and (true, false)
        // targets the top pull-down loader.
        pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        evaluateAdapter = new MineEvaluateAdapter(this, evaluateEntityList);
        pullToRefresh.setAdapter(evaluateAdapter);
        pullToRefresh.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        pullToRefresh.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        pullToRefresh.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        pullToRefresh.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        pullToRefresh.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        pullToRefresh.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullToRefresh.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后时间:" + ToolUtil.getRefreshTime());
                // Page 1 makes the callback clear the list before adding, so a pull-down replaces
                // the contents rather than appending to them.
                mPage = 1;
                pageErrandEval();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullToRefresh.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后时间:" + ToolUtil.getRefreshTime());
                // mPage moves forward before the request and is stepped back if the request fails
                // or returns no result.
                mPage++;
                pageErrandEval();
            }
        });
        // First load when the view is set up; mPage is still at its initial 1.
        pageErrandEval();
    }

    @OnClick(R.id.mine_evalaute_back_iv)
    public void onViewClicked() {
        finish();
    }
    public void pageErrandEval() {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .pageErrandEval("" + mPage, MyApplication.getUid())
                .enqueue(new BeanCallback<MineEvaluateEntity>() {
                    @Override
                    public void onResponse(MineEvaluateEntity result, int code, String msg) {
                        if (result != null) {
                            // The branch reads mPage as it is when the response arrives, not as it
                            // was when the request was sent.
                            if (mPage == 1) {
                                evaluateEntityList.clear();
                                // On page 1 the list has just been cleared. A missing body or an
                                // empty list leaves it empty and shows the "no evaluations" toast.
                                if (result.getBody()!=null&&result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                    evaluateEntityList.addAll(result.getBody().getList());
                                } else {
                                    ToastUtil.showToastShortMiddle("暂无评价信息");
                                }
                                if (evaluateAdapter != null) {
                                    evaluateAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // On a later page an empty result appends nothing and leaves mPage
                                // advanced. It shows "no evaluations" if nothing was ever loaded,
                                // otherwise "all data loaded".
                                if (result.getBody()!=null&&result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                    evaluateEntityList.addAll(result.getBody().getList());
                                    evaluateAdapter.notifyDataSetChanged();
                                } else {
                                    if (evaluateEntityList.isEmpty()) {
                                        ToastUtil.showToastShortMiddle("暂无评价信息");
                                    } else {
                                        ToastUtil.showToastShortMiddle("已加载完所有数据");
                                    }
                                }
                            }
                        } else if (mPage > 1) {
                            mPage--;
                        }
                        // pullToRefresh can be null if the response arrives after unbind has
                        // cleared the field.
                        if (pullToRefresh!=null&&pullToRefresh.isRefreshing()) {
                            pullToRefresh.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<MineEvaluateEntity> call, Throwable t) {
                        // Same rollback as for a null result; on page 1 the counter stays at 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        if (pullToRefresh!=null&&pullToRefresh.isRefreshing()) {
                            pullToRefresh.onRefreshComplete();
                        }

                    }
                });
    }
}
