/*
 * Runs a patent search screen with region and kind filters, loading results page by page into a
 * pull-to-refresh list whose rows can be checked. When the user confirms, the checked rows are
 * either sent to the server in one batch or returned to the caller. Typing four or more characters
 * fetches suggestions into a second list that takes the place of the results list. The IME search
 * action, a hot-term event and the filter dialog's confirm button all run the paged query through
 * the shared fields searchPatentRefreshLv, searchStr, mPage, addressStr, countryStr and pkindStr.
 * Region lists are parsed from asset files on a single background thread and reach the lazily
 * built filter dialog through two adapter fields.
 */
package com.bravidor.ui.activity;

import android.app.Dialog;
import android.content.Intent;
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
import com.bravidor.adapter.AddSalePatentAdapter;
import com.bravidor.adapter.BuyPatentAboutAdapter;
import com.bravidor.adapter.MoreChinaCityAdapter;
import com.bravidor.adapter.ChooseForignCityAdapter;
import com.bravidor.adapter.SearchPatentCompanyAboutAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.AddPatentEntity;
import com.bravidor.bean.AddPatentPostEntity;
import com.bravidor.bean.AdressEntity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.ContentBean;
import com.bravidor.bean.CountryEntity;
import com.bravidor.bean.SearchPatentEntity;
import com.bravidor.event.BuyAddPatentHotEvent;
import com.bravidor.event.ChoosePantentChinaCityEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * 搜索并勾选专利，批量添加或返回给上一页
 */

public class AddSalePatentActivity extends BaseActivity{

    @BindView(R.id.search_patent_iv)
    ImageView searchPatentIv;
    @BindView(R.id.search_patent_et)
    EditText searchPatentEt;
    @BindView(R.id.search_patent_address_tv)
    TextView addressTv;
    @BindView(R.id.search_hot_patent_refresh_lv)
    ListView pullToRefreshHotLv;
    @BindView(R.id.search_patent_refresh_lv)
    PullToRefreshListView searchPatentRefreshLv;
    private AddSalePatentAdapter searchPatentAdapter;
    /**
     * Rows of the current search. queryList clears this list on page 1 and appends to it on later
     * pages. The select-all box and the confirm button both work from each row's check flag.
     */
    private List<ContentBean> contentBeanList=new ArrayList<>();
    /**
     * Rows received under the "contentBeanList" extra. They are passed to every new
     * AddSalePatentAdapter and count toward the 100-row limit on select-all.
     */
    private List<ContentBean> contentBeanLists=new ArrayList<>();
    /**
     * One-based page number of the latest queryList call. Every new search resets it to 1, and it
     * steps back when a later page fails.
     */
    private int mPage = 1;
    /**
     * Last submitted query, set only by the IME search action or a hot-term event, never by plain
     * typing. Paging and the dialog's confirm button reuse it, and they skip the request while it
     * is empty.
     */
    private String searchStr="";
    private String addressStr="";
    /**
     * Stays empty until the dialog's confirm button builds it from the kind checkboxes.
     */
    private String pkindStr="";//专利类型
    /**
     * The dialog's confirm button sets this to "CHN" for China, "TOTALDB" for all foreign regions,
     * or the foreign adapter's checked ids.
     */
    private String countryStr="CHN";//地址类型
    /**
     * Built on the first showDialog call and reused afterwards, so the picks in the dialog persist
     * between openings.
     */
    private Dialog selectorDialog;
    private ListView chinaLv;
    private RadioGroup patentRg;
    private CheckBox allCb;
    private RadioButton chinaCb;
    private RadioButton forignCb;

    /**
     * Single thread on which getCity parses the asset files away from the UI thread. onDestroy
     * shuts it down.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private List<AdressEntity.BodyBean> chinaList = new ArrayList<>();
    private MoreChinaCityAdapter chooseCityAdapter;
    private CheckBox patentOneCb;

    private CheckBox patentTwoCb;
    private CheckBox patentThreeCb;
    private ChooseForignCityAdapter forignCityAdapter;
    private List<CountryEntity> forignList = new ArrayList<>();
    @BindView(R.id.search_patent_sure_tv)
    TextView sureTv;
    @BindView(R.id.search_patent_all_cb)
    CheckBox allBuyCb;
    private String brandtype="0";
    TextView titleTv;

    LinearLayout headView;
    @Override
    public int getViewId() {
        return R.layout.activity_buy_add_patent;
    }

    private BuyPatentAboutAdapter aboutAdapter;
    private List<ContentBean> aboutList=new ArrayList<>();
    /**
     * Starts as true, so the first text change that reaches four characters skips the suggestion
     * lookup and then clears the flag. BuyAddPatentHotEvent sets it again before its own setText,
     * so that filled-in text does not fetch suggestions.
     */
    private boolean isSearch=true;
    /**
     * Bumped on every text change; a suggestion reply is shown only if it still matches.
     */
    private int aboutRequestId;
    /**
     * Holds the "type" extra. When it is nonempty, the confirm button batch-adds on the server;
     * when it is empty, the confirm button returns the checked rows to the caller.
     */
    String type="";

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // Registration is paired with the unregister call in onDestroy. The two @Subscribe methods
        // below need it.
        EventBus.getDefault().register(this);
        if(getIntent().hasExtra("type")){
            type=getIntent().getStringExtra("type");
        }
        // Header row of the results list. queryList writes the total hit count from page 1 into
        // its title.
        headView = (LinearLayout) View.inflate(this, R.layout.linearlayout_search_head, null);
        titleTv=headView.findViewById(R.id.search_head_title_tv);
        searchPatentRefreshLv.getRefreshableView().addHeaderView(headView);
        // BOTH allows pull-down to reload page 1 and pull-up to load the next page.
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
                // Pull-down always restarts at page 1. With no submitted query there is nothing to
                // load, so only the spinner is stopped.
                mPage=1;
                if(searchStr.equals("")){
                    if(searchPatentRefreshLv!=null&&searchPatentRefreshLv.isRefreshing()){
                        searchPatentRefreshLv.onRefreshComplete();
                    }
                }else {
                    queryList(searchStr,mPage,addressStr,countryStr,pkindStr);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // The page number is incremented before the request. queryList's failure path
                // steps it back, so the next pull-up asks for the same page again.
                mPage=mPage+1;
                if(searchStr.equals("")){
                    if(searchPatentRefreshLv!=null&&searchPatentRefreshLv.isRefreshing()){
                        searchPatentRefreshLv.onRefreshComplete();
                    }
                }else {
                    queryList(searchStr,mPage,addressStr,countryStr,pkindStr);
                }
            }
        });
        searchPatentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change invalidates any suggestion reply still pending, even when this
                // change starts no new lookup.
                aboutRequestId++;
                if(searchPatentEt.getText().toString().length()==0){
                    searchPatentRefreshLv.setVisibility(View.VISIBLE);
                    pullToRefreshHotLv.setVisibility(View.GONE);
                }else if(searchPatentEt.getText().toString().length()>=4){
                    if(!isSearch){
                        // The outer prefix test is case-sensitive while the inner one upper-cases
                        // first, so "zl…" takes the title branch and is still rewritten. Example:
                        // "ZL2019" is upper-cased and each "ZL" becomes "CN", giving "CN2019".
                        // Both branches call the same endpoint, but the title branch falls back to
                        // a company lookup when no patent matches.
                        if(searchPatentEt.getText().toString().startsWith("CH")||searchPatentEt.getText().toString().startsWith("ZL")){
                            if(searchPatentEt.getText().toString().toUpperCase().startsWith("ZL")){
                                queryAboutList(searchPatentEt.getText().toString().toUpperCase().replace("ZL","CN"));
                            }else {
                                queryAboutList(searchPatentEt.getText().toString());
                            }
                        }else {
                            if(searchPatentEt.getText().toString().toUpperCase().startsWith("ZL")){
                                queryAboutTitleList(searchPatentEt.getText().toString().toUpperCase().replace("ZL","CN"));
                            }else {
                                queryAboutTitleList(searchPatentEt.getText().toString());
                            }
                        }
                    }
                    isSearch=false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchPatentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action submits the text. It becomes searchStr, the page resets
                // to 1, and the results list replaces the suggestions.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    ToolUtil.HideKeyboard(v);
                    mPage=1;
                    searchStr=searchPatentEt.getText().toString();
                    queryList(searchStr,mPage,addressStr,countryStr,pkindStr);
                    pullToRefreshHotLv.setVisibility(View.GONE);
                    searchPatentRefreshLv.setVisibility(View.VISIBLE);
                    return true;
                }
                // Returning false for any other action lets the default editor handling run.
                return false;
            }
        });
        // getCity only queues background work, while getData runs at once, so contentBeanLists is
        // set before any query can build an adapter.
        getCity();
        getData();
    }

    private void getData(){
        if(getIntent().hasExtra("contentBeanList")){
            // This replaces the empty default only when the extra exists. The unchecked cast
            // depends on the caller having put a List of ContentBean.
            contentBeanLists=(List<ContentBean>)getIntent().getSerializableExtra("contentBeanList");
        }
    }

    /**
     * pageNo is final because both callbacks read it. On failure it is compared with mPage to
     * decide whether to step the page back.
     */
    private void queryList(String searchStr,final int pageNo,String anAdd,String country,String pkind) {
        // The select-all box is cleared before every request, so it starts unchecked for each new
        // page or search.
        allBuyCb.setChecked(false);
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).searchPatentLists(
                searchStr,
                ""+pageNo,
                anAdd,
                country,
                pkind)
                .enqueue(new BeanCallback<SearchPatentEntity>() {
                    @Override
                    public void onResponse(SearchPatentEntity result, int code, String msg) {
                        if (result!=null&&result.getBody()!=null) {
                            // Page 1 replaces all rows and binds a new adapter built with the
                            // current searchStr, type and contentBeanLists. The total count is
                            // written to the header even when the page is empty.
                            if(pageNo==1){
                                contentBeanList.clear();
                                titleTv.setText(""+result.getBody().getTotal());
                                if (result.getBody() != null && result.getBody().getContent()!=null&&!result.getBody().getContent().isEmpty()) {
                                    contentBeanList.addAll(result.getBody().getContent());
                                    searchPatentAdapter = new AddSalePatentAdapter(AddSalePatentActivity.this,contentBeanList,searchStr,type,contentBeanLists);
                                    if(searchPatentRefreshLv!=null&&searchPatentAdapter!=null){
                                        searchPatentRefreshLv.setAdapter(searchPatentAdapter);
                                    }
                                }else {
                                    ToastUtil.showToastShortMiddle("没有查询到您搜索的专利信息");
                                }
                                // The notify call runs whether or not the page had content, so an
                                // adapter that is already bound redraws after the clear.
                                if(searchPatentAdapter!=null){
                                    searchPatentAdapter.notifyDataSetChanged();
                                }
                            }else {
                                // A later page is appended. An empty later page shows a toast that
                                // depends on whether any rows were loaded before.
                                if (result.getBody() != null && result.getBody().getContent()!=null&&!result.getBody().getContent().isEmpty()) {
                                    contentBeanList.addAll(result.getBody().getContent());
                                    searchPatentAdapter.notifyDataSetChanged();
                                }else {
                                    if(contentBeanList.isEmpty()){
                                        ToastUtil.showToastShortMiddle("没有查询到您搜索的专利信息");
                                    }else {
                                        ToastUtil.showToastShortMiddle("已加载完所有数据");
                                    }
                                }
                            }
                        }
                        // This runs for every response, including one with a null body, so the
                        // spinner always stops.
                        if(searchPatentRefreshLv!=null&&searchPatentRefreshLv.isRefreshing()){
                            searchPatentRefreshLv.onRefreshComplete();
                        }
                    }
                    @Override
                    public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {
                        // The page steps back only when this request is still the latest page.
                        // Example: page 3 fails while mPage is 3, so mPage becomes 2 and the next
                        // pull-up asks for page 3 again. A failed page 1 leaves mPage unchanged.
                        if(pageNo>1&&mPage==pageNo){
                            mPage--;
                        }
                        if(searchPatentRefreshLv!=null&&searchPatentRefreshLv.isRefreshing()){
                            searchPatentRefreshLv.onRefreshComplete();
                        }
                    }
                });
    }

    @OnClick({R.id.search_patent_sure_tv,
            R.id.search_patent_iv,
            R.id.search_patent_address_tv,
            R.id.search_patent_all_cb})
    public void onViewClicked(View view) {
        // A click is handled only when ToolUtil.isFastDoubleClick returns false.
        if(!ToolUtil.isFastDoubleClick()){
            List<ContentBean> contentBean=new ArrayList<>();
            switch (view.getId()) {
                case R.id.search_patent_iv:
                    finish();
                    break;
                case R.id.search_patent_address_tv:
                    showDialog();
                    break;
                case R.id.search_patent_all_cb:
                    // Select-all does nothing until results are loaded.
                    if(!contentBeanList.isEmpty()){
                        if(allBuyCb.isChecked()){
                            // 全选时只勾选到总数不超过100条
                            for (int i = 0; i <contentBeanList.size(); i++) {
                                // This caps the combined selection at 100 rows. Example: with 30
                                // rows in contentBeanLists and 150 rows loaded, only indexes 0 to
                                // 69 are checked, so 30 + 70 = 100. With 100 or more rows passed
                                // in, no row is checked. Unchecking the box clears every row.
                                if(i<100-contentBeanLists.size()){
                                    contentBeanList.get(i).setCkeck(allBuyCb.isChecked());
                                }
                            }
                        }else {
                            for (int i = 0; i <contentBeanList.size(); i++) {
                                contentBeanList.get(i).setCkeck(allBuyCb.isChecked());
                            }
                        }
                        searchPatentAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.search_patent_sure_tv:
                    // The confirm button does nothing while no results are loaded.
                    if(!contentBeanList.isEmpty()){
                        if(!ToolUtil.StringIsEmpty(type)){
                            // Each checked row becomes an AddPatentPostEntity carrying its ID and
                            // PHYSIC_DB, and the list is sent as one JSON array. The request goes
                            // out even when no row is checked.
                            List<AddPatentPostEntity> idList=new ArrayList<>();
                            for (int i = 0; i <contentBeanList.size(); i++) {
                                if(contentBeanList.get(i).isCkeck()){
                                    AddPatentPostEntity addPatentPostEntity=new AddPatentPostEntity();
                                    addPatentPostEntity.setId(contentBeanList.get(i).getID());
                                    addPatentPostEntity.setPhysicDb(contentBeanList.get(i).getPHYSIC_DB());
                                    idList.add(addPatentPostEntity);
                                }
                            }
                            batchAddPatentData(new Gson().toJson(idList));
                        }else {
                            // The return path needs at least one checked row. It hands the rows
                            // back under the "contentBean" extra with result code 102.
                            for (int i = 0; i <contentBeanList.size(); i++) {
                                if(contentBeanList.get(i).isCkeck()){
                                    contentBean.add(contentBeanList.get(i));
                                }
                            }
                            if(contentBean.isEmpty()){
                                ToastUtil.showToastShortMiddle("请选择专利");
                            }else {
                                Intent intent=new Intent();
                                // An ArrayList is Serializable, which is what lets the cast work
                                // for putExtra.
                                intent.putExtra("contentBean", (Serializable) contentBean);
                                setResult(102,intent);
                                finish();
                            }
                        }
                    }
                    break;
            }
        }
    }
    /**
     * The first call builds the full-screen filter dialog and wires its listeners. Later calls
     * only show it again and scroll its list to the top, so earlier picks remain.
     */
    private void showDialog() {
        if(selectorDialog==null){
            selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_patent, null);
            // This local headView hides the field of the same name. It holds the kind checkboxes,
            // the region radio buttons and the "all" box.
            View headView = LayoutInflater.from(this).inflate(R.layout.patent_more_head_linearlayout, null);
            TextView sureTv=(TextView)view.findViewById(R.id.dialog_patent_sure_tv);
            chinaLv = (ListView) view.findViewById(R.id.dialog_patent_china_lv);
            patentOneCb = (CheckBox) headView.findViewById(R.id.choose_more_dialog_patent_rb);
            patentTwoCb= (CheckBox) headView.findViewById(R.id.choose_more_dialog_brand_rb);
            patentThreeCb= (CheckBox) headView.findViewById(R.id.choose_more_dialog_copy_rb);
            allCb= (CheckBox) headView.findViewById(R.id.choose_all_city_tv);
            patentRg = (RadioGroup) headView.findViewById(R.id.dialog_patent_more_rg);
            chinaCb = (RadioButton) headView.findViewById(R.id.dialog_patent_more_china_rb);
            forignCb = (RadioButton) headView.findViewById(R.id.dialog_patent_more_forign_rb);
            sureTv.setVisibility(View.VISIBLE);
            chinaLv.setFocusable(false);
            chinaLv.addHeaderView(headView);
            // The city adapters come from the getCity background task, and China is the starting
            // region. They are null until getCity has posted them to the UI thread; getCity then
            // sets the shown one on chinaLv.
            chinaLv.setAdapter(chooseCityAdapter);
            // Switching region clears the selection in the newly shown adapter, relabels the "all"
            // box and unchecks it. As a result the confirm button reads only picks made after the
            // switch.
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
            // Clicking "all" clears the individual picks in the visible adapter and leaves the box
            // checked, so this click never unchecks it.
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
            // The confirm button turns the dialog's state into the filter fields, which every
            // later queryList call uses.
            sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringBuffer patentTypeSb = new StringBuffer();
                    // Example: with the first and third boxes checked, pkindStr is "A B C D S".
                    // With only the second box checked it is " U Y", leading space included. With
                    // no box checked it is empty.
                    if (patentOneCb.isChecked()) {
                        patentTypeSb.append("A B C");
                    }
                    if (patentTwoCb.isChecked()) {
                        patentTypeSb.append(" U Y");
                    }
                    if (patentThreeCb.isChecked()) {
                        patentTypeSb.append(" D S");
                    }
                    // For China, the address is empty when "all" is checked and otherwise the
                    // adapter's checked names. For a foreign region the address is always cleared
                    // and only countryStr varies.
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
                    // The filter is stored even when there is no submitted query, and it applies
                    // to the next search.
                    if (searchStr.equals("")) {
                        ToastUtil.showToastShortMiddle("请输入搜索内容");
                    } else {
                        queryList(searchStr, mPage, addressStr, countryStr, pkindStr);
                    }
                    selectorDialog.dismiss();
                }
            });
            // The dialog is shown first and its content view set afterwards; both happen only on
            // the first build.
            selectorDialog.show();
            selectorDialog.setContentView(view);
        }else {
            selectorDialog.show();
            chinaLv.setSelection(0);
        }
    }


    /**
     * Both asset files are read and parsed on the single-thread executor, off the UI thread. The
     * adapters are then created on the UI thread and stored in fields that the dialog reads; a
     * dialog already open gets the shown one set on its list.
     */
    public void getCity() {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Both files are parsed with one Gson instance. The foreign list needs a TypeToken
                // because its JSON top level is an array.
                String cityStr = ToolUtil.getFromAssets("city.txt", AddSalePatentActivity.this);
                Gson gson = new Gson();
                AdressEntity adressEntity = gson.fromJson(cityStr, AdressEntity.class);
                // chinaList and forignList are replaced on the background thread. The adapters
                // that read them are created later, on the UI thread.
                chinaList = adressEntity.getBody();

                String forignStr = ToolUtil.getFromAssets("foreignnochinacity.txt", AddSalePatentActivity.this);
                forignList = gson.fromJson(forignStr, new TypeToken<ArrayList<CountryEntity>>() {
                }.getType());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chooseCityAdapter = new MoreChinaCityAdapter(AddSalePatentActivity.this, chinaList);
                        forignCityAdapter = new ChooseForignCityAdapter(AddSalePatentActivity.this, forignList);
                        if (chinaLv != null) {
                            // The adapter set here matches the region radio button that is
                            // checked, so an open dialog shows the right list.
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
        // shutdown stops new tasks but lets a running parse finish, which can still post its UI
        // runnable.
        singleThreadExecutor.shutdown();
    }

    /**
     * Requests page "1" with an empty address and kind, using the current countryStr. A reply that
     * arrives after the text has changed is dropped. A failure is ignored and the lists stay as
     * they are.
     */
    private void queryAboutList(String searchStr) {
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).searchPatentListTitle(
                searchStr,
                "1",
                "",
                countryStr,
                "")
                .enqueue(new BeanCallback<SearchPatentEntity>() {
                    @Override
                    public void onResponse(SearchPatentEntity result, int code, String msg) {
                        if (requestId != aboutRequestId) {
                            return;
                        }
                        if (result!=null&&result.getBody()!=null&&result.getBody().getContent()!=null&&!result.getBody().getContent().isEmpty()) {
                            aboutList.clear();
                            aboutList.addAll(result.getBody().getContent());
                            // A nonempty reply replaces aboutList and shows the suggestion list
                            // over the results. An empty reply changes nothing here.
                            aboutAdapter = new BuyPatentAboutAdapter(AddSalePatentActivity.this,aboutList,searchStr,1);
                            if(pullToRefreshHotLv!=null){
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

    /**
     * Sends the same request as queryAboutList, but an empty reply starts a company lookup instead
     * of being ignored.
     */
    private void queryAboutTitleList(String searchStr) {
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).searchPatentListTitle(
                searchStr,
                "1",
                "",
                countryStr,
                "")
                .enqueue(new BeanCallback<SearchPatentEntity>() {
                    @Override
                    public void onResponse(SearchPatentEntity result, int code, String msg) {
                        if (requestId != aboutRequestId) {
                            return;
                        }
                        if (result!=null&&result.getBody()!=null&&result.getBody().getContent()!=null&&!result.getBody().getContent().isEmpty()) {
                            aboutList.clear();
                            aboutList.addAll(result.getBody().getContent());
                            aboutAdapter = new BuyPatentAboutAdapter(AddSalePatentActivity.this,aboutList,searchStr,1);
                            if(pullToRefreshHotLv!=null){
                                pullToRefreshHotLv.setAdapter(aboutAdapter);
                            }
                            pullToRefreshHotLv.setVisibility(View.VISIBLE);
                            searchPatentRefreshLv.setVisibility(View.GONE);
                        }else {
                            // queryListCompany captures aboutRequestId again. Because stale
                            // replies were already dropped above, the value still matches the text
                            // that started this chain.
                            queryListCompany(searchStr);
                        }
                    }
                    @Override
                    public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {

                    }
                });

    }

    /**
     * Shows company suggestions, built straight from the reply body, in the suggestion list. It
     * shares the staleness check with the patent lookups.
     */
    private void queryListCompany(String searchStr) {
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryListCompany(
                searchStr)
                .enqueue(new BeanCallback<AddPatentEntity>() {
                    @Override
                    public void onResponse(AddPatentEntity result, int code, String msg) {
                        if (requestId != aboutRequestId) {
                            return;
                        }
                        if (result!=null&&result.getBody()!=null&& !result.getBody().isEmpty()) {
                            SearchPatentCompanyAboutAdapter searchPatentAboutAdapter=new SearchPatentCompanyAboutAdapter(AddSalePatentActivity.this,result.getBody(),searchStr,1);
                            if(pullToRefreshHotLv!=null){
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
    public void ChoosePantentChinaCityEvent(ChoosePantentChinaCityEvent choosePantentChinaCityEvent) {
        if(allCb!=null){
            if(choosePantentChinaCityEvent.getNum()!=0){
                allCb.setChecked(true);
            }else {
                allCb.setChecked(choosePantentChinaCityEvent.isCheck());
            }
        }
    }

    @Subscribe
    public void BuyAddPatentHotEvent(BuyAddPatentHotEvent buyPatentHotEvent) {
        mPage=1;
        ToolUtil.HideKeyboard(searchPatentEt);
        isSearch=true;
        searchStr=buyPatentHotEvent.getHotstr();
        searchPatentEt.setText(searchStr);
        searchPatentRefreshLv.setVisibility(View.VISIBLE);
        pullToRefreshHotLv.setVisibility(View.GONE);
        queryList(searchStr,mPage,addressStr,countryStr,pkindStr);
    }


    /**
     * Posts the user id and the JSON list of picked rows. onResponse closes the screen without
     * setting a result. onResponseFail leaves the screen open.
     */
    private void batchAddPatentData(String id) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).batchAddPatentData(
                MyApplication.getUid(),
                id)
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                        finish();
                    }
                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {

                    }
                });
    }
}
