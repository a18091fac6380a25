/*
 * Lists the user's unpaid items from a paged server query in a pull-to-refresh list. initView only
 * sets up the adapter and the pull handlers; loading starts in onResume, which resets paging and
 * fetches page 1. Each reply stores the server's page count in allPageNo. A pull-up compares the
 * next page number against that count and sends no request once it is passed. Page 1 replaces the
 * list, later pages append, and a failed later page moves pageNo back one step.
 */
package com.bravidor.ui.activity;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.UnPayErrandAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.CommodityEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CLog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MineUnPayActivity extends BaseActivity {
    /**
     * Given to the adapter and changed in place, with notifyDataSetChanged after each change.
     */
    private List<CommodityEntity.BodyBean.ListBean> errandEntityList = new ArrayList<>();
    private int pageNo = 1;
    /**
     * Page count from the latest reply. It stays 1 until a reply arrives, so an early pull-up goes
     * from page 1 to 2, and 2 > 1 sends nothing.
     */
    private int allPageNo = 1;
    UnPayErrandAdapter publishErrandAdapter;
    @BindView(R.id.mine_errand_unpay_back_iv)
    ImageView mineUnPayBackIv;
    @BindView(R.id.mine_errand_unpay_refresh_lv)
    PullToRefreshListView mineUnPayRefreshLv;
    @Override
    public int getViewId() {
        return R.layout.activity_mine_unpay;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);


        publishErrandAdapter = new UnPayErrandAdapter(this, errandEntityList, 0);
        mineUnPayRefreshLv.setAdapter(publishErrandAdapter);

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
                // 下拉刷新
                mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());

                pageNo=1;
                // Also reset here, so a pull-up made before the new reply arrives is capped at
                // page 1.
                allPageNo=1;
                queryListErrand(pageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多
                mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());

                pageNo = pageNo + 1;

                // Past the last reported page, no request is sent. For example, with allPageNo 2
                // and pageNo 2, a pull-up makes pageNo 3, and only the delayed spinner stop and
                // toast run.
                if (pageNo > allPageNo){
                    if (mineUnPayRefreshLv != null) {
                        // The posted Runnable ends the pull after one second, since no callback
                        // will do it on this branch.
                        mineUnPayRefreshLv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mineUnPayRefreshLv.onRefreshComplete();
                                ToastUtil.showToastShortMiddle("已加载完所有数据");
                            }
                        }, 1000);
                    }
                }else{
                    queryListErrand(pageNo);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also follows the first creation, so this is the screen's first load; coming
        // back from another screen always reloads from page 1.
        pageNo = 1;
        allPageNo = 1;
        queryListErrand(pageNo);
    }

    @OnClick(R.id.mine_errand_unpay_back_iv)
    public void onViewClicked() {
        finish();
    }


    private void queryListErrand(final int pageNum) {

        CLog.e("AA",pageNum + "========333");
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .paylist(MyApplication.getUid(), "0", ""+pageNum)
                .enqueue(new BeanCallback<CommodityEntity>() {
                    @Override
                    public void onResponse(CommodityEntity result, int code, String msg) {
                        if (result != null && result.getBody() != null) {
                            // Read before the list is touched, so the next pull-up is checked
                            // against the newest count.
                            allPageNo = result.getBody().getPages();
                            // Page 1 clears first, so a refresh with no rows leaves the list empty
                            // and shows the no-data toast.
                            if (pageNum == 1) {
                                errandEntityList.clear();
                                if (result.getBody() == null || result.getBody().getList() == null || result.getBody().getList().isEmpty()) {
                                    ToastUtil.showToastShortMiddle("暂无数据");
                                } else {
                                    errandEntityList.addAll(result.getBody().getList());
                                }
                                if (publishErrandAdapter != null) {
                                    publishErrandAdapter.notifyDataSetChanged();
                                }
                            }else{
                                if (result.getBody() == null || result.getBody().getList() == null || result.getBody().getList().isEmpty()) {
                                    // An empty later page shows the no-data toast if nothing is
                                    // listed yet, and the end-of-data toast otherwise.
                                    if (errandEntityList.isEmpty()){
                                        ToastUtil.showToastShortMiddle("暂无数据");
                                    }else{
                                        ToastUtil.showToastShortMiddle("已加载完所有数据");
                                    }
                                } else {
                                    errandEntityList.addAll(result.getBody().getList());
                                    publishErrandAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        // Loads started from onResume run without a pull, so the spinner is
                        // stopped only when one is showing.
                        if (mineUnPayRefreshLv != null && mineUnPayRefreshLv.isRefreshing()){
                            mineUnPayRefreshLv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<CommodityEntity> call, Throwable t) {
                        // Only a later page rolls back, and only if no newer pull changed pageNo
                        // meanwhile; a failed page 3 with pageNo still 3 sets it to 2.
                        if (pageNum > 1 && pageNo == pageNum) {
                            pageNo = pageNum - 1;
                        }
                        if (mineUnPayRefreshLv != null && mineUnPayRefreshLv.isRefreshing()) {
                            mineUnPayRefreshLv.onRefreshComplete();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
