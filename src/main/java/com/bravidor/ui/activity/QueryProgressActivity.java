/*
 * Shows the history records of one errand in a pull-to-refresh list and lets the publisher confirm
 * the errand once it reaches a given status. getData reads the errand and screen type from the
 * launching intent, loads page 1 and decides whether the confirm label appears. queryProgress
 * fills the shared record list page by page, and the field mPage only moves forward when a later
 * page brings rows. A successful finishErrand call hides the button, reloads page 1 and posts a
 * refresh event. The activity also listens on EventBus for a close event between initView and
 * onDestroy.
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
import com.bravidor.adapter.QueryProgressAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.ErrandEntity;
import com.bravidor.bean.QueryProgressEntity;
import com.bravidor.event.CloseQueryProgressEvent;
import com.bravidor.event.RefreshMinePublishListEvent;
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

public class QueryProgressActivity extends BaseActivity {
    @BindView(R.id.query_progress_sure_tv)
    TextView sureTv;
    @BindView(R.id.query_progress_back_iv)
    ImageView queryProgressBackIv;
    @BindView(R.id.query_progress_titles_tv)
    TextView queryProgressTitleTv;
    @BindView(R.id.query_progress_lv)
    PullToRefreshListView queryProgressLv;
    @BindView(R.id.query_progress_title_iv)
    ImageView queryProgressTitleIv;

    private QueryProgressAdapter queryProgressAdapter;
    /**
     * The adapter is built on this same list instance, so every load changes it in place with
     * clear or addAll and then calls notifyDataSetChanged.
     */
    private List<QueryProgressEntity.BodyBean.ListBean> queryProgressList = new ArrayList<>();
    /**
     * Last page number that returned rows, starting at 1; pull-up asks for the page after it.
     */
    private int mPage = 1;
    /**
     * Errand id as a string; stays empty if the intent has no "errand" extra.
     */
    private String id = "";
    private String factIds = "";
    private String type = "";
    /**
     * Only set when the intent carries an "errand" extra; the confirm path reads its status, name
     * and price.
     */
    private ErrandEntity dataInfo;

    @Override
    public int getViewId() {
        return R.layout.activity_query_progress;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // Paired with the unregister in onDestroy; this is what lets OnCloseActivity receive
        // CloseQueryProgressEvent.
        EventBus.getDefault().register(this);
        queryProgressAdapter = new QueryProgressAdapter(this, queryProgressList);
        queryProgressLv.setAdapter(queryProgressAdapter);
        // BOTH turns on both pull-down refresh and pull-up load-more, which reach the two
        // callbacks below.
        queryProgressLv.setMode(PullToRefreshBase.Mode.BOTH);
        queryProgressLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        queryProgressLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");// 上拉达到一定距离时，显示的提示
        queryProgressLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        queryProgressLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        queryProgressLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
        queryProgressLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        queryProgressLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                queryProgressLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Resetting to 1 makes queryProgress clear the list and replace it rather than
                // append.
                mPage = 1;
                queryProgress(id, mPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                queryProgressLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Asks for the next page without moving mPage; for example with mPage 2 this
                // requests page 3, and if page 3 comes back empty mPage stays 2, so the next
                // pull-up asks for page 3 again.
                queryProgress(id, mPage + 1);
            }
        });
        getData();
    }

    /**
     * The first page request is sent only when an errand is present, and the title and facility id
     * are taken from that same object.
     */
    public void getData() {
        if (getIntent().hasExtra("errand")) {
            dataInfo = (ErrandEntity) getIntent().getSerializableExtra("errand");
            // The errand id is turned into a string by concatenating it with "", because the
            // request API takes string parameters.
            id = dataInfo.getErrandId() + "";
            queryProgress(id, mPage);
            queryProgressTitleTv.setText(dataInfo.getErrandTitle() + "");
            factIds = dataInfo.getFaciId();
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        // The confirm label becomes visible only when the type is "minePublish" and the errand
        // status equals "CSZT01-02"; in every other case it keeps the visibility it has in the
        // layout.
        if (type.equals("minePublish")) {
            if (dataInfo.getErrandStatus().equals("CSZT01-02")) {
                sureTv.setText("确认");
                sureTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.query_progress_back_iv, R.id.query_progress_title_iv, R.id.query_progress_sure_tv})
    public void onViewClicked(View view) {
        // Clicks that ToolUtil counts as a fast double click are dropped, so a quick second tap
        // does not fire a second request or a second activity.
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.query_progress_back_iv:
                    finish();
                    break;
                case R.id.query_progress_title_iv:
                    Intent intent = new Intent(this, IntentWebsActivity.class);
                    intent.putExtra("url", "https://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn");
                    intent.putExtra("title", "咨询平台");
                    startActivity(intent);
                    break;
                case R.id.query_progress_sure_tv:
                    // Acts only after getData has set the label to "确认", so taps in other states
                    // do nothing.
                    if (sureTv.getText().equals("确认")) {
                        // Sends the displayed title, the status code "CSZT01-06", the current user
                        // id and the errand's facility id, name and price (turned into text) for
                        // the current errand id.
                        finishErrand(queryProgressTitleTv.getText().toString(), "CSZT01-06", MyApplication.getUid(), factIds, dataInfo.getFaciName(), dataInfo.getPrice() + "", id);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * The parameter mPage hides the field of the same name; it is final so the callback can read
     * the requested page, and the field is written only through QueryProgressActivity.this.
     */
    private void queryProgress(String id, final int mPage) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryListErrandRecord(id, mPage + "").enqueue(new BeanCallback<QueryProgressEntity>() {
            @Override
            public void onResponse(QueryProgressEntity result, int code, String msg) {
                // With no result or no body the list and page are left as they are; only the
                // refresh indicator is stopped.
                if (result == null || result.getBody() == null) {
                    if (queryProgressLv != null && queryProgressLv.isRefreshing()) {
                        queryProgressLv.onRefreshComplete();
                    }
                    return;
                }
                // Page 1 always replaces the list: it is cleared first, and an empty result leaves
                // it empty and shows the "no records" toast.
                if (mPage == 1) {
                    queryProgressList.clear();
                    if (result.getBody() == null || result.getBody().getList() == null || result.getBody().getList().isEmpty()) {
                        ToastUtil.showToastShortMiddle("您查询的差事暂无记录");
                    } else {
                        queryProgressList.addAll(result.getBody().getList());
                    }
                    if (queryProgressAdapter != null) {
                        queryProgressAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty later page adds nothing and shows "no records" if the list is
                    // empty, or "all data loaded" if it already has rows.
                    if (result.getBody() == null || result.getBody().getList() == null || result.getBody().getList().isEmpty()) {
                        if (queryProgressList.isEmpty()) {
                            ToastUtil.showToastShortMiddle("您查询的差事暂无记录");
                        } else {
                            ToastUtil.showToastShortMiddle("已加载完所有数据");
                        }
                    } else {
                        // This is the only place the field moves forward, so a failed or empty
                        // later page does not skip a page number.
                        QueryProgressActivity.this.mPage = mPage;
                        queryProgressList.addAll(result.getBody().getList());
                        queryProgressAdapter.notifyDataSetChanged();
                    }
                }

                // Ends the pull animation after any response that got past the null check, for
                // both page 1 and later pages.
                if (queryProgressLv != null && queryProgressLv.isRefreshing()) {
                    queryProgressLv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<QueryProgressEntity> call, Throwable t) {
                // A failed request leaves the list and mPage as they are and only stops the
                // refresh indicator.
                if (queryProgressLv != null && queryProgressLv.isRefreshing()) {
                    queryProgressLv.onRefreshComplete();
                }
            }

        });
    }

    private void finishErrand(String errandTitle, String errandStatus, String usrId, String faciId, String faciName, String price, String errandId) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).finishErrand(errandTitle, errandStatus, usrId, faciId, faciName, price, errandId).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                // The result is not inspected: any response hides the confirm label, resets to
                // page 1, reloads the records and tells the publish list to refresh.
                sureTv.setVisibility(View.GONE);
                mPage = 1;
                queryProgress(id, mPage);
                EventBus.getDefault().post(new RefreshMinePublishListEvent());
            }

            // A failed request changes nothing, so the confirm label stays visible and can be
            // tapped again.
            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On a close event it first posts a publish-list refresh and then finishes this screen.
     */
    @Subscribe
    public void OnCloseActivity(CloseQueryProgressEvent event) {
        EventBus.getDefault().post(new RefreshMinePublishListEvent());
        finish();
    }
}
