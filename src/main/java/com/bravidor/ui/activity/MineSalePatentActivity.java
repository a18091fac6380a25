/*
 * Shows the user's own listings from a paged server query in a pull-to-refresh list, and swaps to
 * an empty-state layout when page 1 has no rows. initView wires the adapter and both pull
 * directions, then loads page 1. Every load goes through getSaleList, whose callback replaces the
 * list for page 1 and appends for later pages. pageNo is shared between the pull handlers and the
 * callbacks: pulls set it before a request, and callbacks move it back one step when a later page
 * fails or comes back empty, so the next pull-up asks for that page again.
 */
package com.bravidor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.BuyPatentAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.HomeBusinessEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MineSalePatentActivity extends BaseActivity {
    /**
     * Rows given to the adapter; they are cleared on each page-1 reply and appended to for later
     * pages, followed by notifyDataSetChanged.
     */
    private List<HomeBusinessEntity.BodyBean.ListBean> saleList = new ArrayList<>();
    private int pageNo = 1;
    private BuyPatentAdapter buyPatentAdapter;
    @BindView(R.id.mine_buy_patent_back_iv)
    ImageView mineUnPayBackIv;
    @BindView(R.id.mine_buy_patent_refresh_lv)
    PullToRefreshListView mineUnPayRefreshLv;
    @BindView(R.id.img_buy_pattent_ll)
    LinearLayout noLl;



    @Override
    public int getViewId() {
        return R.layout.activity_mine_buy_patent;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);

        // The adapter gets this list before any data arrives, so later loads change the list in
        // place and notify the adapter instead of creating a new one.
        buyPatentAdapter = new BuyPatentAdapter(this, saleList,2);
        mineUnPayRefreshLv.setAdapter(buyPatentAdapter);


        // BOTH enables pull-down and pull-up; the (false, true) proxies set the footer labels for
        // pull-up and the (true, false) proxies set the header labels for pull-down.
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

                // A pull-down always restarts from page 1, and that reply clears the old rows.
                pageNo=1;
                getSaleList(pageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多
                mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());

                // The page is advanced before the request is sent; a failure or an empty page
                // moves it back.
                pageNo = pageNo + 1;
                getSaleList(pageNo);
            }
        });
        getSaleList(pageNo);
    }

    @OnClick(R.id.mine_buy_patent_back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * page is fixed for each request, while pageNo may change before the reply arrives. Example: a
     * pull-up sets pageNo to 3 and a pull-down then sets it to 1; when the page-3 request fails,
     * pageNo == page is false, so pageNo stays 1.
     */
    private void getSaleList(final int page) {
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .getMineBusinessList("9","" + page, MyApplication.getUid())
                .enqueue(new BeanCallback<HomeBusinessEntity>() {
                    @Override
                    public void onResponse(HomeBusinessEntity result, int code, String msg) {
                        // Returns before the list or the visibility is touched.
                        if (result == null || result.getBody() == null) {
                            // Page 1 is never rolled back; a null reply for page 3 with pageNo
                            // still 3 sets it to 2.
                            if (page > 1 && pageNo == page) {
                                pageNo = page - 1;
                            }
                            if (mineUnPayRefreshLv != null) {
                                mineUnPayRefreshLv.onRefreshComplete();
                            }
                            return;
                        }
                        // Clearing before the empty check means a refresh that returns no rows
                        // empties the list and shows the empty-state layout.
                        if (page == 1) {
                            saleList.clear();
                        }
                        if (result.getBody().getList() == null || result.getBody().getList().isEmpty()) {
                            if (page == 1) {
                                noLl.setVisibility(View.VISIBLE);
                                mineUnPayRefreshLv.setVisibility(View.GONE);
                            }else{
                                // An empty later page marks the end. With pages 1 and 2 loaded, an
                                // empty page 3 keeps the rows visible, sets pageNo back to 2, and
                                // the next pull-up asks for page 3 again.
                                mineUnPayRefreshLv.setVisibility(View.VISIBLE);
                                noLl.setVisibility(View.GONE);
                                ToastUtil.showToastShortMiddle("已加载完所有数据");
                                if (pageNo == page) {
                                    pageNo = page - 1;
                                }
                            }
                        } else {
                            mineUnPayRefreshLv.setVisibility(View.VISIBLE);
                            noLl.setVisibility(View.GONE);
                            saleList.addAll(result.getBody().getList());
                        }
                        buyPatentAdapter.notifyDataSetChanged();
                        if (mineUnPayRefreshLv != null ){
                            // Ends the pull spinner on every non-null body, whether rows were
                            // added or not.
                            mineUnPayRefreshLv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<HomeBusinessEntity> call, Throwable t) {
                        // Uses the same rollback rule as a null reply: only later pages, and only
                        // while pageNo still equals this request's page.
                        if (page > 1 && pageNo == page) {
                            pageNo = page - 1;
                        }
                        if (mineUnPayRefreshLv != null) {
                            mineUnPayRefreshLv.onRefreshComplete();
                        }
                    }
                });
    }
}
