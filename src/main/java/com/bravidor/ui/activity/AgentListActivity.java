/*
 * Shows a pageable, pull-to-refresh list of agents from the server and lets the user filter it by
 * city, service domain, errand type, minimum star rating and publish-date order. initView wires up
 * the list and reads the starting filter codes from the launching Intent. It also starts parsing
 * the city file on a background thread and sends three requests: service domains, errand types and
 * the first page of agents. The filter fields and pageNo are shared state that every list request
 * reads; refresh, the sort icon and the dialog's confirm button each reset pageNo to 1 and resend.
 * The filter dialog is built only once all three of its adapters exist, and until then each click
 * retries the missing load.
 */
package com.bravidor.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.AgentChooseCityAdapter;
import com.bravidor.adapter.AgentDomainAdapter;
import com.bravidor.adapter.AgentListAdapter;
import com.bravidor.adapter.AgentPatentAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.AdressEntity;
import com.bravidor.bean.AgentEntity;
import com.bravidor.bean.AgentListEntity;
import com.bravidor.bean.ErrandTypeEntity;
import com.bravidor.bean.ServicsEntity;
import com.bravidor.customview.ScrollableListView;
import com.bravidor.event.AgentCityEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * 代理列表
 */
public class AgentListActivity extends BaseActivity {


    @BindView(R.id.agent_list_back_iv)
    ImageView agentListBackIv;

    @BindView(R.id.search_agent_address_tv)
    TextView chooseTv;

    @BindView(R.id.agent_list_refresh_lv)
    PullToRefreshListView agentListRefreshLv;
    /**
     * Backing list shared with agentListAdapter; a page-1 response replaces its contents and later
     * pages append to it.
     */
    private List<AgentEntity> agentListList = new ArrayList<>();
    AgentListAdapter agentListAdapter;
    private Dialog selectorDialog;
    /**
     * Written on the executor thread in getCity and read on the UI thread in showDialog, hence
     * volatile; null until the city file has been parsed.
     */
    private volatile AgentChooseCityAdapter chooseCityAdapter;
    private AgentDomainAdapter domainAdapter;
    private AgentPatentAdapter patentAdapter;
    private List<ServicsEntity.BodyBean> domainList = new ArrayList<>();
    private List<ErrandTypeEntity.BodyBean> errandtypeList = new ArrayList<>();
    /**
     * Empty means no city filter; the dialog sets it to the city adapter's checked ids or back to
     * empty.
     */
    private String dwellAddr = "";
    /**
     * Page sent with the next agent query, starting at 1; pull-up increments it before the
     * request, and a failed request rolls it back.
     */
    private int pageNo = 1;
    private String classifyDomains = "";
    private String errandtype = "";
    private ExpandableListView chinaLv;
    private CheckBox allCityCb;
    /**
     * Passed unchanged to the list adapter and into the detail page address.
     */
    private String slow = "";
    /**
     * Sort toggle sent as the last query argument, either empty or "0", flipped by the icon in the
     * list header.
     */
    private String pubDate = "";
    /**
     * Minimum star rating taken from the dialog's RatingBar; stays 0 until the user confirms the
     * dialog.
     */
    private int starService = 0;

    @Override
    public int getViewId() {
        return R.layout.activity_agentlist;
    }

    @Override
    protected void initView() {
        // Registered so AgentCityEvent can uncheck the all-cities box; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initSystemBarTint(true);
        // Started before anything else so the city adapter has the most time to be ready before
        // the filter dialog is opened.
        getCity();
        View headView = LayoutInflater.from(this).inflate(R.layout.agent_title_linearlayout, null);
        ImageView priceIv = (ImageView) headView.findViewById(R.id.agent_price_tv);
        // getStringExtra returns null for an extra the Intent lacks, so these fields can start out
        // null.
        classifyDomains = getIntent().getStringExtra("dictionaryCode");
        errandtype = getIntent().getStringExtra("typeCode");
        slow = getIntent().getStringExtra("slow");

        agentListAdapter = new AgentListAdapter(this, agentListList, slow);
        agentListRefreshLv.setAdapter(agentListAdapter);
        // The header row shifts list positions, so the click listener reads the item through
        // parent.getAdapter() instead of indexing agentListList.
        agentListRefreshLv.getRefreshableView().addHeaderView(headView);
        // BOTH enables pull-down refresh and pull-up load-more; getLoadingLayoutProxy(true, false)
        // addresses the top labels and (false, true) the bottom ones.
        agentListRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        agentListRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        agentListRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        agentListRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        agentListRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        agentListRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        agentListRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        agentListRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                agentListRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Back to page 1 so the response handler clears the list instead of appending to
                // it.
                pageNo = 1;
                queryListErrand(pageNo, dwellAddr, classifyDomains, errandtype, starService, pubDate);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                agentListRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Incremented before sending: on page 3 a pull-up asks for page 4, and if that
                // fails onResponseFail sets pageNo back to 3.
                pageNo++;
                queryListErrand(pageNo, dwellAddr, classifyDomains, errandtype, starService, pubDate);
            }
        });
        agentListRefreshLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rapid repeated taps are ignored so the detail screen opens only once.
                if (!ToolUtil.isFastDoubleClick()) {
                    AgentEntity agentEntity = (AgentEntity) parent.getAdapter().getItem(position);
                    // Rows without an entity or a facilitator id are skipped, because the detail
                    // page is keyed by that id.
                    if (agentEntity != null && agentEntity.getFacilitatorId() != null) {
                        Intent intent = new Intent(AgentListActivity.this, IntentWebsActivity.class);
                        // Besides the facilitator id, the page receives the current errand type,
                        // domain codes and slow value.
                        intent.putExtra("url", "http://app.agents.example/faci/faciInfo?faciId=" + agentEntity.getFacilitatorId() + "&phone=&code=" + errandtype + "&code1=" + classifyDomains + "&slow=" + slow);
                        CLog.e("AA", "http://app.agents.example/faci/faciInfo?faciId=" + agentEntity.getFacilitatorId() + "&phone=&code=" + errandtype + "&code1=" + classifyDomains + "&slow=" + slow);
                        intent.putExtra("title", "代理人详情");
                        startActivity(intent);
                    }
                }

            }
        });
        priceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: empty becomes "0" with the flashback icon, and "0" becomes empty with
                // the positive icon; either way the list reloads from page 1.
                if (pubDate.equals("")) {
                    pubDate = "0";
                    priceIv.setImageResource(R.mipmap.img_time_flashback);
                } else {
                    pubDate = "";
                    priceIv.setImageResource(R.mipmap.img_time_positive);

                }
                pageNo = 1;
                queryListErrand(pageNo, dwellAddr, classifyDomains, errandtype, starService, pubDate);
            }
        });
        getData();
    }

    /**
     * The three requests run independently; the domain and errand-type results only feed the
     * filter dialog, while the agent query uses the current filter fields directly.
     */
    private void getData() {
        getServics();
        getErrandType();
        queryListErrand(pageNo, dwellAddr, classifyDomains, errandtype, starService, pubDate);
    }

    @OnClick({R.id.agent_list_back_iv, R.id.search_agent_address_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agent_list_back_iv:
                finish();
                break;
            case R.id.search_agent_address_tv:
                showDialog();
                break;
        }
    }


    /**
     * Loads the service-domain options, appends them to domainList and builds domainAdapter with
     * classifyDomains preselected. A failure does nothing, so domainAdapter stays null and
     * showDialog requests the data again.
     */
    private void getServics() {
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .getServics("FWFL01-01")
                .enqueue(new BeanCallback<ServicsEntity>() {
                    @Override
                    public void onResponse(ServicsEntity result, int code, String msg) {
                        if (result != null && result.getBody() != null) {
                            domainList.addAll(result.getBody());
                            domainAdapter = new AgentDomainAdapter(AgentListActivity.this, domainList, classifyDomains);
                        }
                    }

                    @Override
                    public void onResponseFail(Call<ServicsEntity> call, Throwable t) {

                    }
                });
    }

    /**
     * Fetches one page of agents for the given filters, with pubDate arriving as total. The page
     * parameter is final so the callbacks can compare the requested page with the current field
     * value.
     */
    private void queryListErrand(final int pageNo, String dwellAddr, String classifyDomains, String errandtype, int starService, String total) {
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .searchAgentList("" + pageNo, dwellAddr, classifyDomains, "0", errandtype, "" + starService, total)
                .enqueue(new BeanCallback<AgentListEntity>() {

                    @Override
                    public void onResponse(AgentListEntity result, int code, String msg) {
                        if (result != null) {

                            // On page 1 the list is cleared even when the body is empty, so
                            // results from an earlier filter are not left on screen.
                            if (pageNo == 1) {
                                agentListList.clear();
                                if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                    agentListList.addAll(result.getBody().getList());
                                } else {
                                    ToastUtil.showToastShortMiddle("暂无代理人信息");
                                }
                                if (agentListAdapter != null)
                                    agentListAdapter.notifyDataSetChanged();
                            } else {
                                if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                    agentListList.addAll(result.getBody().getList());
                                    agentListAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page means the end was reached when rows
                                    // already exist; otherwise nothing matched at all.
                                    if (!agentListList.isEmpty()) {
                                        ToastUtil.showToastShortMiddle("已加载完所有数据");
                                    } else {
                                        ToastUtil.showToastShortMiddle("暂无代理人信息");
                                    }
                                }
                            }
                        }
                        // The spinner is stopped even when result is null, so the list never stays
                        // stuck refreshing.
                        if (agentListRefreshLv != null && agentListRefreshLv.isRefreshing())
                            agentListRefreshLv.onRefreshComplete();
                    }

                    @Override
                    public void onResponseFail(Call<AgentListEntity> call, Throwable t) {
                        // Rolls back only if no newer request has moved pageNo. If page 4 fails
                        // while pageNo is still 4, it becomes 3; a page-1 failure changes nothing.
                        if (pageNo > 1 && AgentListActivity.this.pageNo == pageNo)
                            AgentListActivity.this.pageNo = pageNo - 1;
                        if (agentListRefreshLv != null && agentListRefreshLv.isRefreshing())
                            agentListRefreshLv.onRefreshComplete();
                    }
                });

    }

    /**
     * Loads errand types and keeps at most the first three: a body of five gives three entries, a
     * body of two gives both. patentAdapter is built with errandtype preselected; an empty or
     * failed response leaves it null.
     */
    private void getErrandType() {
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .getErrandType("YWLX01-04")
                .enqueue(new BeanCallback<ErrandTypeEntity>() {
                    @Override
                    public void onResponse(ErrandTypeEntity result, int code, String msg) {
                        if (result == null || result.getBody() == null || result.getBody().isEmpty()) {
                        } else {
                            if (result.getBody().size() > 3) {
                                errandtypeList.add(result.getBody().get(0));
                                errandtypeList.add(result.getBody().get(1));
                                errandtypeList.add(result.getBody().get(2));
                            } else {
                                errandtypeList.addAll(result.getBody());
                            }
                            patentAdapter = new AgentPatentAdapter(AgentListActivity.this, errandtypeList, errandtype);
                        }
                    }

                    @Override
                    public void onResponseFail(Call<ErrandTypeEntity> call, Throwable t) {

                    }
                });
    }

    /**
     * Builds the full-screen filter dialog on first use and reuses it afterwards. If errand types,
     * domains or the city adapter are missing, it starts the matching load where one applies and
     * resets selectorDialog so the next click tries again.
     */
    private void showDialog() {
        if (selectorDialog == null) {
            selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_agentlist, null);
            View headView = LayoutInflater.from(this).inflate(R.layout.agent_more_head_linearlayout, null);
            TextView sureTv = (TextView) view.findViewById(R.id.agent_sure_tv);
            chinaLv = (ExpandableListView) view.findViewById(R.id.agent_china_lv);
            allCityCb = (CheckBox) headView.findViewById(R.id.dialog_agent_all_cb);
            RatingBar ratingBar = (RatingBar) headView.findViewById(R.id.dialog_agent_service_rb);
            ListView domainLv = (ScrollableListView) headView.findViewById(R.id.dialog_agent_domain_lv);
            ListView patentLv = (ScrollableListView) headView.findViewById(R.id.dialog_agent_patent_lv);
            // Removes the default expand arrow from the city group rows.
            chinaLv.setGroupIndicator(null);
            // Checked in order (errand types, then domains, then cities), so a single click
            // reloads only the first missing source.
            if (errandtypeList == null || errandtypeList.isEmpty()) {
                getErrandType();
                // build the dialog again on the next click once the data is loaded
                selectorDialog = null;
            } else if (domainAdapter == null || domainList.isEmpty()) {
                getServics();
                selectorDialog = null;
            } else if (chooseCityAdapter == null) {
                // city data is still being parsed; build the dialog on the next click
                selectorDialog = null;
            } else {
                sureTv.setVisibility(View.VISIBLE);
                chinaLv.setFocusable(false);
                // The rating, domain and errand-type controls sit in headView, so they scroll
                // together with the city list.
                chinaLv.addHeaderView(headView);
                chinaLv.setAdapter(chooseCityAdapter);
                domainLv.setAdapter(domainAdapter);
                patentLv.setAdapter(patentAdapter);
                allCityCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping all-cities keeps it checked and clears every city choice in the
                        // adapter; the AgentCityEvent subscriber unchecks it again.
                        allCityCb.setChecked(true);
                        chooseCityAdapter.setAllChecked(false);
                    }
                });
                sureTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The all-cities box overrides individual city checks, and sends an empty
                        // dwellAddr when checked.
                        if (allCityCb.isChecked()) {
                            dwellAddr = "";
                        } else {
                            dwellAddr = chooseCityAdapter.getCheckedListId();
                        }
                        classifyDomains = domainAdapter.getCheckListId();
                        errandtype = patentAdapter.getCheckListId();
                        pageNo = 1;
                        // getRating returns a float, and the cast truncates it, so 3.5 becomes 3.
                        starService = (int) ratingBar.getRating();
                        queryListErrand(pageNo, dwellAddr, classifyDomains, errandtype, starService, pubDate);
                        selectorDialog.dismiss();
                    }
                });

                // The content is attached after show(), to the dialog that is already showing.
                selectorDialog.show();
                selectorDialog.setContentView(view);
            }

        } else {
            // The reused dialog keeps its views and adapters, so the previous selections are still
            // there.
            selectorDialog.show();

        }
    }

    /**
     * Parsed province/city tree, replaced as a whole by getCity.
     */
    private List<AdressEntity.BodyBean> chinaList = new ArrayList<>();
    /**
     * A single background thread used only for the city parse; shut down in onDestroy.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();


    /**
     * Reads city.txt from assets and parses it with Gson on the executor thread, then publishes
     * chooseCityAdapter. Until that assignment, showDialog will not build the dialog.
     */
    public void getCity() {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String cityStr = ToolUtil.getFromAssets("city.txt", AgentListActivity.this);
                Gson gson = new Gson();
                AdressEntity adressEntity = gson.fromJson(cityStr, AdressEntity.class);
                chinaList = adressEntity.getBody();
                chooseCityAdapter = new AgentChooseCityAdapter(AgentListActivity.this, chinaList);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // shutdown stops the executor from taking new work, but a parse that is already running
        // still finishes.
        singleThreadExecutor.shutdown();
    }

    /**
     * allCityCb is null until the dialog has been built once, hence the check before unchecking
     * it.
     */
    @Subscribe
    public void AgentCityEvent(AgentCityEvent agentCityEvent) {
        if (allCityCb != null)
            allCityCb.setChecked(false);
    }
}
