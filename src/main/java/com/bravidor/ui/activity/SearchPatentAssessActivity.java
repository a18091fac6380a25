/*
 * Runs a patent-assessment search screen with three parts: a lower list, a suggestion list and the
 * search box. The lower list shows either up to ten local history terms or hot searches fetched
 * from the server, depending on whether the "SearchPatentAssess" preference string is empty. The
 * suggestion list is filled while the user types. Once the text reaches four characters, each edit
 * sends a number or title query. A title query with no hits falls back to a company lookup.
 * Pressing the keyboard's search key records the term locally and on the server, then opens
 * SearchPatentAssessListActivity with the term in the "search" extra. Shared state is the
 * comma-joined history preference, hotHistorySearchList and aboutRequestId, which drops stale
 * suggestion replies.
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
import com.bravidor.adapter.SearchPatentAssessAboutAdapter;
import com.bravidor.adapter.SearchPatentAssessAdapter;
import com.bravidor.adapter.SearchPatentCompanyAssessAboutAdapter;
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

public class SearchPatentAssessActivity extends BaseActivity {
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

    SearchPatentAssessAdapter searchHotAdapter;
    private List<HotSearchEntity.BodyBean.ListBean> hotSearchList = new ArrayList<>();
    /**
     * Only initialised here and never changed in this class, so every hot-search request asks for
     * page 1, which also makes queryListHotSearch clear the old list first.
     */
    private int mPage = 1;

    SearchHotHistoryAdapter searchHotHistoryAdapter;
    /**
     * Backing list for the history adapter. It is rebuilt from the comma-joined preference string,
     * newest term first, and holds at most the first ten entries.
     */
    private List<String> hotHistorySearchList = new ArrayList<>();

    private SearchPatentAssessAboutAdapter aboutAdapter;
    /**
     * Backing list for number and title suggestions, cleared and refilled by each accepted reply
     * and handed to a fresh SearchPatentAssessAboutAdapter.
     */
    private List<ContentBean> contentBeanList = new ArrayList<>();
    /**
     * Bumped on every text change; a suggestion reply is shown only if it still matches.
     */
    private int aboutRequestId;


    @Override
    public int getViewId() {
        return R.layout.activity_search_all;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);


        SearchPatentEt.setHint("输入专利名称");
        SearchPatentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled; it updates history, notifies the
                // server and opens the result list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // History is stored as one string with the newest term first, e.g. "c,b,a"
                    // after searching a, then b, then c.
                    String searchStr = SharedPreferencesUtil.getInstance().readString(SearchPatentAssessActivity.this, "SearchPatentAssess", "");
                    hotHistorySearchList.clear();
                    boolean hasSearch = false;
                    if (!(SharedPreferencesUtil.getInstance().readString(SearchPatentAssessActivity.this, "SearchPatentAssess", "").equals(""))) {
                        String[] strings = searchStr.split(",");
                        // Only the first ten entries count as already present. If the term matches
                        // at index 3, the loop breaks and nothing is written. If its only match is
                        // at index 11, hasSearch stays false and the term is prepended again.
                        for (int i = 0; i < strings.length; i++) {
                            if ((SearchPatentEt.getText().toString()).equals(strings[i])) {
                                if (i > 9) {
                                    hasSearch = false;
                                } else {
                                    hasSearch = true;
                                    break;
                                }
                            }
                        }
                        // An empty box is never added to a non-empty history, and the stored
                        // string is never trimmed, only its display is.
                        if (!hasSearch && !SearchPatentEt.getText().toString().isEmpty()) {
                            searchStr = SearchPatentEt.getText().toString() + "," + searchStr;
                            SharedPreferencesUtil.getInstance().write(SearchPatentAssessActivity.this, "SearchPatentAssess", searchStr);
                        }
                        // Re-reads the preference so the list includes a term that was just
                        // prepended; indices 10 and above stay stored but hidden.
                        String[] strings1 = SharedPreferencesUtil.getInstance().readString(SearchPatentAssessActivity.this, "SearchPatentAssess", "").split(",");
                        for (int j = 0; j < strings1.length; j++) {
                            if (j < 10) {
                                hotHistorySearchList.add(strings1[j]);
                            }
                        }
                    } else {
                        // First search with no history: the typed text alone becomes the stored
                        // string.
                        SharedPreferencesUtil.getInstance().write(SearchPatentAssessActivity.this, "SearchPatentAssess", SearchPatentEt.getText().toString());
                        hotHistorySearchList.add(SearchPatentEt.getText().toString());
                    }
                    searchTitleTv.setText("搜索历史");
                    deleteIv.setVisibility(View.VISIBLE);
                    // A new history adapter replaces whatever pullToRefreshLv showed, including
                    // the hot-search adapter.
                    searchHotHistoryAdapter = new SearchHotHistoryAdapter(SearchPatentAssessActivity.this, hotHistorySearchList, "4");
                    pullToRefreshLv.setAdapter(searchHotHistoryAdapter);

                    // Fire-and-forget. Both the reply and any failure are ignored, so local
                    // history is kept even if the server call fails.
                    addHotSearch(SearchPatentEt.getText().toString());

                    ToolUtil.HideKeyboard(v);

                    Intent intent = new Intent(SearchPatentAssessActivity.this, SearchPatentAssessListActivity.class);
                    intent.putExtra("search", SearchPatentEt.getText().toString());
                    startActivity(intent);
                    // Returning true consumes the action so the keyboard's default handling does
                    // not run as well.
                    return true;
                }
                return false;
            }
        });
        SearchPatentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                aboutRequestId++;
                // A request goes out on every change while the text has 4 or more characters.
                // Replies are asynchronous; only the reply to the latest change fills aboutLv.
                if (SearchPatentEt.getText().toString().length() >= 4) {

                    // 以 CH/ZL 开头按专利号检索，否则按标题检索；ZL 前缀转为 CN
                    if (SearchPatentEt.getText().toString().startsWith("CH") || SearchPatentEt.getText().toString().startsWith("ZL") ) {
                        // The outer test is case-sensitive. "ZL2019…" is rewritten to "CN2019…"
                        // for the number query, and "CH…" goes through unchanged.
                        if (SearchPatentEt.getText().toString().toUpperCase().startsWith("ZL")){
                            queryAboutList(SearchPatentEt.getText().toString().toUpperCase().replace("ZL", "CN"));
                        }else {
                            queryAboutList(SearchPatentEt.getText().toString());
                        }

                    } else {
                        // Lowercase input reaches this branch. For example, "zl123" is uppercased
                        // and rewritten to "CN123", then sent as a title query.
                        if (SearchPatentEt.getText().toString().toUpperCase().startsWith("ZL")){
                            queryAboutTitleList(SearchPatentEt.getText().toString().toUpperCase().replace("ZL","CN"));
                        }else {
                            queryAboutTitleList(SearchPatentEt.getText().toString());
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Below four characters the suggestions are hidden and the history or hot panel
                // returns. At four or more, visibility is left to the reply handlers, so a reply
                // with no hits keeps the previous display.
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
        // Runs on every return to the screen, so the panel reflects history changes made on submit
        // or by the delete icon.
        if (!(SharedPreferencesUtil.getInstance().readString(this, "SearchPatentAssess", "").equals(""))) {
            String[] strings1 = SharedPreferencesUtil.getInstance().readString(this, "SearchPatentAssess", "").split(",");
            hotHistorySearchList.clear();
            for (int j = 0; j < strings1.length; j++) {
                if (j < 10) {
                    hotHistorySearchList.add(strings1[j]);
                }
            }
            searchHotHistoryAdapter = new SearchHotHistoryAdapter(this, hotHistorySearchList, "4");
            pullToRefreshLv.setAdapter(searchHotHistoryAdapter);
            searchTitleTv.setText("搜索历史");
            deleteIv.setVisibility(View.VISIBLE);
        } else {
            searchTitleTv.setText("热门搜索");
            deleteIv.setVisibility(View.GONE);

            // With no stored history the panel switches to hot searches, and the delete icon is
            // hidden because there is nothing local to clear.
            queryListHotSearch(mPage);
        }
    }

    @OnClick({R.id.search_all_cacle_tv, R.id.search_all_hot_delete_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_all_cacle_tv:
                finish();
                break;
            case R.id.search_all_hot_delete_iv:
                // Clears the list in memory, the adapter view and the stored string together, so
                // onResume will not bring the history back.
                hotHistorySearchList.clear();
                if (searchHotHistoryAdapter != null) {
                    searchHotHistoryAdapter.notifyDataSetChanged();
                }
                SharedPreferencesUtil.getInstance().write(this, "SearchPatentAssess", "");
                searchTitleTv.setText("热门搜索");
                deleteIv.setVisibility(View.GONE);
                queryListHotSearch(mPage);
                break;
        }
    }

    private void queryListHotSearch(final int page) {
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .hotSearch(page + "", "10", "4")
                .enqueue(new BeanCallback<HotSearchEntity>() {
                    @Override
                    public void onResponseFail(Call<HotSearchEntity> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(HotSearchEntity result, int code, String ms) {
                        // A null result or a failed call leaves the current list as it is. Only a
                        // non-empty body replaces the panel content.
                        if (result != null) {
                            if (page == 1) {
                                hotSearchList.clear();
                                if (searchHotAdapter != null) {
                                    searchHotAdapter.notifyDataSetChanged();
                                }
                            }
                            if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                hotSearchList.addAll(result.getBody().getList());
                                // A fresh adapter is set on each success, so the hot list replaces
                                // the history adapter in the same ListView.
                                searchHotAdapter = new SearchPatentAssessAdapter(SearchPatentAssessActivity.this, hotSearchList);
                                // The reply can arrive after the view fields were cleared by
                                // unbinding, hence the null check.
                                if (pullToRefreshLv != null) {
                                    pullToRefreshLv.setAdapter(searchHotAdapter);
                                }
                            } else {
                                ToastUtil.showToastShortMiddle("暂无热门搜索");
                            }
                        }
                    }
                });
    }

    //添加搜索历史
    private void addHotSearch(String str) {
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .addHotSearch(str, "4")
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(BaseEntity result, int code, String ms) {
                    }
                });
    }

    private void queryAboutList(String str) {
        // Snapshot of the counter at send time; the reply is compared against the counter's value
        // when it arrives.
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .searchPatentLists(str, "1","", "CHN", "")
                .enqueue(new BeanCallback<SearchPatentEntity>() {
                    @Override
                    public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(SearchPatentEntity result, int code, String msg) {
                        // Typing "CN12" then "CN123" sends two queries. If the "CN12" reply
                        // arrives second, it is dropped here.
                        if (requestId != aboutRequestId) {
                            return;
                        }
                        // When there are no hits, previous suggestions are neither cleared nor
                        // hidden.
                        if (result != null && result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {
                            contentBeanList.clear();
                            contentBeanList.addAll(result.getBody().getContent());

                            // The query string goes to the adapter along with the rows.
                            aboutAdapter = new SearchPatentAssessAboutAdapter(SearchPatentAssessActivity.this, contentBeanList,str);
                            if (aboutLv != null) {
                                aboutLv.setAdapter(aboutAdapter);
                                aboutLv.setVisibility(View.VISIBLE);
                                aboutLl.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Title search for suggestions. Unlike the number search, a reply with no hits triggers a
     * company lookup instead of being ignored.
     */
    private void queryAboutTitleList(String str) {
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .searchPatentListTitle(str, "1","", "CHN", "")
                .enqueue(new BeanCallback<SearchPatentEntity>() {
                    @Override
                    public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(SearchPatentEntity result, int code, String msg) {
                        if (requestId != aboutRequestId) {
                            return;
                        }
                        if (result != null && result.getBody() != null && result.getBody().getContent() != null && !result.getBody().getContent().isEmpty()) {
                            contentBeanList.clear();
                            contentBeanList.addAll(result.getBody().getContent());

                            aboutAdapter = new SearchPatentAssessAboutAdapter(SearchPatentAssessActivity.this, contentBeanList,str);
                            if (aboutLv != null) {
                                aboutLv.setAdapter(aboutAdapter);
                                aboutLv.setVisibility(View.VISIBLE);
                                aboutLl.setVisibility(View.GONE);
                            }
                        }else {
                            // The id was just checked to match, so the company request captures
                            // the same id and is accepted unless the text changes again before it
                            // returns.
                            queryListCompany(str);
                        }
                    }
                });
    }

    private void queryListCompany(String str){
        final int requestId = aboutRequestId;
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .queryListCompany(str)
                .enqueue(new BeanCallback<AddPatentEntity>() {
                    @Override
                    public void onResponseFail(Call<AddPatentEntity> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(AddPatentEntity result, int code, String msg) {
                        if (requestId != aboutRequestId) {
                            return;
                        }
                        if (result != null && result.getBody() != null  && !result.getBody().isEmpty()) {

                            // Built straight from the reply body rather than contentBeanList, so
                            // that list keeps the last number or title hits. A reply with no
                            // companies leaves the display unchanged.
                            SearchPatentCompanyAssessAboutAdapter searchPatentAboutAdapter = new SearchPatentCompanyAssessAboutAdapter(SearchPatentAssessActivity.this, result.getBody(),str,0);
                            if (aboutLv != null) {
                                aboutLv.setAdapter(searchPatentAboutAdapter);
                                aboutLv.setVisibility(View.VISIBLE);
                                aboutLl.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

}
