/*
 * Shows two paged lists of patent business entries, one for buying and one for selling, both
 * loaded from the same getBusinessList endpoint with different type arguments and switched by a
 * radio group. It also lets a logged-in user build a list of patents to sell and submit them in
 * one batch. Pull-to-refresh and the search box both feed getBusinessList and getSaleList. These
 * share the search text but keep separate page counters, which are advanced before each request
 * and stepped back on failure. Patents to sell come back from AddSalePatentActivity through
 * onActivityResult, are de-duplicated into contentBeanList, validated in onViewClicked and posted
 * as JSON by batchAdd.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bravidor.R;
import com.bravidor.adapter.AddSalePatentListAdapter;
import com.bravidor.adapter.BuyPatentAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.BuyPatentPostEntity;
import com.bravidor.bean.ContentBean;
import com.bravidor.bean.HomeBusinessEntity;
import com.bravidor.customview.ClearEditText;
import com.bravidor.customview.ScrollableListView;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CLog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BuyPatentActivity extends BaseActivity {


    /**
     * Pull-to-refresh container of the buy list; the radio group swaps its visibility with saleLl.
     */
    @BindView(R.id.buy_patent_gsv)
    PullToRefreshScrollView buyPatentSv;
    @BindView(R.id.buy_patent_sv)
    PullToRefreshScrollView salePatentSv;
    @BindView(R.id.buy_patent_back_iv)
    ImageView buyPatentBackIv;
    @BindView(R.id.buy_patent_search_tv)
    TextView buyPatentSearchTv;
    @BindView(R.id.buy_patent_et)
    ClearEditText buyPatentEt;
    @BindView(R.id.search_head_title_tv)
    TextView titleTv;
    @BindView(R.id.buy_patent_mine_buy_tv)
    RadioButton buyPatentMineBuyTv;
    @BindView(R.id.buy_patent_mine_sale_tv)
    RadioButton buyPatentMineSaleTv;
    @BindView(R.id.buy_patent_mine_buy_rg)
    RadioGroup patentRg;
    @BindView(R.id.buy_patent_gv)
    ScrollableListView buyPatentLv;
    @BindView(R.id.buy_patent_sale_lv)
    ScrollableListView saleLv;
    @BindView(R.id.buy_patent_sale_ll)
    LinearLayout saleLl;

    @BindView(R.id.buy_patent_add_lv)
    ScrollableListView addLv;
    @BindView(R.id.buy_patent_add_tv)
    TextView buyPatentAddTv;
    @BindView(R.id.buy_patent_name_et)
    EditText nameEt;
    @BindView(R.id.buy_patent_phone_et)
    EditText phoneEt;
    @BindView(R.id.buy_patent_post_tv)
    TextView buyPatentPostTv;
    @BindView(R.id.sale_put_patent_add_ll)
    LinearLayout putLl;

    /**
     * Backing list of buyPatentAdapter: a page-1 response clears it and later pages append to it,
     * so the adapter only needs notifyDataSetChanged.
     */
    private List<HomeBusinessEntity.BodyBean.ListBean> buyList = new ArrayList<>();
    private BuyPatentAdapter buyPatentAdapter;
    private BuyPatentAdapter salePatentAdapter;
    /**
     * Backing list of salePatentAdapter, filled the same way as buyList by getSaleList.
     */
    private List<HomeBusinessEntity.BodyBean.ListBean> saleList = new ArrayList<>();
    /**
     * Patents chosen for sale. The same list object is held by addSalePatentListAdapter and passed
     * to AddSalePatentActivity; the add button caps it at 100 and a batch submit response empties
     * it.
     */
    private List<ContentBean> contentBeanList = new ArrayList<>();
    private AddSalePatentListAdapter addSalePatentListAdapter;
    /**
     * 1-based page counters for the buy and sale lists. Each is incremented before a pull-up
     * request and reset to 1 on pull-down or search.
     */
    private int pageNo = 1;
    private int salePageNo = 1;
    /**
     * Search text, reread from buyPatentEt before each request so that paging continues the query
     * currently in the box.
     */
    private String searchStr = "";

    @Override
    public int getViewId() {
        return R.layout.activity_buy_patent;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // Each adapter wraps a field list, so the response callbacks mutate that list in place and
        // then notify the adapter.
        addSalePatentListAdapter = new AddSalePatentListAdapter(this, contentBeanList);
        addLv.setAdapter(addSalePatentListAdapter);
        buyPatentAdapter = new BuyPatentAdapter(this, buyList, 0);
        buyPatentLv.setAdapter(buyPatentAdapter);
        salePatentAdapter = new BuyPatentAdapter(this, saleList, 1);
        saleLv.setAdapter(salePatentAdapter);
        // Mode.BOTH enables pull-down refresh and pull-up loading. getLoadingLayoutProxy(false,
        // true) addresses the pull-up footer labels and (true, false) the pull-down header labels.
        buyPatentSv.setMode(PullToRefreshBase.Mode.BOTH);
        buyPatentSv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        buyPatentSv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        buyPatentSv.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel("正在加载...");
        buyPatentSv.getLoadingLayoutProxy(true, false)
                .setPullLabel("下拉刷新");
        buyPatentSv.getLoadingLayoutProxy(true, false)
                .setReleaseLabel("放开刷新...");
        buyPatentSv.getLoadingLayoutProxy(true, false)
                .setRefreshingLabel("正在刷新...");
        buyPatentSv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                buyPatentSv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Pull-down restarts at page 1, so the response callback clears buyList before
                // adding.
                pageNo = 1;
                searchStr = buyPatentEt.getText().toString();
                getBusinessList(pageNo, searchStr);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                buyPatentSv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // The page number advances before the request; if it fails, onResponseFail steps
                // it back, e.g. 3 becomes 4 and then returns to 3.
                pageNo++;
                searchStr = buyPatentEt.getText().toString();
                getBusinessList(pageNo, searchStr);
            }
        });

        salePatentSv.setMode(PullToRefreshBase.Mode.BOTH);
        salePatentSv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        salePatentSv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        salePatentSv.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel("正在加载...");
        salePatentSv.getLoadingLayoutProxy(true, false)
                .setPullLabel("下拉刷新");
        salePatentSv.getLoadingLayoutProxy(true, false)
                .setReleaseLabel("放开刷新...");
        salePatentSv.getLoadingLayoutProxy(true, false)
                .setRefreshingLabel("正在刷新...");
        salePatentSv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                salePatentSv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Same paging scheme as the buy list, using salePageNo and getSaleList.
                salePageNo = 1;
                searchStr = buyPatentEt.getText().toString();
                getSaleList(salePageNo, searchStr);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                salePatentSv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                salePageNo++;
                searchStr = buyPatentEt.getText().toString();
                getSaleList(salePageNo, searchStr);
            }
        });

        patentRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The buy button shows the buy scroll view; any other checked id means the sale
                // tab.
                if (buyPatentMineBuyTv.getId() == checkedId) {
                    buyPatentSv.setVisibility(View.VISIBLE);
                    saleLl.setVisibility(View.GONE);
                } else {
                    // Without a logged-in user the sale tab is refused. Re-checking the buy button
                    // fires this listener again with the buy id, which keeps the buy view showing,
                    // and then the login screen opens.
                    if (MyApplication.getUser_2() == null) {
                        buyPatentMineBuyTv.setChecked(true);
                        Intent intent = new Intent(BuyPatentActivity.this, LoginActivity.class);
                        intent.putExtra("Login", 1);
                        startActivity(intent);
                    } else {
                        saleLl.setVisibility(View.VISIBLE);
                        buyPatentSv.setVisibility(View.GONE);
                    }
                }
            }
        });
        buyPatentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard search action is handled. Returning true consumes it; any
                // other action returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ToolUtil.HideKeyboard(v);
                    flag = true;
                    pageNo = 1;
                    salePageNo = 1;
                    searchStr = buyPatentEt.getText().toString();
                    // A search records the term through addHotSearch and reloads page 1 of both
                    // lists, whichever tab is visible.
                    addHotSearch(searchStr);
                    getBusinessList(pageNo, searchStr);
                    getSaleList(salePageNo, searchStr);
                }
                return flag;
            }
        });
        // Initial load of page 1 for both lists with whatever text the box holds at startup.
        searchStr = buyPatentEt.getText().toString();

        getBusinessList(pageNo, searchStr);
        getSaleList(salePageNo, searchStr);
    }


    /**
     * Ids without a case reach the default branch; switching tabs is handled by the RadioGroup
     * listener.
     */
    @OnClick({R.id.buy_patent_back_iv, R.id.buy_patent_search_tv, R.id.buy_patent_add_tv,
            R.id.buy_patent_post_tv, R.id.buy_patent_mine_buy_tv, R.id.buy_patent_mine_sale_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_patent_back_iv:
                finish();
                break;

            case R.id.buy_patent_add_tv:
                // isFastDoubleClick filters rapid repeat taps so the add screen is not started
                // twice.
                if (!ToolUtil.isFastDoubleClick()) {
                    // The add button is refused once contentBeanList already holds 100 entries.
                    if (contentBeanList.size() >= 100) {
                        ToastUtil.showToastShortMiddle("最多只能添加100个专利");
                    } else {
                        Intent intent = new Intent(this, AddSalePatentActivity.class);
                        // contentBeanList is an ArrayList, so the Serializable cast holds. The
                        // current entries go along with the intent.
                        intent.putExtra("contentBeanList", (Serializable) contentBeanList);
                        // onActivityResult only acts on request code 101 when the result code is
                        // 102.
                        startActivityForResult(intent, 101);
                    }
                }
                break;
            case R.id.buy_patent_post_tv:
                // Submitting needs a logged-in user; otherwise the same login intent as the sale
                // tab is used.
                if (MyApplication.getUser_2() == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("Login", 1);
                    startActivity(intent);
                } else {
                    // Checks run in order and stop at the first failure: list not empty, adapter
                    // hasEmpty for prices, name present, phone format, then digits in each price.
                    if (contentBeanList.isEmpty()) {
                        ToastUtil.showToastShortMiddle("请添加预售专利");
                    } else {
                        if (addSalePatentListAdapter != null && !contentBeanList.isEmpty()) {
                            if (addSalePatentListAdapter.hasEmpty()) {
                                ToastUtil.showToastShortMiddle("请输入所有出售价格");
                                return;
                            }
                        }
                        if (ToolUtil.StringIsEmpty(nameEt.getText().toString())) {
                            ToastUtil.showToastShortMiddle("请输入姓名");
                        } else {
                            if (!ToolUtil.checkPhoneNumber(phoneEt.getText().toString())) {
                                ToastUtil.showToastShortMiddle("请输入正确的联系方式");
                            } else {
                                boolean isTrue = true;
                                // Every price is checked, and any one without a digit sets isTrue
                                // to false, so a single bad entry blocks the whole batch.
                                for (int i = 0; i < addSalePatentListAdapter.getBusinessDescList().size(); i++) {
                                    if (!ToolUtil.checkHasNumber(addSalePatentListAdapter.getContentBeanList().get(i).getPrice())) {
                                        isTrue = false;
                                    }
                                }
                                if (!isTrue) {
                                    ToastUtil.showToastShortMiddle("您输入的售价必须包含数字");
                                } else {
                                    // One BuyPatentPostEntity is built per entry. Each combines
                                    // the shared user id, name and phone with that entry's title,
                                    // price and description; the fixed codes are sent as given.
                                    List<BuyPatentPostEntity> buyPatentPostEntityList = new ArrayList<>();
                                    for (int i = 0; i < addSalePatentListAdapter.getBusinessDescList().size(); i++) {
                                        BuyPatentPostEntity buyPatentPostEntity = new BuyPatentPostEntity();
                                        buyPatentPostEntity.setUsrId(MyApplication.getUid());
                                        buyPatentPostEntity.setBusiQuality("9");
                                        buyPatentPostEntity.setUsrName(nameEt.getText().toString());
                                        buyPatentPostEntity.setTypeCode("YWLX01-04");
                                        buyPatentPostEntity.setUsrPhone(phoneEt.getText().toString());
                                        buyPatentPostEntity.setBusinessName("出售" + addSalePatentListAdapter.getContentBeanList().get(i).getTITLE());
                                        buyPatentPostEntity.setPrice(addSalePatentListAdapter.getContentBeanList().get(i).getPrice());
                                        buyPatentPostEntity.setBusinessDesc(addSalePatentListAdapter.getBusinessDescList().get(i));
                                        buyPatentPostEntityList.add(buyPatentPostEntity);
                                    }
                                    CLog.e("AA", new Gson().toJson(buyPatentPostEntityList));
                                    // The whole batch is serialized with Gson into one JSON string
                                    // for a single request.
                                    batchAdd(new Gson().toJson(buyPatentPostEntityList));
                                }
                            }
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the JSON batch. On response it empties contentBeanList, refreshes its adapter and
     * hides putLl, so the next add starts a fresh batch.
     */
    private void batchAdd(String listBusi) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).batchAdd(listBusi).
                enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(BaseEntity result, int code, String ms) {
                        contentBeanList.clear();
                        if (addSalePatentListAdapter != null) {
                            addSalePatentListAdapter.notifyDataSetChanged();
                        }
                        putLl.setVisibility(View.GONE);
                        ToastUtil.showToastShortMiddle("提交成功");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the add screen's return; the "contentBean" extra carries the newly chosen
        // patents.
        if (requestCode == 101 && resultCode == 102) {
            if (data != null) {
                List<ContentBean> contentBean = (List<ContentBean>) data.getSerializableExtra("contentBean");
                // drop patents that are already in the list
                for (int i = 0; i < contentBean.size(); i++) {
                    for (int j = 0; j < contentBeanList.size(); j++) {
                        // Duplicates are matched by getPN value rather than by object identity.
                        if (contentBean.get(i).getPN().equals(contentBeanList.get(j).getPN())) {
                            contentBean.remove(i);
                            // Removing at i shifts the next element into slot i, so i steps back
                            // before the outer loop increments it. For example, incoming [A, B, C]
                            // against existing [B] removes B, still checks C and leaves [A, C].
                            i--;
                            break;
                        }
                    }
                }
                contentBeanList.addAll(contentBean);
                if (addSalePatentListAdapter != null)
                    addSalePatentListAdapter.notifyDataSetChanged();
                // putLl becomes visible once entries exist; batchAdd's response hides it again.
                putLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Records a search term with a fixed second argument. Both callbacks are empty, so the outcome
     * does not change the screen.
     */
    private void addHotSearch(String businessName) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).addHotSearch(businessName, "6").
                enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(BaseEntity result, int code, String ms) {
                    }
                });
    }

    /**
     * Loads one page of the buy list. page is final so the callbacks can compare the page actually
     * requested with the current pageNo.
     */
    private void getBusinessList(final int page, String businessName) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).getBusinessList("8",
                "" + page, businessName).enqueue(new BeanCallback<HomeBusinessEntity>() {
            @Override
            public void onResponseFail(Call<HomeBusinessEntity> call, Throwable t) {
                // Steps back only when this failed page is still the latest one. If a pull-down
                // reset pageNo to 1 while page 4 was pending, that failure leaves pageNo alone.
                // Page 1 is never stepped back.
                if (page > 1 && page == pageNo) {
                    pageNo--;
                }
                if (buyPatentSv != null) {
                    buyPatentSv.onRefreshComplete();
                }
            }

            @Override
            public void onResponse(HomeBusinessEntity result, int code, String msg) {
                if (result != null && result.getBody() != null) {
                    // A first-page response replaces the list and shows the reported total in
                    // titleTv.
                    if (page == 1) {
                        buyList.clear();
                        titleTv.setText("" + result.getBody().getTotal());
                    }
                    // A missing or empty list adds nothing. Page 1 gets a no-result toast and
                    // later pages get an end-of-data toast.
                    if (result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                        buyList.addAll(result.getBody().getList());
                    } else {
                        if (page == 1) {
                            ToastUtil.showToastShortMiddle("没有查询到您搜索的专利信息");
                        } else {
                            ToastUtil.showToastShortMiddle("已加载完所有数据");
                        }
                    }
                    buyPatentAdapter.notifyDataSetChanged();
                }
                // onRefreshComplete runs after every response, even with a null body, so the pull
                // indicator always stops.
                if (buyPatentSv != null) {
                    buyPatentSv.onRefreshComplete();
                }
            }
        });
    }


    /**
     * Mirrors getBusinessList for the sale list with salePageNo. It differs in the type argument
     * and in leaving titleTv unchanged.
     */
    private void getSaleList(final int page, String businessName) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).getBusinessList("9",
                "" + page, businessName).enqueue(new BeanCallback<HomeBusinessEntity>() {
            @Override
            public void onResponseFail(Call<HomeBusinessEntity> call, Throwable t) {
                // Same rollback rule as the buy list: only a later page that is still current
                // steps salePageNo back.
                if (page > 1 && page == salePageNo) {
                    salePageNo--;
                }
                if (salePatentSv != null) {
                    salePatentSv.onRefreshComplete();
                }
            }

            @Override
            public void onResponse(HomeBusinessEntity result, int code, String msg) {
                if (result != null && result.getBody() != null) {
                    if (page == 1) {
                        saleList.clear();
                    }
                    if (result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                        saleList.addAll(result.getBody().getList());
                    } else {
                        if (page == 1) {
                            ToastUtil.showToastShortMiddle("没有查询到您搜索的专利信息");
                        } else {
                            ToastUtil.showToastShortMiddle("已加载完所有数据");
                        }
                    }
                    salePatentAdapter.notifyDataSetChanged();
                }
                if (salePatentSv != null) {
                    salePatentSv.onRefreshComplete();
                }
            }
        });
    }

}
