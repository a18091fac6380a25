/*
 * Shows full-text search results for the keyword passed in the launching Intent's "search" extra,
 * and lets the user run the search again with a new keyword or a new region. Every search goes
 * through queryList, which sends the current searchStr, addressStr and countryStr to
 * hotSearchCompany and refills brandList, the list the result adapter wraps. The region picker is
 * a full-screen dialog that is built on first open and reused after that. Its list switches
 * between a province adapter and a country adapter, which getCity builds from two asset files on a
 * single background thread.
 */
package com.bravidor.ui.activity;

import android.app.Dialog;
import android.support.annotation.IdRes;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.ChinaCityAdapter;
import com.bravidor.adapter.ForignCityAdapter;
import com.bravidor.adapter.SearchAllResultAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.AdressEntity;
import com.bravidor.bean.CountryEntity;
import com.bravidor.bean.SearchAllResultEntity;
import com.bravidor.customview.ClearEditText;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CLog;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

/**
 * 全文搜索结果
 */

public class SearchAllResultActivity extends BaseActivity {

    /**
     * Bound by SearchAllResultActivity_ViewBinding. Clicks on the back icon and on the address
     * text are routed to onViewClicked.
     */
    @BindView(R.id.search_all_result_back_iv)
    ImageView searchAllResultBackIv;
    @BindView(R.id.search_all_result_et)
    ClearEditText searchAllEt;
    @BindView(R.id.search_all_result_address_tv)
    TextView searchAllResultAddressTv;
    @BindView(R.id.search_all_result_lv)
    PullToRefreshListView searchAllResultLv;

    private SearchAllResultAdapter searchAllResultAdapter;
    /**
     * Starts empty, but getData replaces it with the Intent's "search" extra before the first
     * query.
     */
    private String searchStr = "";
    private String addressStr = "";
    /**
     * Searches start scoped to "CHN" with no address. Picking a region in the dialog changes both
     * values together.
     */
    private String countryStr = "CHN";
    /**
     * The same list instance is shared with searchAllResultAdapter, so it is cleared and refilled
     * in place. Reassigning it would leave the adapter showing the old list.
     */
    private List<SearchAllResultEntity.BodyBean> brandList = new ArrayList<>();


    /**
     * Runs only getCity's asset parsing. It is shut down in onDestroy.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Created lazily on the first showDialog call and reused afterwards.
     */
    private Dialog selectorDialog;

    /**
     * These dialog-header views stay null until the dialog is first shown.
     */
    private LinearLayout patentOneLl;
    private LinearLayout patentTwoLl;
    private LinearLayout patentThreeLl;
    private RadioGroup patentRg;
    private RadioButton chinaCb;
    private RadioButton forignCb;
    /**
     * Both adapters stay null until the UI-thread step of getCity runs.
     */
    private ChinaCityAdapter chooseCityAdapter;
    private ForignCityAdapter forignCityAdapter;

    /**
     * Null until showDialog inflates it. getCity checks this before attaching an adapter.
     */
    private ListView chinaLv;
    /**
     * Replaced on the background thread by the parsed lists. The adapters are built from the
     * replaced lists.
     */
    private List<AdressEntity.BodyBean> chinaList = new ArrayList<>();
    private List<CountryEntity> forignList = new ArrayList<>();


    @Override
    public int getViewId() {
        return R.layout.activity_search_all_result;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // Started first, so asset parsing runs while the first search request is in flight.
        getCity();
        searchAllResultAdapter = new SearchAllResultAdapter(this, brandList);
        searchAllResultLv.setAdapter(searchAllResultAdapter);

      // Pull gestures are disabled, so the labels and refresh listener below apply only under
      // another mode.
      searchAllResultLv.setMode(PullToRefreshBase.Mode.DISABLED);
        // (false, true) addresses the pull-up footer layouts, and (true, false) the pull-down
        // header.
        searchAllResultLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        searchAllResultLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        searchAllResultLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        searchAllResultLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        searchAllResultLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        searchAllResultLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        // 下拉刷新和上啦加载更多
        searchAllResultLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchAllResultLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Both directions repeat the same query with no page number, so results replace
                // the list rather than append to it.
                queryList(searchStr,addressStr,countryStr);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchAllResultLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                queryList(searchStr,addressStr,countryStr);
            }
        });


        searchAllEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = false;
                // Only the IME search action is handled. Returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ToolUtil.HideKeyboard(v);
                    // Storing the typed keyword makes later region changes search with it.
                    searchStr = searchAllEt.getText().toString();
                    queryList(searchStr,addressStr,countryStr);
                    enter = true;

                }
                return enter;
            }
        });


        // Runs last, after the adapter and listeners exist.
        getData();
    }

    private void getData() {
        // The Intent must carry a "search" extra, because its length() is read two lines below.
        searchStr = getIntent().getStringExtra("search");
        searchAllEt.setText(searchStr);
        // Places the cursor after the prefilled keyword.
        searchAllEt.setSelection(searchStr.length());

        queryList(searchStr,addressStr,countryStr);

    }

    @OnClick({R.id.search_all_result_back_iv, R.id.search_all_result_address_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_all_result_back_iv:
                finish();
                break;
            case R.id.search_all_result_address_tv:
                showDialog();
                break;
        }
    }


    private void queryList(String keyword,String anAdd,String country) {
        CLog.e("AA",keyword+"===="+anAdd+"===="+country);
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).hotSearchCompany(keyword,anAdd,country
        )
                .enqueue(new BeanCallback<SearchAllResultEntity>() {
                    @Override
                    public void onResponse(SearchAllResultEntity result, int code, String ms) {
                        // The list is replaced only when the body is present. With a null result
                        // or body, the old results stay on screen, yet the adapter is still
                        // notified and the refresh is ended. An empty body clears the list and
                        // shows a toast.
                        if (result != null&&result.getBody() != null) {

                            brandList.clear();
                            brandList.addAll(result.getBody());

                            if (brandList.isEmpty()) {
                                ToastUtil.showToastShortMiddle("没有查询到相关信息");
                            }

                        }

                        if (searchAllResultAdapter != null) {
                            searchAllResultAdapter.notifyDataSetChanged();
                        }
                        // unbind nulls the bound view fields, so a response arriving after that
                        // skips them.
                        if (searchAllResultLv != null && searchAllResultLv.isRefreshing()) {
                            searchAllResultLv.onRefreshComplete();
                        }

                    }

                    @Override
                    public void onResponseFail(Call<SearchAllResultEntity> call, Throwable t) {
                        // On failure only the refresh indicator is reset. The list stays as it was
                        // and no message is shown.
                        if (searchAllResultLv != null && searchAllResultLv.isRefreshing()) {
                            searchAllResultLv.onRefreshComplete();
                        }
                    }
                });
    }

    private void showDialog() {
        // Building the dialog once keeps its listeners and the selected radio button across opens.
        if (selectorDialog == null) {
            selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);

            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_patent, null);
            View headView = LayoutInflater.from(this).inflate(R.layout.patent_head_linearlayout, null);

            TextView typeTv = headView.findViewById(R.id.dialog_patent_type_tv);
            patentOneLl = headView.findViewById(R.id.dialog_patent_one_ll);
            patentTwoLl = headView.findViewById(R.id.dialog_patent_two_ll);
            patentThreeLl = headView.findViewById(R.id.dialog_patent_three_ll);

            patentRg = headView.findViewById(R.id.dialog_patent_rg);
            chinaCb = headView.findViewById(R.id.dialog_patent_china_rb);
            forignCb = headView.findViewById(R.id.dialog_patent_forign_rb);

            chinaLv = dialogView.findViewById(R.id.dialog_patent_china_lv);
            // The header holding the radio group scrolls with the list. Positions therefore count
            // the header, and parent.getAdapter() returns the header-wrapping adapter, so
            // getItem(position) maps back to the correct row.
            chinaLv.addHeaderView(headView);
            chinaLv.setFocusable(false);


            // Hides the type label and the three rows, leaving only the China/foreign radio group
            // in the header.
            typeTv.setVisibility(View.GONE);
            patentOneLl.setVisibility(View.GONE);
            patentTwoLl.setVisibility(View.GONE);
            patentThreeLl.setVisibility(View.GONE);
            // This may still be null if getCity has not finished. getCity then attaches the
            // adapter itself.
            chinaLv.setAdapter(chooseCityAdapter);
            chinaLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The checked radio decides how the clicked item is cast. It must match the
                    // adapter that the radio listener attached.
                    if (chinaCb.isChecked()) {
                        countryStr = "CHN";
                        // A province keeps country "CHN" and filters by the province's name. For
                        // example, picking a province re-queries with (searchStr, name, "CHN").
                        addressStr = ((AdressEntity.BodyBean) parent.getAdapter().getItem(position)).getAddrName();
                        queryList(searchStr,addressStr,countryStr);

                        selectorDialog.dismiss();
                    } else {

                        // A country sends its code and clears the province address.
                        countryStr = ((CountryEntity) parent.getAdapter().getItem(position)).getCode();
                        addressStr = "";
                        queryList(searchStr,addressStr,countryStr);

                        selectorDialog.dismiss();
                    }
                }
            });


            patentRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    if (checkedId == chinaCb.getId()) {
                        chinaLv.setAdapter(chooseCityAdapter);

                    } else {
                        chinaLv.setAdapter(forignCityAdapter);
                    }

                }
            });

            selectorDialog.show();
            // The content view is set only once, on first open.
            selectorDialog.setContentView(dialogView);
        } else {

            selectorDialog.show();
            // Scrolls back to the top, so the header with the radio group is visible on reopen.
            chinaLv.setSelection(0);
        }
    }


    /**
     * Reads and parses the province and country lists from assets on the single-thread executor,
     * away from the UI thread. Both adapters are then built on the UI thread, and are attached when
     * the dialog opens, or at once if it was opened first.
     */
    public void getCity() {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String cityStr = ToolUtil.getFromAssets("city.txt", SearchAllResultActivity.this);
                Gson gson = new Gson();
                AdressEntity adressEntity = gson.fromJson(cityStr, AdressEntity.class);
                chinaList = adressEntity.getBody();

                String forignStr = ToolUtil.getFromAssets("foreigncity.txt", SearchAllResultActivity.this);
                // The TypeToken keeps the generic element type, so Gson builds CountryEntity
                // objects rather than generic maps.
                forignList = gson.fromJson(forignStr, new TypeToken<ArrayList<CountryEntity>>() {
                }.getType());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chooseCityAdapter = new ChinaCityAdapter(SearchAllResultActivity.this, chinaList);
                        forignCityAdapter = new ForignCityAdapter(SearchAllResultActivity.this, forignList);
                        if (chinaLv != null) {
                            // Covers the case where the dialog opened before parsing finished. The
                            // adapter that matches the checked radio is attached now.
                            chinaLv.setAdapter(chinaCb.isChecked() ? chooseCityAdapter : forignCityAdapter);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the executor from accepting new tasks. A task that is already running still
        // completes.
        singleThreadExecutor.shutdown();
    }

}
