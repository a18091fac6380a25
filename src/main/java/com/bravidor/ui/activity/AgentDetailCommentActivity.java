/*
 * Shows a paged list of evaluation records for the user id passed in the launching intent, using a
 * pull-to-refresh list. initView connects the adapter to the shared evaluateEntityList, sets up
 * both pull directions and loads page 1. Pulling down resets mPage to 1, pulling up raises it, and
 * both then call pageErrandEval. Each response either replaces the list (page 1) or appends to it
 * (later pages), tells the adapter, and ends the loading state. A failed request rolls back a
 * raised page number.
 */
package com.bravidor.ui.activity;

import android.view.View;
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

public class AgentDetailCommentActivity extends BaseActivity {
    @BindView(R.id.agent_comment_list_back_iv)
    ImageView agentListBackIv;
    @BindView(R.id.agent_comment_list_refresh_lv)
    PullToRefreshListView agentListRefreshLv;

    /**
     * Next page number to request, starting at 1; changed only by the two pull callbacks and the
     * failure handler, and read by pageErrandEval when it builds a request.
     */
    private int mPage = 1;
    private MineEvaluateAdapter evaluateAdapter;
    private String uid = "";
    /**
     * Backing store shared with the adapter by reference, so it is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<MineEvaluateEntity.BodyBean.ListBean> evaluateEntityList = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_agentlist_comment;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // Replaces the empty default with the intent's "uid" extra, which is null if the launcher
        // set none; the same value goes with every page request.
        uid = getIntent().getStringExtra("uid");
        evaluateAdapter = new MineEvaluateAdapter(this, evaluateEntityList);
        agentListRefreshLv.setAdapter(evaluateAdapter);
        // 设置刷新模式
        agentListRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) addresses the bottom, pull-up layout and (true,
        // false) the top, pull-down one, so the first three calls label load-more and the last
        // three label refresh.
        agentListRefreshLv.getLoadingLayoutProxy(false, true)
                .setPullLabel("上拉加载更多...");
        agentListRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "放开加载...");
        agentListRefreshLv.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel("正在加载...");
        agentListRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel(
                "下拉刷新");
        agentListRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel(
                "放开刷新...");
        agentListRefreshLv.getLoadingLayoutProxy(true, false)
                .setRefreshingLabel("正在刷新...");
        agentListRefreshLv.setOnRefreshListener(new PullToRefreshBase
                .OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //刷新的回调
                agentListRefreshLv.getLoadingLayoutProxy(true, false)
                        .setLastUpdatedLabel("最后刷新时间:" +
                                ToolUtil.getRefreshTime());
                // Restarting at 1 makes the response handler clear the list before adding, so a
                // refresh replaces the items rather than duplicating them.
                mPage = 1;
                pageErrandEval(uid);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载更多的回调
                agentListRefreshLv.getLoadingLayoutProxy(true, false)
                        .setLastUpdatedLabel("最后刷新时间:" +
                                ToolUtil.getRefreshTime());
                // Example: with pages 1 and 2 loaded, mPage is 2, becomes 3 here, and the request
                // asks for "3".
                mPage++;
                pageErrandEval(uid);
            }
        });
        // First load, with mPage still at its initial 1.
        pageErrandEval(uid);
    }

    @OnClick(R.id.agent_comment_list_back_iv)
    public void onViewClicked(View view) {
        // The back icon is the only view bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.agent_comment_list_back_iv:
                finish();
                break;
        }
    }

    /**
     * @title 外跑评价记录
     */
    public void pageErrandEval(String uid) {
        // Captured because mPage can change before this request returns, through another pull or
        // the failure rollback; the handler decides between clearing and appending from the page
        // actually requested.
        final int page = mPage;
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .pageErrandEval(page + "", uid)
                .enqueue(new BeanCallback<MineEvaluateEntity>() {
                    @Override
                    public void onResponse(MineEvaluateEntity result, int code, String msg) {
                        // A null result or body leaves the list untouched but still falls through
                        // to end the loading state below.
                        if (null != result && null != result.getBody()) {
                            if (page == 1) {
                                evaluateEntityList.clear();
                                if(null == result.getBody() || null ==
                                        result.getBody().getList() ||
                                        result.getBody().getList().isEmpty()){
                                    ToastUtil.showToastShortMiddle("暂无评价信息");
                                }else{
                                    // Page 1 is added whole, so later pages continue after it.
                                    evaluateEntityList.addAll(result.getBody().getList());
                                }
                                if (null != evaluateAdapter) {
                                    evaluateAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if(null == result.getBody() || null ==
                                        result.getBody().getList() ||
                                        result.getBody().getList().isEmpty()){
                                    // An empty later page means paging has run past the end; the
                                    // message depends on whether anything was loaded at all.
                                    if(evaluateEntityList.isEmpty()){
                                        ToastUtil.showToastShortMiddle("暂无评价信息");
                                    }else{
                                        ToastUtil.showToastShortMiddle("已加载完所有数据");
                                    }
                                }else{
                                    evaluateEntityList.addAll(result.getBody().getList());
                                    evaluateAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // Reached after every branch above, so the loading indicator is dismissed
                        // whatever the response held; the isRefreshing check skips the call when
                        // no pull gesture is in progress.
                        if (null != agentListRefreshLv && agentListRefreshLv.isRefreshing()) {
                            agentListRefreshLv.onRefreshComplete();
                        }
                    }
                    @Override
                    public void onResponseFail(Call<MineEvaluateEntity>
                                                       call, Throwable t) {
                        // On failure the list stays as it is, a raised page number is stepped
                        // back so the same page is asked for again, and the loading state is ended.
                        if (mPage > 1) {
                            mPage--;
                        }
                        if (null != agentListRefreshLv && agentListRefreshLv.isRefreshing()) {
                            agentListRefreshLv.onRefreshComplete();
                        }
                    }
                });
    }
}
