/*
 * Shows the current user's evaluations as a paged pull-to-refresh list. initView registers with
 * EventBus, attaches the adapter to errandEntityList, enables pulling at both ends and loads page
 * 1. Pull-down and a RefreshEvaluateListEvent reload page 1, while pull-up fetches the next page.
 * queryListErrand replaces the list for page 1 and appends for later pages, and its callbacks
 * close any running refresh. The field pageNo holds the last requested page and is shared by the
 * listener, the callbacks and the event handler.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.MineCommentAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.ErrandEntity;
import com.bravidor.bean.ErrandListInfo;
import com.bravidor.event.RefreshEvaluateListEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * 我的评价(app跑腿评价)
 */
public class MineCommentActivity extends BaseActivity {
    @BindView(R.id.mine_comment_back_iv)
    ImageView mineCommentBackIv;
    @BindView(R.id.mine_comment_publish_go_tv)
    TextView goTv;
    @BindView(R.id.mine_comment_refresh_lv)
    PullToRefreshListView mineCommentRefreshLv;
    /**
     * The adapter holds errandEntityList itself, so the list is only changed in place and then
     * announced with notifyDataSetChanged; a replaced list object would leave the adapter on the
     * old one.
     */
    MineCommentAdapter publishErrandAdapter;
    private List<ErrandEntity> errandEntityList = new ArrayList<>();
    /**
     * Counts from 1; raised before a pull-up request and stepped back if that request fails.
     */
    private int pageNo = 1;
    @Override
    public int getViewId() {
        return R.layout.activity_mine_comment;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // Pairs with the unregister in onDestroy; RefreshList below receives the posted events.
        EventBus.getDefault().register(this);

        publishErrandAdapter = new MineCommentAdapter(this, errandEntityList);
        mineCommentRefreshLv.setAdapter(publishErrandAdapter);

        mineCommentRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);//设置listview可上拉+下拉  两者都有可设置Mode.BOTH
        mineCommentRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        mineCommentRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        mineCommentRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mineCommentRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        mineCommentRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        mineCommentRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");

        mineCommentRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mineCommentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                pageNo = 1;
                queryListErrand(pageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mineCommentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // With nothing loaded, no next page is requested and the refresh is simply closed;
                // otherwise pageNo goes from, for example, 2 to 3 and page 3 is requested.
                if (errandEntityList.isEmpty()) {
                    if (null != mineCommentRefreshLv && mineCommentRefreshLv.isRefreshing()) {
                        mineCommentRefreshLv.onRefreshComplete();
                    }
                } else {
                    pageNo++;
                    queryListErrand(pageNo);
                }
            }
        });

        // This first load runs without a refresh indicator.
        queryListErrand(pageNo);
    }

    /**
     * The final parameter shadows the field, so each callback sees the page it asked for even if
     * the field changes while the request is pending; the field itself is reached through
     * MineCommentActivity.this. The page is sent as a decimal string along with the user id and
     * two fixed values.
     */
    private void queryListErrand(final int pageNo) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .queryMineCommet(MyApplication.getUid(), "0", "CSZT01-06",pageNo+"")
                .enqueue(new BeanCallback<ErrandListInfo>() {
                    @Override
                    public void onResponse(ErrandListInfo result, int code, String msg) {
                        if (result != null) {
                            // Page 1 clears the list first, so a reload shows new evaluations
                            // without duplicates; an empty or missing list leaves the screen empty
                            // and shows a toast.
                            if (pageNo == 1) {
                                errandEntityList.clear();
                                if (result.getBody() != null&&result.getBody().getList() != null) {
                                    if (!result.getBody().getList().isEmpty()){
                                        errandEntityList.addAll(result.getBody().getList());

                                    }else {
                                        ToastUtil.showToastShortMiddle("暂无评价信息");

                                    }

                                } else {
                                    ToastUtil.showToastShortMiddle("暂无评价信息");
                                }
                                if (null != publishErrandAdapter) {
                                    publishErrandAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Later pages only append; an empty page shows a toast saying
                                // everything is loaded, or that there are no evaluations if
                                // nothing was ever loaded.
                                if (result.getBody() != null&&result.getBody().getList() != null) {
                                    if (!result.getBody().getList().isEmpty()){

                                        errandEntityList.addAll(result.getBody().getList());
                                        publishErrandAdapter.notifyDataSetChanged();
                                    }else {
                                        if (errandEntityList.isEmpty()) {
                                            ToastUtil.showToastShortMiddle("暂无评价信息");
                                        } else {
                                            ToastUtil.showToastShortMiddle("已加载完所有数据");
                                        }
                                    }

                                } else {
                                    if (errandEntityList.isEmpty()) {
                                        ToastUtil.showToastShortMiddle("暂无评价信息");
                                    } else {
                                        ToastUtil.showToastShortMiddle("已加载完所有数据");
                                    }
                                }
                            }
                        }

                        // This runs after every response, so a null result also ends the refresh
                        // indicator.
                        if (null != mineCommentRefreshLv && mineCommentRefreshLv.isRefreshing()) {
                            mineCommentRefreshLv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<ErrandListInfo> call, Throwable t) {
                        // On failure a raised pageNo is stepped back, and the loaded list is kept.
                        if (pageNo > 1 && MineCommentActivity.this.pageNo == pageNo) {
                            MineCommentActivity.this.pageNo--;
                        }
                        if (null != mineCommentRefreshLv && mineCommentRefreshLv.isRefreshing()) {
                            mineCommentRefreshLv.onRefreshComplete();
                        }
                    }
                });
    }


    @OnClick({R.id.mine_comment_back_iv, R.id.mine_comment_publish_go_tv})
    public void onViewClicked(View view) {
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.mine_comment_back_iv:
                    finish();
                    break;
                case R.id.mine_comment_publish_go_tv:
                    // Opens AllEvaluateActivity and passes the current user id as the "uid" extra.
                    Intent intent = new Intent(this, AllEvaluateActivity.class);
                    intent.putExtra("uid", MyApplication.getUid());
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void RefreshList(RefreshEvaluateListEvent evaluateListEvent) {
        // Any RefreshEvaluateListEvent reloads from page 1, which clears the list and fills it
        // again.
        pageNo = 1;
        queryListErrand(pageNo);
    }
}
