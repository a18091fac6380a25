/*
 * Drives a patent search screen: the keyboard's search action stores the text in a comma-separated
 * history kept in shared preferences under "SearchPatent", reports it with addHotSearch and opens
 * SearchPatentListActivity. While typing, text of 4 or more characters sends a suggestion request
 * whose reply fills aboutLv. aboutRequestId lets only the reply to the latest keystroke show.
 * Below 4 characters the panel aboutLl is shown instead. onResume and the delete icon choose
 * between the stored history (first 10 entries) and the server's hot-search list in
 * pullToRefreshLv.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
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

import com.bravidor.R;
import com.bravidor.adapter.SearchHotHistoryAdapter;
import com.bravidor.adapter.SearchPatentAboutAdapter;
import com.bravidor.adapter.SearchPatentCompanyAboutAdapter;
import com.bravidor.adapter.SearchPatentsAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.AddPatentEntity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.ContentBean;
import com.bravidor.bean.HotSearchEntity;
import com.bravidor.bean.SearchPatentEntity;
import com.bravidor.customview.ClearEditText;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.SharedPreferencesUtil;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 搜索专利页面
 */
public class SearchPatentActivity extends BaseActivity {

    @BindView(R.id.search_all_et)
    ClearEditText SearchPatentEt;
    @BindView(R.id.search_all_cacle_tv)
    TextView SearchPatentCacleTv;
    @BindView(R.id.search_all_hot_title_tv)
    TextView searchTitleTv;
    @BindView(R.id.search_all_hot_delete_iv)
    ImageView deleteIv;
    @BindView(R.id.search_all_hot_lv)
    ListView pullToRefreshLv;
    @BindView(R.id.search_all_about_lv)
    ListView aboutLv;
    @BindView(R.id.search_all_history_ll)
    LinearLayout aboutLl;
    /**
     * Rows for the hot-search adapter; a page-1 reply clears it before appending the new rows.
     */
    private List<HotSearchEntity.BodyBean.ListBean> hotSearchList = new ArrayList<>();
    /**
     * Never changed in this class, so every hot-search request asks for page 1 and replaces the
     * list.
     */
    private int mPage = 1;
    /**
     * Replaced by a new instance on each non-empty hot-search reply; the old instance is only
     * notified when page 1 clears the list.
     */
    SearchPatentsAdapter searchHotAdapter;
    SearchHotHistoryAdapter searchHotHistoryAdapter;
    private SearchPatentAboutAdapter aboutAdapter;

    @Override
    public int getViewId() {
        return R.layout.activity_search_all;
    }

    /**
     * Entries shown in pullToRefreshLv in history mode: refilled from storage, capped at 10, and
     * emptied by the delete icon.
     */
    private List<String> hotHistorySearchList = new ArrayList<>();
    /**
     * Shared by both suggestion queries; each accepted reply replaces its contents and a fresh
     * SearchPatentAboutAdapter wraps it.
     */
    private List<ContentBean> contentBeanList = new ArrayList<>();
    /**
     * Bumped on every text change; a suggestion reply is shown only if it still matches.
     */
    private int aboutRequestId;

    @Override
    protected void initView() {
        initSystemBarTint(true);
        SearchPatentEt.setHint("输入专利名称");

        SearchPatentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // History is one string of entries joined by commas, newest first, e.g. "b,a".
                    String searchStr = SharedPreferencesUtil.getInstance().readString(SearchPatentActivity.this, "SearchPatent", "");

                    hotHistorySearchList.clear();

                    if (!SharedPreferencesUtil.getInstance().readString(SearchPatentActivity.this, "SearchPatent", "").equals("")) {
                        String[] strings = searchStr.split(",");
                        // Stays false when the text is not found in history, so new text gets
                        // added.
                        boolean isSearch = false;
                        //筛选出重复的数据
                        for (int i = 0; i < strings.length; i++) {
                            // The first matching index decides. A match among the first 10 entries,
                            // which are already visible, skips re-adding. A match only past index
                            // 9 is prepended again, and the older copy stays in storage.
                            if (SearchPatentEt.getText().toString().equals(strings[i])) {
                                if (i > 9) {
                                    isSearch = false;
                                } else {
                                    isSearch = true;
                                }
                                break;
                            }
                        }
                        //加入历史记录中
                        if (!isSearch && !SearchPatentEt.getText().toString().isEmpty() && !SearchPatentEt.getText().toString().contains(",")) {
                            // Prepends with a comma separator: text "c" on stored "b,a" gives
                            // "c,b,a". Empty text and text containing a comma are not stored,
                            // because a comma would split it into two entries.
                            searchStr = (SearchPatentEt.getText().toString() + ",") + searchStr;
                            SharedPreferencesUtil.getInstance().write(SearchPatentActivity.this, "SearchPatent", searchStr);
                        }

                        // Reads storage again so the shown list matches what was just written, or
                        // the unchanged value when nothing was added.
                        strings = SharedPreferencesUtil.getInstance().readString(SearchPatentActivity.this, "SearchPatent", "").split(",");
                        //加入adapter显示，最多10条
                        for (int i = 0; i < strings.length; i++) {
                            if (i < 10) {
                                hotHistorySearchList.add(strings[i]);
                            }
                        }

                    } else if (!SearchPatentEt.getText().toString().isEmpty() && !SearchPatentEt.getText().toString().contains(",")) {
                        // With no prior history the text alone is stored, with no trailing comma,
                        // which keeps the format the prepend step builds on.
                        SharedPreferencesUtil.getInstance().write(SearchPatentActivity.this, "SearchPatent", SearchPatentEt.getText().toString());
                        hotHistorySearchList.add(SearchPatentEt.getText().toString());
                    }

                    // After any search action the list switches to history mode, even when nothing
                    // was stored.
                    searchTitleTv.setText("搜索历史");
                    deleteIv.setVisibility(View.VISIBLE);
                    // A new adapter is built on each search rather than notifying the old one.
                    searchHotHistoryAdapter = new SearchHotHistoryAdapter(SearchPatentActivity.this, hotHistorySearchList, "2");
                    pullToRefreshLv.setAdapter(searchHotHistoryAdapter);
                    // Sent for every search action, empty text included; the reply is ignored.
                    addHotSearch(SearchPatentEt.getText().toString());
                    ToolUtil.HideKeyboard(v);
                    //跳转到搜索结果界面
                    Intent intent = new Intent(SearchPatentActivity.this, SearchPatentListActivity.class);
                    // The result screen gets the raw text under "search", without the ZL-to-CN
                    // rewrite used for suggestions.
                    intent.putExtra("search", SearchPatentEt.getText().toString());
                    startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }
        });

        SearchPatentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Incremented before the length test, so even a change below 4 characters makes
                // any reply still in flight stale.
                aboutRequestId++;
                // Suggestions are queried only from 4 characters on. Every keystroke past that
                // sends a new request, and only the response to the latest change fills the list.
                if (SearchPatentEt.getText().toString().length() >= 4) {
                    // The CH/ZL test here is case-sensitive: "ZL12" goes to queryAboutList as
                    // "CN12", "CH12" is sent unchanged, while "zl12" fails this test and reaches
                    // the title query as "CN12". replace rewrites every ZL in the uppercased text,
                    // not only the prefix.
                    if (SearchPatentEt.getText().toString().startsWith("CH") || SearchPatentEt.getText().toString().startsWith("ZL")) {
                        if (SearchPatentEt.getText().toString().toUpperCase().startsWith("ZL")) {
                            queryAboutList(SearchPatentEt.getText().toString().toUpperCase().replace("ZL", "CN"));
                        } else {
                            queryAboutList(SearchPatentEt.getText().toString());
                        }
                    } else if (SearchPatentEt.getText().toString().toUpperCase().startsWith("ZL")) {
                        queryAboutTitleList(SearchPatentEt.getText().toString().toUpperCase().replace("ZL", "CN"));
                    } else {
                        // Any other text, e.g. "abcd", goes as typed to the title query, which
                        // falls back to a company query when it finds nothing.
                        queryAboutTitleList(SearchPatentEt.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Below 4 characters the suggestion list is hidden; replies also check the length,
                // so a late reply cannot reopen it.
                if (SearchPatentEt.getText().toString().length() < 4) {
                    aboutLl.setVisibility(View.VISIBLE);
                    aboutLv.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // History takes precedence over hot searches whenever the stored string is non-empty.
        if (!SharedPreferencesUtil.getInstance().readString(this, "SearchPatent", "").equals("")) {
            String[] stringArrays = SharedPreferencesUtil.getInstance().readString(this, "SearchPatent", "").split(",");
            hotHistorySearchList.clear();
            for (int i = 0; i < stringArrays.length; i++) {
                // Only the first 10 entries, the newest, are shown; older ones stay stored.
                if (i < 10) {
                    hotHistorySearchList.add(stringArrays[i]);
                }
            }
            searchHotHistoryAdapter = new SearchHotHistoryAdapter(SearchPatentActivity.this, hotHistorySearchList, "2");
            pullToRefreshLv.setAdapter(searchHotHistoryAdapter);
            searchTitleTv.setText("搜索历史");
            deleteIv.setVisibility(View.VISIBLE);
        } else {
            searchTitleTv.setText("热门搜索");
            deleteIv.setVisibility(View.GONE);
            queryListHotSearch(mPage);
        }
    }

    @OnClick({R.id.search_all_cacle_tv, R.id.search_all_hot_delete_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_all_cacle_tv:
                // Cancel closes the screen without any search.
                finish();
                break;
            case R.id.search_all_hot_delete_iv:
                // Clearing writes an empty string, which onResume and the search action treat as
                // no history.
                hotHistorySearchList.clear();
                if (searchHotHistoryAdapter != null) {
                    searchHotHistoryAdapter.notifyDataSetChanged();
                }
                SharedPreferencesUtil.getInstance().write(SearchPatentActivity.this, "SearchPatent", "");
                searchTitleTv.setText("热门搜索");
                deleteIv.setVisibility(View.GONE);
                // Switches the list back to hot searches fetched from the server.
                queryListHotSearch(mPage);
                break;
        }
    }

    private void queryListHotSearch(int page) {
        // A page-1 reply replaces hotSearchList and any other page would append; after each
        // non-empty reply a fresh SearchPatentsAdapter takes over pullToRefreshLv, replacing the
        // history adapter.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).hotSearch(page + "", "10", "2").enqueue(new BeanCallback<HotSearchEntity>() {
            @Override
            public void onResponse(HotSearchEntity result, int code, String ms) {

                if (result != null) {
                    if (page == 1) {
                        hotSearchList.clear();
                        if (searchHotAdapter != null) {
                            searchHotAdapter.notifyDataSetChanged();
                        }
                    }
                    if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                        hotSearchList.addAll(result.getBody().getList());
                        //设置adapter
                        searchHotAdapter = new SearchPatentsAdapter(SearchPatentActivity.this, hotSearchList);
                        // The reply can arrive after unbind has set pullToRefreshLv to null, hence
                        // the check.
                        if (pullToRefreshLv != null) {
                            pullToRefreshLv.setAdapter(searchHotAdapter);
                        }
                    } else {
                        // An empty reply leaves the list cleared and only shows a toast.
                        ToastUtil.showToastShortMiddle("暂无热门搜索");
                    }

                }
            }

            @Override
            public void onResponseFail(Call<HotSearchEntity> call, Throwable t) {

            }
        });
    }

    private void addHotSearch(String serchName) {
        // Neither the result nor a failure changes the screen.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).addHotSearch(serchName, "2").enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String ms) {

            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {

            }
        });
    }

    /**
     * 模糊查询列表
     */
    private void queryAboutList(final String serchName) {
        // Captures the counter at send time; the reply is dropped if the text changed since.
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).searchPatentLists(serchName, "1", "", "CHN", "").enqueue(new BeanCallback<SearchPatentEntity>() {
            @Override
            public void onResponse(SearchPatentEntity result, int code, String msg) {
                if (requestId != aboutRequestId) {
                    return;
                }
                // An empty or missing result leaves the previous suggestions as they were; unlike
                // the title query there is no fallback.
                if (result != null && result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {
                    contentBeanList.clear();
                    contentBeanList.addAll(result.getBody().getContent());
                    aboutAdapter = new SearchPatentAboutAdapter(SearchPatentActivity.this, contentBeanList,serchName);
                    // Re-checks the current length so a reply landing after the text was shortened
                    // below 4 does not reopen the list.
                    if (aboutLv != null && SearchPatentEt.getText().toString().length() >= 4) {
                        aboutLv.setAdapter(aboutAdapter);
                        aboutLv.setVisibility(View.VISIBLE);
                        aboutLl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {

            }
        });
    }

    /**
     * 模糊查询题目列表
     */
    private void queryAboutTitleList(final String serchName) {
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).searchPatentListTitle(serchName, "1", "", "CHN", "").enqueue(new BeanCallback<SearchPatentEntity>() {
            @Override
            public void onResponse(SearchPatentEntity result, int code, String msg) {
                if (requestId != aboutRequestId) {
                    return;
                }
                if (result != null && result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {
                    contentBeanList.clear();
                    contentBeanList.addAll(result.getBody().getContent());
                    aboutAdapter = new SearchPatentAboutAdapter(SearchPatentActivity.this, contentBeanList,serchName);
                    if (aboutLv != null && SearchPatentEt.getText().toString().length() >= 4) {
                        aboutLv.setAdapter(aboutAdapter);
                        aboutLv.setVisibility(View.VISIBLE);
                        aboutLl.setVisibility(View.GONE);
                    }
                } else {
                    // No title matches, so the same text is tried as a company query.
                    queryListCompany(serchName);
                }
            }

            @Override
            public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {

            }
        });
    }

    private void queryListCompany(final String serchName) {
        // Called inside a reply that already passed the staleness check, so it captures the same
        // counter value and is dropped only if the text changes again.
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryListCompany(serchName).enqueue(new BeanCallback<AddPatentEntity>() {
            @Override
            public void onResponse(AddPatentEntity result, int code, String msg) {
                if (requestId != aboutRequestId) {
                    return;
                }

                if (result != null && result.getBody() != null && !result.getBody().isEmpty()) {
                    // Company matches use their own adapter and leave contentBeanList and
                    // aboutAdapter untouched.
                    SearchPatentCompanyAboutAdapter searchPatentAboutAdapter = new SearchPatentCompanyAboutAdapter(SearchPatentActivity.this, result.getBody(),serchName,0);
                    if(aboutLv != null && SearchPatentEt.getText().toString().length() >= 4){
                        aboutLv.setAdapter(searchPatentAboutAdapter);
                        aboutLv.setVisibility(View.VISIBLE);
                        aboutLl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onResponseFail(Call<AddPatentEntity> call, Throwable t) {

            }
        });
    }
}
