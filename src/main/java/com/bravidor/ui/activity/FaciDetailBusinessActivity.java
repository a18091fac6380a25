/*
 * Shows a service provider's business scope as a three-level picker (a top tab row, a second tab
 * row and a toggle list) plus a domain list, lets the user toggle entries, and submits the whole
 * state. initView registers with EventBus, sets up four RecyclerViews and calls getMineFaci. The
 * response fills faciList and domainList and builds the adapters. Click events from the adapters
 * arrive in the @Subscribe handlers, which update onePosition and twoPosition and the check and
 * delFlag values in those shared lists, then refresh or replace adapters. The handlers index into
 * faciList and call the adapters made by that response, so they rely on it having arrived first.
 */
package com.bravidor.ui.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bravidor.R;
import com.bravidor.adapter.FaciBusinessFourAdapter;
import com.bravidor.adapter.FaciBusinessOneAdapter;
import com.bravidor.adapter.FaciBusinessThreeAdapter;
import com.bravidor.adapter.FaciBusinessTwoAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.FaciDetailEntity;
import com.bravidor.bean.FeciPostEntity;
import com.bravidor.event.FaciBusinessFourOnClickEvent;
import com.bravidor.event.FaciBusinessOneOnClickEvent;
import com.bravidor.event.FaciBusinessThreeOnClickEvent;
import com.bravidor.event.FaciBusinessTwoEvent;
import com.bravidor.event.FaciBusinessTwoOnClickEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CLog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * Screen for editing a provider's business scope and domains. The layout comes from getViewId, and
 * the BindView fields are bound from that layout by the base class.
 */
public class FaciDetailBusinessActivity extends BaseActivity {

    FaciBusinessFourAdapter businessFourAdapter;
    /**
     * Holds at most the first three scope entries from the response. The adapters get these same
     * list objects, so changes made here to check and delFlag appear after notifyDataSetChanged.
     */
    List<FaciDetailEntity.BodyBean.ScopeBean> faciList = new ArrayList<>();
    /**
     * Starts empty and is replaced by reference with the response's classify list. That makes it
     * the same instance given to businessFourAdapter.
     */
    List<FaciDetailEntity.BodyBean.ClassifyBean> domainList = new ArrayList<>();
    FaciBusinessOneAdapter businessOneAdapter;
    /**
     * onePosition indexes the selected top-level entry in faciList, and twoPosition indexes the
     * selected child within it. Both start at 0, which matches the entries checked after the first
     * load.
     */
    private int onePosition = 0;
    private int twoPosition = 0;
    FaciBusinessTwoAdapter businessTwoAdapter;
    FaciBusinessThreeAdapter businessThreeAdapter;
    /**
     * Taken from the intent extra and sent unchanged in the save request. getStringExtra returns
     * null when the extra is absent.
     */
    private String facilitatorId = "";


    @BindView(R.id.faci_business_back_iv)
    ImageView faciBusinessBackIv;
    @BindView(R.id.faci_business_one_rv)
    RecyclerView faciBusinessOneRv;
    @BindView(R.id.faci_business_two_rv)
    RecyclerView faciBusinessTwoRv;
    @BindView(R.id.faci_business_three_rv)
    RecyclerView faciBusinessThreeRv;
    @BindView(R.id.faci_business_save_tv)
    TextView faciBusinessSaveTv;
    @BindView(R.id.faci_business_sv)
    ScrollView faciBusinessSv;
    @BindView(R.id.faci_business_feci)
    LinearLayout faciBusinessFeci;
    @BindView(R.id.faci_business_domain_lv)
    RecyclerView faciBusinessFourLv;
    @BindView(R.id.faci_business_domain_ll)
    LinearLayout domainLl;

    @Override
    public int getViewId() {
        return R.layout.activity_faci_detail_business;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);

        // Registers for the click events posted by the adapters. It is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);

        facilitatorId = getIntent().getStringExtra("facilitatorId");

        //定义布局管理器，这里使用的水平的布局，类比ListView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);

        // The first two lists scroll horizontally as tab rows. The third and fourth lists below
        // scroll vertically.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        faciBusinessOneRv.setLayoutManager(layoutManager);
        faciBusinessOneRv.setItemAnimator(new DefaultItemAnimator());
        faciBusinessTwoRv.setLayoutManager(layoutManager1);
        faciBusinessTwoRv.setItemAnimator(new DefaultItemAnimator());


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        faciBusinessThreeRv.setLayoutManager(layoutManager2);
        faciBusinessThreeRv.setItemAnimator(new DefaultItemAnimator());


        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        faciBusinessFourLv.setLayoutManager(layoutManager3);
        faciBusinessFourLv.setItemAnimator(new DefaultItemAnimator());

        // Adapters are only created in this request's callback, so every list stays empty until
        // the response arrives.
        getMineFaci();
    }

    @OnClick({R.id.faci_business_back_iv, R.id.faci_business_save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.faci_business_back_iv:
                finish();
                break;


            case R.id.faci_business_save_tv:
                // With no scope or domain data loaded, this shows the same toast used for request
                // failures and submits nothing.
                if (null == faciList || faciList.isEmpty() || null == domainList || domainList.isEmpty()) {
                    ToastUtil.showToastShortMiddle("暂无网络");
                    return;
                }
                FeciPostEntity facipostEntity = new FeciPostEntity();
                facipostEntity.setUsrId(MyApplication.getUid());
                facipostEntity.setFacilitatorId(facilitatorId);

                // Copies every domain entry, whatever its delFlag, so the request carries the full
                // selection state. The entry's dictionaryCode is sent as classifyCode.
                List<FeciPostEntity.ClassifyDataListBean> domainInfo = new ArrayList<>();
                for (int k = 0; k < domainList.size(); k++) {
                    FeciPostEntity.ClassifyDataListBean classifyDataListBean = new FeciPostEntity.ClassifyDataListBean();
                    classifyDataListBean.setRemark(domainList.get(k).getRemark());
                    classifyDataListBean.setDelFlag(domainList.get(k).getDelFlag());
                    classifyDataListBean.setPrice(domainList.get(k).getPrice());
                    classifyDataListBean.setClassifyCode(domainList.get(k).getDictionaryCode());
                    domainInfo.add(classifyDataListBean);
                }
                facipostEntity.setClassifyDataList(domainInfo);

                // Only third-level items produce range entries, and second-level entries with a
                // null or empty child list add nothing. For example, 2 scopes with 2 second-level
                // entries of 3 children each give 12 entries, counting the row getMineFaci
                // inserted at index 0 of each list. Remark is always sent as an empty string.
                List<FeciPostEntity.RangeDataListBean> rangeList = new ArrayList<>();
                for (int i = 0; i < faciList.size(); i++) {
                    for (int j = 0; j < faciList.get(i).getListChildDict().size(); j++) {

                        if (null != faciList.get(i).getListChildDict().get(j).getListChild() && !faciList.get(i).getListChildDict().get(j).getListChild().isEmpty()) {
                            for (int k = 0; k < faciList.get(i).getListChildDict().get(j).getListChild().size(); k++) {

                                //每一条服务类型
                                FeciPostEntity.RangeDataListBean rangeDataListBean = new FeciPostEntity.RangeDataListBean();
                                rangeDataListBean.setRemark("");
                                rangeDataListBean.setDelFlag(faciList.get(i).getListChildDict().get(j).getListChild().get(k).getDelFlag());
                                rangeDataListBean.setPrice(faciList.get(i).getListChildDict().get(j).getListChild().get(k).getPrice());
                                rangeDataListBean.setServiceType(faciList.get(i).getListChildDict().get(j).getListChild().get(k).getDictionaryCode());
                                rangeList.add(rangeDataListBean);
                            }
                        }
                    }
                }
                facipostEntity.setRangeDataList(rangeList);

                // The request body is the Gson JSON of the whole entity. It is logged first, then
                // passed to postFaci as a string.
                String post = new Gson().toJson(facipostEntity);
                CLog.e("AA", post);
                postFaci(post);
                break;
        }
    }

    /**
     * 获取我的服务商业务数据
     */
    private void getMineFaci() {
        // A new service proxy is created from the shared Retrofit instance on each call.
        RequestApi service = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        Call<FaciDetailEntity> call = service.getFaci(MyApplication.getUid());
        call.enqueue(new BeanCallback<FaciDetailEntity>() {
            @Override
            public void onResponse(FaciDetailEntity result, int showapiResCode, String showapiResError) {
                // A null result or body changes nothing. If the body has no scope entries, only
                // the domain panel is shown, and faciList and domainList keep their previous
                // contents.
                if (null != result && null != result.getBody()) {
                    if (null != result.getBody().getScope() && !result.getBody().getScope().isEmpty()) {
                        faciList.clear();
                        // Keeps at most three top-level entries: a response with 5 scope entries
                        // fills faciList with entries 0, 1 and 2 only.
                        if (result.getBody().getScope().size() > 3) {

                            faciList.add(result.getBody().getScope().get(0));
                            faciList.add(result.getBody().getScope().get(1));
                            faciList.add(result.getBody().getScope().get(2));
                        } else {
                            faciList.addAll(result.getBody().getScope());
                        }
                        // For each second-level entry with a non-null child list, inserts at index
                        // 0 a new child named "新申请". It copies the parent's delFlag, audit status,
                        // code, stars, star selection and price. Because it goes into the
                        // response's own lists, both the third-level adapter and the save
                        // flattening see this row.
                        for (int i = 0; i < faciList.size(); i++) {
                            for (int j = 0; j < faciList.get(i).getListChildDict().size(); j++) {
                                if (null != faciList.get(i).getListChildDict().get(j).getListChild()) {
                                    FaciDetailEntity.BodyBean.ScopeBean.ListChildDictBean.ListChildBean listChildBean = new FaciDetailEntity.BodyBean.ScopeBean.ListChildDictBean.ListChildBean();
                                    listChildBean.setDelFlag(faciList.get(i).getListChildDict().get(j).getDelFlag());
                                    listChildBean.setAuditStatus(faciList.get(i).getListChildDict().get(j).getAuditStatus());
                                    listChildBean.setDictionaryCode(faciList.get(i).getListChildDict().get(j).getDictionaryCode());
                                    listChildBean.setDictionaryName("新申请");
                                    listChildBean.setListStar(faciList.get(i).getListChildDict().get(j).getListStar());
                                    listChildBean.setIsSelStar(faciList.get(i).getListChildDict().get(j).getIsSelStar());
                                    listChildBean.setPrice(faciList.get(i).getListChildDict().get(j).getPrice());

                                    faciList.get(i).getListChildDict().get(j).getListChild().add(0, listChildBean);
                                }
                            }
                        }
                        // The first top-level tab starts selected, and each top-level tab is a
                        // third of the screen width wide.
                        faciList.get(0).setCheck(true);
                        businessOneAdapter = new FaciBusinessOneAdapter(faciList, ToolUtil.getWidthPixels(FaciDetailBusinessActivity.this) / 3);
                        // Each adapter is attached only when its bound view is non-null.
                        if (null != faciBusinessOneRv) {
                            faciBusinessOneRv.setAdapter(businessOneAdapter);
                        }

                        // Marks the second-level entry at the current positions as checked. On the
                        // first load both positions are 0.
                        faciList.get(onePosition).getListChildDict().get(twoPosition).setCheck(true);

                        // Sets the tab width for second-level entries: a third of the screen when
                        // there are 3 or more, otherwise the screen split evenly. On a 1080 px
                        // screen, 2 entries are 540 px each, while 5 entries are 360 px each and
                        // the row scrolls.
                        if (faciList.get(onePosition).getListChildDict().size() >= 3) {
                            businessTwoAdapter = new FaciBusinessTwoAdapter(faciList.get(onePosition).getListChildDict(), ToolUtil.getWidthPixels(FaciDetailBusinessActivity.this) / 3);
                        } else {
                            businessTwoAdapter = new FaciBusinessTwoAdapter(faciList.get(onePosition).getListChildDict(), ToolUtil.getWidthPixels(FaciDetailBusinessActivity.this) / faciList.get(onePosition).getListChildDict().size());

                        }
                        if (null != faciBusinessTwoRv) {
                            faciBusinessTwoRv.setAdapter(businessTwoAdapter);
                        }
                        // The toggle list shows the children of the selected second-level entry,
                        // including the inserted row.
                        businessThreeAdapter = new FaciBusinessThreeAdapter(faciList.get(onePosition).getListChildDict().get(twoPosition).getListChild());
                        if (null != faciBusinessThreeRv) {
                            faciBusinessThreeRv.setAdapter(businessThreeAdapter);
                        }


                        // Replaced by reference, so the toggles made in
                        // FaciBusinessFourOnClickEvent change the response's classify objects
                        // directly.
                        domainList = result.getBody().getClassify();

                        businessFourAdapter = new FaciBusinessFourAdapter(domainList);
                        if (null != faciBusinessFourLv) {
                            faciBusinessFourLv.setAdapter(businessFourAdapter);
                        }

                    }
                    // Shows the domain panel whenever the body is present, even if the scope list
                    // was empty.
                    domainLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponseFail(Call<FaciDetailEntity> call, Throwable t) {
                // On failure the lists keep their previous contents, which leaves the save guard
                // active.
                ToastUtil.showToastShortMiddle("暂无网络");
            }

        });
    }

    /**
     * 提交
     */
    private void postFaci(String body) {
        RequestApi service = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        // Sends the JSON built in onViewClicked. The success callback shows the
        // submitted-for-review toast and closes the screen without reading result.
        Call<BaseEntity> call = service.batchNewAddRangData(body);
        call.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int showapiResCode, String showapiResError) {

                ToastUtil.showToastShortMiddle("已提交审核");
                finish();
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                // On failure the screen stays open with the user's selections intact, so save can
                // be pressed again.
                ToastUtil.showToastShortMiddle("暂无网络");
            }

        });
    }

    /**
     * 监听点击一级标题
     */
    @Subscribe
    public void FaciBusinessOneOnClickEvent(FaciBusinessOneOnClickEvent businessEvent) {
        // The domain panel and its list are visible only while the first top-level tab is
        // selected.
        this.onePosition = businessEvent.getPosition();
        if (onePosition == 0) {
            domainLl.setVisibility(View.VISIBLE);
            faciBusinessFourLv.setVisibility(View.VISIBLE);
        } else {
            domainLl.setVisibility(View.GONE);
            faciBusinessFourLv.setVisibility(View.GONE);
        }

        // Switching top-level tabs always resets the second-level selection to index 0. The loop
        // then checks exactly the clicked top-level entry and clears the others.
        this.twoPosition = 0;
        for (int i = 0; i < faciList.size(); i++) {
            if (i == onePosition) {
                faciList.get(i).setCheck(true);
            } else {
                faciList.get(i).setCheck(false);
            }
        }
        businessOneAdapter.notifyDataSetChanged();

        // Checks only the first second-level entry of the new tab, matching the reset twoPosition.
        for (int i = 0; i < faciList.get(onePosition).getListChildDict().size(); i++) {
            if (i == 0) {
                faciList.get(onePosition).getListChildDict().get(i).setCheck(true);
            } else {
                faciList.get(onePosition).getListChildDict().get(i).setCheck(false);
            }
        }
        // The second-level adapter is rebuilt because its list belongs to the newly selected
        // entry. It uses the same width rule as getMineFaci.
        if (faciList.get(onePosition).getListChildDict().size() >= 3) {
            businessTwoAdapter = new FaciBusinessTwoAdapter(faciList.get(onePosition).getListChildDict(), ToolUtil.getWidthPixels(FaciDetailBusinessActivity.this) / 3);
        } else {
            businessTwoAdapter = new FaciBusinessTwoAdapter(faciList.get(onePosition).getListChildDict(), ToolUtil.getWidthPixels(FaciDetailBusinessActivity.this) / faciList.get(onePosition).getListChildDict().size());
        }
        faciBusinessTwoRv.setAdapter(businessTwoAdapter);
        // The toggle list switches to the children of the first second-level entry of the new tab.
        businessThreeAdapter = new FaciBusinessThreeAdapter(faciList.get(onePosition).getListChildDict().get(twoPosition).getListChild());
        faciBusinessThreeRv.setAdapter(businessThreeAdapter);
    }

    /**
     * 监听点击二级标题
     */
    @Subscribe
    public void FaciBusinessTwoOnClickEvent(FaciBusinessTwoOnClickEvent businessEvent) {
        // Only the clicked second-level entry is checked. The existing adapter is refreshed in
        // place because its list stays the same.
        this.twoPosition = businessEvent.getPosition();

        for (int i = 0; i < faciList.get(onePosition).getListChildDict().size(); i++) {
            if (i == twoPosition) {
                faciList.get(onePosition).getListChildDict().get(i).setCheck(true);
            } else {
                faciList.get(onePosition).getListChildDict().get(i).setCheck(false);
            }
        }
        businessTwoAdapter.notifyDataSetChanged();
        businessThreeAdapter = new FaciBusinessThreeAdapter(faciList.get(onePosition).getListChildDict().get(twoPosition).getListChild());
        faciBusinessThreeRv.setAdapter(businessThreeAdapter);
    }

    /**
     * 监听点击三级标题
     */
    @Subscribe
    public void FaciBusinessThreeOnClickEvent(FaciBusinessThreeOnClickEvent businessEvent) {

        // Toggles the clicked child's delFlag: "1" becomes "0", and any other value becomes "1".
        // The loop below treats "0" as selected.
        if (faciList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(businessEvent.getPosition()).getDelFlag().equals("1")) {
            faciList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(businessEvent.getPosition()).setDelFlag("0");
        } else {
            faciList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(businessEvent.getPosition()).setDelFlag("1");
        }

        //根据三级的状态判断二级

        boolean hasCheck = false;
        // The scan counts any child with delFlag "0" as selected, including the inserted first
        // row.
        for (int j = 0; j < faciList.get(onePosition).getListChildDict().get(twoPosition).getListChild().size(); j++) {
            if (faciList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(j).getDelFlag().equals("0")) {
                hasCheck = true;
            }
        }
        //如果三级有选中  才修改二级的状态
        if (hasCheck) {
            //处理二级
            faciList.get(onePosition).getListChildDict().get(twoPosition).setDelFlag("0");
            businessTwoAdapter.notifyDataSetChanged();
        }

        // Refreshes the toggle list so the flipped child shows its new state.
        businessThreeAdapter.notifyDataSetChanged();

    }

    /**
     * 监听点击领域条目
     */
    @Subscribe
    public void FaciBusinessFourOnClickEvent(FaciBusinessFourOnClickEvent businessEvent) {
        // Toggles the clicked domain entry's delFlag the same way as third-level items: "1"
        // becomes "0", and any other value becomes "1".
        if (domainList.get(businessEvent.getPosition()).getDelFlag().equals("1")) {
            domainList.get(businessEvent.getPosition()).setDelFlag("0");
        } else {
            domainList.get(businessEvent.getPosition()).setDelFlag("1");
        }
        businessFourAdapter.notifyDataSetChanged();

    }

    /**
     * 监听二级事件后 三级全部取消选中
     */
    @Subscribe
    public void FaciBusinessTwoEvent(FaciBusinessTwoEvent businessEvent) {
        // Sets every child of the second-level entry named by the event to "1", within the current
        // top-level tab. The index comes from the event, not from twoPosition, and the refresh
        // below affects only the list currently shown.
        for (int i = 0; i < faciList.get(onePosition).getListChildDict().get(businessEvent.getPosition()).getListChild().size(); i++) {
            faciList.get(onePosition).getListChildDict().get(businessEvent.getPosition()).getListChild().get(i).setDelFlag("1");
        }
        businessThreeAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down, so no more adapter events reach this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
