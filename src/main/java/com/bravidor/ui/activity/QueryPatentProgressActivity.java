/*
 * Looks up patent case progress from a typed case number, a scanned code or a launch extra, and
 * searches patents, suggesting matches while the user types. Three list views share one area:
 * searchPatentRefreshLv pages hotFlow results, searchLv pages patent search results and hotLv
 * shows suggestions. Each request path first hides the lists, and its reply shows its own list or
 * the shared noIv empty view. Pressing search in the editor instead loads a case trace into
 * traceRv. The page counters step forward before a paging request and back on failure, and
 * aboutRequestId drops suggestion replies that arrive after the text has changed.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.BuyPatentAboutAdapter;
import com.bravidor.adapter.QueryPatentProgressAdapter;
import com.bravidor.adapter.SearchPatentAdapter;
import com.bravidor.adapter.SearchPatentCompanyAboutAdapter;
import com.bravidor.adapter.TraceAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.AddPatentEntity;
import com.bravidor.bean.CaseReferEntity;
import com.bravidor.bean.ContentBean;
import com.bravidor.bean.QueryPatentProgressEntity;
import com.bravidor.bean.SearchPatentEntity;
import com.bravidor.bean.Trace;
import com.bravidor.customview.ClearEditText;
import com.bravidor.customview.MarqueeText;
import com.bravidor.event.QueryPatentHotEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * Views are bound by ButterKnife from the ids below. The EventBus registration made in initView is
 * removed in onDestroy, so hot-term events arrive only between those two calls.
 */
public class QueryPatentProgressActivity extends BaseActivity {
    @BindView(R.id.query_patent_progress_back_iv)
    ImageView queryPatentProgressBackIv;
    @BindView(R.id.query_patent_progress_search_tv)
    ImageView queryPatentProgressSearchIv;
    @BindView(R.id.query_patent_progress_title_mt)
    MarqueeText titleTv;
    @BindView(R.id.query_patent_progress_et)
    ClearEditText searchPatentEt;
    @BindView(R.id.query_patent_progress_lv)
    PullToRefreshListView searchPatentRefreshLv;
    /**
     * Shared empty-state view that every reply path shows or hides.
     */
    @BindView(R.id.query_patent_no_iv)
    LinearLayout noIv;
    @BindView(R.id.traceRv)
    RecyclerView traceRv;
    /**
     * Section holding the case trace. It is shown only when initData gets a non-empty reply.
     */
    @BindView(R.id.ll_case_progress)
    LinearLayout llCaseProgress;
    @BindView(R.id.tv_case_no)
    TextView tvCaseNo;

    /**
     * Backing list for searchPatentAdapter. Page-1 replies clear it and later pages append to it,
     * so the adapter keeps the same list instance.
     */
    private List<QueryPatentProgressEntity.BodyBean.ListBean> patentList = new ArrayList<>();
    private QueryPatentProgressAdapter searchPatentAdapter;
    /**
     * Term for hotFlow queries. It is set from the launch extra "code" or from a scan result, and
     * pull refreshes reuse it.
     */
    private String searchStr = "";
    /**
     * Page that queryList asks for. It starts at 1 and is reset to 1 by every fresh query.
     */
    private int mPage = 1;
    /**
     * Page that searchList asks for. It is kept the same way as mPage, but for the patent search
     * list.
     */
    private int searchPage = 1;
    @BindView(R.id.query_patent_lv)
    PullToRefreshListView searchLv;
    private List<ContentBean> contentBeanList = new ArrayList<>();
    private SearchPatentAdapter searchAdapter;
    /**
     * Term for searchList. It comes from the editor's search action or from a hot-term event.
     */
    private String searchString = "";
    /**
     * While true, the next text change sends no suggestion request, and a change of four or more
     * characters clears the flag. The hot-term handler sets it before writing its term into the
     * editor, so that programmatic change does not open suggestions over the search results.
     */
    private boolean isSearch = true;
    @BindView(R.id.hot_patent_progress_refresh_lv)
    ListView hotLv;
    /**
     * Reused suggestion list; each successful suggestion reply clears and refills it.
     */
    private List<ContentBean> aboutList = new ArrayList<>();
    private BuyPatentAboutAdapter aboutAdapter;
    /**
     * Country code passed only to the two suggestion queries.
     */
    private String countryStr = "CHN";//国家编码
    /**
     * Bumped on every text change; a suggestion reply is shown only if it still matches.
     */
    private int aboutRequestId;

    private TraceAdapter mAdapter;

    /**
     * Trace entries shown by mAdapter. initRecyclerView replaces this list on every editor search,
     * so a previous case's trace does not remain.
     */
    private List<Trace> mTraceList;

    /**
     * Builds a fresh vertical layout manager, an empty trace list and a new adapter on each call,
     * after looking traceRv up by id.
     */
    private void initRecyclerView() {
        traceRv = (RecyclerView) findViewById(R.id.traceRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mTraceList = new ArrayList<>();
        mAdapter = new TraceAdapter(this, mTraceList);
        traceRv.setLayoutManager(layoutManager);
        traceRv.setAdapter(mAdapter);
    }

    /**
     * 获取进度
     * @param caseNo
     */
    private void initData(final String caseNo) {
        // The wait dialog stays up until one of the two callbacks dismisses it.
        final CustomWaitDialog dialog = new CustomWaitDialog(this, true);
        dialog.show();

        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .getOrderStatus(caseNo, MyApplication.getUid())
                .enqueue(new BeanCallback<CaseReferEntity>() {
                    @Override
                    public void onResponse(CaseReferEntity result, int code, String msg) {
                        dialog.dismiss();
                        // The case number header is set before the body is checked, so it shows
                        // even when no trace comes back.
                        tvCaseNo.setText("案件号：" + caseNo);
                        List<Trace> data = new ArrayList<>();
                        List<CaseReferEntity.BodyBean> list = result.getBody();
                        if (list != null && list.size() > 0) {
                            noIv.setVisibility(View.GONE);
                            llCaseProgress.setVisibility(View.VISIBLE);
                            // Each body entry becomes one Trace of type 1, holding the case state
                            // and create time, in the order the server sent them.
                            for (int i = 0; i < list.size(); i++) {
                                CaseReferEntity.BodyBean bean = list.get(i);
                                Trace trace = new Trace();
                                trace.setType(1);
                                trace.setAcceptStation(bean.getCaseState());
                                trace.setAcceptTime(bean.getCreateTime());
                                data.add(trace);
                            }
                            // Appends to the list that initRecyclerView has just emptied, so only
                            // this case's entries are shown.
                            mTraceList.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            noIv.setVisibility(View.VISIBLE);
                            llCaseProgress.setVisibility(View.GONE);
                            ToastUtil.show("案件号错误，请检查！");
                        }
                    }

                    @Override
                    public void onResponseFail(Call<CaseReferEntity> call, Throwable t) {
                        // On failure the three lists stay hidden as the editor handler left them;
                        // only the dialog and a toast change.
                        dialog.dismiss();
                        System.out.println("shibai");
                        ToastUtil.show("网络错误，请稍后重试！");
                    }
                });
    }

    @Override
    public int getViewId() {
        return R.layout.activity_query_patent_progress;
    }


    /**
     * Registers for events, starts the title marquee and wires the adapters and listeners before
     * getData runs, so a launch-time query always finds its adapter set.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        Glide.with(this).load(R.drawable.img_qrscan_top).into(queryPatentProgressSearchIv);
        initSystemBarTint(true);
        titleTv.init(getWindowManager());
        titleTv.startScroll();

        // The search result list stays hidden until a search reply has content.
        searchLv.setVisibility(View.GONE);
        searchPatentAdapter = new QueryPatentProgressAdapter(this, patentList);
        searchPatentRefreshLv.setAdapter(searchPatentAdapter);

        searchAdapter = new SearchPatentAdapter(this, contentBeanList, searchString, 1);
        searchLv.setAdapter(searchAdapter);
        // Both pull directions are enabled. The header proxy (true, false) and the footer proxy
        // (false, true) get separate labels.
        searchLv.setMode(PullToRefreshBase.Mode.BOTH);
        searchLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        searchLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        searchLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        searchLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        searchLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        searchLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");


        searchPatentRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");

        searchLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchLv.getLoadingLayoutProxy(true, false)
                        .setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                searchPatentRefreshLv.setVisibility(View.GONE);
                hotLv.setVisibility(View.GONE);
                // The list is hidden even while it is being refreshed; the page-1 reply from
                // searchList shows it again, or shows noIv if it is empty.
                searchLv.setVisibility(View.GONE);
                searchPage = 1;
                searchList(searchString, searchPage);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchLv.getLoadingLayoutProxy(true, false)
                        .setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // The counter is advanced before the request; a failed request steps it back.
                searchPage++;
                searchList(searchString, searchPage);
            }
        });

        searchPatentRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false)
                        .setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                searchLv.setVisibility(View.GONE);
                hotLv.setVisibility(View.GONE);
                // Same reset for the progress list: hide everything and reload page 1 of the
                // current searchStr.
                searchPatentRefreshLv.setVisibility(View.GONE);
                mPage = 1;
                queryList(searchStr, mPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false)
                        .setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Example: mPage goes from 2 to 3 and page 3 is requested. If that fails while
                // mPage is still 3, the failure callback sets it back to 2, so the next pull asks
                // for page 3 again.
                mPage++;
                queryList(searchStr, mPage);
            }
        });


        searchPatentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the IME search action is handled. Returning false for other actions leaves
                // them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ToolUtil.HideKeyboard(v);
                    searchPage = 1;
                    // The raw editor text becomes the case number for initData. Unlike the
                    // suggestion and search paths, no ZL prefix is swapped here.
                    searchString = searchPatentEt.getText().toString();

                    searchPatentRefreshLv.setVisibility(View.GONE);
                    hotLv.setVisibility(View.GONE);
                    searchLv.setVisibility(View.GONE);
                    // Must run before initData so that the reply appends to a fresh, empty trace
                    // list.
                    initRecyclerView();
                    initData(searchString);

                    flag = true;
                }
                return flag;
            }
        });

        searchPatentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Bumped on every change, including changes that send no request, so any pending
                // suggestion reply for older text is dropped.
                aboutRequestId++;
                // Empty text hides the suggestions. Text of one to three characters leaves every
                // view as it is.
                if (searchPatentEt.getText().toString().length() == 0) {
                    hotLv.setVisibility(View.GONE);
                } else if (searchPatentEt.getText().toString().length() >= 4) {
                    if (!isSearch) {
                        // These prefix checks are case-sensitive. For example, "ZL12" goes to
                        // queryAboutList as "CN12". "zl12" fails this check, is uppercased in the
                        // else branch and goes to queryAboutTitleList as "CN12". replace swaps
                        // every "ZL" in the text, not just the prefix.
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
                    // Cleared after any change of four or more characters, whether or not a
                    // request was sent.
                    isSearch = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getData();
    }

    /**
     * Runs a progress query only when the activity was started with a "code" extra; otherwise the
     * screen waits for input.
     */
    private void getData() {
        if (getIntent().hasExtra("code")) {
            searchStr = getIntent().getStringExtra("code");
            mPage = 1;
            searchLv.setVisibility(View.GONE);
            hotLv.setVisibility(View.GONE);
            searchPatentRefreshLv.setVisibility(View.GONE);
            queryList(searchStr, mPage);
        }
    }

    @OnClick({R.id.query_patent_progress_back_iv, R.id.query_patent_progress_search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.query_patent_progress_back_iv:
                finish();
                break;
            case R.id.query_patent_progress_search_tv:
                // Opens the scanner with isQuery "1". Its reply comes back to onActivityResult
                // under request code 101.
                Intent intent = new Intent(this, QrScanActivity.class);
                intent.putExtra("isQuery", "1");
                startActivityForResult(intent, 101);
                break;
        }
    }

    /**
     * Fetches one page of ten progress entries for searchStr. The page number and page size are
     * sent as strings.
     */
    private void queryList(final String searchStr, final int pageNum) {
        RetrofitManager
                .getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .hotFlow(searchStr, pageNum + "", "10")
                .enqueue(new BeanCallback<QueryPatentProgressEntity>() {
                    @Override
                    public void onResponse(QueryPatentProgressEntity result, int code, String msg) {

                        // Page 1 clears the list before the body is checked, so an empty first
                        // page leaves it empty.
                        if (pageNum == 1) {
                            patentList.clear();
                        }

                        boolean f = result != null;
                        boolean b = f && result.getBody() != null;
                        // Any non-empty page is appended and the list is shown. An empty page 1
                        // shows the empty view, and an empty later page keeps the existing rows
                        // and shows a toast.
                        if (f & b && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                            patentList.addAll(result.getBody().getList());
                            searchPatentRefreshLv.setVisibility(View.VISIBLE);
                            noIv.setVisibility(View.GONE);

                        } else if (pageNum == 1) {
                            noIv.setVisibility(View.VISIBLE);
                            searchPatentRefreshLv.setVisibility(View.GONE);
                        } else {
                            ToastUtil.showToastShortMiddle("已加载完所有数据");
                        }
                        if (searchPatentAdapter != null) {
                            searchPatentAdapter.notifyDataSetChanged();
                        }
                        // The pull indicator is completed only if it is active, because
                        // launch-time and scan queries start without a pull.
                        if (searchPatentRefreshLv != null && searchPatentRefreshLv.isRefreshing()) {
                            searchPatentRefreshLv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<QueryPatentProgressEntity> call, Throwable t) {
                        // The step-back happens only while mPage still equals the failed page, so
                        // a newer reset to page 1 is not undone.
                        if (pageNum > 1 && mPage == pageNum) {
                            mPage--;
                        }
                        if (searchPatentRefreshLv != null && searchPatentRefreshLv.isRefreshing()) {
                            searchPatentRefreshLv.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Searches patents for the term and fills searchLv. Page 1 replaces the rows and later pages
     * append to them.
     */
    private void searchList(String searchString, final int pageNo) {
        String searchCode = searchString;
        // Example: "zl12" is uppercased and becomes "CN12". Text without that prefix is sent as
        // typed.
        if (searchString.toUpperCase().startsWith("ZL")) {
            searchCode = searchString.toUpperCase().replace("ZL", "CN");
        }
        RetrofitManager
                .getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .searchPatentLists(searchCode, pageNo + "", "", "CHN", "")
                .enqueue(new BeanCallback<SearchPatentEntity>() {
                    @Override
                    public void onResponse(SearchPatentEntity result, int code, String msg) {
                        // A null result changes no list; only the refresh indicator is completed
                        // below.
                        if (result != null) {
                            if (pageNo == 1) {
                                contentBeanList.clear();
                                if (result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {
                                    contentBeanList.addAll(result.getBody().getContent());
                                    noIv.setVisibility(View.GONE);
                                    searchLv.setVisibility(View.VISIBLE);

                                } else {
                                    noIv.setVisibility(View.VISIBLE);
                                    searchLv.setVisibility(View.GONE);
                                }
                                if (searchAdapter != null) {
                                    searchAdapter.notifyDataSetChanged();
                                }

                            } else {
                                if (result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {
                                    contentBeanList.addAll(result.getBody().getContent());
                                    searchAdapter.notifyDataSetChanged();
                                } else if (contentBeanList.isEmpty()) {
                                    ToastUtil.showToastShortMiddle("没有查询到您搜索的专利信息");
                                } else {
                                    ToastUtil.showToastShortMiddle("已加载完所有数据");
                                }

                            }

                        }

                        if (searchLv != null && searchLv.isRefreshing()) {
                            searchLv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {
                        // Same guarded step-back as in queryList, applied to searchPage.
                        if (pageNo > 1 && searchPage == pageNo) {
                            searchPage--;
                        }
                        if (searchLv != null && searchLv.isRefreshing()) {
                            searchLv.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Uses the same endpoint as queryAboutTitleList but has no company fallback when nothing
     * matches.
     */
    private void queryAboutList(String searchStr) {
        // Captures the counter now; the reply is used only if no text change has happened since.
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .searchPatentListTitle(searchStr, "1", "", countryStr, "")
                .enqueue(new BeanCallback<SearchPatentEntity>() {
                    @Override
                    public void onResponse(SearchPatentEntity result, int code, String msg) {
                        if (requestId != aboutRequestId) {
                            return;
                        }
                        if (result != null && result.getBody() != null &&
                                result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {
                            // Clears and refills the shared list, then builds a new adapter with
                            // the term and mode 2 on each reply, so the suggestions replace the
                            // old ones.
                            aboutList.clear();
                            aboutList.addAll(result.getBody().getContent());
                            aboutAdapter = new BuyPatentAboutAdapter(QueryPatentProgressActivity.this, aboutList,
                                    searchStr, 2);
                            if (hotLv != null) {
                                hotLv.setAdapter(aboutAdapter);
                            }
                            // Suggestions take over the area: the other lists and the empty view
                            // are hidden.
                            hotLv.setVisibility(View.VISIBLE);
                            noIv.setVisibility(View.GONE);
                            searchLv.setVisibility(View.GONE);
                            searchPatentRefreshLv.setVisibility(View.GONE);

                        }
                    }

                    // Failures are ignored, and any suggestions shown earlier stay visible.
                    @Override
                    public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {

                    }
                });
    }


    /**
     * Title suggestion lookup. When it finds no match, it falls back to a company lookup with the
     * same term.
     */
    private void queryAboutTitleList(final String searchStr) {
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .searchPatentListTitle(searchStr, "1", "", countryStr, "")
                .enqueue(new BeanCallback<SearchPatentEntity>() {
                    @Override
                    public void onResponse(SearchPatentEntity result, int code, String msg) {
                        if (requestId != aboutRequestId) {
                            return;
                        }
                        if (result != null && result.getBody() != null &&
                                result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {
                            aboutList.clear();
                            aboutList.addAll(result.getBody().getContent());
                            aboutAdapter = new BuyPatentAboutAdapter(QueryPatentProgressActivity.this, aboutList,
                                    searchStr, 2);
                            if (hotLv != null) {
                                hotLv.setAdapter(aboutAdapter);
                            }
                            hotLv.setVisibility(View.VISIBLE);
                            searchLv.setVisibility(View.GONE);
                            noIv.setVisibility(View.GONE);
                            searchPatentRefreshLv.setVisibility(View.GONE);
                        } else {//无结果时按公司查询
                            // queryListCompany captures aboutRequestId again here. The check above
                            // has passed, so it still equals this request's id.
                            queryListCompany(searchStr);
                        }
                    }

                    @Override
                    public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {

                    }
                });
    }

    /**
     * Company suggestion lookup. It shows the reply body through its own adapter and leaves
     * aboutList untouched.
     */
    private void queryListCompany(String searchStr) {
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .queryListCompany(searchStr)
                .enqueue(new BeanCallback<AddPatentEntity>() {
                    @Override
                    public void onResponse(AddPatentEntity result, int code, String msg) {
                        if (requestId != aboutRequestId) {
                            return;
                        }
                        if (result != null && result.getBody() != null && !result.getBody().isEmpty()) {
                            SearchPatentCompanyAboutAdapter searchPatentAboutAdapter =
                                    new SearchPatentCompanyAboutAdapter(QueryPatentProgressActivity.this, result.getBody(),
                                            searchStr, 2);
                            if (hotLv != null) {
                                hotLv.setAdapter(searchPatentAboutAdapter);
                            }
                            // Shown only for a non-empty reply. An empty or failed reply leaves
                            // the current views as they are.
                            hotLv.setVisibility(View.VISIBLE);
                            noIv.setVisibility(View.GONE);
                            searchLv.setVisibility(View.GONE);
                            searchPatentRefreshLv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponseFail(Call<AddPatentEntity> call, Throwable t) {

                    }
                });
    }

    /**
     * Runs a patent search for a hot term posted on the default EventBus and writes that term into
     * the editor.
     */
    @Subscribe
    public void QueryPatentHotEvent(QueryPatentHotEvent buyPatentHotEvent) {
        searchPage = 1;
        ToolUtil.HideKeyboard(searchPatentEt);
        searchString = buyPatentHotEvent.getHotstr();
        // Set before setText so the resulting text change sends no suggestion request.
        isSearch = true;
        searchPatentEt.setText(searchString);
        searchPatentRefreshLv.setVisibility(View.GONE);
        hotLv.setVisibility(View.GONE);
        searchLv.setVisibility(View.GONE);
        // Page-1 search; its reply shows searchLv or the empty view.
        searchList(searchString, searchPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so this destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored. Only request code 101 with result code 102
        // restarts the progress query.
        if (data != null) {
            if (requestCode == 101 && resultCode == 102) {
                searchLv.setVisibility(View.GONE);
                hotLv.setVisibility(View.GONE);
                searchPatentRefreshLv.setVisibility(View.GONE);
                // Reads the same "code" key as the launch extra and restarts the hotFlow list at
                // page 1.
                searchStr = data.getStringExtra("code");
                mPage = 1;
                queryList(searchStr, mPage);
            }
        }
    }
}
