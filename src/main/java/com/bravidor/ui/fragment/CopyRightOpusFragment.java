package com.bravidor.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.NewCopyRightAdapter;
import com.bravidor.base.BaseFragment;
import com.bravidor.bean.CopyRightWorksEntity;
import com.bravidor.event.CopyRightContentEvent;
import com.bravidor.event.CopyRightOpusNumEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 作品著作权
 */

public class CopyRightOpusFragment extends BaseFragment {

    @BindView(R.id.fragment_copy_opus_refresh_lv)
    PullToRefreshListView opusLv;
    @BindView(R.id.fragment_copy_opus_ll)
    LinearLayout opusLl;
    private Unbinder mUnBinder;
    /**
     * Page most recently asked for; the pull-up listener and the failure path both change it.
     */
    private int pageNo = 1;
    /**
     * Total pages from the latest answer; at 1 before any answer, a pull up only shows the toast.
     */
    private int allPage = 1;
    /** Set by the first answer, which may come before the view is built. */
    private boolean answered;
    private String searchStr = "";//查询内容
    private String searchType = "";//查询类型number--登记号；name--名称；owner--拥有者
    /**
     * The list instance given to every adapter, changed in place by the callback.
     */
    private List<CopyRightWorksEntity.BodyBean.ResultBean.WorksListBean> copyRightList = new ArrayList<>();
    private NewCopyRightAdapter copyRightAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_copyright_opus, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        // A fresh adapter over the existing list, so rows loaded before the view existed appear at
        // once.
        copyRightAdapter = new NewCopyRightAdapter(getActivity(), copyRightList, "1");
        opusLv.setAdapter(copyRightAdapter);
        // An answer that came before this view left nothing to show: the empty layout shows.
        if (answered && copyRightList.isEmpty()) {
            opusLl.setVisibility(View.VISIBLE);
            opusLv.setVisibility(View.GONE);
        }
        // BOTH allows pull down at the top and pull up at the bottom; (false, true) labels the
        // bottom end and (true, false) labels the top.
        opusLv.setMode(PullToRefreshBase.Mode.BOTH);
        opusLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        opusLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        opusLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        opusLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        opusLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        opusLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        opusLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                opusLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Pull down restarts at page 1, whose answer replaces the rows.
                pageNo = 1;
                queryListWorks(searchStr, pageNo, searchType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                opusLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // For example, with allPage 2 one pull up fetches page 2, and the next one shows
                // the toast.
                if (pageNo < allPage) {
                    pageNo++;
                    queryListWorks(searchStr, pageNo, searchType);
                } else {
                    // With no request sent, the spinner is closed after 800 ms if the view is
                    // still bound and still refreshing.
                    opusLv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (opusLv != null && opusLv.isRefreshing()) {
                                opusLv.onRefreshComplete();
                            }
                        }
                    }, 800);
                    ToastUtil.showToastShortMiddle("已加载完所有数据");
                }
            }
        });
    }

    /**
     * 查询作品著作
     */
    private void queryListWorks(String search, int pageNo, String type) {
        // In the callback, pageNo is this request's page, not the field.
        RequestApi api = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        Call<CopyRightWorksEntity> call = api.queryListWorks(search, pageNo + "", type);
        call.enqueue(new BeanCallback<CopyRightWorksEntity>() {
            @Override
            public void onResponse(CopyRightWorksEntity copyRight, int code, String msg) {
                // A page-1 answer clears the old rows first, even if its body is missing; the
                // adapter is null before initView.
                if (pageNo == 1 && !copyRightList.isEmpty()) {
                    copyRightList.clear();
                    if (copyRightAdapter != null) {
                        copyRightAdapter.notifyDataSetChanged();
                    }
                }
                if (copyRight != null && copyRight.getBody() != null && copyRight.getBody().getResult() != null) {
                    answered = true;
                    // Only the total is posted, on each answer that has a result.
                    EventBus.getDefault().post(new CopyRightOpusNumEvent(copyRight.getBody().getResult().getTotal()));
                    allPage = copyRight.getBody().getResult().getTotalPages();
                    if (copyRight.getBody().getResult().getWorksList() == null || copyRight.getBody().getResult().getWorksList().isEmpty()) {
                        // An empty first page shows the empty layout; an empty later page leaves
                        // the rows and shows a toast.
                        if (pageNo == 1) {
                            if (opusLv != null) {
                                opusLl.setVisibility(View.VISIBLE);
                                opusLv.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showToastShortMiddle("已加载完所有数据");
                        }
                    } else {
                        copyRightList.addAll(copyRight.getBody().getResult().getWorksList());
                        // Without a view yet, the rows wait in the list that initView gives the adapter.
                        if (opusLv != null) {
                            copyRightAdapter.notifyDataSetChanged();
                            opusLl.setVisibility(View.GONE);
                            opusLv.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Ends the spinner on every answer.
                if (opusLv != null && opusLv.isRefreshing()) {
                    opusLv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<CopyRightWorksEntity> call, Throwable t) {
                // A failure keeps the current rows and allPage as they are. A failed later page
                // steps pageNo back so the next pull-up asks for that page again.
                if (pageNo > 1 && CopyRightOpusFragment.this.pageNo == pageNo) {
                    CopyRightOpusFragment.this.pageNo = pageNo - 1;
                }
                if (opusLv != null && opusLv.isRefreshing()) {
                    opusLv.onRefreshComplete();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets opusLv and opusLl to null, which the callbacks test before using them.
        mUnBinder.unbind();
    }

    //查询条件改变时
    public void CopyRightContentEvent(CopyRightContentEvent copyRightContentEvent) {
        // pageNo is reset even when no query follows. An unmatched label keeps the previous
        // searchType.
        searchStr = copyRightContentEvent.getContent();
        pageNo = 1;

        if (copyRightContentEvent.getType().equals("登记号")) {
            searchType = "number";
        } else if (copyRightContentEvent.getType().equals("全称")) {
            searchType = "name";
        } else if (copyRightContentEvent.getType().equals("拥有者")) {
            searchType = "owner";
        }
        // Empty content sends nothing, so the rows from the previous search stay on screen.
        if (!searchStr.isEmpty()) {
            queryListWorks(searchStr, pageNo, searchType);
        }

    }
}
