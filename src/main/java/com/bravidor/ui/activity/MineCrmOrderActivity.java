/*
 * Shows the signed-in user's business orders in a pull-to-refresh list, loading them page by page
 * through the crmOrderList request. The list field is shared with the adapter, so each response
 * changes it in place and then notifies the adapter. pageNo and allPageNo hold the paging state.
 * Pull-down resets both to 1 and reloads, and pull-up advances pageNo until it passes the server's
 * page count. rollBackPage undoes an advance whose request failed or returned nothing, and
 * initView starts the first load itself.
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
import com.bravidor.adapter.CrmOrderAdapter;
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

public class MineCrmOrderActivity extends BaseActivity {
    @BindView(R.id.mine_errand_unpay_back_iv)
    ImageView mineUnPayBackIv;
    @BindView(R.id.mine_errand_unpay_title_tv)
    TextView titleTv;
    @BindView(R.id.mine_errand_unpay_refresh_lv)
    PullToRefreshListView mineUnPayRefreshLv;
    CrmOrderAdapter crmOrderAdapter;
    /**
     * Shared by reference with CrmOrderAdapter, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<CommodityEntity.BodyBean.ListBean> errandEntityList = new ArrayList<>();
    /**
     * Page last requested, starting at 1; allPageNo is the page count the server last reported and
     * caps pull-up loading.
     */
    private int pageNo = 1;
    private int allPageNo = 1;

    @Override
    public int getViewId() {
        return R.layout.activity_mine_unpay;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        titleTv.setText("我的业务");
        crmOrderAdapter = new CrmOrderAdapter(this, errandEntityList);
        mineUnPayRefreshLv.setAdapter(crmOrderAdapter);
        // BOTH enables the header for pull-down and the footer for pull-up; in the proxy calls
        // below, (false, true) labels the footer and (true, false) the header.
        mineUnPayRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);//支持下拉刷新跟加载更多
        mineUnPayRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        //刷新监听
        mineUnPayRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                pageNo = 1;
                allPageNo = 1;
                queryListErrand(pageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // The page is advanced before the check: with allPageNo 3 and pageNo 3 it becomes
                // 4, so no request is sent and the indicator is only closed with a notice.
                pageNo++;
                if (pageNo > allPageNo) {
                    if (mineUnPayRefreshLv != null) {
                        mineUnPayRefreshLv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // No response callback will run for this pull, so the footer's
                                // loading state must be closed here.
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
        // First load at page 1; it is not a pull gesture, so the list is not refreshing and the
        // callbacks skip onRefreshComplete.
        queryListErrand(pageNo);
    }

    @OnClick(R.id.mine_errand_unpay_back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * Sends the user id, a fixed "0" and the page number as a string; the handler chooses replace
     * or append by the current pageNo field, not by pageNum.
     */
    private void queryListErrand(int pageNum) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).crmOrderList(MyApplication.getUid(), "0", pageNum + "").enqueue(new BeanCallback<CommodityEntity>() {
            @Override
            public void onResponse(CommodityEntity result, int code, String msg) {
                if (result != null) {
                    if (result.getBody() != null) {
                        allPageNo = result.getBody().getPages();
                        // Page 1 replaces the whole list; an empty page 1 leaves the list empty
                        // and shows a no-data notice.
                        if (pageNo == 1) {
                            errandEntityList.clear();
                            if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                errandEntityList.addAll(result.getBody().getList());
                            } else {
                                ToastUtil.showToastShortMiddle("暂无数据");
                            }
                            if (crmOrderAdapter != null) {
                                crmOrderAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                errandEntityList.addAll(result.getBody().getList());
                                crmOrderAdapter.notifyDataSetChanged();
                            } else if (errandEntityList.isEmpty()) {
                                rollBackPage(pageNum);
                                ToastUtil.showToastShortMiddle("暂无数据");
                            } else {
                                rollBackPage(pageNum);
                                ToastUtil.showToastShortMiddle("已加载完所有数据");
                            }
                        }
                    }
                }
                if (result == null || result.getBody() == null) {
                    rollBackPage(pageNum);
                }
                if (mineUnPayRefreshLv != null && mineUnPayRefreshLv.isRefreshing()) {
                    mineUnPayRefreshLv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<CommodityEntity> call, Throwable t) {
                rollBackPage(pageNum);
                if (mineUnPayRefreshLv != null && mineUnPayRefreshLv.isRefreshing()) {
                    mineUnPayRefreshLv.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Undoes a pull-up advance only when it went beyond page 1 and no other load has moved pageNo
     * since; e.g. a failed page 3 request returns pageNo from 3 to 2, but if a pull-down reset
     * pageNo to 1 meanwhile, the late failure changes nothing.
     */
    private void rollBackPage(int pageNum) {
        if (pageNum > 1 && pageNo == pageNum) {
            pageNo--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
