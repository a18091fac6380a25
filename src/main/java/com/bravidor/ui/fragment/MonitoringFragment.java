/*
 * Shows a paged list of monitoring entries in a pull-to-refresh list, and shows a placeholder
 * layout instead when the first page comes back empty. After the views are bound, initView
 * attaches the adapter to the shared monitorList and sends the first request. Pulling down reloads
 * page 1, pulling up asks for the next page, and onResume reloads page 1 whenever a user is
 * present. Every request goes through queryList, whose callback replaces the list for page 1 or
 * appends for later pages, then ends any refresh animation. The search text and the placeholder's
 * button both open the same add screen.
 */
package com.bravidor.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.MonitoringAdapter;
import com.bravidor.base.BaseFragment;
import com.bravidor.bean.MonitoringEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.AddSalePatentActivity;
import com.bravidor.ui.activity.MainActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 监控首页
 */
public class MonitoringFragment extends BaseFragment {


    /**
     * Set in onAttach by casting the host context, so attaching this fragment to any other
     * activity type throws ClassCastException.
     */
    MainActivity mainActivity;

    @BindView(R.id.fragment_montoring_search_tv)
    TextView searchTv;
    @BindView(R.id.fragment_monitoring_refresh_lv)
    PullToRefreshListView monitoringRefreshLv;
    @BindView(R.id.fragment_not_monitoring_ll)
    LinearLayout notLl;
    @BindView(R.id.monitoring_go_tv)
    TextView goTv;

    /**
     * Page last requested; queryList reads it only through its own parameter, and a failed later
     * page rolls it back by one.
     */
    private int pageNo = 1;
    /**
     * Sent as the request's type field; nothing in this class changes it from 1.
     */
    private int monitorType = 1;
    /**
     * Backing list shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<MonitoringEntity.BodyBean.ListBean> monitorList = new ArrayList<>();
    private MonitoringAdapter monitorAdapter;

    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {

        mainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitoring, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which uses the bound list view and placeholder.
        mUnBinder = ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        monitorAdapter = new MonitoringAdapter(getActivity(), monitorList);
        monitoringRefreshLv.setAdapter(monitorAdapter);
        // BOTH enables the pull-down gesture (reload page 1) and the pull-up gesture (next page),
        // handled by the listener below.
        monitoringRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);

        // getLoadingLayoutProxy(false, true) edits only the bottom, pull-up header; (true, false)
        // edits only the top one.
        monitoringRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        monitoringRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");// 上拉达到一定距离时，显示的提示
        monitoringRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 加载时

        monitoringRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        monitoringRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示
        monitoringRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时

        monitoringRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Both gestures update only the top header's timestamp.
                monitoringRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
                        "最后刷新时间:" + ToolUtil.getRefreshTime());
                pageNo = 1;
                queryList(pageNo, monitorType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                monitoringRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
                        "最后刷新时间:" + ToolUtil.getRefreshTime());
                // Incremented before the request; if that page fails, onResponseFail steps it back
                // so the same page is asked for again.
                pageNo++;
                queryList(pageNo, monitorType);
            }
        });
        // First load of page 1 as soon as the view is ready.
        queryList(pageNo, monitorType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume while a user is present, so pages loaded further
        // down are dropped.
        if (MyApplication.getUser_2() != null) {
            pageNo = 1;
            queryList(pageNo, monitorType);
        }
    }

    /**
     * Requests one page of 10 entries for the current uid, with page and type sent as strings; the
     * parameter pageNo shadows the field, so the callback sees the page this request asked for.
     */
    private void queryList(int pageNo, int monitorType) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                monitorPageData(MyApplication.getUid(),
                        pageNo + "", "10", monitorType + "").enqueue(new BeanCallback<MonitoringEntity>() {
            @Override
            public void onResponse(MonitoringEntity result, int code, String msg) {
                // The bound list view is null once the view has been unbound, so a response that
                // arrives after the view is gone leaves the list untouched.
                if (result != null && monitoringRefreshLv != null) {
                    // Page 1 replaces the whole list; a missing or empty body shows the
                    // placeholder and hides the list.
                    if (pageNo == 1) {
                        monitorList.clear();
                        if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                            monitorList.addAll(result.getBody().getList());
                            monitoringRefreshLv.setVisibility(View.VISIBLE);
                            notLl.setVisibility(View.GONE);
                        } else {
                            notLl.setVisibility(View.VISIBLE);
                            monitoringRefreshLv.setVisibility(View.GONE);
                        }
                        if (monitorAdapter != null) {
                            monitorAdapter.notifyDataSetChanged();
                        }
                        if (pageNo == 1 && !monitorList.isEmpty() && monitoringRefreshLv != null) {
                            // Scrolls back to the top so a reload does not leave the user partway
                            // down the old list.
                            monitoringRefreshLv.getRefreshableView().setSelection(0);
                        }
                    } else {
                        // Later pages only append; an empty page leaves the list unchanged.
                        if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                            monitorList.addAll(result.getBody().getList());
                            monitorAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Runs whatever the branch above did, so the pull gesture's spinner stops.
                if (monitoringRefreshLv != null && monitoringRefreshLv.isRefreshing()) {
                    monitoringRefreshLv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<MonitoringEntity> call, Throwable t) {
                // Example: a pull-up moved the field to 3 and page 3 failed, so the field returns
                // to 2 and the next pull-up requests 3 again; the comparison with the field skips
                // this if a newer request already changed it.
                if (pageNo > 1 && MonitoringFragment.this.pageNo == pageNo) {
                    MonitoringFragment.this.pageNo = pageNo - 1;
                }
                if (monitoringRefreshLv != null && monitoringRefreshLv.isRefreshing()) {
                    monitoringRefreshLv.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why the callbacks test them for null.
        mUnBinder.unbind();
    }

    @OnClick({R.id.fragment_montoring_search_tv, R.id.monitoring_go_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_montoring_search_tv:
            case R.id.monitoring_go_tv:
                // Both views open the same screen, tagged with the extra type set to Montoring.
                Intent intent = new Intent(getActivity(), AddSalePatentActivity.class);
                intent.putExtra("type", "Montoring");
                startActivity(intent);
                break;
        }
    }
}
