/*
 * Shows a pull-to-refresh list of orders that can be grabbed, loaded page by page from the server
 * and narrowed by a filter dialog. Paging and filter state sit in fields (mPage, addressId,
 * patentType and the other filter strings). The pull listeners, the dialog's finish button and the
 * RefreshRobListEvent subscriber read those fields, then call one of two query methods, chosen by
 * whether addressId equals "CHN". Each query callback writes into errandEntityList, which the
 * adapter shares, and then notifies the adapter. At startup, region data for the dialog is parsed
 * from an asset on a background executor.
 */
package com.bravidor.ui.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.DialogChooseCityAdapter;
import com.bravidor.adapter.MineRobErrandAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.AdressEntity;
import com.bravidor.bean.ErrandEntity;
import com.bravidor.bean.ErrandListInfo;
import com.bravidor.event.RefreshRobListEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 抢单界面
 */

public class MineRobErrandActivity extends BaseActivity {

    @BindView(R.id.mine_errand_rob_back_iv)
    ImageView mineErrandRobBackIv;
    @BindView(R.id.mine_errand_rob_go_tv)
    TextView goTv;
    @BindView(R.id.errand_rob_selector_tv)
    TextView robTv;
    @BindView(R.id.mine_errand_rob_refresh_lv)
    PullToRefreshListView mineErrandRobRefreshLv;
    /**
     * Built in initView over errandEntityList itself, so changing that list and calling
     * notifyDataSetChanged is how the list view is updated.
     */
    MineRobErrandAdapter publishErrandAdapter;
    @BindView(R.id.mine_errand_rob_one)
    RadioButton mineErrandRobOne;
    @BindView(R.id.mine_errand_rob_two)
    RadioButton mineErrandRobTwo;
    @BindView(R.id.mine_errand_rob_rb)
    RadioGroup mineErrandRobRb;
    /**
     * Rows currently shown; a page 1 response replaces its contents and a later page appends to
     * it.
     */
    private List<ErrandEntity> errandEntityList = new ArrayList<>();
    /**
     * Region list inside the filter dialog; it stays null until showDialog first builds the
     * dialog, which getCity checks before attaching its adapter.
     */
    ExpandableListView dialogChooseCityElv;
    /**
     * Single worker used by getCity so asset parsing stays off the UI thread; shut down in
     * onDestroy.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private DialogChooseCityAdapter chooseAdapter;
    private List<AdressEntity.BodyBean> titleList = new ArrayList<>();
    private Dialog selectorDialog;
    private Dialog tixianDialog;
    /**
     * Filter values sent with every query; all start empty, and the finish button resets them
     * before rebuilding addressId and patentType from the dialog.
     */
    private String addressId = "";
    private String classifyDomains = "";
    private String patentType = "";
    private String busiTypes = "";
    /**
     * Page number of the latest list request, starting at 1; pull-down, the filter and the refresh
     * event reset it to 1, pull-up increments it, and a failed later-page request rolls it back.
     */
    private int mPage=1;
    @Override
    public int getViewId() {
        return R.layout.activity_mine_rob_errand;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so RefreshList receives
        // RefreshRobListEvent only while this screen exists.
        EventBus.getDefault().register(this);
        initSystemBarTint(true);
        // Starts region parsing before the list is set up; it completes asynchronously on the
        // executor.
        getCity();
        publishErrandAdapter = new MineRobErrandAdapter(MineRobErrandActivity.this, errandEntityList);
        mineErrandRobRefreshLv.setAdapter(publishErrandAdapter);
        // BOTH enables pull-down to reload page 1 and pull-up to fetch the next page.
        mineErrandRobRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        mineErrandRobRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        mineErrandRobRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        mineErrandRobRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mineErrandRobRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        mineErrandRobRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        mineErrandRobRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");

        mineErrandRobRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mineErrandRobRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Going back to page 1 makes the callback clear the list before adding results.
                mPage=1;
                // Only an address of exactly "CHN" goes to queryListErrands; a combined value such
                // as "CHN,FOREIGN" takes queryListErrand.
                if (addressId.equals("CHN")){
                    queryListErrands(addressId, mPage, classifyDomains, patentType, busiTypes);
                }else {
                    queryListErrand(addressId, mPage, classifyDomains, patentType, busiTypes);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mineErrandRobRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Advanced before the request so the callback's pageNo == mPage test accepts this
                // reply; e.g. mPage 2 becomes 3, the call fails, the callback returns it to 2, and
                // the next pull-up asks for page 3 again.
                mPage++;
                if (addressId.equals("CHN")){
                    queryListErrands(addressId, mPage, classifyDomains, patentType, busiTypes);
                }else {
                    queryListErrand(addressId, mPage, classifyDomains, patentType, busiTypes);
                }

            }
        });

        mineErrandRobRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking the second radio button reveals goTv, whose click opens the dialog from
                // showTiXianDialog; checking the first hides it again.
                switch (checkedId){
                    case R.id.mine_errand_rob_one:
                        goTv.setVisibility(View.GONE);
                        break;
                    case R.id.mine_errand_rob_two:
                        goTv.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Initial load: addressId is still empty here, so this takes the queryListErrand path for
        // page 1.
        if (addressId.equals("CHN")){
            queryListErrands(addressId, mPage, classifyDomains, patentType, busiTypes);
        }else {
            queryListErrand(addressId, mPage, classifyDomains, patentType, busiTypes);
        }

    }


    @OnClick({R.id.mine_errand_rob_back_iv,R.id.mine_errand_rob_go_tv,R.id.errand_rob_selector_tv})
    public void onViewClicked(View view) {
        // Clicks that ToolUtil.isFastDoubleClick judges too close to the previous one are dropped
        // before any case runs.
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.errand_rob_selector_tv:
                    showDialog();
                    break;
                case R.id.mine_errand_rob_back_iv:
                    finish();
                    break;
                case R.id.mine_errand_rob_go_tv:
                    showTiXianDialog();
                    break;
            }
        }
    }


    /**
     * 按筛选条件查询抢单列表
     */

    private void queryListErrand(String dwellAddr, final int pageNo, String classifyDomains, String patentType, String busiTypes) {
        // The user id from MyApplication goes with every request and the page number is sent as a
        // string; pageNo is final so the callback can compare it with mPage when the reply
        // arrives.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryListRobOrder(MyApplication.getUid(),
                dwellAddr, pageNo + "", classifyDomains, patentType, busiTypes)
                .enqueue(new BeanCallback<ErrandListInfo>() {
                    @Override
                    public void onResponse(ErrandListInfo result, int code, String msg) {
                        if (result != null) {
                            // Page 1 replaces the list; a missing or empty body leaves it empty
                            // and shows a no-data toast.
                            if (pageNo == 1) {
                                errandEntityList.clear();
                                if (result.getBody() != null && !result.getBody().getList().isEmpty()) {
                                    errandEntityList.addAll(result.getBody().getList());
                                } else {
                                    ToastUtil.showToastShortMiddle("暂无数据");
                                }
                                if (publishErrandAdapter != null) {
                                    publishErrandAdapter.notifyDataSetChanged();
                                }
                            } else if (pageNo == mPage) {
                                // Later pages are applied only while pageNo still equals mPage, so
                                // a reply overtaken by a reset is dropped; e.g. pull-up sends page
                                // 3, then pull-down sets mPage to 1, and the page 3 reply is
                                // ignored.
                                if (result.getBody() != null && !result.getBody().getList().isEmpty()) {
                                    errandEntityList.addAll(result.getBody().getList());
                                    publishErrandAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page ends loading; the toast only differs by
                                    // whether earlier pages left anything in the list.
                                    if (errandEntityList.isEmpty()) {
                                        ToastUtil.showToastShortMiddle("暂无数据");
                                    } else {
                                        ToastUtil.showToastShortMiddle("已加载完所有数据");
                                    }
                                }
                            }
                        }
                        // The spinner is stopped only if a pull started it; loads from initView,
                        // the filter or the refresh event run without one.
                        if (mineErrandRobRefreshLv != null && mineErrandRobRefreshLv.isRefreshing()) {
                            mineErrandRobRefreshLv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<ErrandListInfo> call, Throwable t) {
                        // Rolls back the increment from onPullUpToRefresh so the same page is
                        // requested next time; page 1 and overtaken requests leave mPage
                        // unchanged.
                        if (pageNo > 1 && pageNo == mPage) {
                            mPage--;
                        }
                        if (mineErrandRobRefreshLv != null && mineErrandRobRefreshLv.isRefreshing()) {
                            mineErrandRobRefreshLv.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * 地区为全国(CHN)时查询抢单列表
     */
    private void queryListErrands(String dwellAddr, final int pageNo, String classifyDomains, String patentType, String busiTypes) {
        // Same request and callback handling as queryListErrand, but sent through
        // queryListRobOrders; callers pick it when addressId is exactly "CHN".
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryListRobOrders(MyApplication.getUid(),
                dwellAddr, pageNo + "", classifyDomains, patentType, busiTypes)
                .enqueue(new BeanCallback<ErrandListInfo>() {
                    @Override
                    public void onResponse(ErrandListInfo result, int code, String msg) {
                        if (result != null) {
                            // Merged into errandEntityList exactly as in queryListErrand: page 1
                            // replaces, the current later page appends, an overtaken later page is
                            // ignored.
                            if (pageNo == 1) {
                                errandEntityList.clear();
                                if (result.getBody() != null && !result.getBody().getList().isEmpty()) {
                                    errandEntityList.addAll(result.getBody().getList());
                                } else {
                                    ToastUtil.showToastShortMiddle("暂无数据");
                                }
                                if (publishErrandAdapter != null) {
                                    publishErrandAdapter.notifyDataSetChanged();
                                }
                            } else if (pageNo == mPage) {
                                if (result.getBody() != null && !result.getBody().getList().isEmpty()) {
                                    errandEntityList.addAll(result.getBody().getList());
                                    publishErrandAdapter.notifyDataSetChanged();
                                } else {
                                    if (errandEntityList.isEmpty()) {
                                        ToastUtil.showToastShortMiddle("暂无数据");
                                    } else {
                                        ToastUtil.showToastShortMiddle("已加载完所有数据");
                                    }
                                }
                            }
                        }
                        if (mineErrandRobRefreshLv != null && mineErrandRobRefreshLv.isRefreshing()) {
                            mineErrandRobRefreshLv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<ErrandListInfo> call, Throwable t) {
                        // Same rollback as queryListErrand, so a failed pull-up can be retried for
                        // the same page.
                        if (pageNo > 1 && pageNo == mPage) {
                            mPage--;
                        }
                        if (mineErrandRobRefreshLv != null && mineErrandRobRefreshLv.isRefreshing()) {
                            mineErrandRobRefreshLv.onRefreshComplete();
                        }
                    }
                });
    }




    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching this screen, and shutdown lets the worker
        // thread end once any queued getCity task finishes.
        EventBus.getDefault().unregister(this);
        singleThreadExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the query and the UI work it triggers start there; reloads
     * page 1 with whatever filter the dialog last set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshList(RefreshRobListEvent event) {
        //接收到消息后的处理
        mPage=1;
        if (addressId.equals("CHN")){
            queryListErrands(addressId, mPage, classifyDomains, patentType, busiTypes);
        }else {
            queryListErrand(addressId, mPage, classifyDomains, patentType, busiTypes);
        }
    }
    /**
     * 弹框
     */
    private void showDialog() {
        // The dialog is built once and kept, so checkbox and region selections persist between
        // openings; later calls only show it again.
        if (selectorDialog == null) {
            selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_errand, null);
            View headView = LayoutInflater.from(this).inflate(R.layout.choose_errand_head_linearlayout, null);
            final CheckBox patentRb = headView.findViewById(R.id.choose_errand_dialog_patent_rb);
            final CheckBox brandRb = headView.findViewById(R.id.choose_errand_dialog_brand_rb);
            final CheckBox copyRb = headView.findViewById(R.id.choose_errand_dialog_copy_rb);
            final CheckBox faRb = headView.findViewById(R.id.choose_errand_dialog_fa_rb);
            final CheckBox shiRb = headView.findViewById(R.id.choose_errand_dialog_shi_rb);
            final CheckBox waiRb = headView.findViewById(R.id.choose_errand_dialog_wai_rb);
            final CheckBox chinaRb = headView.findViewById(R.id.choose_errand_dialog_china_cb);
            final CheckBox foreignRb = headView.findViewById(R.id.choose_errand_dialog_foreign_cb);
            final LinearLayout patentTypeLl = headView.findViewById(R.id.choose_errand_dialog_patent_type_ll);
            dialogChooseCityElv = view.findViewById(R.id.dialog_choose_city_elv);
            // Hides the default expand arrow; the checkbox header is added as a list header,
            // before setAdapter, so it scrolls with the regions.
            dialogChooseCityElv.setGroupIndicator(null);
            dialogChooseCityElv.addHeaderView(headView);
            // chooseAdapter is only assigned after getCity finishes parsing on the UI thread, which
            // then sets it on this list if the dialog already exists.
            dialogChooseCityElv.setAdapter(chooseAdapter);
            TextView clearTv = view.findViewById(R.id.dialog_choose_city_clear_tv);
            TextView finishTv = view.findViewById(R.id.dialog_choose_city_finish_tv);

            // With both cancel paths off, back presses and outside taps leave the dialog open; the
            // finish button's dismiss is the only way out here.
            selectorDialog.setCanceledOnTouchOutside(false);
            selectorDialog.setCancelable(false);
            // Unchecking the patent box also unchecks its three sub-type boxes and hides their
            // row, so clearing the parent clears every sub-type.
            patentRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        patentTypeLl.setVisibility(View.VISIBLE);
                    } else {
                        patentTypeLl.setVisibility(View.GONE);
                        faRb.setChecked(false);
                        shiRb.setChecked(false);
                        waiRb.setChecked(false);
                    }
                }
            });
            // Clear resets region selections and the three category boxes, and the patent listener
            // then clears the sub-types; chinaRb and foreignRb are left as they are, and no query
            // runs.
            clearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseAdapter != null) {
                        chooseAdapter.clearSelected();
                    }
                    patentRb.setChecked(false);
                    brandRb.setChecked(false);
                    copyRb.setChecked(false);
                }
            });
            finishTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every filter field is reset first so values from the previous filter do not
                    // carry into this query.
                    addressId="";
                    classifyDomains="";
                    patentType="";
                    busiTypes="";
                    mPage=1;
                    //获取城市的地区的id
                    addressId = chooseAdapter != null ? chooseAdapter.getSelectedIds() : "";
                    // "CHN" is used only when the adapter returned no selected regions; "FOREIGN"
                    // is then appended or used alone, e.g. no regions with both boxes checked
                    // gives "" → "CHN" → "CHN,FOREIGN", which is not exactly "CHN" and so uses
                    // queryListErrand.
                    if (chinaRb.isChecked()&&addressId.equals("")){
                        addressId="CHN";
                    }
                    if (foreignRb.isChecked()){
                        if (addressId.equals("")){
                            addressId="FOREIGN";
                        }else {
                            addressId+=","+"FOREIGN";
                        }
                    }
                    // The bare patent code survives only if no sub-type box is checked, because
                    // any checked sub-type below overwrites patentType.
                    if (patentRb.isChecked()) {
                        patentType = "YWLX01-04";
                    }

                    // Sub-types are joined with commas in a fixed fa, shi, wai order, e.g. fa and
                    // wai checked gives "YWLX01-04-01,YWLX01-04-03".
                    if (faRb.isChecked()) {
                        patentType = "YWLX01-04-01";
                        if (shiRb.isChecked()) {
                            patentType += ",YWLX01-04-02";
                        }
                        if (waiRb.isChecked()) {
                            patentType += ",YWLX01-04-03";
                        }
                    } else if (shiRb.isChecked()) {
                        patentType = "YWLX01-04-02";
                        if (waiRb.isChecked()) {
                            patentType += ",YWLX01-04-03";
                        }
                    } else if (waiRb.isChecked()) {
                        patentType = "YWLX01-04-03";
                    }

                    if (brandRb.isChecked()) {
                        if (patentType.equals("")) {
                            patentType = "YWLX01-06";
                        } else {
                            patentType += ",YWLX01-06";
                        }
                    }

                    if (copyRb.isChecked()) {
                        if (patentType.equals("")) {
                            patentType = "YWLX01-05";
                        } else {
                            patentType += ",YWLX01-05";
                        }
                    }
                    // mPage was reset to 1 above, so the chosen query replaces the list with the
                    // first page of filtered results.
                    if (addressId.equals("CHN")){
                        queryListErrands(addressId, mPage, classifyDomains, patentType, busiTypes);
                    }else {
                        queryListErrand(addressId, mPage, classifyDomains, patentType, busiTypes);
                    }

                    selectorDialog.dismiss();
                }
            });

            // On first build the content view is set after show(); reopening skips all the setup
            // above.
            selectorDialog.show();
            selectorDialog.setContentView(view);
        } else {
            selectorDialog.show();
        }

    }

    /**
     * 获取地区信息
     */

    public void getCity() {
        // Parsing runs on the worker thread, and the adapter is created on the UI thread via
        // runOnUiThread, then attached at once if the dialog's list already exists.
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Reads the bundled city.txt asset and maps its JSON onto AdressEntity; titleList
                // is replaced with the parsed body, and the adapter is built from it.
                String cityStr = ToolUtil.getFromAssets("city.txt", MineRobErrandActivity.this);
                Gson gson = new Gson();
                AdressEntity adressEntity = gson.fromJson(cityStr, AdressEntity.class);
                titleList = adressEntity.getBody();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chooseAdapter = new DialogChooseCityAdapter(MineRobErrandActivity.this, titleList);
                        if (dialogChooseCityElv != null) {
                            dialogChooseCityElv.setAdapter(chooseAdapter);
                        }
                    }
                });
            }
        });
    }



    private void showTiXianDialog() {
        // Inflated once from dialog_tixian and reused; later clicks only show the existing dialog.
        if (tixianDialog == null) {
            tixianDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_tixian, null);

            tixianDialog.show();
            tixianDialog.setContentView(view);
        } else {
            tixianDialog.show();
        }

    }
}
