/*
 * Shows the user's system messages in a pull-to-refresh list, filled page by page from the server.
 * initView sets up the adapter and both pull directions and loads page 1. A pull-down restarts at
 * page 1, and a pull-up asks for the next page without checking a page count. queryListErrand's
 * callback replaces the list for page 1 and appends for later pages. The shared mPage is moved
 * back one step when a later page fails or returns null.
 */
package com.bravidor.ui.activity;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.NewsAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.NewsEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class NewsActivity extends BaseActivity {
    @BindView(R.id.news_back_iv)
    ImageView newsBackIv;
    @BindView(R.id.news_refresh_lv)
    PullToRefreshListView newsRefreshLv;
    private NewsAdapter errandAdapter;
    /**
     * Rows given to the adapter; they are cleared and refilled in place, then the adapter is
     * notified.
     */
    private List<NewsEntity.BodyBean.ListBean> errandEntityList = new ArrayList<>();
    /**
     * Last page requested. Pulls change it before sending, and callbacks may step it back.
     */
    private int mPage = 1;

    @Override
    public int getViewId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);

        errandAdapter = new NewsAdapter(this, errandEntityList);
        newsRefreshLv.setAdapter(errandAdapter);

        // BOTH enables pull-down and pull-up; footer labels are set through the (false, true)
        // proxy and header labels through the (true, false) proxy.
        newsRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        newsRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        newsRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        newsRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");


        newsRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        newsRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        newsRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");


        newsRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                newsRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());

                mPage = 1;
                queryListErrand(mPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多
                newsRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());

                // Incremented before sending, with no page-count check; a page past the end comes
                // back empty and shows the end-of-data toast.
                mPage = mPage + 1;
                queryListErrand(mPage);
            }
        });
        queryListErrand(mPage);
    }

    /**
     * pageNo is fixed for each request, while mPage may change before the reply arrives; comparing
     * the two keeps a stale reply from overwriting a newer page number.
     */
    private void queryListErrand(final int pageNo) {
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .pageMsg(MyApplication.getUid(), "" + pageNo)
                .enqueue(new BeanCallback<NewsEntity>() {
                    @Override
                    public void onResponse(NewsEntity result, int code, String msg) {
                        // A null result only rolls back a later page number, then reaches the spinner stop below.
                        // A null body counts as an empty page.
                        if (result != null) {
                            // Page 1 clears before the empty check, so a refresh with no messages
                            // empties the list and shows a toast instead of keeping old rows.
                            if (pageNo == 1) {
                                errandEntityList.clear();
                                if (result.getBody() == null || result.getBody().getList() == null || result.getBody().getList().isEmpty()) {
                                    ToastUtil.showToastShortMiddle("暂无系统消息");
                                } else {
                                    errandEntityList.addAll(result.getBody().getList());
                                }
                                if (errandAdapter != null) {
                                    errandAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (result.getBody() == null || result.getBody().getList() == null || result.getBody().getList().isEmpty()) {
                                    // A later page can arrive while the list is still empty, for
                                    // example after page 1 came back empty; in that case the
                                    // no-messages toast is shown instead of end-of-data.
                                    if(errandEntityList.isEmpty()){
                                        ToastUtil.showToastShortMiddle("暂无系统消息");
                                    }else{
                                        ToastUtil.showToastShortMiddle("已加载完所有数据");
                                    }
                                } else {
                                    errandEntityList.addAll(result.getBody().getList());
                                    errandAdapter.notifyDataSetChanged();
                                }
                            }
                        } else if (pageNo > 1 && mPage == pageNo) {
                            mPage = pageNo - 1;
                        }

                        // The initial load runs without a pull and has no spinner to stop, hence
                        // the isRefreshing check.
                        if (newsRefreshLv != null && newsRefreshLv.isRefreshing()) {
                            newsRefreshLv.onRefreshComplete();
                        }

                    }

                    @Override
                    public void onResponseFail(Call<NewsEntity> call, Throwable t) {
                        // For example, a failed page 4 with mPage still 4 sets mPage to 3; a
                        // failed page 1 is left unchanged.
                        if (pageNo > 1 && mPage == pageNo) {
                            mPage = pageNo - 1;
                        }
                        if (newsRefreshLv != null && newsRefreshLv.isRefreshing()) {
                            newsRefreshLv.onRefreshComplete();
                        }
                    }
                });
    }

    @OnClick(R.id.news_back_iv)
    public void onViewClicked() {
        finish();
    }
}
