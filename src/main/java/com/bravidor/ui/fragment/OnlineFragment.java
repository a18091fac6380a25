/*
 * Shows a paged list of followed items, 20 per page, in a pull-to-refresh list, with a placeholder
 * layout for the empty case. initView attaches the adapter to attentionList, wires the placeholder
 * button to the apply screen and the pull gestures to queryList, then loads page 1 only if a user
 * is present. queryList's callback clears the list for page 1, appends any results, chooses
 * between list and placeholder, and ends the refresh animation; on failure it rolls back the page
 * counter. RefreshAttentionListEvent lets outside code reload page 1 once initView has run.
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
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.AttentionAdapter;
import com.bravidor.base.BaseFragment;
import com.bravidor.bean.AttentionNewEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.ApplyMoneyActivity;
import com.bravidor.ui.activity.MainActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 在线关注
 */
public class OnlineFragment extends BaseFragment {
    /**
     * Assigned in onAttach by casting the context, so a host of any other type throws
     * ClassCastException.
     */
    MainActivity mainActivity;
    @BindView(R.id.online_title_tv)
    TextView onlineTitleTv;
    @BindView(R.id.attention_lv)
    PullToRefreshListView attentionLv;
    @BindView(R.id.attention_not_ll)
    LinearLayout noLl;
    @BindView(R.id.attention_go_tv)
    TextView goTv;
    private AttentionAdapter attentionAdapter;
    //分页
    private int mPage = 1;
    /**
     * Stays true until initView finishes, so RefreshAttentionListEvent does nothing before the
     * view exists.
     */
    private boolean isFirst = true;

    /**
     * Shared with the adapter by reference; it is updated in place and followed by
     * notifyDataSetChanged.
     */
    private List<AttentionNewEntity.BodyBean.ResultBean> attentionList = new ArrayList<>();
    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        mainActivity = (MainActivity) context;
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initView touches them.
        mUnBinder = ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        attentionAdapter = new AttentionAdapter(getActivity(), attentionList);
        attentionLv.setAdapter(attentionAdapter);
        // Pull-down reloads page 1 and pull-up loads the next page.
        attentionLv.setMode(PullToRefreshBase.Mode.BOTH);

        // The (false, true) proxy edits only the bottom header, the (true, false) proxy only the
        // top one.
        attentionLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        attentionLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");// 上拉达到一定距离时，显示的提示
        attentionLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 加载时

        attentionLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        attentionLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示
        attentionLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        goTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ApplyMoneyActivity.class);
                startActivity(intent);
            }
        });
        attentionLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                attentionLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
                        "最后刷新时间:" + ToolUtil.getRefreshTime());
                mPage = 1;
                queryList(mPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                attentionLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
                        "最后刷新时间:" + ToolUtil.getRefreshTime());
                // Advanced before the request; onResponseFail decrements it again if this page
                // fails.
                mPage++;
                queryList(mPage);
            }
        });
        // Unlike the pull gestures, the first load is skipped when no user is present, which
        // leaves the list empty.
        if (MyApplication.getUser_2() != null) {
            mPage = 1;
            queryList(mPage);
        }
        isFirst = false;

    }

    /**
     * pageNum is captured by the callback, so each response is handled as the page it asked for
     * even if mPage has moved on since.
     */
    private void queryList(int pageNum) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .pageGrabNoticed(pageNum + "", "20", MyApplication.getUid()).enqueue(new BeanCallback<AttentionNewEntity>() {
            @Override
            public void onResponse(AttentionNewEntity result, int code, String msg) {
                // Bound views are null after unbind, so a response that arrives after the view is
                // destroyed is dropped, including the refresh-complete call.
                if (noLl == null || attentionLv == null) {
                    return;
                }
                // Page 1 is cleared first so a reload replaces the list instead of appending to
                // it; this happens even if the body turns out to be null.
                if (pageNum == 1) {
                    attentionList.clear();
                }
                if (result != null && result.getBody() != null) {
                    if (result.getBody().getResult() != null && !result.getBody().getResult().isEmpty()) {
                        attentionList.addAll(result.getBody().getResult());
                        if (attentionLv != null) {
                            attentionLv.setVisibility(View.VISIBLE);
                        }
                        noLl.setVisibility(View.GONE);
                    } else {
                        // An empty first page shows the placeholder, while an empty later page
                        // only tells the user that everything is loaded and keeps the list
                        // visible.
                        if (pageNum == 1) {
                            noLl.setVisibility(View.VISIBLE);
                            attentionLv.setVisibility(View.GONE);
                        } else {
                            ToastUtil.showToastShortMiddle("已加载完全部数据");
                            if (attentionLv != null) {
                                attentionLv.setVisibility(View.VISIBLE);
                            }
                            noLl.setVisibility(View.GONE);
                        }
                    }
                }
                // Notified even when nothing was added, which covers the case where page 1 was
                // cleared.
                if (attentionAdapter != null) {
                    attentionAdapter.notifyDataSetChanged();
                }
                if (attentionLv != null && attentionLv.isRefreshing()) {
                    attentionLv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<AttentionNewEntity> call, Throwable t) {
                // Example: a pull-up set mPage to 4 and page 4 failed, so mPage returns to 3 and
                // the next pull-up asks for 4 again; skipped if mPage has already changed.
                if (pageNum > 1 && mPage == pageNum) {
                    mPage--;
                }
                if (attentionLv != null && attentionLv.isRefreshing()) {
                    attentionLv.onRefreshComplete();
                }
                if (noLl == null || attentionLv == null) {
                    return;
                }
                // A failed first page shows the placeholder; a failed later page keeps the loaded
                // items visible.
                if (pageNum == 1) {
                    noLl.setVisibility(View.VISIBLE);
                    attentionLv.setVisibility(View.GONE);
                } else {
                    attentionLv.setVisibility(View.VISIBLE);
                    noLl.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the callbacks check before touching any view.
        mUnBinder.unbind();

    }

    /**
     * Public hook that reloads page 1; it does nothing unless a user is present and initView has
     * already run.
     */
    public void RefreshAttentionListEvent() {
        if (MyApplication.getUser_2() != null && !isFirst) {
            mPage = 1;
            queryList(mPage);
        }
    }

}
