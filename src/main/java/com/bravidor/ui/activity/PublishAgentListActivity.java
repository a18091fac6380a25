/*
 * Shows a pageable, searchable list of agents and hands the tapped agent back to the screen that
 * opened it. initView reads filter codes from the launching intent, wires the pull-to-refresh
 * list, the keyboard search key and item taps, and then getData starts three independent requests:
 * service domains, errand types and the first page of agents. The initial load, both pull
 * gestures, the search key and the filter dialog's confirm button all set the shared pageNo field
 * and call queryListErrand. Its callback replaces agentListList for page 1 and appends to it for
 * later pages. showDialog builds the filter dialog only after the errand-type and domain lists
 * have loaded, and it uses the city adapter that getCity builds on a background thread.
 */
package com.bravidor.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.bravidor.customview.ClearEditText;
import com.bravidor.customview.ScrollableListView;
import com.bravidor.event.AgentCityEvent;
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
 * 代办人列表
 */
public class PublishAgentListActivity extends BaseActivity {
    @BindView(R.id.agent_list_back_iv)
    ImageView agentListBackIv;
    @BindView(R.id.search_agent_address_tv)
    TextView chooseTv;
    @BindView(R.id.agent_list_refresh_lv)
    PullToRefreshListView agentListRefreshLv;
    @BindView(R.id.publish_agentlist_et)
    ClearEditText clearEditText;
    /**
     * Backing list shared by reference with agentListAdapter; it is changed in place, so the
     * adapter shows new rows once notifyDataSetChanged runs.
     */
    private List<AgentEntity> agentListList = new ArrayList<>();
    AgentListAdapter agentListAdapter;
    private Dialog selectorDialog;
    private ExpandableListView chinaLv;
    private AgentDomainAdapter domainAdapter;
    private List<ServicsEntity.BodyBean> domainList = new ArrayList<>();
    private List<ErrandTypeEntity.BodyBean> errandtypeList = new ArrayList<>();
    private AgentPatentAdapter patentAdapter;
    private CheckBox allCityCb;
    /**
     * Set only by the dialog's confirm button; an empty value means the all-cities box was
     * checked.
     */
    private String dwellAddr = "";
    /**
     * One-based page counter shared by all loading paths; pull-down, search and filter confirm
     * reset it to 1, and pull-up advances it.
     */
    private int pageNo = 1;
    /**
     * Starts as the intent extra "dictionaryCode", is given to the domain adapter as its initial
     * selection, and is replaced by the dialog's checked ids.
     */
    private String classifyDomains = "";
    private String errandtype = "";
    /**
     * Taken from the intent and handed only to the list adapter.
     */
    private String slow = "";
    private String pubDate = "";
    /**
     * Whole stars from the dialog's rating bar; the int cast drops any fraction, so 3.5 becomes 3.
     */
    private int starService = 0;

    @Override
    public int getViewId() {
        return R.layout.activity_publish_agentlist;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy, so AgentCityEvent reaches this activity only while
        // it exists.
        EventBus.getDefault().register(this);
        initSystemBarTint(true);
        // Started first because parsing runs off the main thread, and showDialog later needs the
        // adapter it creates.
        getCity();  //获取城市列表
        chooseTv.setVisibility(View.GONE);
        // Missing extras leave these three fields null rather than at their empty-string defaults.
        classifyDomains = getIntent().getStringExtra("dictionaryCode");
        errandtype = getIntent().getStringExtra("typeCode");
        slow = getIntent().getStringExtra("slow");
        agentListAdapter = new AgentListAdapter(this, agentListList, slow);
        agentListRefreshLv.setAdapter(agentListAdapter);
        //上拉下拉
        agentListRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        // The (false, true) proxy targets the pull-up footer; the (true, false) calls below target
        // the pull-down header.
        agentListRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");//上拉加载
        agentListRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        agentListRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        agentListRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");// 刚开始显示的 （上拉 下拉的标签）
        agentListRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");// 下拉时显示的
        agentListRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 正在刷新时显示的
        agentListRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Both handlers update only the header's last-updated label, even on pull-up.
                agentListRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                pageNo = 1;
                // Reuses the last submitted search text, so a refresh keeps the current phone
                // filter.
                queryListErrand(pageNo, mobilePhone);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                agentListRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // The page counter advances before the request is sent, and a failed request
                // steps it back.
                pageNo++;
                queryListErrand(pageNo, mobilePhone);
            }
        });
        agentListRefreshLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores rapid repeat taps so setResult and finish are not run twice for one
                // selection.
                if (!ToolUtil.isFastDoubleClick()) {
                    AgentEntity agentEntity = (AgentEntity) parent.getAdapter().getItem(position);
                    // A row is returned only if it has a facilitator id, yet the value sent back
                    // as faciId is the row's user id.
                    if (agentEntity != null && agentEntity.getFacilitatorId() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("faciId", "" + agentEntity.getUsrId());
                        intent.putExtra("faciName", agentEntity.getFacilitatorName());
                        // The caller reads faciId and faciName only under result code 1012.
                        setResult(1012, intent);
                        finish();
                    }
                }
            }
        });
        //设置键盘的搜索键和事件监听
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored in the field so later pulls keep querying with the same text.
                    mobilePhone = clearEditText.getText().toString();
                    pageNo = 1;
                    queryListErrand(pageNo, mobilePhone);
                    return true;
                }
                return false;
            }
        });
        getData();
    }

    /**
     * The three requests run concurrently and their callbacks may arrive in any order.
     */
    private void getData() {
        getServics();
        getErrandType();
        queryListErrand(pageNo, mobilePhone);
    }
    /**
     * Declared below its first use but set at construction, so the first query sends an empty
     * search string.
     */
    private String mobilePhone = "";

    /**
     * The back icon closes without setting a result.
     */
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
     * 代办人服务领域列表
     **/
    private void getServics() {
        // The domain adapter exists only after a response with a non-null body; failures are
        // ignored, which leaves domainAdapter null and makes showDialog request again.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).getServics("FWFL01-01").enqueue(new BeanCallback<ServicsEntity>() {
            @Override
            public void onResponse(ServicsEntity result, int code, String msg) {
                if (result != null && result.getBody() != null) {
                    domainList.addAll(result.getBody());
                    domainAdapter = new AgentDomainAdapter(PublishAgentListActivity.this, domainList, classifyDomains);
                }
            }

            @Override
            public void onResponseFail(Call<ServicsEntity> call, Throwable t) {

            }
        });
    }

    /**
     * 代办人列表
     **/
    private void queryListErrand(final int pageNo, String mobilePhone) {
        // The page number is sent as text, e.g. 2 becomes "2", along with a fixed "0" and the
        // search text.
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(RequestApi.class).searchAgentList("" + pageNo, "0", mobilePhone)
                .enqueue(new BeanCallback<AgentListEntity>() {
                    @Override
                    public void onResponse(AgentListEntity result, int code, String msg) {
                        if (result != null) {
                            // Page 1 always clears the list first, so an empty first page shows an
                            // empty list along with a toast.
                            if (pageNo == 1) {//查询为第一页
                                agentListList.clear();
                                if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                    agentListList.addAll(result.getBody().getList());
                                } else {
                                    ToastUtil.showToastShortMiddle("暂无代理人信息");
                                }
                                if (agentListAdapter != null) {
                                    agentListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty later page means the end of the data, unless nothing
                                // has been loaded at all.
                                if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                    agentListList.addAll(result.getBody().getList());
                                    agentListAdapter.notifyDataSetChanged();
                                } else {
                                    if (agentListList.isEmpty()) {
                                        ToastUtil.showToastShortMiddle("暂无代理人信息");
                                    } else {
                                        ToastUtil.showToastShortMiddle("已加载完所有数据");
                                    }
                                }
                            }
                        }
                        // Also runs for a null result, so the refresh indicator stops after every
                        // response.
                        if (agentListRefreshLv != null && agentListRefreshLv.isRefreshing()) {
                            agentListRefreshLv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<AgentListEntity> call, Throwable t) {
                        // A failed request shows nothing, steps a later page back so it is
                        // requested again, and ends the refresh indicator.
                        if (pageNo > 1 && PublishAgentListActivity.this.pageNo == pageNo) {
                            PublishAgentListActivity.this.pageNo = pageNo - 1;
                        }
                        if (agentListRefreshLv != null && agentListRefreshLv.isRefreshing()) {
                            agentListRefreshLv.onRefreshComplete();
                        }
                    }
                });
    }

    //请求业务类型列表
    private void getErrandType() {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).getErrandType("YWLX01-04").enqueue(new BeanCallback<ErrandTypeEntity>() {
            @Override
            public void onResponse(ErrandTypeEntity result, int code, String msg) {
                if (result != null && result.getBody() != null && !result.getBody().isEmpty()) {
                    // Keeps at most three types: a body of five adds entries 0, 1 and 2, while a
                    // body of two is copied whole.
                    if (result.getBody().size() > 3) {
                        errandtypeList.add(result.getBody().get(0));
                        errandtypeList.add(result.getBody().get(1));
                        errandtypeList.add(result.getBody().get(2));
                    } else {
                        errandtypeList.addAll(result.getBody());
                    }
                    // The intent's "typeCode" value is passed to the adapter as its initial
                    // selection.
                    patentAdapter = new AgentPatentAdapter(PublishAgentListActivity.this, errandtypeList, errandtype);
                }

            }

            @Override
            public void onResponseFail(Call<ErrandTypeEntity> call, Throwable t) {

            }
        });
    }

    //打开筛选对话框
    private void showDialog() {
        // The dialog is built on the first call only; later calls show the same instance with the
        // choices made earlier.
        if (selectorDialog == null) {
            selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_agentlist, null);
            View headView = LayoutInflater.from(this).inflate(R.layout.agent_more_head_linearlayout, null);
            TextView sureTv = (TextView) view.findViewById(R.id.agent_sure_tv);
            chinaLv = (ExpandableListView) view.findViewById(R.id.agent_china_lv);
            allCityCb = (CheckBox) headView.findViewById(R.id.dialog_agent_all_cb);
            final RatingBar ratingBar = (RatingBar) headView.findViewById(R.id.dialog_agent_service_rb);
            ListView domainLv = (ScrollableListView) headView.findViewById(R.id.dialog_agent_domain_lv);
            ListView patentLv = (ScrollableListView) headView.findViewById(R.id.dialog_agent_patent_lv);
            chinaLv.setGroupIndicator(null);
            // If either list has not loaded, another request is sent and the method returns
            // without showing the dialog on this call.
            if (errandtypeList == null || errandtypeList.isEmpty()) {
                getErrandType();
                return;
            }
            if (domainAdapter == null || domainList.isEmpty()) {
                getServics();
                return;
            }
            sureTv.setVisibility(View.VISIBLE);
            chinaLv.setFocusable(false);
            // The header holding the rating bar and both filter lists is added before setAdapter
            // so that it scrolls with the city groups.
            chinaLv.addHeaderView(headView);
            chinaLv.setAdapter(chooseCityAdapter);
            domainLv.setAdapter(domainAdapter);
            patentLv.setAdapter(patentAdapter);
            // Tapping all cities always leaves the box checked and clears every city through
            // setAllChecked(false); the AgentCityEvent handler is what unchecks it.
            allCityCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    allCityCb.setChecked(true);
                    chooseCityAdapter.setAllChecked(false);
                }
            });
            sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty dwellAddr stands for all cities; otherwise the checked city ids are
                    // read from the city adapter.
                    if (allCityCb.isChecked()) {
                        dwellAddr = "";
                    } else {
                        dwellAddr = chooseCityAdapter.getCheckedListId();
                    }
                    classifyDomains = domainAdapter.getCheckListId();
                    errandtype = patentAdapter.getCheckListId();
                    pageNo = 1;
                    starService = (int) ratingBar.getRating();
                    queryListErrand(pageNo, mobilePhone);
                    selectorDialog.dismiss();
                }
            });
            selectorDialog.show();
            selectorDialog.setContentView(view);
        } else {
            selectorDialog.show();
        }
    }

    /**
     * Both fields are written on the executor thread in getCity and read on the UI thread in
     * showDialog.
     */
    private List<AdressEntity.BodyBean> chinaList = new ArrayList<>();
    private AgentChooseCityAdapter chooseCityAdapter;
    /**
     * One worker thread, so each getCity call parses in turn; it is shut down in onDestroy.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    //解析省市区数据
    public void getCity() {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Reads the asset city.txt as text and parses it with Gson into AdressEntity,
                // whose body becomes the city groups.
                String cityStr = ToolUtil.getFromAssets("city.txt", PublishAgentListActivity.this);
                Gson gson = new Gson();
                AdressEntity adressEntity = gson.fromJson(cityStr, AdressEntity.class);
                chinaList = adressEntity.getBody();
                chooseCityAdapter = new AgentChooseCityAdapter(PublishAgentListActivity.this, chinaList);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // After shutdown a parse already running can still finish, but no new task is accepted.
        singleThreadExecutor.shutdown();
    }

    @Subscribe
    public void AgentCityEvent(AgentCityEvent agentCityEvent) {
        if (allCityCb != null) {
            allCityCb.setChecked(false);
        }
    }

}
