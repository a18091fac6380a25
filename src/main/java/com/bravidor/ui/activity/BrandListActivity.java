/*
 * Shows paged brand search results and lets the user narrow them by category. initView sets up a
 * pull-to-refresh list and a search box, then getData makes the first queryList call with the
 * search text from the launching intent. Every later search, pull or dialog confirmation also goes
 * through queryList, which fills the shared brandList and the total-count header. mPage, searchStr
 * and intCls hold the query state that these calls share. Category choices come from a bundled
 * asset that getBrandType parses on one background thread, and showDialog builds the chooser once
 * and reuses it.
 */
package com.bravidor.ui.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.bravidor.customview.ClearEditText;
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

/**
 * 描述:搜索结果
 */

public class BrandListActivity extends BaseActivity {
    @BindView(R.id.search_brand_result_back_iv)
    ImageView searchBrandResultBackIv;
    @BindView(R.id.search_brand_result_et)
    ClearEditText SearchBrandEt;
    @BindView(R.id.search_brand_result_address_tv)
    TextView searchBrandResultAddressTv;
    @BindView(R.id.search_brand_result_lv)
    PullToRefreshListView searchBrandResultLv;
    /**
     * Count label inside headView; queryList writes the server's total record count here.
     */
    TextView titleTv;
    /**
     * One-based number of the last page requested; a new search, a pull-down or a category change
     * resets it to 1.
     */
    private int mPage = 1;
    private NewBrandAdapter brandAdapter;
    private String searchStr = "";

    /**
     * Backing list shared by every NewBrandAdapter created in queryList; page 1 replaces its
     * contents and later pages append to it.
     */
    private List<BrandEntity.BodyBean.ResultsBean> brandList = new ArrayList<>();
    private Dialog selectorDialog;
    private List<BrandTypeEntity.BodyBean> dialogBrandList = new ArrayList<>();
    /**
     * Category filter sent with each query; "0" is used for all categories, and the dialog's
     * confirm button sets it again.
     */
    private String intCls = "0";
    private DialogBrandAdapter dialogBrandAdapter;
    private ListView brandLv;
    CheckBox allCb;
    LinearLayout headView;
    /**
     * A single worker thread, used only by getBrandType and shut down in onDestroy.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    @Override
    public int getViewId() {
        return R.layout.activity_search_brand_result;
    }

    @Override
    protected void initView() {
        // Registration comes first so ChooseBrandCityEvent can reach allCb; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initSystemBarTint(true);
        // Started before the views are set up, so the asset can be parsed while the layout is
        // built.
        getBrandType();
        headView = (LinearLayout) View.inflate(this, R.layout.linearlayout_search_head, null);
        titleTv = headView.findViewById(R.id.search_head_title_tv);
        // The header is added before any adapter is set, which older ListView versions require.
        searchBrandResultLv.getRefreshableView().addHeaderView(headView);
        // BOTH enables the pull-down handler, which reloads page 1, and the pull-up handler, which
        // fetches the next page.
        searchBrandResultLv.setMode(PullToRefreshBase.Mode.BOTH);
        // The (false, true) proxy holds the labels of the bottom load-more layout; the (true,
        // false) proxy below holds those of the top refresh layout.
        searchBrandResultLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        searchBrandResultLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        searchBrandResultLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        searchBrandResultLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        searchBrandResultLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        searchBrandResultLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        searchBrandResultLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchBrandResultLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                mPage = 1;
                queryList(searchStr, mPage, intCls);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchBrandResultLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // The page is advanced before the request, and stepped back when the request
                // fails.
                mPage++;
                queryList(searchStr, mPage, intCls);
            }
        });
        SearchBrandEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean action = false;
                // Only the keyboard's search action starts a query; returning false for other
                // actions leaves them to default handling. Example: typing "abc" and pressing
                // search sets searchStr to "abc" and reloads from page 1 with the current intCls.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ToolUtil.HideKeyboard(v);
                    searchStr = SearchBrandEt.getText().toString();
                    mPage = 1;
                    queryList(searchStr, mPage, intCls);
                    action = true;
                }
                return action;
            }
        });
        getData();
    }

    private void getData() {
        // The query text comes from the "search" extra of the launching intent and is copied into
        // the box with the cursor at its end.
        searchStr = getIntent().getStringExtra("search");
        SearchBrandEt.setText(searchStr);
        SearchBrandEt.setSelection(searchStr.length());
        queryList(searchStr, mPage, intCls);
    }

    @OnClick({R.id.search_brand_result_back_iv, R.id.search_brand_result_address_tv})
    public void onViewClicked(View view) {
        // Both ids are wired through the generated binding; the address label opens the category
        // dialog and the back icon closes the screen.
        switch (view.getId()) {
            case R.id.search_brand_result_address_tv:
                showDialog();
                break;
            case R.id.search_brand_result_back_iv:
                this.finish();
                break;
        }
    }

    /**
     * Requests one page of ten records. pageNo is captured so the callback knows which page it
     * answers even if mPage has changed since.
     */
    private void queryList(String str, final int pageNo, String intCls) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).trademarkist(str, "" + pageNo, "10", intCls).enqueue(new BeanCallback<BrandEntity>() {


            @Override
            public void onResponse(BrandEntity result, int code, String msg) {
                // Page 1 empties the list before anything else, so if the body check fails on page
                // 1, the notify below still draws an empty list.
                if (pageNo == 1) {
                    brandList.clear();
                }
                if (result != null && result.getBody() != null) {
                    titleTv.setText("" + result.getBody().getAllRecords());
                    // A ret of "0" is handled as success and "1" shows the server's message; any
                    // other value only updates the count.
                    if (result.getBody().getRet().equals("0")) {
                        if (result.getBody().getResults() != null && !result.getBody().getResults().isEmpty()) {
                            brandList.addAll(result.getBody().getResults());
                            // A new adapter over the same brandList, with the query string passed
                            // along, is set for page 1 only; a later page is drawn by the notify
                            // below, so the list keeps its scroll position.
                            if (pageNo == 1 || brandAdapter == null) {
                                brandAdapter = new NewBrandAdapter(BrandListActivity.this, brandList, 0,str);
                                if (brandAdapter != null && searchBrandResultLv != null) {
                                    searchBrandResultLv.setAdapter(brandAdapter);
                                }
                            }
                        } else {
                            // An empty page 1 means there are no matches; an empty later page
                            // means the last page has already been loaded.
                            if (pageNo == 1) {
                                ToastUtil.showToastShortMiddle("暂无商标数据");
                            } else {
                                ToastUtil.showToastShortMiddle("已加载完所有数居");
                            }
                        }
                    } else if (result.getBody().getRet().equals("1")) {
                        ToastUtil.showToastShortMiddle(result.getBody().getMsg());
                    }
                }
                // Runs for every response, so both appended pages and a cleared list get drawn.
                if (brandAdapter != null) {
                    brandAdapter.notifyDataSetChanged();
                }
                // The refresh indicator is stopped whether or not any data arrived.
                if (searchBrandResultLv != null && searchBrandResultLv.isRefreshing()) {
                    searchBrandResultLv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<BrandEntity> call, Throwable t) {
                // A failed request stops the refresh indicator and steps a raised mPage back;
                // brandList keeps its values.
                if (pageNo > 1 && mPage == pageNo) {
                    mPage--;
                }
                if (searchBrandResultLv != null && searchBrandResultLv.isRefreshing()) {
                    searchBrandResultLv.onRefreshComplete();
                }
            }
        });
    }

    private void showDialog() {
        // The dialog is built and its listeners are wired only on the first call; later calls
        // reopen it and scroll its list to the top, keeping the earlier checks.
        if (selectorDialog == null) {
            selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_brand, null);
            allCb = view.findViewById(R.id.choose_brand_all_city_tv);
            TextView sureTv = view.findViewById(R.id.dialog_brand_sure_tv);
            brandLv = view.findViewById(R.id.dialog_brand_lv);
            // Uses whatever adapter getBrandType has set by this moment; a load that ends later
            // sets its adapter on brandLv itself.
            brandLv.setAdapter(dialogBrandAdapter);
            allCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking the all box clears every single selection in the adapter;
                    // unchecking it changes nothing.
                    if (allCb.isChecked()) {
                        dialogBrandAdapter.setAllChecked(false);
                    }
                }
            });
            sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The all box takes priority over individual checks; otherwise the adapter
                    // supplies the chosen ids as the filter string. The query then restarts at
                    // page 1 with the current search text.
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

    private void getBrandType() {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Reads the category list from a bundled asset and parses it off the UI thread.
                String cityStr = ToolUtil.getFromAssets("brandtype.txt", BrandListActivity.this);
                Gson gson = new Gson();
                final BrandTypeEntity adressEntity = gson.fromJson(cityStr, BrandTypeEntity.class);
                // The list and adapter are set on the UI thread, and the adapter goes on the
                // dialog's list if the dialog was opened first.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Entries are appended; getBrandType is called only from initView, so the
                        // list is filled once per activity.
                        dialogBrandList.addAll(adressEntity.getBody());
                        dialogBrandAdapter = new DialogBrandAdapter(BrandListActivity.this, dialogBrandList);
                        if (brandLv != null) {
                            brandLv.setAdapter(dialogBrandAdapter);
                        }
                    }
                });
            }
        });

    }

    @Override
    protected void onDestroy() {
        // shutdown accepts no new tasks but lets a parse that is already queued finish, so its
        // UI-thread step may still run after this.
        EventBus.getDefault().unregister(this);
        singleThreadExecutor.shutdown();
        super.onDestroy();
    }

    @Subscribe
    public void ChooseBrandCityEvent(ChooseBrandCityEvent chooseBrandCityEvent) {
        if (allCb != null) {
            allCb.setChecked(chooseBrandCityEvent.isCheck());
        }
    }
}
