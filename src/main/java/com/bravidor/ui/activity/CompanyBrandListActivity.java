/*
 * Shows a paged, pull-to-refresh list of trademark search results and lets the user narrow it by
 * trademark classes picked in a full-screen dialog. The search text comes from the launching
 * intent. queryList fetches ten records a page through RequestApi and either replaces or appends
 * to brandList. mPage, searchStr and intCls hold the current query, which the pull handlers and
 * the dialog's confirm button both reuse. The dialog's class list is read from
 * assets/brandtype.txt on one background thread and handed to the UI thread, while a
 * ChooseBrandCityEvent from EventBus sets the dialog's all-classes box.
 */
package com.bravidor.ui.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.DialogBrandAdapter;
import com.bravidor.adapter.NewBrandAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BrandEntity;
import com.bravidor.bean.BrandTypeEntity;
import com.bravidor.event.ChooseBrandCityEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class CompanyBrandListActivity extends BaseActivity {

    @BindView(R.id.search_brand_result_back_iv)
    ImageView searchBrandResultBackIv;
    @BindView(R.id.company_brand_choose_tv)
    TextView chooseTv;
    @BindView(R.id.search_brand_result_lv)
    PullToRefreshListView searchBrandResultLv;
    TextView titleTv;
    LinearLayout headView;
    /**
     * Page number of the last request: it starts at 1, goes up on pull-up, goes back to 1 on
     * pull-down or a new class filter, and goes down again when a later page fails.
     */
    private int mPage = 1;
    private String searchStr = "";
    private NewBrandAdapter brandAdapter;
    private Dialog selectorDialog;
    private ListView brandLv;
    private CheckBox allCb;
    /**
     * Class filter sent with each query. "0" is the value sent when the all-classes box is
     * checked; otherwise it holds the adapter's checked ids.
     */
    private String intCls = "0";
    /**
     * Rows shown by brandAdapter. The same list object is kept, so page 1 clears it and later
     * pages append to it.
     */
    private List<BrandEntity.BodyBean.ResultsBean> brandList = new ArrayList<>();
    private DialogBrandAdapter dialogBrandAdapter;
    private List<BrandTypeEntity.BodyBean> dialogBrandList = new ArrayList<>();
    /**
     * One worker thread, so asset reads from repeated getBrandType calls run one after another
     * rather than at once.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    @Override
    public int getViewId() {
        return R.layout.activity_company_brandlist;
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        // Registered before anything else so the subscriber below receives events for the
        // activity's whole life. onDestroy pairs this with unregister.
        EventBus.getDefault().register(this);
        initSystemBarTint(true);
        // Starts reading the class list now, so it is usually ready before the user first opens
        // the dialog.
        getBrandType();
        //为PullToRefreshListView设置上拉加载和下拉刷新
        searchBrandResultLv.setMode(PullToRefreshBase.Mode.BOTH);
        //加入PullToRefreshListView的HeaderView
        headView = (LinearLayout) View.inflate(this, R.layout.linearlayout_search_head, null);
        titleTv = headView.findViewById(R.id.search_head_title_tv);
        // The header holds titleTv, which queryList fills with the total record count.
        searchBrandResultLv.getRefreshableView().addHeaderView(headView);
        searchBrandResultLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        searchBrandResultLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");// 释放时的提示
        searchBrandResultLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        searchBrandResultLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        searchBrandResultLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");// 释放时的提示
        searchBrandResultLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        //设置PulltoListView的刷新监听
        searchBrandResultLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 显示最后更新时间
                searchBrandResultLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
                        "最后刷新时间:" + ToolUtil.getRefreshTime());
                // Pull-down always restarts from page 1 with the current search and filter.
                // queryList clears brandList when that page answers.
                mPage = 1;
                queryList(searchStr, mPage, intCls);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 显示最后更新时间
                searchBrandResultLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
                        "最后刷新时间:" + ToolUtil.getRefreshTime());
                // mPage is advanced before the request is sent; onResponseFail rolls it back if
                // this page fails.
                mPage++;
                queryList(searchStr, mPage, intCls);
            }
        });
        getData();
    }

    private void getData() {
        // Reads the search text the caller passed under the "search" key, then loads page 1 with
        // the default "0" filter.
        searchStr = getIntent().getStringExtra("search");
        queryList(searchStr, mPage, intCls);
    }

    @OnClick({R.id.search_brand_result_back_iv, R.id.company_brand_choose_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_brand_result_back_iv:
                finish();
                break;
            case R.id.company_brand_choose_tv:
                showDialog();
                break;
        }
    }

    /**
     * Requests one page of ten trademarks and merges it into brandList on response. pageNo and
     * intCls are captured by the callback, so each response is handled for the page it asked for,
     * not for the current mPage. Both callbacks end any running pull gesture.
     */
    private void queryList(String searchStr, int pageNo, String intCls) {
        // 商标
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).trademarkist(searchStr,
                pageNo + "", "10", intCls).enqueue(new BeanCallback<BrandEntity>() {
            @Override
            public void onResponse(BrandEntity result, int code, String msg) {
                // Cleared before the body is checked, so a page-1 answer with no body still
                // empties the list, and the notify below draws it empty.
                if (pageNo == 1) {
                    brandList.clear();
                }
                if (result != null && result.getBody() != null) {
                    // Shows the server's total record count, not the number of rows loaded so far.
                    titleTv.setText(result.getBody().getAllRecords() + "");
                    if (result.getBody().getResults() != null && !result.getBody().getResults().isEmpty()) {
                        brandList.addAll(result.getBody().getResults());
                        //1.查询数据成功 获取到的数据全部放入Adapter；
                        // Only page 1 sets a new adapter; a later page is drawn by the notify
                        // below, so the list keeps its scroll position.
                        if (pageNo == 1 || brandAdapter == null) {
                            brandAdapter = new NewBrandAdapter(CompanyBrandListActivity.this, brandList, 0, searchStr);
                            if (searchBrandResultLv != null) {
                                searchBrandResultLv.setAdapter(brandAdapter);
                            }
                        }
                    } else {
                        if (pageNo == 1) {
                            ToastUtil.showToastShortMiddle("暂无商标数据");
                        } else {
                            ToastUtil.showToastShortMiddle("已加载完所有数居");
                        }
                    }
                }
                // Runs for every response, so rows that page 2 and later append to brandList are
                // drawn on the adapter set by page 1.
                if (brandAdapter != null) {
                    brandAdapter.notifyDataSetChanged();
                }
                if (searchBrandResultLv != null) {
                    if (searchBrandResultLv.isRefreshing()) {
                        searchBrandResultLv.onRefreshComplete();
                    }
                }
            }

            @Override
            public void onResponseFail(Call<BrandEntity> call, Throwable t) {
                // Undoes the mPage++ of a failed pull-up so the next pull-up asks for the same
                // page again. For example, if page 3 fails, mPage goes from 3 to 2 and the next
                // pull-up requests 3. If a pull-down has reset mPage to 1 in the meantime, mPage
                // no longer equals pageNo and is left alone.
                if (pageNo > 1 && mPage == pageNo) {
                    mPage--;
                }
                if (searchBrandResultLv != null) {
                    if (searchBrandResultLv.isRefreshing()) {
                        searchBrandResultLv.onRefreshComplete();
                    }
                }

            }

        });
    }

    /**
     * Builds the class dialog on first use and keeps it. Later calls reopen the same dialog with
     * its checks intact and scroll the list back to the top.
     */
    private void showDialog() {
        if (selectorDialog == null) {
            selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_brand, null);
            brandLv = view.findViewById(R.id.dialog_brand_lv);
            allCb = view.findViewById(R.id.choose_brand_all_city_tv);
            TextView sureTv = view.findViewById(R.id.dialog_brand_sure_tv);
            // dialogBrandAdapter is assigned by getBrandType on the UI thread once the classes are
            // read; a dialog opened before that gets it then.
            if (dialogBrandAdapter != null) {
                brandLv.setAdapter(dialogBrandAdapter);
            } else {
                getBrandType();
                brandLv.setAdapter(dialogBrandAdapter);
            }
            allCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checking the all box clears every single-class check in the adapter;
                    // unchecking it changes nothing.
                    if (allCb.isChecked()) {
                        dialogBrandAdapter.setAllChecked(false);
                    }
                }
            });
            sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming replaces the filter and reloads from page 1, so the old pages in
                    // brandList are dropped when the reply comes.
                    if (allCb.isChecked()) {
                        intCls = "0";
                    } else {
                        intCls = dialogBrandAdapter.getCheckListId();
                    }
                    mPage = 1;
                    queryList(searchStr, mPage, intCls);
                    selectorDialog.dismiss();
                }
            });
            selectorDialog.show();
            selectorDialog.setContentView(view);
        } else {
            selectorDialog.show();
            brandLv.setSelection(0);
        }
    }

    /**
     * Parses assets/brandtype.txt as JSON with Gson on the executor thread. On the UI thread, the
     * first load to finish fills dialogBrandList, builds the adapter and sets it on the dialog's
     * list if the dialog is already built; a later load adds nothing.
     */
    private void getBrandType() {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Reading and parsing happen off the UI thread; only the finished entity is passed
                // to runOnUiThread.
                String cityStr = ToolUtil.getFromAssets("brandtype.txt", CompanyBrandListActivity.this);
                Gson gson = new Gson();
                final BrandTypeEntity adressEntity = gson.fromJson(cityStr, BrandTypeEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against two queued loads both finishing, which would otherwise
                        // list every class twice.
                        if (dialogBrandAdapter == null) {
                            dialogBrandList.addAll(adressEntity.getBody());
                            dialogBrandAdapter = new DialogBrandAdapter(CompanyBrandListActivity.this, dialogBrandList);
                            if (brandLv != null) {
                                brandLv.setAdapter(dialogBrandAdapter);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies the event's check state onto the all-classes box. Before the dialog is first built,
     * allCb is null and the event is ignored.
     */
    @Subscribe
    public void ChooseBrandCityEvent(ChooseBrandCityEvent chooseBrandCityEvent) {
        if (allCb != null) {
            allCb.setChecked(chooseBrandCityEvent.isCheck());
        }
    }
}
