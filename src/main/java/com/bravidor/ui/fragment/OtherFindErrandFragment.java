/*
 * Shows a paged list of errands fetched from a server, with a keyword search, a price sort toggle,
 * pull-to-refresh paging and a filter dialog for region and business type. onViewCreated binds the
 * views and runs initView, which picks the logged-out panel or a phone check, starts loading city
 * data on a background thread, wires the listeners and requests the first page. Every request
 * reads the same filter fields and mPage and goes through one of two query methods, chosen by
 * whether addressId equals "CHN". Their callbacks replace errandEntityList on page 1 and append to
 * it on later pages, then notify the shared ErrandAdapter. The dialog's finish button, the search
 * key, both pull gestures, the sort toggle and a RefreshMinePublishListEvent each rewrite some of
 * that state and reload.
 */
package com.bravidor.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bravidor.R;
import com.bravidor.adapter.DialogChooseCityAdapter;
import com.bravidor.adapter.ErrandAdapter;
import com.bravidor.base.BaseFragment;
import com.bravidor.bean.AdressEntity;
import com.bravidor.bean.ErrandEntity;
import com.bravidor.bean.ErrandListInfo;
import com.bravidor.bean.VerifyPhoneEntity;
import com.bravidor.customview.ClearEditText;
import com.bravidor.customview.FNRadioGroup;
import com.bravidor.customview.ScrollableListView;
import com.bravidor.event.RefreshMinePublishListEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The filter strings start empty and change only in the price toggle and the dialog's finish
 * button, so a reload with no user action repeats the last query.
 */
public class OtherFindErrandFragment extends BaseFragment {

    /**
     * Holds the results; it swaps visibility with noLl depending on whether the loaded list is
     * empty.
     */
    @BindView(R.id.pull_to_refresh_lv)
    ScrollableListView pullToRefreshLv;
    @BindView(R.id.find_errand_agent_go_tv)
    TextView goTv;
    /**
     * Panel shown instead of the scroll view when no user is logged in or when verifyPhone gets a
     * body other than "1".
     */
    @BindView(R.id.find_errand_not_ll)
    RelativeLayout notLl;
    /**
     * Pull down reloads page 1 and pull up asks for the next page; both spinners are stopped in
     * the query callbacks.
     */
    @BindView(R.id.find_errand_sv)
    PullToRefreshScrollView pullToRefreshSv;
    @BindView(R.id.find_errand_et)
    ClearEditText searchEt;
    @BindView(R.id.img_find_errand_ll)
    LinearLayout noLl;
    /**
     * Filled only from page-1 responses, with the total count the server reports.
     */
    @BindView(R.id.find_errand_num_tv)
    TextView numTv;
    /**
     * Tapping this row flips the price sort and reloads from page 1.
     */
    @BindView(R.id.find_errand_price_ll)
    LinearLayout priceLl;
    @BindView(R.id.find_errand_price_iv)
    ImageView priceIv;

    private ErrandAdapter errandAdapter;
    /**
     * Used only by getCity, so the city asset is read and parsed off the main thread.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Stays null until showDialog first runs; getCity checks it so the city adapter reaches the
     * list whether the dialog or the asset load comes first.
     */
    ExpandableListView dialogChooseCityElv;

    /**
     * Replaced as a whole by getCity with the parsed body of the city asset.
     */
    private List<AdressEntity.BodyBean> titleList = new ArrayList<>();
    /**
     * The same list instance is handed to errandAdapter, so callbacks clear and fill it in place
     * and must not reassign it.
     */
    private List<ErrandEntity> errandEntityList = new ArrayList<>();

    /**
     * Empty at first, "CHN" for all of the domestic region, or the adapter's selected ids,
     * possibly followed by ",FOREIGN"; only the exact value "CHN" routes to queryListErrands.
     */
    private String addressId = "";
    private String classifyDomains = "";
    /**
     * No code in this class assigns it after this line, so every query sends its initial value.
     */
    private String patentType = "";//专利类型
    /**
     * Set by the finish button when only a business type or patent kind is chosen; emptied when a
     * detailed business option is chosen.
     */
    private String errandTypeLike = "";
    /**
     * Set by the finish button to the code of the checked detailed business option; empty
     * otherwise.
     */
    private String busiTypes = "";

    private DialogChooseCityAdapter chooseAdapter;
    /**
     * One-based page number shared by all requests: reset to 1 for any new query, raised before a
     * pull-up request, and lowered again if that request fails.
     */
    private int mPage = 1;
    private Unbinder mUnBinder;
    /**
     * Built on the first showDialog call and reused afterwards, so its views keep their checked
     * state between openings.
     */
    private Dialog selectorDialog;
    /**
     * Created only when a user is logged in at initView; every query callback dismisses it when
     * present, so the first response hides it.
     */
    private CustomWaitDialog customWaitDialog;
    /**
     * Empty until the first tap; then it alternates between "desc" and "asc".
     */
    private String price = "";

    /**
     * Refreshed from searchEt at the start of every query, so pull refresh and paging keep the
     * current search text.
     */
    private String errandTitle = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_find_errand, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Binding must happen before initView, which uses every bound view; the Unbinder is
        // released in onDestroyView.
        mUnBinder = ButterKnife.bind(this, rootView);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so a login or logout made elsewhere changes which panel
        // shows when the fragment returns.
        if (MyApplication.getUser_2() == null) {
            pullToRefreshSv.setVisibility(View.GONE);
            notLl.setVisibility(View.VISIBLE);
        } else {
            verifyPhone();
        }
    }

    private void initView() {
        //判断是否登录
        if (MyApplication.getUser_2() == null) {
            pullToRefreshSv.setVisibility(View.GONE);
            notLl.setVisibility(View.VISIBLE);
        } else {
            // The wait dialog is shown only on the logged-in path, and the first query callback to
            // arrive dismisses it.
            customWaitDialog = new CustomWaitDialog(getActivity(), true);
            customWaitDialog.show();
            // verifyPhone decides asynchronously whether the list or the notLl panel stays
            // visible.
            verifyPhone();
        }

        // Registered here in initView, once per instance, and unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts the asset load early; its adapter reaches the dialog whether the dialog opens
        // before or after the load ends.
        getCity();
        // The adapter wraps errandEntityList itself, so later notifyDataSetChanged calls show
        // whatever the callbacks put in it.
        errandAdapter = new ErrandAdapter(getActivity(), errandEntityList);
        pullToRefreshLv.setAdapter(errandAdapter);
        // BOTH enables the header gesture (pull down) and the footer gesture (pull up) handled by
        // the listener below.
        pullToRefreshSv.setMode(PullToRefreshBase.Mode.BOTH);
        // The (false, true) proxy is the footer used for pull-up paging; the (true, false) proxy
        // below is the header used for pull-down refresh.
        pullToRefreshSv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        pullToRefreshSv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        pullToRefreshSv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");

        pullToRefreshSv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        pullToRefreshSv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        pullToRefreshSv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions lets the
                // editor handle them as usual.
                boolean letHandle = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ToolUtil.HideKeyboard(v);
                    // Resetting to page 1 makes the callback clear the list instead of appending
                    // to it.
                    mPage = 1;
                    // Requests with addressId exactly "CHN" go to the queryListErrands endpoint;
                    // every other value, including "" and "CHN,FOREIGN", goes to queryListErrand.
                    if (addressId.equals("CHN")) {
                        queryListErrands(addressId, mPage, classifyDomains, patentType, busiTypes);
                    } else {
                        queryListErrand(addressId, mPage, classifyDomains, patentType, busiTypes);
                    }
                    letHandle = true;
                }
                return letHandle;
            }
        });

        pullToRefreshSv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Stamps the header with the refresh time before reloading page 1.
                pullToRefreshSv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                mPage = 1;
                if (addressId.equals("CHN")) {
                    queryListErrands(addressId, mPage, classifyDomains, patentType, busiTypes);
                } else {
                    queryListErrand(addressId, mPage, classifyDomains, patentType, busiTypes);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullToRefreshSv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // The page is raised before the request; for example mPage 3 becomes 4, and if
                // that request fails while mPage is still 4 the failure callback sets it back to
                // 3.
                mPage++;
                if (addressId.equals("CHN")) {
                    queryListErrands(addressId, mPage, classifyDomains, patentType, busiTypes);
                } else {
                    queryListErrand(addressId, mPage, classifyDomains, patentType, busiTypes);
                }
            }
        });
        goTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user the button opens the login screen instead of the agent
                // page.
                if (MyApplication.getUser_2() == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // The "Login" extra of 1 is passed to LoginActivity; what it selects there is
                    // up to that activity.
                    intent.putExtra("Login", 1);
                    getActivity().startActivity(intent);//进入登录界面
                }else{
                    // The page address carries the current user id as a query parameter, and the
                    // title extra names the screen.
                    Intent intent = new Intent(getActivity(), IntentWebsActivity.class);
                    intent.putExtra("url","http://app.errand.example/faci/join?usrId="+MyApplication.getUid());
                    intent.putExtra("title","成为代理人");
                    getActivity().startActivity(intent);
                }
            }
        });

        priceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first tap sees "" (not "desc") and sets "desc" with the down arrow;
                // the second tap sets "asc" with the up arrow.
                if (price.equals("desc")) {
                    price = "asc";
                    priceIv.setImageResource(R.mipmap.img_time_positive);//向上的箭头
                } else {
                    price = "desc";
                    priceIv.setImageResource(R.mipmap.img_time_flashback);
                }
                // A new sort order restarts from page 1 so the old ordering is not mixed with the
                // new one.
                mPage = 1;
                if (addressId.equals("CHN")) {
                    queryListErrands(addressId, mPage, classifyDomains, patentType, busiTypes);
                } else {
                    queryListErrand(addressId, mPage, classifyDomains, patentType, busiTypes);
                }
            }
        });

        // At this point the filters are all empty, so the first load always goes through
        // queryListErrand.
        if (addressId.equals("CHN")) {
            queryListErrands(addressId, mPage, classifyDomains, patentType, busiTypes);
        } else {
            queryListErrand(addressId, mPage, classifyDomains, patentType, busiTypes);
        }
    }


    /**
     * Requests one page with the current filters, search text, sort and user values; page 1
     * replaces the list and later pages append to it.
     */
    public void queryListErrand(String dwellAddr, int pageNo, String qc_classifyDomains, String qc_patentType, String qc_busiTypes) {
        errandTitle = searchEt.getText().toString();
        RequestApi requestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        // The page number is sent as a string; the two "0" arguments are fixed for every call from
        // this fragment.
        Call<ErrandListInfo> call = requestApi.queryListErrand(dwellAddr, pageNo + "", qc_classifyDomains, qc_patentType, qc_busiTypes, "0", "0", MyApplication.getUid(), MyApplication.getIsInside(), price, errandTitle, errandTypeLike);
        call.enqueue(new BeanCallback<ErrandListInfo>() {
            @Override
            public void onResponse(ErrandListInfo result, int code, String msg) {
                // A null result leaves the list as it was, but the refresh spinner and wait dialog
                // are still stopped below.
                if (result != null) {
                    if (pageNo == 1) {
                        // Bound views are null once onDestroyView has unbound them, so a late
                        // response skips view updates.
                        if (numTv != null && result.getBody() != null) {
                            numTv.setText("共检索到" + result.getBody().getTotal() + "条结果");
                        }
                        // Cleared before adding so a new query never keeps rows from the previous
                        // one.
                        errandEntityList.clear();
                        // A missing body, missing list or empty list all count as no results and
                        // show the empty panel.
                        if ((result.getBody() == null || result.getBody().getList() == null || result.getBody().getList().isEmpty())) {
                            if (pullToRefreshLv != null) {
                                noLl.setVisibility(View.VISIBLE);
                                pullToRefreshLv.setVisibility(View.GONE);
                            }
                        } else {
                            errandEntityList.addAll(result.getBody().getList());
                            if (pullToRefreshLv != null) {
                                pullToRefreshLv.setVisibility(View.VISIBLE);
                                noLl.setVisibility(View.GONE);
                            }
                        }
                        if (errandAdapter != null) {
                            errandAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A later page with rows is appended; an empty later page shows the empty
                        // panel if nothing is loaded yet, or a "all loaded" toast otherwise.
                        if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                            errandEntityList.addAll(result.getBody().getList());
                            errandAdapter.notifyDataSetChanged();
                        } else {
                            if (errandEntityList.isEmpty()) {
                                if (pullToRefreshLv != null) {
                                    noLl.setVisibility(View.VISIBLE);
                                    pullToRefreshLv.setVisibility(View.GONE);
                                }
                            } else ToastUtil.showToastShortMiddle("已加载完所有数据");
                        }
                    }
                }
                //停止刷新组件
                if (pullToRefreshSv != null && pullToRefreshSv.isRefreshing()) {
                    // Stops whichever pull gesture started this request; without it the header or
                    // footer would keep spinning.
                    pullToRefreshSv.onRefreshComplete();
                }
                if (customWaitDialog != null) {
                    customWaitDialog.dismiss();
                }
            }

            @Override
            public void onResponseFail(Call<ErrandListInfo> call, Throwable t) {
                // Rolls back only when a later page failed and no newer request has changed mPage
                // meanwhile; a failed page 1 leaves mPage at 1.
                if (pageNo > 1 && mPage == pageNo) {
                    mPage--;
                }
                if (pullToRefreshSv != null && pullToRefreshSv.isRefreshing()) {
                    pullToRefreshSv.onRefreshComplete();
                }
                if (customWaitDialog != null) {
                    customWaitDialog.dismiss();
                }
            }
        });
    }


    /**
     * Same flow as queryListErrand but calls the queryListErrands endpoint, which is used only
     * when addressId is exactly "CHN".
     */
    public void queryListErrands(String dwellAddr, int pageNo, String qc_classifyDomains, String qc_patentType, String qc_busiTypes) {
        errandTitle = searchEt.getText().toString();
        RequestApi requestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        Call<ErrandListInfo> call = requestApi.queryListErrands(dwellAddr, pageNo + "", qc_classifyDomains, qc_patentType, qc_busiTypes, "0", "0", MyApplication.getUid(), MyApplication.getIsInside(), price, errandTitle, errandTypeLike);
        call.enqueue(new BeanCallback<ErrandListInfo>() {
            @Override
            public void onResponse(ErrandListInfo result, int code, String msg) {
                if (result != null) {
                    if (pageNo == 1) {
                        // Here the list is cleared before the total is shown; the order does not
                        // change the result since both happen before notify.
                        errandEntityList.clear();
                        if (numTv != null && result.getBody() != null) {
                            numTv.setText("共检索到" + result.getBody().getTotal() + "条结果");
                        }
                        if ((result.getBody() == null || result.getBody().getList() == null || result.getBody().getList().isEmpty())) {
                            if (pullToRefreshLv != null) {
                                noLl.setVisibility(View.VISIBLE);
                                pullToRefreshLv.setVisibility(View.GONE);
                            }
                        } else {
                            errandEntityList.addAll(result.getBody().getList());
                            if (pullToRefreshLv != null) {
                                pullToRefreshLv.setVisibility(View.VISIBLE);
                                noLl.setVisibility(View.GONE);
                            }
                        }
                        if (errandAdapter != null) {
                            errandAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                            errandEntityList.addAll(result.getBody().getList());
                            errandAdapter.notifyDataSetChanged();
                            // Unlike queryListErrand, an appended page here also makes the list
                            // visible and hides the empty panel.
                            if (pullToRefreshLv != null) {
                                pullToRefreshLv.setVisibility(View.VISIBLE);
                                noLl.setVisibility(View.GONE);
                            }
                        } else {
                            if (errandEntityList.isEmpty()) {
                                if (pullToRefreshLv != null) {
                                    noLl.setVisibility(View.VISIBLE);
                                    pullToRefreshLv.setVisibility(View.GONE);
                                }
                            } else ToastUtil.showToastShortMiddle("已加载完所有数据");
                        }
                    }
                }
                //停止刷新组件
                if (pullToRefreshSv != null && pullToRefreshSv.isRefreshing()) {
                    pullToRefreshSv.onRefreshComplete();
                }
                if (customWaitDialog != null) {
                    customWaitDialog.dismiss();
                }
            }

            @Override
            public void onResponseFail(Call<ErrandListInfo> call, Throwable t) {
                // Same rollback rule as in queryListErrand: only the page this request raised is
                // lowered.
                if (pageNo > 1 && mPage == pageNo) {
                    mPage--;
                }
                if (pullToRefreshSv != null && pullToRefreshSv.isRefreshing()) {
                    pullToRefreshSv.onRefreshComplete();
                }
                if (customWaitDialog != null) {
                    customWaitDialog.dismiss();
                }
            }
        });
    }

    public void showDialog() {
        // The dialog is built once and reused. Later calls show the same views with their previous
        // selections, and the city list uses the latest chooseAdapter once it is created.
        if (selectorDialog == null) {
            // The dialog uses a full-screen style and is given its content only after the first
            // show below.
            selectorDialog = new Dialog(getActivity(), R.style.Push_Dialog_Fullscreen);
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_errand, null);
            // This header holds the type, patent kind, region and business options and scrolls
            // above the city groups.
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_find_errand_head_linearlayout, null);
            RadioButton patentRb = rootView.findViewById(R.id.choose_errand_dialog_patent_rb);
            RadioButton brandRb = rootView.findViewById(R.id.choose_errand_dialog_brand_rb);
            RadioButton copyRb = rootView.findViewById(R.id.choose_errand_dialog_copy_rb);

            RadioButton faRb = rootView.findViewById(R.id.choose_errand_dialog_fa_rb);
            RadioButton shiRb = rootView.findViewById(R.id.choose_errand_dialog_shi_rb);
            RadioButton waiRb = rootView.findViewById(R.id.choose_errand_dialog_wai_rb);

            CheckBox chinaRb = rootView.findViewById(R.id.choose_errand_dialog_china_cb);
            CheckBox foreignRb = rootView.findViewById(R.id.choose_errand_dialog_foreign_cb);

            LinearLayout patentTypeLl = rootView.findViewById(R.id.choose_errand_dialog_patent_type_ll);

            RadioGroup patentTypeRg = rootView.findViewById(R.id.choose_errand_dialog_patent_type_rg);
            RadioGroup typeRg = rootView.findViewById(R.id.choose_errand_dialog_type_rg);

            LinearLayout patentBusinessLl = rootView.findViewById(R.id.choose_errand_dialog_patent_business_ll);
            LinearLayout brandBusinessLl = rootView.findViewById(R.id.choose_errand_dialog_brand_business_ll);

            FNRadioGroup fnRadioGroup = rootView.findViewById(R.id.choose_errand_dialog_business_type_rg);
            RadioButton radioButton01 = rootView.findViewById(R.id.choose_errand_dialog_business_01_rb);
            RadioButton radioButton02 = rootView.findViewById(R.id.choose_errand_dialog_business_02_rb);
            RadioButton radioButton03 = rootView.findViewById(R.id.choose_errand_dialog_business_03_rb);
            RadioButton radioButton04 = rootView.findViewById(R.id.choose_errand_dialog_business_04_rb);
            RadioButton radioButton05 = rootView.findViewById(R.id.choose_errand_dialog_business_05_rb);

            FNRadioGroup brandGroup = rootView.findViewById(R.id.choose_errand_dialog_brand_type_rg);
            RadioButton brand01 = rootView.findViewById(R.id.choose_errand_dialog_brand_business_01_rb);
            RadioButton brand02 = rootView.findViewById(R.id.choose_errand_dialog_brand_business_02_rb);

            dialogChooseCityElv = (ExpandableListView) dialogView.findViewById(R.id.dialog_choose_city_elv);
            // A null indicator hides the default expand arrows of the group rows.
            dialogChooseCityElv.setGroupIndicator(null);
            dialogChooseCityElv.addHeaderView(rootView);
            // The header is added before setAdapter; chooseAdapter may still be null here, and
            // getCity sets the adapter later in that case.
            dialogChooseCityElv.setAdapter(chooseAdapter);
            TextView clearTv = (TextView) dialogView.findViewById(R.id.dialog_choose_city_clear_tv);
            TextView finishTv = (TextView) dialogView.findViewById(R.id.dialog_choose_city_finish_tv);

            // Closing by back or by touching outside applies nothing; the filters change only
            // through the finish button.
            selectorDialog.setCanceledOnTouchOutside(true);
            selectorDialog.setCancelable(true);

            //点击选择哪项业务类型
            typeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // Choosing patent clears any brand sub-option and shows the patent kind row;
                    // the business row appears once a kind is picked.
                    if (checkedId == patentRb.getId()) {
                        brandGroup.clearCheck();
                        patentTypeLl.setVisibility(View.VISIBLE);
                        brandBusinessLl.setVisibility(View.GONE);
                    } else if (checkedId == brandRb.getId()) {//点击商标之后,详细业务类型以及子选项清零
                        patentTypeRg.clearCheck();
                        fnRadioGroup.clearCheck();
                        brandBusinessLl.setVisibility(View.VISIBLE);
                        patentTypeLl.setVisibility(View.GONE);
                        patentBusinessLl.setVisibility(View.GONE);
                    } else if (checkedId == copyRb.getId()) {
                        patentTypeRg.clearCheck();
                        fnRadioGroup.clearCheck();
                        brandGroup.clearCheck();
                        patentTypeLl.setVisibility(View.GONE);
                        patentBusinessLl.setVisibility(View.GONE);
                        brandBusinessLl.setVisibility(View.GONE);
                    }
                }
            });
            //点击专利里面详细分类选项，详细业务类型选项显示
            patentTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // Any of the three patent kinds reveals the business row; only typeRg and the
                    // clear button hide it again.
                    if (checkedId == faRb.getId() || checkedId == shiRb.getId() || checkedId == waiRb.getId()) {
                        patentBusinessLl.setVisibility(View.VISIBLE);
                    }
                }
            });

            clearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing only resets the dialog's views; the filter fields keep their values
                    // until the finish button is pressed.
                    if (chooseAdapter != null) chooseAdapter.clearSelected();
                    patentRb.setChecked(false);

                    chinaRb.setChecked(false);//全部选项清零
                    foreignRb.setChecked(false);

                    brandRb.setChecked(false);
                    copyRb.setChecked(false);

                    patentTypeRg.clearCheck();
                    fnRadioGroup.clearCheck();
                    brandGroup.clearCheck();
                    patentTypeLl.setVisibility(View.GONE);
                    patentBusinessLl.setVisibility(View.GONE);
                    brandBusinessLl.setVisibility(View.GONE);
                }
            });
            // Reads every checkbox and radio button at once, so the later blocks win. A selected
            // sub-business (radioButton01 to 05, brand01, brand02) empties errandTypeLike and sets
            // busiTypes. Choosing only a type or patent kind sets errandTypeLike and empties
            // busiTypes. If nothing is checked, both are left empty.
            finishTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // addressId, classifyDomains, busiTypes, errandTypeLike and mPage are reset
                    // here. patentType is never changed by this dialog.
                    addressId = "";
                    classifyDomains = "";
                    busiTypes = "";
                    errandTypeLike = "";
                    mPage = 1;
                    // The selected city ids come from the adapter; with no adapter, because the
                    // city asset failed to load, no cities can be selected.
                    addressId = chooseAdapter != null ? chooseAdapter.getSelectedIds() : "";//国内所有城市
                    // "CHN" is used only when no specific city is picked; choosing cities makes
                    // the domestic box add nothing.
                    if (chinaRb.isChecked() && addressId.equals("")) addressId = "CHN";//国内全部所有
                    // Example: domestic and foreign checked with no city gives "CHN" then
                    // "CHN,FOREIGN", which routes to queryListErrand; cities "a,b" plus foreign
                    // gives "a,b,FOREIGN".
                    if (foreignRb.isChecked()) {//国外所有
                        if (addressId.equals("")) {
                            addressId = "FOREIGN";
                        } else {
                            addressId = addressId + ",FOREIGN";
                        }
                    }
                    // These checks run in order, so a patent kind checked with patent overwrites
                    // the plain patent code.
                    if (patentRb.isChecked()) {//选择专利
                        busiTypes = "";
                        errandTypeLike = "YWLX02-04"; //模糊查询代码
                    }
                    if (brandRb.isChecked()) {//选择商标
                        busiTypes = "";
                        errandTypeLike = "YWLX02-06";
                    }
                    if (copyRb.isChecked()) {//选择版权
                        busiTypes = "";
                        errandTypeLike = "YWLX02-05";
                    }
                    if (faRb.isChecked()) {//选择发明选项
                        busiTypes = "";
                        errandTypeLike = "YWLX02-04-01";
                    }
                    if (shiRb.isChecked()) {//选择实用新型选项
                        busiTypes = "";
                        errandTypeLike = "YWLX02-04-02";
                    }
                    if (waiRb.isChecked()) {//选择外观选项
                        busiTypes = "";
                        errandTypeLike = "YWLX02-04-03";
                    }
                    // If no patent kind is checked, errandTypeLike is emptied and busiTypes stays
                    // empty, so neither type filter is sent.
                    if (radioButton01.isChecked()) { //选择查新
                        errandTypeLike = "";
                        if (faRb.isChecked()) {//选择发明选项的查新
                            busiTypes = "YWLX02-04-01-01";
                        } else if (shiRb.isChecked()) {//选择实用新型选项的查新
                            busiTypes = "YWLX02-04-02-01";
                        } else if (waiRb.isChecked()) {//选择外观选项的查新
                            busiTypes = "YWLX02-04-03-01";
                        }
                    }
                    if (radioButton02.isChecked()) {
                        errandTypeLike = "";
                        if (faRb.isChecked()) {//选择发明选项的撰写
                            busiTypes = "YWLX02-04-01-03";
                        } else if (shiRb.isChecked()) {//选择实用新型选项的撰写
                            busiTypes = "YWLX02-04-02-03";
                        } else if (waiRb.isChecked()) {//选择外观选项的撰写
                            busiTypes = "YWLX02-04-03-03";
                        }
                    }
                    if (radioButton03.isChecked()) {
                        errandTypeLike = "";
                        if (faRb.isChecked()) {//选择发明选项的申请
                            busiTypes = "YWLX02-04-01-09";
                        } else if (shiRb.isChecked()) {//选择实用新型选项的申请
                            busiTypes = "YWLX02-04-02-09";
                        } else if (waiRb.isChecked()) {//选择外观选项的申请
                            busiTypes = "YWLX02-04-03-09";
                        }
                    }
                    if (radioButton04.isChecked()) {
                        errandTypeLike = "";
                        if (faRb.isChecked()) {//选择发明选项的预审
                            busiTypes = "YWLX02-04-01-05";
                        } else if (shiRb.isChecked()) {//选择实用新型选项的预审
                            busiTypes = "YWLX02-04-02-05";
                        } else if (waiRb.isChecked()) {//选择外观选项的预审
                            busiTypes = "YWLX02-04-03-05";
                        }
                    }
                    if (radioButton05.isChecked()) {
                        errandTypeLike = "";
                        if (faRb.isChecked()) {//选择发明选项的答辩
                            busiTypes = "YWLX02-04-01-10";
                        } else if (shiRb.isChecked()) {//选择实用新型选项的答辩
                            busiTypes = "YWLX02-04-02-10";
                        } else if (waiRb.isChecked()) {//选择外观选项的答辩
                            busiTypes = "YWLX02-04-03-10";
                        }
                    }
                    // The brand options do not depend on other selections; when checked they set
                    // busiTypes directly.
                    if (brand01.isChecked()) {//商标里的注册
                        errandTypeLike = "";
                        busiTypes = "YWLX02-06-01-02";
                    }
                    if (brand02.isChecked()) {//商标的查询
                        errandTypeLike = "";
                        busiTypes = "YWLX02-06-01-03";
                    }
                    // Routing is decided after addressId is rebuilt, so a fresh page 1 goes to the
                    // endpoint matching the new region.
                    if (addressId.equals("CHN")) {
                        queryListErrands(addressId, mPage, classifyDomains, patentType, busiTypes);
                    } else {
                        queryListErrand(addressId, mPage, classifyDomains, patentType, busiTypes);
                    }
                    // The dialog closes right after the request is queued; results arrive in the
                    // query callbacks.
                    selectorDialog.dismiss();
                }
            });
            // On the first call the dialog is shown and then given its content; later calls only
            // show it again.
            selectorDialog.show();
            selectorDialog.setContentView(dialogView);
        } else {
            selectorDialog.show();
        }
    }

    /**
     * Parses the bundled city list on the executor thread and builds the city adapter on the UI
     * thread.
     */
    public void getCity() {
        // The activity is captured on the calling thread so the background task does not call
        // getActivity later.
        final Activity activity = getActivity();
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String adressData = ToolUtil.getFromAssets("city.txt", activity);//从本地assets中读取数据
                    // Parsing into a JSONObject first makes malformed text throw JSONException,
                    // which skips Gson and leaves chooseAdapter unset.
                    new JSONObject(adressData);//校验数据格式
                    // 用Gson 解析
                    Gson gson = new Gson();
                    AdressEntity adressEntity = gson.fromJson(adressData, AdressEntity.class);
                    // titleList is written on the worker thread and then handed to the adapter
                    // inside runOnUiThread.
                    titleList = adressEntity.getBody();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A new adapter replaces any earlier one, and the dialog list gets it
                            // at once if the dialog already exists.
                            chooseAdapter = new DialogChooseCityAdapter(activity, titleList);
                            if (dialogChooseCityElv != null) {
                                dialogChooseCityElv.setAdapter(chooseAdapter);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the async callbacks check them for null.
        mUnBinder.unbind();
    }

    /**
     * A RefreshMinePublishListEvent reloads page 1 with the current filters. Without a view, the
     * reload happens when the view is created again.
     */
    @Subscribe
    public void RefreshList(RefreshMinePublishListEvent event) {
        // The page is reset even without a view, so the next load after the view returns starts
        // from page 1.
        mPage = 1;
        // A null searchEt means the view is gone; the queries read it and would fail without it.
        if (searchEt == null) {
            return;
        }
        if (addressId.equals("CHN")) {
            queryListErrands(addressId, mPage, classifyDomains, patentType, busiTypes);
        } else {
            queryListErrand(addressId, mPage, classifyDomains, patentType, busiTypes);
        }
    }

    /**
     * 判断是否成为代理人
     */
    private void verifyPhone() {
        // Asks the server about the current user id; only a successful body decides which panel is
        // shown.
        RequestApi requestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        Call<VerifyPhoneEntity> call = requestApi.verifyPhone(MyApplication.getUid());
        call.enqueue(new BeanCallback<VerifyPhoneEntity>() {
            @Override
            public void onResponse(VerifyPhoneEntity result, int code, String msg) {
                if (result != null && result.getBody() != null && notLl != null) {
                    // A body of exactly "1" shows the list; any other non-null body shows the
                    // notLl panel.
                    if (result.getBody().equals("1")) {
                        notLl.setVisibility(View.GONE);
                        pullToRefreshSv.setVisibility(View.VISIBLE);
                    } else {
                        pullToRefreshSv.setVisibility(View.GONE);
                        notLl.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onResponseFail(Call<VerifyPhoneEntity> call, Throwable t) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here as well in case no query callback arrived before the fragment was
        // destroyed.
        if (customWaitDialog != null) {
            customWaitDialog.dismiss();
        }
        // Pairs with the register call in initView so events stop reaching this instance after it
        // is destroyed.
        EventBus.getDefault().unregister(this);//解绑
    }

}
