/*
 * Shows a pull-to-refresh list of articles from the server, filtered by a sort order, a search box
 * and a place or department chosen in a full-screen picker dialog. Four query methods fill one
 * shared articleList. queryHeadList is used when no place, department or search text is set, and
 * queryHeadLineList when any of them is set. Each of these falls back to queryNotHeadLineList, a
 * second feed, once a page returns fewer than 10 rows or none; mPage, pages and mNotPage together
 * track paging across both feeds. The picker is built once by showDialog from a layout inflated in
 * initView, and its three columns write addrStr, source, sourceType, mSourceCode and
 * mSourceTypeCode, which every later query reads. listNewData and listNoticed fetch per-place maps
 * that mark departments with a red dot or an attention flag.
 */
package com.bravidor.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.support.annotation.IdRes;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bravidor.R;
import com.bravidor.adapter.ChooseAddrAddrAdapter;
import com.bravidor.adapter.ChooseAddrDeptAdapter;
import com.bravidor.adapter.ChooseDeptAddrAdapter;
import com.bravidor.adapter.ChooseDeptDeptAdapter;
import com.bravidor.adapter.HeadlineAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.AddrByDeptEntity;
import com.bravidor.bean.AddrByDeptItem;
import com.bravidor.bean.AddrItem;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.DeptByAddrEntity;
import com.bravidor.bean.DeptItem;
import com.bravidor.bean.NewApplyListEntity;
import com.bravidor.bean.PolicyEntity;
import com.bravidor.bean.TbArticleNewEntity;
import com.bravidor.customview.ClearEditText;
import com.bravidor.customview.ScrollableListView;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ApplyMoneyActivity extends BaseActivity {
    /**
     * Content of the picker dialog, inflated once in initView. listView1-3 are found inside it
     * there, and showDialog finds the radio group, header checkboxes and confirm label in it
     * before setting it as the dialog's content.
     */
    View view;
    @BindView(R.id.apply_money_back_iv)
    ImageView applyMoneyBackIv;
    @BindView(R.id.apply_money_choose_tv)
    TextView chooseTv;
    @BindView(R.id.apply_money_refresh_sv)
    PullToRefreshScrollView applyMoneyRefreshSv;
    @BindView(R.id.apply_money_refresh_lv)
    ScrollableListView applyMoneyRefreshLv;
    //订阅时间 向上或者向下
    ImageView applyMoneyTimeIv;
    /**
     * Tapping this row flips pubDate between "0" and "1", swaps the arrow icon and reloads page 1
     * behind a wait dialog.
     */
    LinearLayout applyMoneyTimeLl;
    //总条数
    TextView numTv;
    /**
     * The label's text doubles as the search mode: while it reads "标题", each filtered query sends
     * an empty info, so the search text only goes out as title and dim.
     */
    TextView typeTv;
    /**
     * Search box. Its text is copied into title, info and dim before each filtered request, and an
     * empty box is one of the conditions for the pull gestures to use the unfiltered
     * queryHeadList.
     */
    ClearEditText clearEditText;
    private HeadlineAdapter headlineAdapter;
    /**
     * Rows shown by headlineAdapter. The list is cleared only when page 1 of a main-feed query
     * succeeds; every other page from either feed is appended.
     */
    private List<TbArticleNewEntity.BodyBean.ResultBean> articleList = new ArrayList<>();
    /**
     * Current page of the main feed, starting at 1. A pull-up increments it before comparing it
     * with pages, and failure handlers may step it back by one.
     */
    private int mPage = 1;
    /**
     * Sort flag sent with every query. It is "" until the first tap and then alternates; "" is
     * handled like "1", so the first tap gives "0".
     */
    private String pubDate = "";
    /**
     * Chosen place name, from the intent or the picker; empty means no place filter. It is also
     * the key used to look up redMap and map.
     */
    private String addrStr = "";
    /**
     * Chosen department name; empty means no department filter. Together with addrStr it decides
     * which query the sort toggle and pull gestures use.
     */
    private String source = "";
    //地址
    ListView listView1, listView2;
    //部门
    ListView listView3;
    /**
     * Full place tree from queryListDept. The radio group listener uses its emptiness to tell
     * whether the tree still has to be loaded.
     */
    List<AddrItem> addrList = new ArrayList<>();
    /**
     * First column in place mode, refilled from addrList by queryListDept.
     */
    List<AddrItem> addrList1 = new ArrayList<>();
    /**
     * Second column in place mode: the sub-places of the chosen top-level place, or of its first
     * child for four special codes.
     */
    List<AddrItem> addrList2 = new ArrayList<>();
    List<AddrItem> addrList3 = new ArrayList<>();
    /**
     * Third column in place mode: departments under the chosen place. listNewData, listNoticed and
     * addUsrnewnoti all update entries of this list, the last one by index.
     */
    List<DeptItem> addrList4 = new ArrayList<>();
    /**
     * First column in department mode, filled by queryListAddress.
     */
    List<AddrByDeptEntity.BodyBean> deptList1 = new ArrayList<>();
    /**
     * Second column in department mode: the places under the chosen department.
     */
    List<AddrByDeptItem> deptList2 = new ArrayList<>();
    /**
     * Third column in department mode: the places one level below the place chosen in the second
     * column.
     */
    List<AddrByDeptItem> deptList3 = new ArrayList<>();
    List<AddrByDeptItem> deptList4 = new ArrayList<>();
    /**
     * Each adapter is paired with one list: AddrAddr 1 and 2 with addrList1 and addrList2,
     * AddrDept with addrList4, DeptDept with deptList1, DeptAddr 1 and 2 with deptList2 and
     * deptList3. The code clears and refills those lists in place and then calls
     * notifyDataSetChanged on the paired adapter.
     */
    ChooseAddrAddrAdapter chooseAddrAddrAdapter1;
    ChooseAddrDeptAdapter chooseAddrDeptAdapter;
    ChooseAddrAddrAdapter chooseAddrAddrAdapter2;
    ChooseDeptDeptAdapter chooseDeptDeptAdapter;
    ChooseDeptAddrAdapter chooseDeptAddrAdapter1;
    ChooseDeptAddrAdapter chooseDeptAddrAdapter2;
    /**
     * Department code chosen in the first column in department mode; it is sent with filtered and
     * second-feed queries and cleared by place-mode picks.
     */
    private String sourceType = "";
    /**
     * title, info and dim are rebuilt from clearEditText right before each filtered or second-feed
     * request.
     */
    private String title = "";
    private String info = "";
    private String dim = "";
    /**
     * Page of the second feed. 0 means not started; a successful page 1 of the main feed resets it
     * to 0, a short main page sets it to 1, and a pull-up past the last main page increments it.
     */
    private int mNotPage = 0;
    /**
     * Page count of the main feed from the last response, clamped to at least 1. A pull-up goes to
     * the second feed once mPage exceeds it.
     */
    private int pages = 1;
    /**
     * Index in addrList4 of the department picked in place mode, or -1 when none is picked. The
     * confirm button uses it to report that department as viewed.
     */
    private int selectTwoPosition = -1;
    private RadioButton radioButton1;
    /**
     * Built and wired on the first showDialog call and reused on every later call.
     */
    private Dialog selectorDialog;
    /**
     * Department code picked in the third column in place mode, also seeded from the intent's
     * "departCode". Every column click clears it first.
     */
    private String mSourceCode = "";
    /**
     * Department code picked in the first column in department mode; every column click clears it
     * first.
     */
    private String mSourceTypeCode = "";
    /**
     * Place name mapped to the user's attention entries, filled by listNoticed. The picker uses it
     * to set attention flags and ids on departments.
     */
    Map<String, ArrayList<PolicyEntity>> map;
    /**
     * Place name mapped to entries carrying a seen flag, filled by listNewData. The picker uses it
     * to decide which departments show a red dot.
     */
    Map<String, ArrayList<PolicyEntity>> redMap;

    @Override
    public int getViewId() {
        return R.layout.activity_apply_money;
    }

    @Override
    protected void initView() {
        // Intent extras can preset the place name, department name and department code, so the
        // very first load is already filtered.
        if (getIntent().hasExtra("addrName")) {
            addrStr = getIntent().getStringExtra("addrName");
        }
        if (getIntent().hasExtra("departName")) {
            source = getIntent().getStringExtra("departName");
        }
        if (getIntent().hasExtra("departCode")) {
            mSourceCode = getIntent().getStringExtra("departCode");
        }
        initSystemBarTint(true);
        // These requests run before the adapters further down are created, and their handlers call
        // notifyDataSetChanged on those adapters.
        listNewData();
        // The attention map is loaded only for a signed-in user. Type 0 only stores the map and
        // leaves the department list alone.
        if (!ToolUtil.StringIsEmpty(MyApplication.getUid())) {
            listNoticed(MyApplication.getUid(), 0);
        }
        queryListDept();
        queryListAddress();
        // Inflated here rather than in showDialog because the three picker lists are looked up and
        // given adapters later in this method.
        view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_apply_money, null);
        applyMoneyTimeIv = (ImageView) findViewById(R.id.apply_money_time_tv);
        applyMoneyTimeLl = (LinearLayout) findViewById(R.id.apply_money_time_ll);
        numTv = (TextView) findViewById(R.id.apply_money_num_tv);
        typeTv = (TextView) findViewById(R.id.apply_money_title_tv);
        clearEditText = (ClearEditText) findViewById(R.id.apply_money_et);
        applyMoneyTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "" or "1" becomes "0" with the flashback icon; "0" becomes "1" with the positive
                // icon.
                if (pubDate.equals("1") || pubDate.equals("")) {
                    pubDate = "0";
                    applyMoneyTimeIv.setImageResource(R.mipmap.img_time_flashback);
                } else {
                    pubDate = "1";
                    applyMoneyTimeIv.setImageResource(R.mipmap.img_time_positive);
                }
                // A new sort order restarts at page 1. Unlike the pull gestures, this path picks
                // the query by place and department only and ignores the search box.
                mPage = 1;
                CustomWaitDialog dialog = new CustomWaitDialog(ApplyMoneyActivity.this, true);
                // Both branches show the wait dialog, and the chosen query dismisses it when a
                // response or failure arrives.
                if (addrStr.equals("") && source.equals("")) {
                    dialog.show();
                    queryHeadList(mPage, pubDate, dialog);
                } else {
                    dialog.show();
                    queryHeadLineList(mPage, pubDate, addrStr, source, dialog);
                }
            }
        });
        typeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only flips the search mode label; nothing is sent until the next search, refresh
                // or sort change.
                if (typeTv.getText().toString().equals("标题")) {
                    typeTv.setText("全文");
                } else {
                    typeTv.setText("标题");
                }
            }
        });
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key always uses the filtered query, even with no place or department,
                // because that is the query that carries the search text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //如果是键盘上点回车的话
                    ToolUtil.HideKeyboard(v);
                    // Searching restarts at page 1, so the response replaces the current rows.
                    mPage = 1;
                    queryHeadLineList(mPage, pubDate, addrStr, source);
                    return true;
                }
                return false;
            }
        });
        // listView1, listView2 and listView3 are the first, second and third picker columns; each
        // column's adapter depends on the picker mode.
        listView1 = (ListView) view.findViewById(R.id.apply_money_dialog_address_lv);
        listView3 = (ListView) view.findViewById(R.id.apply_money_dialog_department_lv);
        listView2 = (ListView) view.findViewById(R.id.apply_money_dialog_address_two_lv);
        chooseAddrAddrAdapter1 = new ChooseAddrAddrAdapter(this, addrList1);
        chooseAddrAddrAdapter2 = new ChooseAddrAddrAdapter(this, addrList2);
        chooseAddrDeptAdapter = new ChooseAddrDeptAdapter(this, addrList4);
        chooseDeptDeptAdapter = new ChooseDeptDeptAdapter(this, deptList1);
        chooseDeptAddrAdapter1 = new ChooseDeptAddrAdapter(this, deptList2);
        chooseDeptAddrAdapter2 = new ChooseDeptAddrAdapter(this, deptList3);
        // The article list sits inside the pull-to-refresh scroll view, and headlineAdapter
        // renders articleList.
        headlineAdapter = new HeadlineAdapter(this, articleList);
        applyMoneyRefreshLv.setAdapter(headlineAdapter);
        // BOTH enables pull-down to refresh and pull-up to load more. The labels below are set on
        // the footer proxy (false, true) and on the header proxy (true, false).
        applyMoneyRefreshSv.setMode(PullToRefreshBase.Mode.BOTH);
        applyMoneyRefreshSv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        applyMoneyRefreshSv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        applyMoneyRefreshSv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        applyMoneyRefreshSv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        applyMoneyRefreshSv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        applyMoneyRefreshSv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        applyMoneyRefreshSv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                applyMoneyRefreshSv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Refresh restarts at page 1. The unfiltered query is used only when place,
                // department and search text are all empty.
                mPage = 1;
                if (addrStr.equals("") && source.equals("") && clearEditText.getText().toString().isEmpty()) {
                    queryHeadList(mPage, pubDate);
                } else {
                    queryHeadLineList(mPage, pubDate, addrStr, source);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                applyMoneyRefreshSv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Example: with pages = 3 and mPage at 3, a pull-up makes mPage 4, which exceeds
                // pages, so the second feed's next page is requested instead. mPage stays at 4, so
                // later pull-ups keep going to the second feed until a refresh resets it.
                mPage++;
                if (mPage <= pages) {
                    if (addrStr.equals("") && source.equals("") && clearEditText.getText().toString().isEmpty()) {
                        queryHeadList(mPage, pubDate);
                    } else {
                        queryHeadLineList(mPage, pubDate, addrStr, source);
                    }
                } else {
                    mNotPage++;
                    queryNotHeadLineList(mNotPage, pubDate, addrStr, source);
                }
            }
        });
        // The first load always goes through queryHeadList, which still sends addrStr, source and
        // the codes that came from the intent.
        queryHeadList(mPage, pubDate);
    }

    /**
     * Loads one page of the filtered main feed for the given place and department, taking the
     * search text and mode from the views. A page-1 response replaces articleList; any other page
     * is appended.
     */
    private void queryHeadLineList(final int page, final String pubDate, String addrName, final String source) {
        // An empty box clears all three fields, so search text from an earlier call is not sent
        // again.
        if (!clearEditText.getText().toString().isEmpty()) {
            title = clearEditText.getText().toString();
            info = clearEditText.getText().toString();
            dim = clearEditText.getText().toString();
        } else {
            title = "";
            info = "";
            dim = "";
        }
        // In title mode info is blanked, and the text is still sent as title and dim.
        if (typeTv.getText().toString().equals("标题")) {
            info = "";
        }
        // The page number is sent as a string. The user id and both department codes ride along
        // with every filtered request.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                granotiListNew("", addrName, source, title, info, pubDate, sourceType, page + "", dim, mSourceCode, mSourceTypeCode, MyApplication.getUid()).enqueue(new BeanCallback<TbArticleNewEntity>() {
            @Override
            public void onResponse(TbArticleNewEntity result, int code, String msg) {
                if (result != null && result.getBody() != null) {
                    // The header shows the total count from the body, not the number of rows in
                    // this page.
                    numTv.setText("共检索到" + result.getBody().getCount() + "条结果");
                    pages = result.getBody().getPageCount();
                    // A page count of 0 is clamped to 1. With an empty result, the next pull-up
                    // from page 1 therefore goes straight to the second feed.
                    if (pages < 1) {
                        pages = 1;
                    }
                    // Only a page-1 response clears the list and resets the second feed, so a
                    // refresh drops rows from both feeds.
                    if (page == 1) {
                        articleList.clear();
                        mNotPage = 0;
                    }
                    if (result.getBody() != null && result.getBody().getResult() != null && !result.getBody().getResult().isEmpty()) {
                        articleList.addAll(result.getBody().getResult());
                        // A page of fewer than 10 rows is taken as the last one, and the second
                        // feed starts at page 1 so its rows follow. Example: page 1 brings 7 rows,
                        // so articleList holds 7, mNotPage becomes 1, and the second feed's rows
                        // are appended when they arrive.
                        if (result.getBody().getResult().size() < 10) {
                            mNotPage = 1;
                            queryNotHeadLineList(mNotPage, pubDate, addrStr, source);
                        }
                    } else {
                        mNotPage = 1;
                        queryNotHeadLineList(mNotPage, pubDate, addrStr, source);
                    }
                }
                // The adapter is notified even when result or body is null.
                if (headlineAdapter != null) {
                    headlineAdapter.notifyDataSetChanged();
                }
                // Ends the pull gesture only if one is running, because this query is also started
                // from the search key.
                if (applyMoneyRefreshSv != null && applyMoneyRefreshSv.isRefreshing()) {
                    applyMoneyRefreshSv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<TbArticleNewEntity> call, Throwable t) {
                // A failed page steps mPage back so the next pull-up asks for the same page again.
                // For example, page 3 failing with mPage at 3 sets mPage to 2; the equality check
                // skips this if a newer request has already moved mPage.
                if (page > 1 && mPage == page) {
                    mPage = page - 1;
                }
                if (applyMoneyRefreshSv != null && applyMoneyRefreshSv.isRefreshing()) {
                    applyMoneyRefreshSv.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Same request and handling as the four-argument queryHeadLineList, but it also dismisses the
     * given wait dialog on response and on failure.
     */
    private void queryHeadLineList(final int page, final String pubDate, String addrName, final String source, final CustomWaitDialog dialog) {
        if (!clearEditText.getText().toString().isEmpty()) {
            title = clearEditText.getText().toString();
            info = clearEditText.getText().toString();
            dim = clearEditText.getText().toString();
        } else {
            title = "";
            info = "";
            dim = "";
        }
        if (typeTv.getText().toString().equals("标题")) {
            info = "";
        }
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                granotiListNew("", addrName, source, title, info, pubDate, sourceType, page + "", dim, mSourceCode, mSourceTypeCode, MyApplication.getUid()).enqueue(new BeanCallback<TbArticleNewEntity>() {
            @Override
            public void onResponse(TbArticleNewEntity result, int code, String msg) {
                // Dismissed before the body is checked, so the wait dialog closes even when the
                // body is null.
                dialog.dismiss();
                if (result != null && result.getBody() != null) {
                    numTv.setText("共检索到" + result.getBody().getCount() + "条结果");
                    pages = result.getBody().getPageCount();
                    if (pages < 1) {
                        pages = 1;
                    }
                    if (page == 1) {
                        articleList.clear();
                        mNotPage = 0;
                    }
                    if (result.getBody() != null && result.getBody().getResult() != null && !result.getBody().getResult().isEmpty()) {
                        articleList.addAll(result.getBody().getResult());
                        if (result.getBody().getResult().size() < 10) {
                            mNotPage = 1;
                            queryNotHeadLineList(mNotPage, pubDate, addrStr, source);
                        }
                    } else {
                        mNotPage = 1;
                        queryNotHeadLineList(mNotPage, pubDate, addrStr, source);
                    }
                }
                if (headlineAdapter != null) {
                    headlineAdapter.notifyDataSetChanged();
                }
                if (applyMoneyRefreshSv != null && applyMoneyRefreshSv.isRefreshing()) {
                    applyMoneyRefreshSv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<TbArticleNewEntity> call, Throwable t) {
                dialog.dismiss();
                if (applyMoneyRefreshSv != null && applyMoneyRefreshSv.isRefreshing()) {
                    applyMoneyRefreshSv.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Loads a page of the unfiltered main feed. The parameter pages shadows the field, so here
     * pages alone is the requested page number, and the page count is written through
     * ApplyMoneyActivity.this.pages.
     */
    private void queryHeadList(final int pages, final String pubDate) {
        // Place, codes and department are still sent. Callers use this method only when addrStr
        // and source are empty, but mSourceCode or mSourceTypeCode may still hold a value.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                granotiList(pubDate, pages + "", addrStr, mSourceCode, mSourceTypeCode, source).enqueue(new BeanCallback<TbArticleNewEntity>() {
            @Override
            public void onResponse(TbArticleNewEntity result, int code, String msg) {
                if (result != null && result.getBody() != null) {
                    numTv.setText("共检索到" + result.getBody().getCount() + "条结果");
                    // The field gets the server's page count, clamped below to 1, exactly as in
                    // queryHeadLineList.
                    ApplyMoneyActivity.this.pages = result.getBody().getPageCount();
                    if (ApplyMoneyActivity.this.pages < 1) {
                        ApplyMoneyActivity.this.pages = 1;
                    }
                    // This compares the requested page number, not the page count.
                    if (pages == 1) {
                        articleList.clear();
                        mNotPage = 0;
                    }
                    // Falls back to the second feed as in queryHeadLineList. With addrStr and
                    // source both empty, queryNotHeadLineList sends nothing and only ends the pull
                    // gesture.
                    if (result.getBody() != null && result.getBody().getResult() != null && !result.getBody().getResult().isEmpty()) {
                        articleList.addAll(result.getBody().getResult());
                        if (result.getBody().getResult().size() < 10) {
                            mNotPage = 1;
                            queryNotHeadLineList(mNotPage, pubDate, addrStr, source);
                        }
                    } else {
                        mNotPage = 1;
                        queryNotHeadLineList(mNotPage, pubDate, addrStr, source);
                    }
                }
                if (headlineAdapter != null) {
                    headlineAdapter.notifyDataSetChanged();
                }
                if (applyMoneyRefreshSv != null && applyMoneyRefreshSv.isRefreshing()) {
                    applyMoneyRefreshSv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<TbArticleNewEntity> call, Throwable t) {
                // Steps mPage back on failure, with the same rule and example as in
                // queryHeadLineList.
                if (pages > 1 && mPage == pages) {
                    mPage = pages - 1;
                }
                if (applyMoneyRefreshSv != null && applyMoneyRefreshSv.isRefreshing()) {
                    applyMoneyRefreshSv.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Wait-dialog variant of queryHeadList, used by the sort toggle when no place or department is
     * set.
     */
    private void queryHeadList(final int pages, final String pubDate, final CustomWaitDialog dialog) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                granotiList(pubDate, pages + "", addrStr, mSourceCode, mSourceTypeCode, source).enqueue(new BeanCallback<TbArticleNewEntity>() {
            @Override
            public void onResponse(TbArticleNewEntity result, int code, String msg) {
                // Dismissed before the body is checked, so the wait dialog closes on any response.
                dialog.dismiss();
                if (result != null && result.getBody() != null) {
                    numTv.setText("共检索到" + result.getBody().getCount() + "条结果");
                    ApplyMoneyActivity.this.pages = result.getBody().getPageCount();
                    if (ApplyMoneyActivity.this.pages < 1) {
                        ApplyMoneyActivity.this.pages = 1;
                    }
                    if (pages == 1) {
                        articleList.clear();
                        mNotPage = 0;
                    }
                    if (result.getBody() != null && result.getBody().getResult() != null && !result.getBody().getResult().isEmpty()) {
                        articleList.addAll(result.getBody().getResult());
                        if (result.getBody().getResult().size() < 10) {
                            mNotPage = 1;
                            queryNotHeadLineList(mNotPage, pubDate, addrStr, source);
                        }
                    } else {
                        mNotPage = 1;
                        queryNotHeadLineList(mNotPage, pubDate, addrStr, source);
                    }
                }
                if (headlineAdapter != null) {
                    headlineAdapter.notifyDataSetChanged();
                }
                if (applyMoneyRefreshSv != null && applyMoneyRefreshSv.isRefreshing()) {
                    applyMoneyRefreshSv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<TbArticleNewEntity> call, Throwable t) {
                dialog.dismiss();
                if (applyMoneyRefreshSv != null && applyMoneyRefreshSv.isRefreshing()) {
                    applyMoneyRefreshSv.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Loads a page of the second feed and appends it to articleList. With no place and no
     * department it sends nothing and only ends a running pull gesture.
     */
    private void queryNotHeadLineList(final int pages, String pubDate, final String addrName, String dept) {
        if (addrName.equals("") && dept.equals("")) {
            if (applyMoneyRefreshSv != null && applyMoneyRefreshSv.isRefreshing()) {
                applyMoneyRefreshSv.onRefreshComplete();
            }
        } else {
            // Search fields are rebuilt from the views, the same way as in queryHeadLineList.
            if (!clearEditText.getText().toString().isEmpty()) {
                title = clearEditText.getText().toString();
                info = clearEditText.getText().toString();
                dim = clearEditText.getText().toString();
            } else {
                title = "";
                info = "";
                dim = "";
            }
            if (typeTv.getText().toString().equals("标题")) {
                info = "";
            }
            // Sends "1" first and an empty date, so this feed does not follow pubDate. Here pages
            // is the second feed's page number, taken from mNotPage by the callers.
            RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                    notGranotiListNew("1", addrName, dept, title, info, "", sourceType, pages + "", dim, MyApplication.getUid()).enqueue(new BeanCallback<TbArticleNewEntity>() {
                @Override
                public void onResponse(TbArticleNewEntity result, int code, String msg) {
                    // Rows are always appended, never replace the list, because this feed
                    // continues after the main one.
                    if (result != null && result.getBody() != null) {
                        if (result.getBody() != null && result.getBody().getResult() != null && !result.getBody().getResult().isEmpty()) {
                            if (pages == 1) {
                            }
                            articleList.addAll(result.getBody().getResult());
                        } else {
                            // An empty page shows a toast saying all data has been loaded.
                            ToastUtil.showToastShortMiddle("已加载完全部数据");
                        }
                        if (headlineAdapter != null) {
                            headlineAdapter.notifyDataSetChanged();
                        }
                        if (applyMoneyRefreshSv != null && applyMoneyRefreshSv.isRefreshing()) {
                            applyMoneyRefreshSv.onRefreshComplete();
                        }
                    }
                }

                @Override
                public void onResponseFail(Call<TbArticleNewEntity> call, Throwable t) {
                    // On failure mNotPage is stepped back by one, unless a later request already
                    // changed it, so the next pull-up retries the same page.
                    if (mNotPage == pages) {
                        mNotPage = pages - 1;
                    }
                    if (applyMoneyRefreshSv != null && applyMoneyRefreshSv.isRefreshing()) {
                        applyMoneyRefreshSv.onRefreshComplete();
                    }
                }
            });
        }
    }

    /**
     * Back closes the screen; the choose label opens the place and department picker.
     */
    @OnClick({R.id.apply_money_back_iv, R.id.apply_money_choose_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_money_back_iv:
                finish();
                break;
            case R.id.apply_money_choose_tv:
                showDialog();
                break;
        }
    }

    /**
     * The first call builds the dialog and wires every listener on the picker views. Later calls
     * only refresh the red dots, and in place mode for a signed-in user the attention flags,
     * before showing the dialog again. The radio group picks the mode: place mode lists places,
     * then sub-places, then departments; department mode lists departments, then places, then
     * sub-places.
     */
    private void showDialog() {
        if (selectorDialog == null) {
            selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.apply_money_dialog_rg);
            // The field copy lets later calls read the current mode in the else branch; the
            // listeners below use the final local of the same name.
            radioButton1 = (RadioButton) view.findViewById(R.id.apply_money_dialog_address_rb);
            final RadioButton radioButton1 = (RadioButton) view.findViewById(R.id.apply_money_dialog_address_rb);
            final RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.apply_money_dialog_dept_rb);
            // The three checkboxes act as column headers. Each shows the chosen name or "请选择" and
            // is shown or hidden together with its column.
            final CheckBox checkbox1 = (CheckBox) view.findViewById(R.id.address_one_cb);
            final CheckBox checkbox2 = (CheckBox) view.findViewById(R.id.address_two_cb);
            final CheckBox checkbox3 = (CheckBox) view.findViewById(R.id.address_three_cb);
            TextView sureTv = (TextView) view.findViewById(R.id.dialog_apply_sure_tv);
            //地址订阅的一级点击事件
            listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // First column: in place mode, picks a top-level place and fills the sub-place and
                // department columns; in department mode, picks a department and fills the place
                // column.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Every click in any column clears both codes first. The branch taken then
                    // sets the one that applies, if any.
                    mSourceCode = "";
                    mSourceTypeCode = "";
                    if (radioButton1.isChecked()) {
                        // A new place drops any department choice: selectTwoPosition, source and
                        // sourceType are reset, and every check flag in the lower columns is
                        // cleared below.
                        selectTwoPosition = -1;
                        chooseAddrDeptAdapter.setIsShow(true);
                        source = "";
                        sourceType = "";
                        listView3.setVisibility(View.VISIBLE);
                        checkbox3.setVisibility(View.VISIBLE);
                        checkbox2.setVisibility(View.INVISIBLE);
                        checkbox2.setText("请选择");
                        checkbox3.setText("请选择");
                        // Single selection: every flag is cleared and then the clicked row's flag
                        // is set.
                        for (int i = 0; i < addrList1.size(); i++) {
                            addrList1.get(i).setIscheck(false);
                        }
                        addrList1.get(position).setIscheck(true);
                        if (!addrList2.isEmpty()) {
                            for (int i = 0; i < addrList2.size(); i++) {
                                addrList2.get(i).setIscheck(false);
                            }
                        }
                        if (!addrList3.isEmpty()) {
                            for (int i = 0; i < addrList3.size(); i++) {
                                addrList3.get(i).setIscheck(false);
                            }
                        }
                        if (!addrList4.isEmpty()) {
                            for (int i = 0; i < addrList4.size(); i++) {
                                addrList4.get(i).setCheck(false);
                            }
                        }
                        checkbox1.setText(addrList1.get(position).getAddrName());
                        // The place name becomes the filter and the key for the redMap and map
                        // lookups below.
                        addrStr = addrList1.get(position).getAddrName();
                        // The sub-place column is shown only when this place has children;
                        // otherwise it and its header are hidden.
                        if ((addrList1.get(position).getListAddr() != null) && (!addrList1.get(position).getListAddr().isEmpty())) {
                            addrList2.clear();
                            checkbox2.setVisibility(View.VISIBLE);
                            checkbox2.setText("请选择");
                            listView2.setVisibility(View.VISIBLE);
                            checkbox2.setTextColor(Color.parseColor("#fe6246"));
                            // For these four codes, the second column is filled from the first
                            // child's own children rather than from the direct children. If that
                            // nested list is null or empty, the column is hidden.
                            if (!(addrList1.get(position).getAddrCode().equals("CHN110000") || addrList1.get(position).getAddrCode().equals("CHN310000") ||
                                    addrList1.get(position).getAddrCode().equals("CHN500000") || addrList1.get(position).getAddrCode().equals("CHN120000"))) {
                                addrList2.addAll(addrList1.get(position).getListAddr());
                                listView2.setAdapter(chooseAddrAddrAdapter2);
                            } else {
                                if (addrList1.get(position).getListAddr().get(0).getListAddr() != null && !addrList1.get(position).getListAddr().get(0).getListAddr().isEmpty()) {
                                    addrList2.addAll(addrList1.get(position).getListAddr().get(0).getListAddr());
                                    listView2.setAdapter(chooseAddrAddrAdapter2);
                                    listView2.setVisibility(View.VISIBLE);
                                    checkbox2.setVisibility(View.VISIBLE);
                                } else {
                                    listView2.setVisibility(View.INVISIBLE);
                                    checkbox2.setVisibility(View.INVISIBLE);
                                }
                            }
                        } else {
                            checkbox2.setVisibility(View.INVISIBLE);
                            listView2.setVisibility(View.INVISIBLE);
                        }
                        // addrList4 is emptied here and refilled below from this place's
                        // departments once their red and attention flags are updated.
                        chooseAddrAddrAdapter1.notifyDataSetChanged();
                        addrList4.clear();
                        // For each redMap entry under this place, a department whose name equals
                        // the entry's getSorce value gets marked: red with isSee "0" when unseen,
                        // not red with isSee "1" when seen, and red with isSee untouched when the
                        // entry's flag is null.
                        if (redMap != null && !redMap.isEmpty()) {
                            if (redMap.containsKey(addrStr)) {
                                ArrayList<PolicyEntity> policyEntityList = redMap.get(addrStr);
                                for (int i = 0; i < policyEntityList.size(); i++) {
                                    for (int j = 0; j < addrList1.get(position).getListDept().size(); j++) {
                                        if (policyEntityList.get(i).getSorce().equals(addrList1.get(position).getListDept().get(j).getDepartName())) {
                                            if (policyEntityList.get(i).getIsSee() != null) {
                                                if (policyEntityList.get(i).getIsSee().equals("0")) {//未查看
                                                    addrList1.get(position).getListDept().get(j).setRed(true);
                                                    addrList1.get(position).getListDept().get(j).setIsSee("0");
                                                } else {
                                                    addrList1.get(position).getListDept().get(j).setRed(false);
                                                    addrList1.get(position).getListDept().get(j).setIsSee("1");
                                                }
                                            } else {
                                                addrList1.get(position).getListDept().get(j).setRed(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A department whose code matches an entry in map under this place gets
                        // the attention flag and that entry's id as a string. This block only sets
                        // flags and never clears them.
                        if (map != null && !map.isEmpty()) {
                            if (map.containsKey(addrStr)) {
                                ArrayList<PolicyEntity> policyEntityList = map.get(addrStr);
                                for (int i = 0; i < policyEntityList.size(); i++) {
                                    for (int j = 0; j < addrList1.get(position).getListDept().size(); j++) {
                                        if (policyEntityList.get(i).getDepartCode().equals(addrList1.get(position).getListDept().get(j).getDepartCode())) {
                                            addrList1.get(position).getListDept().get(j).setAttention(true);
                                            addrList1.get(position).getListDept().get(j).setAttentionId(policyEntityList.get(i).getId() + "");//添加的id
                                        }
                                    }
                                }
                            }
                        }
                        // The third column now shows the chosen place's departments with the flags
                        // just set.
                        addrList4.addAll(addrList1.get(position).getListDept());
                        listView3.setAdapter(chooseAddrDeptAdapter);
                        chooseAddrDeptAdapter.notifyDataSetChanged();
                    } else {
                        // Department mode: the third column stays hidden until a place is picked
                        // in the second column, and the place filter is cleared.
                        listView3.setVisibility(View.INVISIBLE);
                        checkbox3.setVisibility(View.INVISIBLE);
                        chooseAddrDeptAdapter.setIsShow(false);
                        addrStr = "";
                        listView2.setVisibility(View.VISIBLE);
                        for (int i = 0; i < deptList1.size(); i++) {
                            deptList1.get(i).setCheck(false);
                        }
                        deptList1.get(position).setCheck(true);
                        chooseDeptDeptAdapter.notifyDataSetChanged();
                        deptList2.clear();
                        // The second column gets the places under the chosen department.
                        deptList2.addAll(deptList1.get(position).getListAddr());
                        listView2.setAdapter(chooseDeptAddrAdapter1);
                        source = "";
                        // The department code goes into both sourceType and mSourceTypeCode;
                        // source stays empty, so only the code filters by department.
                        sourceType = deptList1.get(position).getDepartCode();
                        mSourceTypeCode = deptList1.get(position).getDepartCode();
                        mSourceCode = "";
                        checkbox1.setText(deptList1.get(position).getDepartName());
                        checkbox2.setText("请选择");
                        checkbox3.setText("请选择");
                        checkbox2.setTextColor(Color.parseColor("#fe6246"));
                        checkbox2.setVisibility(View.VISIBLE);
                        checkbox3.setVisibility(View.INVISIBLE);
                        if (!deptList2.isEmpty()) {
                            for (int i = 0; i < deptList2.size(); i++) {
                                deptList2.get(i).setCheck(false);
                            }
                        }
                        if (!deptList3.isEmpty()) {
                            for (int i = 0; i < deptList3.size(); i++) {
                                deptList3.get(i).setCheck(false);
                            }
                        }
                        if (!deptList4.isEmpty()) {
                            for (int i = 0; i < deptList4.size(); i++) {
                                deptList4.get(i).setCheck(false);
                            }
                        }
                    }
                }
            });
            //第三列点击事件：地址下选部门，部门下选地址
            listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Third column: in place mode, picks a department under the chosen place, which
                // sets source and mSourceCode and remembers its index; in department mode, picks a
                // sub-place, which sets addrStr.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSourceCode = "";
                    mSourceTypeCode = "";
                    //当在地址下进行部门选择的时候
                    if (radioButton1.isChecked()) {
                        // Saved so the confirm button can report this department as viewed.
                        selectTwoPosition = position;
                        for (int i = 0; i < addrList4.size(); i++) {
                            addrList4.get(i).setCheck(false);
                        }
                        addrList4.get(position).setCheck(true);
                        chooseAddrDeptAdapter.notifyDataSetChanged();
                        // A department under a place filters by its name and its code. sourceType
                        // and mSourceTypeCode are cleared, because they belong to department mode.
                        source = addrList4.get(position).getDepartName();
                        sourceType = "";
                        mSourceCode = addrList4.get(position).getDepartCode();
                        mSourceTypeCode = "";
                        checkbox3.setText(source);
                    } else {
                        //部门 进行地址选择
                        if (!deptList3.isEmpty()) {
                            for (int i = 0; i < deptList3.size(); i++) {
                                deptList3.get(i).setCheck(false);
                            }
                            deptList3.get(position).setCheck(true);
                        }
                        // Only addrStr and the header change here; sourceType from the first
                        // column is left as it was.
                        addrStr = deptList3.get(position).getAddrName();
                        checkbox3.setText(addrStr);
                        chooseDeptAddrAdapter2.notifyDataSetChanged();
                    }
                }
            });
            listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Second column: in place mode, picks a sub-place and rebuilds the department
                // column for it; in department mode, picks a place under the chosen department and
                // fills the third column with its sub-places.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSourceCode = "";
                    mSourceTypeCode = "";
                    if (radioButton1.isChecked()) {
                        // A new sub-place drops the earlier department index, so the confirm
                        // button will not report a department that is no longer shown.
                        selectTwoPosition = -1;
                        //点击的二级地址
                        if (!addrList2.isEmpty()) {
                            for (int i = 0; i < addrList2.size(); i++) {
                                addrList2.get(i).setIscheck(false);
                            }
                            addrList2.get(position).setIscheck(true);
                        }
                        if (!addrList3.isEmpty()) {
                            for (int i = 0; i < addrList3.size(); i++) {
                                addrList3.get(i).setIscheck(false);
                            }
                        }
                        if (!addrList4.isEmpty()) {//清空部门的选择状态
                            for (int i = 0; i < addrList4.size(); i++) {
                                addrList4.get(i).setCheck(false);
                            }
                        }
                        checkbox3.setText("请选择");
                        checkbox2.setText(addrList2.get(position).getAddrName());
                        // The sub-place name replaces the top-level name as the place filter and
                        // as the map key.
                        addrStr = addrList2.get(position).getAddrName();

                        checkbox2.setVisibility(View.VISIBLE);
                        chooseAddrAddrAdapter2.notifyDataSetChanged();
                        addrList4.clear();
                        // Red-dot and attention marking work as in the first column, for this
                        // sub-place's departments. Here only the red flag is set, and isSee on the
                        // department is left alone.
                        if (redMap != null && !redMap.isEmpty()) {
                            if (redMap.containsKey(addrStr)) {
                                ArrayList<PolicyEntity> policyEntityList = redMap.get(addrStr);
                                for (int i = 0; i < policyEntityList.size(); i++) {
                                    for (int j = 0; j < addrList2.get(position).getListDept().size(); j++) {
                                        if (policyEntityList.get(i).getSorce().equals(addrList2.get(position).getListDept().get(j).getDepartName())) {
                                            if (policyEntityList.get(i).getIsSee() != null) {
                                                if (policyEntityList.get(i).getIsSee().equals("0")) {//未查看
                                                    addrList2.get(position).getListDept().get(j).setRed(true);
                                                } else {
                                                    addrList2.get(position).getListDept().get(j).setRed(false);
                                                }
                                            } else {
                                                addrList2.get(position).getListDept().get(j).setRed(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (map != null && !map.isEmpty()) {
                            if (map.containsKey(addrStr)) {
                                ArrayList<PolicyEntity> policyEntityList = map.get(addrStr);
                                for (int i = 0; i < policyEntityList.size(); i++) {
                                    for (int j = 0; j < addrList2.get(position).getListDept().size(); j++) {
                                        if (policyEntityList.get(i).getDepartCode().equals(addrList2.get(position).getListDept().get(j).getDepartCode())) {
                                            addrList2.get(position).getListDept().get(j).setAttention(true);
                                            addrList2.get(position).getListDept().get(j).setAttentionId(policyEntityList.get(i).getId() + "");//添加的id
                                        }
                                    }
                                }
                            }
                        }
                        // The department column is refilled with this sub-place's departments and
                        // its adapter is reattached.
                        addrList4.addAll(addrList2.get(position).getListDept());
                        listView3.setAdapter(chooseAddrDeptAdapter);
                        chooseAddrDeptAdapter.notifyDataSetChanged();
                    } else {
                        //点击的二级地址（部门下）
                        if (!deptList2.isEmpty()) {
                            for (int i = 0; i < deptList2.size(); i++) {
                                deptList2.get(i).setCheck(false);
                            }
                            deptList2.get(position).setCheck(true);
                        }
                        if (!deptList3.isEmpty()) {//清空下面部门地址的选择状态
                            for (int i = 0; i < deptList3.size(); i++) {
                                deptList3.get(i).setCheck(false);
                            }
                        }
                        //改变文字，更新地址
                        checkbox3.setText("请选择");
                        checkbox2.setText(deptList2.get(position).getAddrName());
                        deptList2.get(position).setCheck(true);
                        addrStr = deptList2.get(position).getAddrName();
                        // The third column shows this place's children, or for the four listed
                        // codes the children of its first child, the same rule as in the
                        // place-mode first column. The column and its header are hidden when there
                        // is nothing to list.
                        if (deptList2.get(position).getListAddr() != null && !deptList2.get(position).getListAddr().isEmpty()) {
                            if (!(deptList2.get(position).getAddrCode().equals("CHN110000") || deptList2.get(position).getAddrCode().equals("CHN310000") ||
                                    deptList2.get(position).getAddrCode().equals("CHN500000") || deptList2.get(position).getAddrCode().equals("CHN120000"))) {
                                deptList3.clear();
                                deptList3.addAll(deptList2.get(position).getListAddr());
                                listView3.setAdapter(chooseDeptAddrAdapter2);
                                listView3.setVisibility(View.VISIBLE);
                                checkbox3.setVisibility(View.VISIBLE);
                            } else if (deptList2.get(position).getListAddr().get(0).getListAddr() != null && !deptList2.get(position).getListAddr().get(0).getListAddr().isEmpty()) {
                                deptList3.clear();
                                deptList3.addAll(deptList2.get(position).getListAddr().get(0).getListAddr());
                                listView3.setAdapter(chooseDeptAddrAdapter2);
                                listView3.setVisibility(View.VISIBLE);
                                checkbox3.setVisibility(View.VISIBLE);
                            } else {
                                listView3.setVisibility(View.INVISIBLE);
                                checkbox3.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            listView3.setVisibility(View.INVISIBLE);
                            checkbox3.setVisibility(View.INVISIBLE);
                        }
                        chooseDeptAddrAdapter1.notifyDataSetChanged();
                    }
                }
            });
            // Switching mode clears every filter and the department index, hides the lower
            // columns, and then reloads or resets the first column for the new mode.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    source = "";
                    sourceType = "";
                    addrStr = "";
                    selectTwoPosition = -1;
                    listView3.setVisibility(View.INVISIBLE);
                    listView2.setVisibility(View.INVISIBLE);
                    if (checkedId == radioButton1.getId()) {
                        chooseAddrDeptAdapter.setIsShow(true);
                        source = "";
                        checkbox1.setChecked(true);
                        checkbox2.setChecked(false);
                        checkbox3.setChecked(false);
                        checkbox1.setText("请选择");
                        checkbox2.setText("请选择");
                        checkbox3.setText("请选择");
                        checkbox1.setTextColor(Color.parseColor("#fe6246"));
                        checkbox2.setVisibility(View.INVISIBLE);
                        checkbox3.setVisibility(View.INVISIBLE);
                        // An empty addrList means the place tree never arrived, so red dots and
                        // the tree are requested again, and queryListDept attaches the adapter
                        // itself. Otherwise every place-mode check flag is cleared and the place
                        // adapters are reattached.
                        if (addrList.isEmpty()) {
                            listNewData();
                            queryListDept();
                        } else {
                            for (int i = 0; i < addrList1.size(); i++) {
                                addrList1.get(i).setIscheck(false);
                            }
                            if (!addrList2.isEmpty()) {
                                for (int i = 0; i < addrList2.size(); i++) {
                                    addrList2.get(i).setIscheck(false);
                                }
                            }
                            if (!addrList3.isEmpty()) {
                                for (int i = 0; i < addrList3.size(); i++) {
                                    addrList3.get(i).setIscheck(false);
                                }
                            }
                            if (!addrList4.isEmpty()) {
                                for (int i = 0; i < addrList4.size(); i++) {
                                    addrList4.get(i).setCheck(false);
                                }
                            }
                            listView1.setAdapter(chooseAddrAddrAdapter1);
                            listView3.setAdapter(chooseAddrDeptAdapter);
                        }
                    } else {
                        // Hides the department column's extra markers while in department mode.
                        chooseAddrDeptAdapter.setIsShow(false);
                        addrStr = "";
                        checkbox1.setText("请选择");
                        checkbox1.setTextColor(Color.parseColor("#fe6246"));
                        checkbox2.setVisibility(View.INVISIBLE);
                        checkbox3.setVisibility(View.INVISIBLE);
                        // Likewise, an empty deptList1 triggers queryListAddress. The adapter is
                        // attached now and notified when the data arrives.
                        if (deptList1.isEmpty()) {
                            queryListAddress();
                            if (listView1 != null) {
                                listView1.setAdapter(chooseDeptDeptAdapter);
                            }
                        } else {
                            if (!deptList1.isEmpty()) {
                                for (int i = 0; i < deptList1.size(); i++) {
                                    deptList1.get(i).setCheck(false);
                                }
                            }
                            if (!deptList2.isEmpty()) {
                                for (int i = 0; i < deptList2.size(); i++) {
                                    deptList2.get(i).setCheck(false);
                                }
                            }
                            if (!deptList3.isEmpty()) {
                                for (int i = 0; i < deptList3.size(); i++) {
                                    deptList3.get(i).setCheck(false);
                                }
                            }
                            if (!deptList4.isEmpty()) {
                                for (int i = 0; i < deptList4.size(); i++) {
                                    deptList4.get(i).setCheck(false);
                                }
                            }
                            listView1.setAdapter(chooseDeptDeptAdapter);
                        }
                    }
                }
            });
            // Confirm: if a department was picked in place mode and its isSee is "0", the server
            // is told it was viewed. The dialog then closes and page 1 of the filtered feed loads
            // with the current picks behind a wait dialog.
            sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!addrList4.isEmpty() && selectTwoPosition != -1) {
                        if ((addrList4.get(selectTwoPosition).getIsSee() != null) && addrList4.get(selectTwoPosition).getIsSee().equals("0")) {
                            addUsrnewnoti(MyApplication.getUid(), addrStr, source, selectTwoPosition);
                        }
                    }
                    // Always the filtered query, so the search text is applied too, even when
                    // nothing was picked.
                    mPage = 1;
                    selectorDialog.dismiss();
                    final CustomWaitDialog dialog = new CustomWaitDialog(ApplyMoneyActivity.this, true);
                    dialog.show();
                    queryHeadLineList(mPage, pubDate, addrStr, source, dialog);
                }
            });
            // On the first call the dialog is shown and then given the inflated content; later
            // calls reuse that content.
            selectorDialog.show();
            selectorDialog.setContentView(view);
        } else {
            // Reopening refreshes the red dots. Attention flags are refreshed only in place mode
            // for a signed-in user, with type 1 so that addrList4 is updated.
            listNewData();
            if (radioButton1.isChecked()) {
                if (!ToolUtil.StringIsEmpty(MyApplication.getUid())) {
                    listNoticed(MyApplication.getUid(), 1);
                }
            }
            selectorDialog.show();
        }
    }

    /**
     * Fills deptList1, the department-mode first column, from AddrByDept. A null or empty body, or
     * a failure, leaves the old list in place.
     */
    private void queryListAddress() {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                AddrByDept().enqueue(new BeanCallback<AddrByDeptEntity>() {
            @Override
            public void onResponse(AddrByDeptEntity result, int code, String msg) {
                if (result != null && result.getBody() != null && !result.getBody().isEmpty()) {
                    deptList1.clear();
                    deptList1.addAll(result.getBody());
                    chooseDeptDeptAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(Call<AddrByDeptEntity> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the place tree, addrList, and copies it into addrList1, the place-mode first column,
     * then attaches that column's adapter. A null body leaves both lists as they were.
     */
    private void queryListDept() {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                DeptByAddr().enqueue(new BeanCallback<DeptByAddrEntity>() {
            @Override
            public void onResponse(DeptByAddrEntity result, int code, String msg) {
                if (result == null || result.getBody() == null) {
                    return;
                }
                addrList.clear();
                addrList.addAll(result.getBody());
                addrList1.clear();
                addrList1.addAll(addrList);
                // listView1 is assigned in initView after this request starts, so the check covers
                // a response that arrives before that.
                if (listView1 != null) {
                    listView1.setAdapter(chooseAddrAddrAdapter1);
                }
            }

            @Override
            public void onResponseFail(Call<DeptByAddrEntity> call, Throwable t) {

            }
        });
    }

    //显示未查看红点
    private void listNewData() {
        // Replaces redMap and recomputes the red dots for the departments currently in addrList4.
        // A department that matches an entry under addrStr by both place name and department name
        // takes that entry's isSee value.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                listNewData(MyApplication.getUid()).enqueue(new BeanCallback<NewApplyListEntity>() {
            @Override
            public void onResponse(NewApplyListEntity result, int code, String msg) {
                redMap = result.getBody();
                // Every department is first reset to not red with isSee "1", so a department with
                // no matching entry loses its dot.
                for (int i = 0; i < addrList4.size(); i++) {
                    addrList4.get(i).setRed(false);
                    addrList4.get(i).setIsSee("1");
                }
                if (redMap != null && !redMap.isEmpty()) {
                    // Only entries under the current place are checked. If addrStr is not a key,
                    // every department stays cleared.
                    if (redMap.containsKey(addrStr)) {
                        ArrayList<PolicyEntity> policyEntityList = redMap.get(addrStr);
                        for (int i = 0; i < policyEntityList.size(); i++) {
                            for (int j = 0; j < addrList4.size(); j++) {
                                if (addrList4.get(j).getAddrName().equals(policyEntityList.get(i).getAddr()) && addrList4.get(j).getDepartName().equals(policyEntityList.get(i).getSorce())) {
                                    addrList4.get(j).setIsSee(policyEntityList.get(i).getIsSee());
                                    // An entry is red when its isSee is "0" or null.
                                    if (policyEntityList.get(i).getIsSee() == null || policyEntityList.get(i).getIsSee().equals("0")) {//红点 未查看
                                        addrList4.get(j).setRed(true);
                                    } else {
                                        addrList4.get(j).setRed(false);
                                    }
                                }
                            }
                        }
                    }
                }
                // Notified on every response, so the reset above always shows.
                chooseAddrDeptAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseFail(Call<NewApplyListEntity> call, Throwable t) {

            }
        });
    }

    /**
     * Replaces map with the user's attention entries. With type 0, from initView, it only stores
     * the map; with type 1, from reopening the picker, it also recomputes the attention flags on
     * addrList4.
     */
    private void listNoticed(String useId, final int type) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                listNoticed(useId).enqueue(new BeanCallback<NewApplyListEntity>() {
            @Override
            public void onResponse(NewApplyListEntity result, int code, String msg) {
                map = result.getBody();
                if (type == 1) {
                    // Turns the attention markers back on in the department adapter before the
                    // flags are recomputed.
                    chooseAddrDeptAdapter.setIsShow(true);
                    // Flags are cleared first, then set again only for departments matching an
                    // entry under addrStr by place name and department name.
                    for (int i = 0; i < addrList4.size(); i++) {
                        addrList4.get(i).setAttention(false);
                    }
                    if (map != null && !map.isEmpty()) {
                        if (map.containsKey(addrStr)) {
                            ArrayList<PolicyEntity> policyEntityList = map.get(addrStr);
                            for (int i = 0; i < policyEntityList.size(); i++) {
                                for (int j = 0; j < addrList4.size(); j++) {
                                    if (addrList4.get(j).getAddrName().equals(policyEntityList.get(i).getAddrName()) && addrList4.get(j).getDepartName().equals(policyEntityList.get(i).getDepartName())) {
                                        addrList4.get(j).setAttention(true);
                                    }
                                }
                            }
                        }
                    }
                    chooseAddrDeptAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(Call<NewApplyListEntity> call, Throwable t) {

            }
        });
    }

    /**
     * Reports to the server that the department at position in addrList4 was viewed under addr. On
     * any non-null reply that entry is marked seen and its red dot is removed; position indexes
     * addrList4 as it is when the reply arrives.
     */
    private void addUsrnewnoti(String usrId, String addr, String dept, final int position) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                addUsrnewnoti(usrId, addr, dept).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                if (result != null) {
                    addrList4.get(position).setIsSee("1");
                    addrList4.get(position).setRed(false);
                    chooseAddrDeptAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {

            }
        });
    }
}
