/*
 * Shows the current user's paid list as pages, with pull-down refresh and pull-up load-more.
 * pageNo holds the page last asked for and allPageNo the page count reported by the server.
 * queryListErrand fetches one page through paylist and either replaces the list (page 1) or
 * appends to it. errandEntityList is the same list the adapter reads, so changing it and then
 * calling notifyDataSetChanged updates the view.
 */
package com.bravidor.ui.activity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.MineUnPayErrandAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.CommodityEntity;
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
 * 个人中心，已支付列表
 */
public class MineAlreadyPayActivity extends BaseActivity {
    @BindView(R.id.mine_errand_unpay_back_iv)
    ImageView mineUnPayBackIv;
    @BindView(R.id.mine_errand_unpay_title_tv)
    TextView titleTv;
    @BindView(R.id.mine_errand_unpay_refresh_lv)
    PullToRefreshListView mineUnPayRefreshLv;

    /**
     * Owned here and handed to the adapter, which reads this same instance; it must only be
     * changed on the main thread before notifyDataSetChanged.
     */
    private List<CommodityEntity.BodyBean.ListBean> errandEntityList = new ArrayList<>();
    MineUnPayErrandAdapter publishErrandAdapter;

    @Override
    public int getViewId() {
        return R.layout.activity_mine_unpay;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        titleTv.setText("已支付");
        publishErrandAdapter = new MineUnPayErrandAdapter(this, errandEntityList,1);
        mineUnPayRefreshLv.setAdapter(publishErrandAdapter);

        // BOTH enables pull-down refresh and pull-up load-more; the labels below set the text for
        // each end.
        mineUnPayRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        mineUnPayRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mineUnPayRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Pull-down resets both counters to 1, so the response for page 1 replaces the
                // whole list.
                pageNo = 1;
                allPageNo =1;
                queryListErrand(pageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // The page number is increased before the check. For example, with allPageNo 3 and
                // pageNo 3, it becomes 4, which is greater than 3, so no request is sent and the
                // indicator closes after 1000 ms with the "已加载完所有数据" toast.
                pageNo += 1;
                if (pageNo > allPageNo) {
                    if (mineUnPayRefreshLv != null) {
                        mineUnPayRefreshLv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mineUnPayRefreshLv.onRefreshComplete();
                                ToastUtil.showToastShortMiddle("已加载完所有数据");
                            }
                        }, 1000);
                    }
                } else {
                    queryListErrand(pageNo);
                }
            }
        });
        // The first page loads when the screen opens, using pageNo's initial value of 1.
        queryListErrand(pageNo);
    }

    @OnClick(R.id.mine_errand_unpay_back_iv)
    public void onViewClicked() {
        finish();
    }
    /**
     * Page counters shared between the refresh listener and the response callback; both start at
     * 1.
     */
    private int pageNo = 1;
    private int allPageNo = 1;

    private void queryListErrand(final int pageNum) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).paylist(MyApplication.getUid(),"1",pageNum+"").enqueue(new BeanCallback<CommodityEntity>() {
            @Override
            public void onResponse(CommodityEntity result, int code, String msg) {
                if (result != null) {
                    if (result.getBody() != null) {
                        // The page count is refreshed from every response, so a later pull-up
                        // compares against the server's latest total.
                        allPageNo = result.getBody().getPages();
                        // The choice of replace or append uses the field pageNo as it is when the
                        // response arrives, not the pageNum that was requested.
                        if (pageNo == 1) {
                            errandEntityList.clear();
                            if (result.getBody() != null) {
                                if (result.getBody().getList() != null &&!result.getBody().getList().isEmpty()){
                                    errandEntityList.addAll(result.getBody().getList());
                                }else {
                                    ToastUtil.showToastShortMiddle("暂无数据");
                                }
                            }
                            if (publishErrandAdapter != null) {
                                publishErrandAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A later page appends its items. An empty page shows "暂无数据" if
                            // nothing has loaded yet, and "已加载完所有数据" otherwise.
                            if (result != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                errandEntityList.addAll(result.getBody().getList());
                                publishErrandAdapter.notifyDataSetChanged();
                            } else {
                                if (errandEntityList.isEmpty()) {
                                    ToastUtil.showToastShortMiddle("暂无数据");
                                } else {
                                    ToastUtil.showToastShortMiddle("已加载完所有数据");
                                }
                            }
                        }
                    }
                }
                // The indicator is closed after every response, including null ones, so the pull
                // gesture does not stay stuck.
                if (null != mineUnPayRefreshLv && mineUnPayRefreshLv.isRefreshing()) {
                    mineUnPayRefreshLv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<CommodityEntity> call, Throwable t) {
                // On failure the indicator is closed and a failed later page is stepped back, so
                // the next pull-up asks for it again. The list keeps its values.
                if (pageNum > 1 && pageNo == pageNum) {
                    pageNo = pageNum - 1;
                }
                if (null != mineUnPayRefreshLv && mineUnPayRefreshLv.isRefreshing()) {
                    mineUnPayRefreshLv.onRefreshComplete();
                }
            }
        });
    }

}
