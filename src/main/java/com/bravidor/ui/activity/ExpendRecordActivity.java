/*
 * Shows the user's paged transaction records from queryPageSold in a pull-to-refresh list. Pulling
 * down reloads page 1 and replaces the list, and pulling up asks for the next page and appends to
 * it. initView sets the adapter and the two pull labels before the first request for page 1. The
 * field pageNo and the callbacks share the paging state: the page is advanced before a request and
 * stepped back when that request fails.
 */
package com.bravidor.ui.activity;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.ExpendRecordAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.ExpendRecordEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ExpendRecordActivity extends BaseActivity {
    @BindView(R.id.expend_record_back_iv)
    ImageView expendRecordBackIv;
    @BindView(R.id.expend_record_refresh_lv)
    PullToRefreshListView expendRecordRefreshLv;
    ExpendRecordAdapter expendRecordAdapter;
    /**
     * Mutated in place by the callbacks, and each change is followed by notifyDataSetChanged.
     */
    private List<ExpendRecordEntity.BodyBean.ListBean> expendRecordList = new ArrayList<>();
    /**
     * One-based; reset to 1 by pull-down and raised by pull-up before each request.
     */
    private int pageNo = 1;

    @Override
    public int getViewId() {
        return R.layout.activity_expend_record;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        expendRecordAdapter = new ExpendRecordAdapter(this, expendRecordList);
        expendRecordRefreshLv.setAdapter(expendRecordAdapter);
        // BOTH turns on the pull-down header and the pull-up footer; below, the (false, true)
        // proxy labels the footer and (true, false) labels the header.
        expendRecordRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        expendRecordRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        expendRecordRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");// 上拉到一定距离时，显示的提示
        expendRecordRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        expendRecordRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        expendRecordRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");// 下拉到一定距离时，显示的提示
        expendRecordRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        expendRecordRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                expendRecordRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                pageNo = 1;
                queryListErrand(pageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up also stamps the header's last-updated label, since only the header proxy
                // is set here.
                expendRecordRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                pageNo++;
                queryListErrand(pageNo);
            }
        });
        // First load, page 1, made after the adapter and listener are in place.
        queryListErrand(pageNo);
    }

    @OnClick(R.id.expend_record_back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * The parameter hides the field, so the callbacks see the page this request asked for even if
     * the field changes before the reply.
     */
    private void queryListErrand(int pageNo) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .queryPageSold(MyApplication.getUid(), pageNo + "")
                .enqueue(new BeanCallback<ExpendRecordEntity>() {
                    @Override
                    public void onResponse(ExpendRecordEntity result, int code, String msg) {
                        if (result != null) {
                            // Page 1 replaces the list; an empty first page clears it and shows
                            // the no-records toast.
                            if (pageNo == 1) {
                                expendRecordList.clear();
                                if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                    expendRecordList.addAll(result.getBody().getList());
                                } else {
                                    ToastUtil.showToastShortMiddle("暂无交易记录");
                                }
                                if (expendRecordAdapter != null) {
                                    expendRecordAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // On a later page, an empty reply means there is nothing more,
                                // unless the list is still empty.
                                if (result.getBody()!=null &&result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                    expendRecordList.addAll(result.getBody().getList());
                                    expendRecordAdapter.notifyDataSetChanged();
                                } else {
                                    if (expendRecordList.isEmpty()) {
                                        ToastUtil.showToastShortMiddle("暂无交易记录");
                                    } else {
                                        ToastUtil.showToastShortMiddle("已加载完所有数据");
                                    }
                                }

                            }
                        }
                        // The first load is not started by a pull, so completion is only signalled
                        // while a refresh is running; the null check covers replies after unbind.
                        if (expendRecordRefreshLv != null && expendRecordRefreshLv.isRefreshing()) {
                            expendRecordRefreshLv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<ExpendRecordEntity> call, Throwable t) {
                        // Failures stop the spinner and step pageNo back so the failed page is asked for again.
                        if (pageNo > 1 && ExpendRecordActivity.this.pageNo == pageNo) {
                            ExpendRecordActivity.this.pageNo--;
                        }
                        if (expendRecordRefreshLv != null && expendRecordRefreshLv.isRefreshing()) {
                            expendRecordRefreshLv.onRefreshComplete();
                        }
                    }
                });

    }

}
