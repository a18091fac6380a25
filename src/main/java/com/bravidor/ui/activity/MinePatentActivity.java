/*
 * Shows the current user's patent keywords in a deletable top list and patent records in a bottom
 * list, inside a pull-down scroll view. queryListMyPatent fetches both lists in one request and
 * replaces the contents of both backing lists, so each call reloads rather than appends. It is
 * called from initView, from every onResume and from pull-down. Deleting a keyword sends an update
 * request and re-queries on any response. The add button opens AddPatentActivity, and returning
 * from it passes through onResume, which reloads.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bravidor.R;
import com.bravidor.adapter.MinePatentAdapter;
import com.bravidor.adapter.PatentCompanyAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.MyPatentEntity;
import com.bravidor.customview.ScrollableListView;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的专利
 */
public class MinePatentActivity extends BaseActivity {

    @BindView(R.id.mine_patent_back_iv)
    ImageView minePatentBackIv;
    @BindView(R.id.mine_patent_add_tv)
    TextView addTv;
    @BindView(R.id.mine_patent_top_lv)
    ScrollableListView minePatentTopLv;
    @BindView(R.id.mine_patent_bottom_lv)
    ScrollableListView minePatentBottomLv;
    @BindView(R.id.mine_patent_sv)
    PullToRefreshScrollView pullToRefresh;
    /**
     * Both adapters receive these lists by reference; the callbacks clear and refill them in place
     * and then notify the adapters.
     */
    MinePatentAdapter minePatentAdapter;
    PatentCompanyAdapter companyAdapter;
    List<MyPatentEntity.BodyBean.ListPatentInfoBean> patentList = new ArrayList<>();
    List<MyPatentEntity.BodyBean.ListKeywordBean> companyList = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_mine_patent;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // The keyword adapter passes the keyword id on delete. Fast double taps are dropped by
        // ToolUtil.isFastDoubleClick before deleteKeyword is called with an empty name.
        companyAdapter = new PatentCompanyAdapter(this, companyList, new PatentCompanyAdapter.MinePatentDeleteOnclick() {
            @Override
            public void onDeleteOnClick(String id) {
                if (!ToolUtil.isFastDoubleClick()) {
                    deleteKeyword("", id);
                }
            }
        });
        minePatentTopLv.setAdapter(companyAdapter);
        minePatentAdapter = new MinePatentAdapter(this, patentList);
        minePatentBottomLv.setAdapter(minePatentAdapter);
        // Only pull-from-start is enabled. The pull-up labels and onPullUpToRefresh below are set
        // up, but this mode does not offer pull-up.
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefresh.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        pullToRefresh.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        pullToRefresh.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        pullToRefresh.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        pullToRefresh.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        pullToRefresh.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullToRefresh.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后时间:" + ToolUtil.getRefreshTime());
                queryListMyPatent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Updates only the label; no request is made on pull-up.
                pullToRefresh.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后时间:" + ToolUtil.getRefreshTime());
            }
        });
        queryListMyPatent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryListMyPatent();
    }

    @OnClick({R.id.mine_patent_back_iv, R.id.mine_patent_add_tv})
    public void onViewClicked(View view) {
        // Both buttons share the same double-click guard before the switch on the view id.
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.mine_patent_back_iv:
                    finish();
                    break;
                case R.id.mine_patent_add_tv:
                    Intent intent = new Intent(this, AddPatentActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * No paging: each call returns the complete keyword and patent lists for the user id.
     */
    private void queryListMyPatent() {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryListMyPatent(MyApplication.getUid())
                .enqueue(new BeanCallback<MyPatentEntity>() {
                    @Override
                    public void onResponse(MyPatentEntity result, int code, String msg) {
                        // A null result keeps whatever both lists already held, and only the
                        // refresh indicator is stopped.
                        if (result != null) {
                            patentList.clear();
                            companyList.clear();
                            // The two lists are filled independently. A body holding keywords but
                            // no patents leaves the patent list empty after the clears above.
                            if (result.getBody() != null && result.getBody().getListKeyword() != null && !result.getBody().getListKeyword().isEmpty()) {
                                companyList.addAll(result.getBody().getListKeyword());
                            }
                            if (result.getBody() != null && result.getBody().getListPatentInfo() != null && !result.getBody().getListPatentInfo().isEmpty()) {
                                patentList.addAll(result.getBody().getListPatentInfo());
                            }
                            if (companyAdapter != null) {
                                companyAdapter.notifyDataSetChanged();
                            }
                            if (minePatentAdapter != null) {
                                minePatentAdapter.notifyDataSetChanged();
                            }
                        }
                        // pullToRefresh can be null if the response arrives after unbind.
                        if(pullToRefresh!=null&& pullToRefresh.isRefreshing()){
                            pullToRefresh.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<MyPatentEntity> call, Throwable t) {
                        if(pullToRefresh!=null&& pullToRefresh.isRefreshing()){
                            pullToRefresh.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Sends the user id, keyword id and name to updateKeyword. The only caller in this class
     * passes an empty name.
     */
    private void deleteKeyword(String name, String id) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).updateKeyword(MyApplication.getUid(), id, name)
                .enqueue(new BeanCallback<MyPatentEntity>() {
                    @Override
                    public void onResponse(MyPatentEntity result, int code, String msg) {
                        // Reloads on any response, whatever the code or result, so both lists show
                        // the server's current state. A failure does nothing and the list is not
                        // reloaded.
                        queryListMyPatent();
                    }

                    @Override
                    public void onResponseFail(Call<MyPatentEntity> call, Throwable t) {

                    }
                });
    }
}
