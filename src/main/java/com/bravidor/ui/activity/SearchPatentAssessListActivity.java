/*
 * A patent search screen that lists results page by page, suggests matches while the user types,
 * and narrows the search by patent kind, region or country through a filter dialog. initView wires
 * up the result list, the keyboard search action and the text watcher, then loads the region lists
 * in the background with getCity and runs any search passed in the intent. The search text, page
 * and filters are kept in fields that queryList reads, so every path that changes a filter resets
 * mPage and calls queryList again. Two lists share one spot on screen: the paged results and the
 * suggestion rows, and each path shows one and hides the other. EventBus delivers a picked hot
 * term, which runs a full search, and city check changes, which update the dialog's "all" box;
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.bravidor.ui.activity;

import android.app.Dialog;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.bravidor.adapter.BuyPatentAboutAdapter;
import com.bravidor.adapter.MoreChinaCityAdapter;
import com.bravidor.adapter.ChooseForignCityAdapter;
import com.bravidor.adapter.PatentAssessAdapter;
import com.bravidor.adapter.SearchPatentCompanyAboutAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.AddPatentEntity;
import com.bravidor.bean.AdressEntity;
import com.bravidor.bean.ContentBean;
import com.bravidor.bean.CountryEntity;
import com.bravidor.bean.SearchPatentEntity;
import com.bravidor.event.BuyAddPatentHotEvent;
import com.bravidor.event.ChoosePantentChinaCityEvent;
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
 * 搜索专利，估价版
 */
public class SearchPatentAssessListActivity extends BaseActivity {
    /**
     * Plain list for typing suggestions; it takes the place of the result list whenever a
     * suggestion reply arrives.
     */
    @BindView(R.id.search_hot_patent_refresh_lv)
    ListView pullToRefreshHotLv;
    @BindView(R.id.search_patent_refresh_lv)
    PullToRefreshListView searchPatentRefreshLv;  //查询的结果
    /**
     * The same list instance backs every searchPatentAdapter, so clearing or appending here
     * changes what the shown adapter reads.
     */
    private List<ContentBean> contentBeanList = new ArrayList<>();
    private PatentAssessAdapter searchPatentAdapter;
    /**
     * Reset to 1 by each new search, pull-down, filter confirm and hot-term event, raised by
     * pull-up, and lowered again when a later page fails.
     */
    private int mPage = 1;  //当前页码
    private String searchStr = "";  //搜索的条件
    private String addressStr = "";  //搜索的条件-省份
    private String pkindStr = "";  //搜索的条件-专利类型
    /**
     * Holds "CHN", "TOTALDB" or the foreign adapter's checked ids, and is also sent with every
     * suggestion query.
     */
    private String countryStr = "CHN";  //国家，默认为中国
    /**
     * Lives in the header view added in initView and shows the total hit count from each reply.
     */
    TextView titleTv;
    @BindView(R.id.search_patent_et)
    EditText searchPatentEt;
    @BindView(R.id.search_patent_iv)
    ImageView searchPatentIv;

    @BindView(R.id.search_patent_address_tv)
    TextView addressTv;
    private Dialog selectorDialog;
    private ListView chinaLv;
    private CheckBox patentOneCb;
    private CheckBox patentTwoCb;
    private CheckBox patentThreeCb;
    private RadioGroup patentRg;
    private RadioButton chinaCb;
    private RadioButton forignCb;
    private CheckBox allCb;
    /**
     * Used only by getCity, so the asset files are parsed off the UI thread.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private List<AdressEntity.BodyBean> chinaList = new ArrayList<>();
    private List<CountryEntity> forignList = new ArrayList<>();
    private MoreChinaCityAdapter chooseCityAdapter;
    private ChooseForignCityAdapter forignCityAdapter;

    private String brandtype = "0";

    @Override
    public int getViewId() {
        return R.layout.activity_search_patent;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // Both @Subscribe methods below depend on this registration; onDestroy removes it.
        EventBus.getDefault().register(this);
        LinearLayout view = (LinearLayout) View.inflate(this, R.layout.linearlayout_search_head, null);
        titleTv = view.findViewById(R.id.search_head_title_tv);
        // The header goes into the inner ListView, so it sits above the result rows and takes
        // position 0 of that list.
        searchPatentRefreshLv.getRefreshableView().addHeaderView(view);
        // BOTH enables pull-down (restart at page 1) and pull-up (next page); proxy (false, true)
        // sets the bottom labels and (true, false) the top ones.
        searchPatentRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        searchPatentRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Pull-down reloads page 1 with the current filters, so queryList replaces the
                // list instead of appending.
                mPage = 1;
                queryList(searchStr, mPage, addressStr, countryStr, pkindStr);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Pull-up asks for the next page; if it fails, onResponseFail lowers mPage again,
                // e.g. 2 goes to 3 and back to 2, so the next pull asks for page 3 again.
                mPage++;
                queryList(searchStr, mPage, addressStr, countryStr, pkindStr);
            }
        });
        searchPatentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a search; returning false lets other
                // actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    ToolUtil.HideKeyboard(v);
                    mPage = 1;
                    // The box text becomes searchStr only here, in getData and in the hot-term
                    // event, so paging and the filter dialog reuse the last submitted text, not
                    // what is currently typed.
                    searchStr = searchPatentEt.getText().toString();
                    queryList(searchStr, mPage, addressStr, countryStr, pkindStr);
                    searchPatentRefreshLv.setVisibility(View.VISIBLE);
                    pullToRefreshHotLv.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        searchPatentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change invalidates suggestion requests already sent, because their
                // callbacks compare their id with this counter.
                aboutRequestId++;
                // An empty box brings back the result list.
                if (searchPatentEt.getText().toString().length() == 0) {
                    searchPatentRefreshLv.setVisibility(View.VISIBLE);
                    pullToRefreshHotLv.setVisibility(View.GONE);
                } else if (searchPatentEt.getText().toString().length() >= 4) {
                    // isSearch is true when the text was set by code (its start value and the
                    // hot-term event), so that one change sends no request; the reset below makes
                    // the next change query again.
                    if (!isSearch) {
                        // Text starting with CH or ZL is treated as a number and goes to
                        // queryAboutList; other text goes to queryAboutTitleList, which falls back
                        // to a company search. Upper-cased ZL becomes CN in both branches:
                        // "ZL2019" goes to queryAboutList("CN2019"), while "zl2019" fails this
                        // case-sensitive test and goes to queryAboutTitleList("CN2019"). replace
                        // swaps every ZL in the text, not only the prefix.
                        if (searchPatentEt.getText().toString().startsWith("CH") || searchPatentEt.getText().toString().startsWith("ZL")) {
                            if (searchPatentEt.getText().toString().toUpperCase().startsWith("ZL")) {
                                queryAboutList(searchPatentEt.getText().toString().toUpperCase().replace("ZL", "CN"));
                            } else {
                                queryAboutList(searchPatentEt.getText().toString());
                            }
                        } else {
                            if (searchPatentEt.getText().toString().toUpperCase().startsWith("ZL")) {
                                queryAboutTitleList(searchPatentEt.getText().toString().toUpperCase().replace("ZL", "CN"));
                            } else {
                                queryAboutTitleList(searchPatentEt.getText().toString());
                            }
                        }
                    }
                    isSearch = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // getCity only starts the background parse, so the dialog may open before its adapters
        // exist.
        getCity();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        // Runs only when the screen was opened with a "search" extra. setText fires the text
        // watcher, but isSearch starts true, so that change sends no suggestion request.
        if (getIntent().hasExtra("search")) {
            searchStr = getIntent().getStringExtra("search");
            searchPatentEt.setText(searchStr);
            searchPatentEt.setSelection(searchStr.length());
            queryList(searchStr, mPage, addressStr, countryStr, pkindStr);
        }
    }

    /**
     * Fetches one page of results with the given filters. Page 1 replaces contentBeanList and
     * later pages append to it. Each non-empty page 1 builds a new adapter over the whole list;
     * a later page refreshes the one shown, so the list keeps its scroll position. A search
     * starting with ZL gets the same ZL-to-CN rewrite as the suggestions.
     */
    private void queryList(String search, int queryPage, String siArea, String country, String pkind) {
        if (search.toUpperCase().startsWith("ZL")) {
            search = search.toUpperCase().replace("ZL", "CN");
        }
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                searchPatentLists(search, "" + queryPage, siArea, country, pkind).enqueue(new BeanCallback<SearchPatentEntity>() {
            @Override
            public void onResponse(SearchPatentEntity result, int code, String msg) {
                // A null reply skips all list updates but still stops the refresh indicator below.
                if (result != null) {
                    if (result.getBody() != null) {
                        // The total is updated for every page, not only page 1.
                        titleTv.setText(result.getBody().getTotal() + "");
                    }
                    if (queryPage == 1) {
                        contentBeanList.clear();
                        if (result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {
                            contentBeanList.addAll(result.getBody().getContent());
                            // The adapter gets the field searchStr, the last submitted text, not
                            // the ZL-rewritten search parameter.
                            searchPatentAdapter = new PatentAssessAdapter(SearchPatentAssessListActivity.this, contentBeanList, searchStr);
                            if (searchPatentRefreshLv != null) {
                                searchPatentRefreshLv.setAdapter(searchPatentAdapter);
                            }
                        } else {
                            ToastUtil.showToastShortMiddle("没有查询到您搜索的专利信息");
                        }
                        // After an empty page 1 the list was cleared, so notifying the old adapter
                        // empties the rows on screen.
                        if (searchPatentAdapter != null) {
                            searchPatentAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {
                            contentBeanList.addAll(result.getBody().getContent());
                            // Covers a later page arriving while no adapter exists yet, e.g. when
                            // page 1 came back empty.
                            if (searchPatentAdapter == null) {
                                searchPatentAdapter = new PatentAssessAdapter(SearchPatentAssessListActivity.this, contentBeanList, searchStr);
                                if (searchPatentRefreshLv != null) {
                                    searchPatentRefreshLv.setAdapter(searchPatentAdapter);
                                }
                            }
                            searchPatentAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page means "nothing found" if nothing was ever
                            // loaded, otherwise "all data loaded".
                            if (contentBeanList.isEmpty()) {
                                ToastUtil.showToastShortMiddle("没有查询到您搜索的专利信息");
                            } else {
                                ToastUtil.showToastShortMiddle("已加载完所有数据");
                            }
                        }
                    }
                }
                // Runs for every reply, so the pull header or footer does not stay in its loading
                // state.
                if (searchPatentRefreshLv != null && searchPatentRefreshLv.isRefreshing()) {
                    searchPatentRefreshLv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {
                // Lowers mPage only if it still equals the failed page, e.g. pull-up to 3 fails
                // while mPage is 3, so it becomes 2. If a new search has set mPage to 1 meanwhile,
                // it is left alone, and a failed page 1 never lowers it.
                if (queryPage > 1 && mPage == queryPage) {
                    mPage--;
                }
                if (searchPatentRefreshLv != null && searchPatentRefreshLv.isRefreshing()) {
                    searchPatentRefreshLv.onRefreshComplete();
                }
            }
        });
    }

    @OnClick({R.id.search_patent_iv, R.id.search_patent_address_tv})
    public void onViewClicked(View view) {
        // Taps that come too quickly after the last one are ignored.
        if (ToolUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.search_patent_iv:
                finish();
                break;
            case R.id.search_patent_address_tv:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // The dialog is built once and reused; later opens only show it and scroll to the top, so
        // the checked filters stay between opens.
        if (selectorDialog == null) {
            selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
            final View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_patent, null);
            View headView = LayoutInflater.from(this).inflate(R.layout.patent_more_head_linearlayout, null);
            final TextView sureTv = view.findViewById(R.id.dialog_patent_sure_tv);
            chinaLv = view.findViewById(R.id.dialog_patent_china_lv);
            patentOneCb = headView.findViewById(R.id.choose_more_dialog_patent_rb);
            patentTwoCb = headView.findViewById(R.id.choose_more_dialog_brand_rb);
            patentThreeCb = headView.findViewById(R.id.choose_more_dialog_copy_rb);
            allCb = headView.findViewById(R.id.choose_all_city_tv);
            patentRg = headView.findViewById(R.id.dialog_patent_more_rg);
            chinaCb = headView.findViewById(R.id.dialog_patent_more_china_rb);
            forignCb = headView.findViewById(R.id.dialog_patent_more_forign_rb);
            sureTv.setVisibility(View.VISIBLE);
            chinaLv.setFocusable(false);
            // The header with the kind boxes and China/foreign radios becomes row 0 of chinaLv and
            // scrolls with the region rows.
            chinaLv.addHeaderView(headView);
            // chooseCityAdapter and forignCityAdapter are null until getCity has posted them to
            // the UI thread; getCity then sets the shown one on chinaLv.
            chinaLv.setAdapter(chooseCityAdapter);
            // Switching between China and foreign swaps the region adapter, clears its checks,
            // unchecks "all" and changes the "all" label.
            patentRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                    if (checkedId == chinaCb.getId()) {
                        chinaLv.setAdapter(chooseCityAdapter);
                        if (chooseCityAdapter != null) {
                            chooseCityAdapter.setAllChecked(false);
                        }
                        allCb.setText("全国");
                    } else {
                        chinaLv.setAdapter(forignCityAdapter);
                        if (forignCityAdapter != null) {
                            forignCityAdapter.setAllChecked(false);
                        }
                        allCb.setText("全部");
                    }
                    allCb.setChecked(false);
                }
            });
            // Tapping "all" clears single picks in the shown list and forces the box checked, so
            // tapping it again cannot uncheck it.
            allCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chinaCb.isChecked()) {
                        if (chooseCityAdapter != null) {
                            chooseCityAdapter.setAllChecked(false);
                        }
                    } else if (forignCityAdapter != null) {
                        forignCityAdapter.setAllChecked(false);
                    }
                    allCb.setChecked(true);
                }
            });
            sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pkind is a space-separated code list: first and third boxes give "A B C D
                    // S", only the second gives " U Y" with a leading space, and none gives "".
                    StringBuffer patentTypeSb = new StringBuffer();
                    if (patentOneCb.isChecked()) {
                        patentTypeSb.append("A B C");
                    }
                    if (patentTwoCb.isChecked()) {
                        patentTypeSb.append(" U Y");
                    }
                    if (patentThreeCb.isChecked()) {
                        patentTypeSb.append(" D S");
                    }
                    // China sends country "CHN" and either no address for "all" or the checked
                    // names. Foreign sends "TOTALDB" for "all" or the checked ids, with the
                    // address cleared.
                    if (chinaCb.isChecked()) {
                        countryStr = "CHN";
                        if (allCb.isChecked()) {
                            addressStr = "";
                        } else {
                            addressStr = chooseCityAdapter != null ? chooseCityAdapter.getCheckListName() : "";
                        }
                    } else {
                        if (allCb.isChecked()) {
                            countryStr = "TOTALDB";
                        } else {
                            countryStr = forignCityAdapter != null ? forignCityAdapter.getCheckListId() : "";
                        }
                        addressStr = "";
                    }
                    // A changed filter restarts paging at 1, and the search text stays the last
                    // submitted searchStr.
                    mPage = 1;
                    pkindStr = patentTypeSb.toString();
                    searchPatentRefreshLv.setVisibility(View.VISIBLE);
                    pullToRefreshHotLv.setVisibility(View.GONE);
                    queryList(searchStr, mPage, addressStr, countryStr, pkindStr);
                    selectorDialog.dismiss();
                }
            });
            selectorDialog.show();
            // The content view is set only after the first show; the reuse path below skips both.
            selectorDialog.setContentView(view);
        } else {
            selectorDialog.show();
            chinaLv.setSelection(0);
        }
    }

    /**
     * Parses both asset lists off the main thread, then replaces chinaList and forignList and, on
     * the UI thread, both adapters, setting the shown one on the dialog's list if it is open.
     */
    public void getCity() {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread; the lists are replaced with newly parsed ones, not
                // filled in place.
                String cityStr = ToolUtil.getFromAssets("city.txt", SearchPatentAssessListActivity.this);
                Gson gson = new Gson();
                AdressEntity adressEntity = gson.fromJson(cityStr, AdressEntity.class);
                chinaList = adressEntity.getBody();
                String forignStr = ToolUtil.getFromAssets("foreignnochinacity.txt", SearchPatentAssessListActivity.this);
                forignList = gson.fromJson(forignStr, new TypeToken<ArrayList<CountryEntity>>() {
                }.getType());
                // Adapters are built and set on the UI thread. chinaLv and forignCb are assigned
                // together in showDialog, so forignCb is set whenever chinaLv is.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chooseCityAdapter = new MoreChinaCityAdapter(SearchPatentAssessListActivity.this, chinaList);
                        forignCityAdapter = new ChooseForignCityAdapter(SearchPatentAssessListActivity.this, forignList);
                        if (chinaLv != null) {
                            // Picks the adapter that matches the radio choice, so a dialog opened
                            // before parsing finished shows the right list.
                            chinaLv.setAdapter(forignCb.isChecked() ? forignCityAdapter : chooseCityAdapter);
                        }
                    }
                });
            }
        });
    }

    private BuyPatentAboutAdapter aboutAdapter;

    /**
     * Shared by both title-suggestion queries; it is cleared and refilled only when a reply has
     * rows.
     */
    private List<ContentBean> aboutList = new ArrayList<>();

    /**
     * Starts true, so the first text change after the screen opens sends no suggestion request.
     */
    private boolean isSearch = true;
    /**
     * Bumped on every text change; a suggestion reply is shown only if it still matches.
     */
    private int aboutRequestId;

    private void queryAboutList(String search) {
        // The id is captured at send time; a reply is dropped if any text change happened since.
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                searchPatentListTitle(search, "1", "", countryStr, "").enqueue(new BeanCallback<SearchPatentEntity>() {
            @Override
            public void onResponse(SearchPatentEntity result, int code, String msg) {
                if (requestId != aboutRequestId) {
                    return;
                }
                // An empty or null reply keeps the previous suggestions as they were.
                if (result != null && result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {
                    aboutList.clear();
                    aboutList.addAll(result.getBody().getContent());
                    aboutAdapter = new BuyPatentAboutAdapter(SearchPatentAssessListActivity.this, aboutList, search, 1);
                    if (pullToRefreshHotLv != null) {
                        pullToRefreshHotLv.setAdapter(aboutAdapter);
                    }
                    pullToRefreshHotLv.setVisibility(View.VISIBLE);
                    searchPatentRefreshLv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {

            }
        });
    }

    private void queryAboutTitleList(String search) {
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                searchPatentListTitle(search, "1", "", countryStr, "").enqueue(new BeanCallback<SearchPatentEntity>() {
            @Override
            public void onResponse(SearchPatentEntity result, int code, String msg) {
                if (requestId != aboutRequestId) {
                    return;
                }
                // When the title search finds nothing, the same text is tried as a company name.
                if (result != null && result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {
                    aboutList.clear();
                    aboutList.addAll(result.getBody().getContent());
                    aboutAdapter = new BuyPatentAboutAdapter(SearchPatentAssessListActivity.this, aboutList, search, 1);
                    if (pullToRefreshHotLv != null) {
                        pullToRefreshHotLv.setAdapter(aboutAdapter);
                    }
                    pullToRefreshHotLv.setVisibility(View.VISIBLE);
                    searchPatentRefreshLv.setVisibility(View.GONE);
                } else {
                    // Called only after this reply passed the id check, so queryListCompany
                    // captures the same id and is dropped by a later text change too.
                    queryListCompany(search);
                }
            }

            @Override
            public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {

            }
        });
    }

    private void queryListCompany(String companyStr) {
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                queryListCompany(companyStr).enqueue(new BeanCallback<AddPatentEntity>() {
            @Override
            public void onResponse(AddPatentEntity result, int code, String msg) {
                if (requestId != aboutRequestId) {
                    return;
                }
                // Company hits use their own adapter over the reply's list and leave aboutList
                // unchanged.
                if (result != null && result.getBody() != null && !result.getBody().isEmpty()) {
                    SearchPatentCompanyAboutAdapter searchPatentAboutAdapter = new SearchPatentCompanyAboutAdapter(SearchPatentAssessListActivity.this, result.getBody(), companyStr, 1);
                    if (pullToRefreshHotLv != null) {
                        pullToRefreshHotLv.setAdapter(searchPatentAboutAdapter);
                    }
                    pullToRefreshHotLv.setVisibility(View.VISIBLE);
                    searchPatentRefreshLv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseFail(Call<AddPatentEntity> call, Throwable t) {

            }
        });
    }

    /**
     * A picked hot term becomes the search text; isSearch is set before setText so the watcher
     * sends no suggestion request for this change.
     */
    @Subscribe
    public void BuyAddPatentHotEvent(BuyAddPatentHotEvent buyPatentHotEvent) {
        mPage = 1;
        ToolUtil.HideKeyboard(searchPatentEt);
        searchStr = buyPatentHotEvent.getHotstr();
        isSearch = true;
        searchPatentEt.setText(searchStr);
        searchPatentRefreshLv.setVisibility(View.VISIBLE);
        pullToRefreshHotLv.setVisibility(View.GONE);
        queryList(searchStr, mPage, addressStr, countryStr, pkindStr);
    }

    @Subscribe
    public void ChoosePantentChinaCityEvent(ChoosePantentChinaCityEvent choosePantentChinaCityEvent) {
        // allCb exists only after the dialog has been built once.
        if (allCb != null) {
            if (choosePantentChinaCityEvent.getNum() != 0) {
                allCb.setChecked(true);
            } else {
                allCb.setChecked(choosePantentChinaCityEvent.isCheck());
            }
        }
    }
}
