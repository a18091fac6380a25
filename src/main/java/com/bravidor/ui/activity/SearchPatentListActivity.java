/*
 * Runs a paged patent search screen with a suggestion list and a region and patent-kind filter
 * dialog. Typing fires suggestion requests that fill the hot list. Submitting the keyboard search,
 * receiving a hot-entry event, opening with a "search" extra or confirming the filter dialog each
 * reset to page 1 and call queryList. queryList builds one query string from the term, region,
 * country and kind fields, and fills the pull-to-refresh results list. The country and city lists
 * load from assets on a single background thread and become adapters on the UI thread. The filter
 * dialog reads those adapters.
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
import com.bravidor.adapter.SearchPatentAdapter;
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
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/*
 *搜索专利
 */
public class SearchPatentListActivity extends BaseActivity {

    @BindView(R.id.search_patent_et)
    EditText searchPatentEt;
    @BindView(R.id.search_patent_iv)
    ImageView searchPatentIv;
    @BindView(R.id.search_patent_refresh_lv)
    PullToRefreshListView searchPatentRefreshLv;
    /**
     * Not bound by ButterKnife; initView takes it from the inflated list header, and queryList
     * writes the result total into it.
     */
    TextView titleTv;
    @BindView(R.id.search_hot_patent_refresh_lv)
    ListView pullToRefreshHotLv;
    @BindView(R.id.search_patent_address_tv)
    TextView addressTv;

    private SearchPatentAdapter searchPatentAdapter;
    private List<ContentBean> contentBeanList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; each new search sets it back to 1 and pull-up advances
     * it.
     */
    private int mPage = 1;
    /**
     * The last submitted term. Pull refreshes and the filter dialog reuse it rather than the live
     * edit text.
     */
    private String searchStr = "";
    /**
     * City names for AN_ADD, country ids or "CHN"/"TOTALDB" for DATABASE, and kind letters for
     * PKIND; empty strings make empty clauses in the query.
     */
    private String addressStr = "";
    private String pkindStr = "";
    private String countryStr = "CHN";


    //多选专利
    private CheckBox patentOneCb, patentTwoCb, patentThreeCb, allCb;
    private RadioGroup patentRg;
    private RadioButton chinaCb, forignCb;
    private ListView chinaLv;
    private Dialog selectorDialog;
    private MoreChinaCityAdapter chooseCityAdapter;
    private ChooseForignCityAdapter forignCityAdapter;


    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private List<AdressEntity.BodyBean> chinaList = new ArrayList<>();
    private List<CountryEntity> forignList = new ArrayList<>();

    private String brandtype = "0";

    private List<ContentBean> aboutList = new ArrayList<>();
    private BuyPatentAboutAdapter aboutAdapter;

    /**
     * Starts true so the first watcher callback with 4 or more chars sends no suggestion request;
     * getData's and the hot event's setText rely on this. The first such callback sets it false,
     * and later ones query.
     */
    private boolean isSearch = true;
    /**
     * Bumped on every text change; a suggestion reply is shown only if it still matches.
     */
    private int aboutRequestId;

    @Override
    public int getViewId() {
        return R.layout.activity_search_patent;
    }

    @Override
    protected void initView() {


        // EventBus is registered here and unregistered in onDestroy, so the two @Subscribe
        // handlers only run while the screen exists.
        initSystemBarTint(true);

        EventBus.getDefault().register(this);
        LinearLayout view = (LinearLayout) View.inflate(this, R.layout.linearlayout_search_head, null);
        titleTv = view.findViewById(R.id.search_head_title_tv);
        // The header holding titleTv is added before any adapter is set on the list.
        searchPatentRefreshLv.getRefreshableView().addHeaderView(view);
        // BOTH enables pull-down refresh and pull-up paging. The (false, true) proxy labels the
        // bottom loader and (true, false) the top one.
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
                mPage = 1;
                // Pull refreshes pass isShow false, since the list's own indicator shows progress
                // instead of the wait dialog.
                queryList(searchStr, mPage, addressStr, countryStr, pkindStr, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // The page number is advanced before the request. It is stepped back if the
                // request fails, not if it returns nothing.
                mPage = mPage + 1;
                queryList(searchStr, mPage, addressStr, countryStr, pkindStr, false);
            }
        });

        searchPatentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ToolUtil.HideKeyboard(v);
                    mPage = 1;
                    // The submitted text becomes searchStr here, so later pages and filter changes
                    // repeat this term.
                    searchStr = searchPatentEt.getText().toString();
                    queryList(searchStr, mPage, addressStr, countryStr, pkindStr, true);
                    searchPatentRefreshLv.setVisibility(View.VISIBLE);
                    pullToRefreshHotLv.setVisibility(View.GONE);
                    handled = true;
                }
                return handled;
            }
        });

        searchPatentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit bumps the id, including those from setText, so replies to requests
                // sent for earlier text are dropped.
                aboutRequestId++;
                // Clearing the field brings back the results list. Lengths 1 to 3 change nothing.
                if (searchPatentEt.getText().toString().length() == 0) {
                    searchPatentRefreshLv.setVisibility(View.VISIBLE);
                    pullToRefreshHotLv.setVisibility(View.GONE);
                } else if (searchPatentEt.getText().toString().length() >= 4) {

                    if (!isSearch) {
                        // Text starting with "CH" or "ZL" goes to queryAboutList, other text to
                        // queryAboutTitleList. An upper-cased "ZL" is rewritten to "CN", so
                        // "zl2015" is sent as "CN2015".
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
            public void afterTextChanged(Editable s) {

            }
        });

        // Asset parsing starts now, so the city adapters are likely ready by the time the filter
        // dialog is opened.
        getCity();

        getData();
    }


    private void getData() {
        // A term passed in the intent is searched at once. Its setText reaches the watcher while
        // isSearch is still true, so no suggestion request is sent.
        if (getIntent().hasExtra("search")) {
            searchStr = getIntent().getStringExtra("search");
            searchPatentEt.setText(searchStr);
            // Puts the cursor after the prefilled term.
            searchPatentEt.setSelection(searchStr.length());
            queryList(searchStr, mPage, addressStr, countryStr, pkindStr, true);
        }

    }

    private void queryList(String searchString, int pageNo, String anAdd, String country, String pkind, boolean isShow) {
        // The term is trimmed and upper-cased only if it starts with ZL. replace then swaps every
        // "ZL" in it for "CN", not only the prefix.
        searchString = searchString.trim();
        if (searchString.toUpperCase().startsWith("ZL")) {
            searchString = searchString.toUpperCase().replace("ZL", "CN").trim();
        }
        String[] postStr;
        // Splitting on single spaces gives two-word queries. Only postStr[0] and postStr[1] are
        // read, so with "A B C" the word C is not sent.
        if (searchString.contains(" ")) {
            postStr = searchString.split(" ");
        } else {
            // A one-word term is paired with an empty second word. "CN123" with country "CHN" and
            // empty kind and address gives "DATABASE:(CHN) AND ALL:(CN123) AND ALL:() AND PKIND:()
            // AND AN_ADD:()".
            postStr = new String[]{searchString, ""};
        }

        String querySql = "";
        if (postStr.length == 1) {
            querySql = "DATABASE:(" + country + ") AND ALL:(" + postStr[0] + ")" + "AND PKIND:(" + pkind + ")" + " AND AN_ADD:(" + anAdd + ")";
        } else {
            querySql = "DATABASE:(" + country + ") AND ALL:(" + postStr[0] + ") AND ALL:(" + postStr[1] + ") AND PKIND:(" + pkind + ") AND AN_ADD:(" + anAdd + ")";
        }

        // The dialog object is made on every call but shown only when isShow is set; dismiss is
        // called either way in both callbacks.
        final CustomWaitDialog dialog = new CustomWaitDialog(SearchPatentListActivity.this, true);
        if (isShow) {
            dialog.show();
        }
        // The page number goes to the API as a decimal string.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryListPatentByCom(querySql, pageNo + "").enqueue(new BeanCallback<SearchPatentEntity>() {
            @Override
            public void onResponse(SearchPatentEntity result, int code, String msg) {
                dialog.dismiss();
                if (result != null) {

                    if (result.getBody() != null) {
                        // The total shows in the list header for any page that returns a body,
                        // even one with no rows.
                        titleTv.setText(result.getBody().getTotal() + "");
                    }
                    // Page 1 replaces the list, while later pages append to it. The adapter is
                    // rebuilt with the whole list on page 1 when it returns rows; a later page
                    // refreshes the one shown, so the list keeps its scroll position. It gets the
                    // searchStr field, not the trimmed and ZL-swapped term.
                    if (pageNo == 1) {
                        contentBeanList.clear();
                        if (result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {

                            contentBeanList.addAll(result.getBody().getContent());
                            searchPatentAdapter = new SearchPatentAdapter(SearchPatentListActivity.this, contentBeanList, searchStr);

                            if (searchPatentRefreshLv != null) {
                                searchPatentRefreshLv.setAdapter(searchPatentAdapter);
                            }

                        } else {
                            // An empty first page clears the list, and the notify below empties
                            // the adapter already shown.
                            ToastUtil.showToastShortMiddle("没有查询到您搜索的专利信息");
                        }


                        if (searchPatentAdapter != null) {
                            searchPatentAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {

                            contentBeanList.addAll(result.getBody().getContent());
                            if (searchPatentAdapter == null) {
                                searchPatentAdapter = new SearchPatentAdapter(SearchPatentListActivity.this, contentBeanList, searchStr);
                                if (searchPatentRefreshLv != null) {
                                    searchPatentRefreshLv.setAdapter(searchPatentAdapter);
                                }
                            }
                            searchPatentAdapter.notifyDataSetChanged();

                        } else {

                            // An empty later page means paging passed the end, unless nothing was
                            // ever loaded. mPage stays advanced here.
                            if (contentBeanList.isEmpty()) {
                                ToastUtil.showToastShortMiddle("没有查询到您搜索的专利信息");
                            } else {
                                ToastUtil.showToastShortMiddle("已加载完所有数据");
                            }
                        }
                    }
                }

                // The pull indicator is ended whether or not a result arrived, so the list does
                // not stay stuck refreshing.
                if (searchPatentRefreshLv != null && searchPatentRefreshLv.isRefreshing()) {
                    searchPatentRefreshLv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {
                dialog.dismiss();
                // The page is stepped back only if no later pull has moved mPage past pageNo. A
                // failed page 3 resets mPage from 3 to 2, but not if a page-4 pull is already
                // under way.
                if (pageNo > 1 && mPage == pageNo) {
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
        // Rapid repeat taps are ignored, so a double tap cannot build or show the filter dialog
        // twice.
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
        // The dialog is built once and kept. Later opens reuse its views and checked state, and
        // only scroll the city list back to the top.
        if (selectorDialog == null) {
            selectorDialog = new Dialog(SearchPatentListActivity.this, R.style.Push_Dialog_Fullscreen);
            //获取View
            View view = LayoutInflater.from(SearchPatentListActivity.this).inflate(R.layout.dialog_choose_patent, null);
            View headView = LayoutInflater.from(SearchPatentListActivity.this).inflate(R.layout.patent_more_head_linearlayout, null);
            TextView sureTv = view.findViewById(R.id.dialog_patent_sure_tv);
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
            chinaLv.addHeaderView(headView);
            // The city adapters are null until getCity has posted them to the UI thread; getCity
            // then sets the shown one on chinaLv.
            chinaLv.setAdapter(chooseCityAdapter);

            // Switching between China and foreign swaps the list's adapter, clears that adapter's
            // checks, relabels allCb and unchecks it, so no mix of old picks carries over.
            patentRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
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

            // Tapping allCb clears single picks in the shown adapter and forces allCb checked, so
            // a second tap never unchecks it.
            allCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                public void onClick(View v) {

                    // Each checked kind adds its letters. Only the first gives "A B C", only the
                    // second " U Y" with a leading space, and first plus third gives "A B C D S".
                    // None checked gives an empty PKIND clause.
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

                    // China with "all" sends an empty AN_ADD, and China with picks sends the
                    // adapter's checked names. Foreign with "all" uses "TOTALDB" as the database,
                    // and foreign picks use the adapter's checked ids, with AN_ADD always cleared.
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

                    mPage = 1;
                    pkindStr = patentTypeSb.toString();
                    searchPatentRefreshLv.setVisibility(View.VISIBLE);
                    pullToRefreshHotLv.setVisibility(View.GONE);
                    // The filters re-run the last submitted term, searchStr, not what is typed but
                    // unsubmitted.
                    queryList(searchStr, mPage, addressStr, countryStr, pkindStr, true);

                    selectorDialog.dismiss();

                }
            });
            selectorDialog.show();
            selectorDialog.setContentView(view);

        } else {
            selectorDialog.show();
            chinaLv.setSelection(0);
        }

    }

    public void getCity() {
        // The two asset files are parsed as JSON off the main thread, and the city adapters are
        // then created on the UI thread. showDialog needs chooseCityAdapter from this work; a
        // dialog opened before it gets the shown adapter set here.
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {

                String cityStr = ToolUtil.getFromAssets("city.txt", SearchPatentListActivity.this);
                Gson gson = new Gson();
                AdressEntity adressEntity = gson.fromJson(cityStr, AdressEntity.class);

                // chinaList and forignList are replaced on the worker thread and read by the
                // UI-thread runnable below, which runs after both are assigned.
                chinaList = adressEntity.getBody();

                String forignStr = ToolUtil.getFromAssets("foreignnochinacity.txt", SearchPatentListActivity.this);
                forignList = gson.fromJson(forignStr, new TypeToken<ArrayList<CountryEntity>>() {
                }.getType());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chooseCityAdapter = new MoreChinaCityAdapter(SearchPatentListActivity.this, chinaList);
                        forignCityAdapter = new ChooseForignCityAdapter(SearchPatentListActivity.this, forignList);
                        if (chinaLv != null) {
                            chinaLv.setAdapter(forignCb.isChecked() ? forignCityAdapter : chooseCityAdapter);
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
        // shutdown lets an asset load already queued finish but accepts no new tasks.
        singleThreadExecutor.shutdown();
    }

    private void queryAboutList(String searchStr) {
        // The id at send time is kept so the reply can tell if the text changed meanwhile.
        final int requestId = aboutRequestId;
        // Asks for page 1 of title matches in the current countryStr, with empty values for the
        // other two filters.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).searchPatentListTitle(searchStr, "1", "", countryStr, "").enqueue(new BeanCallback<SearchPatentEntity>() {
            @Override
            public void onResponse(SearchPatentEntity result, int code, String msg) {
                if (requestId != aboutRequestId) {
                    return;
                }
                // A reply with no rows, or a failure, leaves whichever list is showing unchanged.
                if (result != null && result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {

                    aboutList.clear();
                    aboutList.addAll(result.getBody().getContent());
                    aboutAdapter = new BuyPatentAboutAdapter(SearchPatentListActivity.this, aboutList, searchStr, 1);
                    if (pullToRefreshHotLv != null) {
                        pullToRefreshHotLv.setAdapter(aboutAdapter);
                    }
                    // This runs even if pullToRefreshHotLv is null, so the null check above does
                    // not cover it.
                    pullToRefreshHotLv.setVisibility(View.VISIBLE);
                    searchPatentRefreshLv.setVisibility(View.GONE);

                }
            }

            @Override
            public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {

            }
        });
    }

    private void queryAboutTitleList(String searchStr) {
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).searchPatentListTitle(searchStr, "1", "", countryStr, "").enqueue(new BeanCallback<SearchPatentEntity>() {
            @Override
            public void onResponse(SearchPatentEntity result, int code, String msg) {
                if (requestId != aboutRequestId) {
                    return;
                }
                if (result != null && result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {

                    aboutList.clear();
                    aboutList.addAll(result.getBody().getContent());
                    aboutAdapter = new BuyPatentAboutAdapter(SearchPatentListActivity.this, aboutList, searchStr, 1);
                    if (pullToRefreshHotLv != null) {
                        pullToRefreshHotLv.setAdapter(aboutAdapter);
                    }
                    pullToRefreshHotLv.setVisibility(View.VISIBLE);
                    searchPatentRefreshLv.setVisibility(View.GONE);

                } else {

                    // When no patent title matches, the same text is tried as a company name
                    // before giving up.
                    queryListCompany(searchStr);
                }
            }

            @Override
            public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {

            }
        });
    }


    private void queryListCompany(String searchStr) {
        // Called from a reply that already passed its id check, so it captures the same id unless
        // the text changed in between.
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryListCompany(searchStr).enqueue(new BeanCallback<AddPatentEntity>() {
            @Override
            public void onResponse(AddPatentEntity result, int code, String msg) {
                if (requestId != aboutRequestId) {
                    return;
                }
                if (result != null && result.getBody() != null && !result.getBody().isEmpty()) {
                    // The company rows come straight from the body and are not copied into
                    // aboutList.
                    SearchPatentCompanyAboutAdapter searchPatentAboutAdapter = new SearchPatentCompanyAboutAdapter(SearchPatentListActivity.this, result.getBody(), searchStr, 1);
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

    @Subscribe
    public void BuyAddPatentHotEvent(BuyAddPatentHotEvent buyPatentHotEvent) {
        // A picked hot entry runs a full search from page 1 with the current filters, like a
        // keyboard submit.
        mPage = 1;
        ToolUtil.HideKeyboard(searchPatentEt);
        searchStr = buyPatentHotEvent.getHotstr();
        // Set before setText so the watcher call it fires sends no suggestion request; the setText
        // also bumps aboutRequestId, dropping pending suggestion replies.
        isSearch = true;
        searchPatentEt.setText(searchStr);
        searchPatentRefreshLv.setVisibility(View.VISIBLE);
        pullToRefreshHotLv.setVisibility(View.GONE);
        queryList(searchStr, mPage, addressStr, countryStr, pkindStr, true);
    }

    @Subscribe
    public void ChoosePantentChinaCityEvent(ChoosePantentChinaCityEvent choosePantentChinaCityEvent) {
        // allCb is null until the filter dialog has been built once, so events before that are
        // ignored.
        if (allCb != null) {
            // A non-zero getNum always checks allCb; otherwise allCb follows the event's isCheck
            // flag.
            if (choosePantentChinaCityEvent.getNum() != 0) {
                allCb.setChecked(true);
            } else {
                allCb.setChecked(choosePantentChinaCityEvent.isCheck());
            }
        }
    }

}
