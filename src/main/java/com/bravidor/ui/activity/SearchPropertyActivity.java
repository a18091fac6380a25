/*
 * Runs a search screen that keeps recent search terms in shared preferences as one comma-joined
 * string under the key "SearchPropetry", newest first, and shows at most ten of them. While that
 * string is empty, the list view shows hot searches fetched from the server; otherwise it shows
 * the stored history. Pressing the keyboard's search action updates the history, reports the term
 * to the server and opens IntentWebsActivity on an analysis page for the term. The delete icon
 * wipes the history and falls back to hot searches, and onResume picks which of the two lists to
 * show each time the screen becomes visible.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.SearchHotHistoryAdapter;
import com.bravidor.adapter.SearchPropetryAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.HotSearchEntity;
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

public class SearchPropertyActivity extends BaseActivity {

    @BindView(R.id.search_propetry_et)
    ClearEditText SearchPropetryEt;
    @BindView(R.id.search_propetry_cacle_tv)
    TextView SearchPropetryCacleTv;
    @BindView(R.id.search_propetry_hot_title_tv)
    TextView searchTitleTv;
    @BindView(R.id.search_propetry_hot_delete_iv)
    ImageView deleteIv;
    @BindView(R.id.search_propetry_hot_lv)
    ListView pullToRefreshLv;
    /**
     * Adapter for server hot searches; null until the first non-empty response, then replaced by a
     * new instance on each such response.
     */
    SearchPropetryAdapter searchHotAdapter;
    /**
     * Hot-search items shared with searchHotAdapter; cleared only when page 1 returns a non-null
     * result.
     */
    private List<HotSearchEntity.BodyBean.ListBean> hotSearchList = new ArrayList<>();
    //分页
    private int mPage = 1;
    /**
     * History terms shown in the list, capped at ten; the same list instance is handed to each new
     * SearchHotHistoryAdapter, so clearing it empties what that adapter shows.
     */
    private List<String> hotHistorySearchList = new ArrayList<>();
    SearchHotHistoryAdapter searchHotHistoryAdapter;

    @Override
    public int getViewId() {
        return R.layout.activity_search_property;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        SearchPropetryEt.setHint("输入搜索内容");

        // Only the search action is handled; returning false for any other action leaves it
        // unconsumed.
        SearchPropetryEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Stored history, newest first, e.g. "b,a" after searching a and then b.
                String searchStr = SharedPreferencesUtil.getInstance().readString(SearchPropertyActivity.this, "SearchPropetry", "");
                hotHistorySearchList.clear();
                // An empty stored string means this is the first search, so the term is stored
                // alone; otherwise the term is checked against the existing entries and may be
                // prepended.
                if (!(SharedPreferencesUtil.getInstance().readString(SearchPropertyActivity.this, "SearchPropetry", "").equals(""))) {
                    String[] strings = searchStr.split(",");
                    // only a match among the first 10 entries counts as already saved
                    boolean hasSearch = false;
                    // The first match among the first 10 entries decides; a match only past index
                    // 9 does not count.
                    for (int i = 0; i < strings.length; i++) {
                        if (SearchPropetryEt.getText().toString().equals(strings[i])) {
                            if (i > 9) {
                                hasSearch = false;
                            } else {
                                hasSearch = true;
                                break;
                            }
                        }
                    }
                    // Prepends a new, non-empty term: with history "b,a" and input "c" the stored
                    // string becomes "c,b,a". A term that matched only beyond the tenth entry is
                    // prepended again, so it then appears twice in the stored string.
                    if (!hasSearch && !SearchPropetryEt.getText().toString().isEmpty()) {
                        searchStr = SearchPropetryEt.getText().toString() + "," + searchStr;
                        SharedPreferencesUtil.getInstance().write(SearchPropertyActivity.this, "SearchPropetry", searchStr);
                    }
                    // Re-reads the stored string so the displayed list includes any prepend just
                    // written; only indices 0 to 9 are kept, so a twelve-entry history shows its
                    // first ten.
                    strings = SharedPreferencesUtil.getInstance().readString(SearchPropertyActivity.this, "SearchPropetry", "").split(",");
                    for (int i = 0; i < strings.length; i++) {
                        if (i < 10) {
                            hotHistorySearchList.add(strings[i]);
                        }
                    }
                } else {
                    // With no prior history, the term becomes the whole stored string and the only
                    // list entry.
                    SharedPreferencesUtil.getInstance().write(SearchPropertyActivity.this, "SearchPropetry", SearchPropetryEt.getText().toString());
                    hotHistorySearchList.add(SearchPropetryEt.getText().toString());
                }
                searchTitleTv.setText("搜索历史");
                deleteIv.setVisibility(View.VISIBLE);
                // A new history adapter replaces whatever the list view showed, including the
                // hot-search adapter.
                searchHotHistoryAdapter = new SearchHotHistoryAdapter(SearchPropertyActivity.this, hotHistorySearchList, "5");
                pullToRefreshLv.setAdapter(searchHotHistoryAdapter);
                // Sent before the web screen opens; nothing waits for the server's answer.
                addHotSearch(SearchPropetryEt.getText().toString());
                ToolUtil.HideKeyboard(v);
                Intent intent = new Intent(SearchPropertyActivity.this, IntentWebsActivity.class);
                intent.putExtra("title", SearchPropetryEt.getText().toString() + "知产分析");
                intent.putExtra("patAnalyze", "1");
                // Uri.encode keeps spaces, ampersands and non-ASCII characters of the term inside
                // the content query parameter.
                intent.putExtra("url", "http://app.example/analysis/patAnalyze?content=" + Uri.encode(SearchPropetryEt.getText().toString()));
                startActivity(intent);
                return true;
            }
            return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked each time the screen becomes visible, so history written by a search before
        // leaving shows up on return.
        if (SharedPreferencesUtil.getInstance().readString(SearchPropertyActivity.this, "SearchPropetry", "").equals("")) {
            searchTitleTv.setText("热门搜索");
            deleteIv.setVisibility(View.GONE);
            queryListHotSearch(mPage);
        } else {
            String[] stringArrays = SharedPreferencesUtil.getInstance().readString(SearchPropertyActivity.this, "SearchPropetry", "").split(",");
            hotHistorySearchList.clear();
            // Same ten-entry cap as the search handler.
            for (int i = 0; i < stringArrays.length; i++) {
                if (i < 10) {
                    hotHistorySearchList.add(stringArrays[i]);
                }
            }
            searchHotHistoryAdapter = new SearchHotHistoryAdapter(SearchPropertyActivity.this, hotHistorySearchList, "5");
            pullToRefreshLv.setAdapter(searchHotHistoryAdapter);
            searchTitleTv.setText("搜索历史");
            deleteIv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.search_propetry_cacle_tv, R.id.search_propetry_hot_delete_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_propetry_cacle_tv:
                SearchPropertyActivity.this.finish();
                break;
            case R.id.search_propetry_hot_delete_iv:
                // The list is cleared before notifying so the current history adapter redraws
                // empty while the hot-search request is in flight; the null check covers the case
                // where no history adapter was ever created.
                hotHistorySearchList.clear();
                if (searchHotHistoryAdapter != null) {
                searchHotHistoryAdapter.notifyDataSetChanged();
            }
            // An empty string makes both onResume and the search handler treat the history as
            // absent.
            SharedPreferencesUtil.getInstance().write(this, "SearchPropetry", "");
            searchTitleTv.setText("热门搜索");
            deleteIv.setVisibility(View.GONE);
            queryListHotSearch(mPage);
            break;
        }
    }

    /**
     * Requests hot searches asynchronously; mPage is only ever 1 in this class, so each non-null
     * result clears hotSearchList before refilling it.
     */
    private void queryListHotSearch(int page) {
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .hotSearch(page + "", "10", "5")
                .enqueue(new BeanCallback<HotSearchEntity>() {
                    @Override
                    public void onResponse(HotSearchEntity result, int code, String ms) {
                        // A null result does nothing: the list keeps its previous contents and no
                        // message is shown.
                        if (result != null) {
                            if (page == 1) {
                                hotSearchList.clear();
                                if (searchHotAdapter != null) {
                                    searchHotAdapter.notifyDataSetChanged();
                                }
                            }
                            // A missing or empty list shows a toast and leaves the list view as it
                            // was.
                            if (result.getBody() == null || result.getBody().getList() == null || result.getBody().getList().isEmpty()) {
                                ToastUtil.showToastShortMiddle("暂无热门搜索");
                            } else {
                                hotSearchList.addAll(result.getBody().getList());
                                // A fresh adapter is built and set on each response instead of
                                // notifying the old one.
                                searchHotAdapter = new SearchPropetryAdapter(SearchPropertyActivity.this, hotSearchList);
                                // pullToRefreshLv is set to null when the view binding is unbound,
                                // so a response arriving after that skips setting the adapter.
                                if (pullToRefreshLv != null) {
                                   pullToRefreshLv.setAdapter(searchHotAdapter);
                                }
                            }
                        }
                    }

                    // Failures are ignored; the list keeps whatever it showed before.
                    @Override
                    public void onResponseFail(Call<HotSearchEntity> call, Throwable t) {
                    }
                });
    }

    /**
     * Sends the term with a fixed second argument and ignores both the response and any failure.
     */
    private void addHotSearch(String searchStr) {
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .addHotSearch(searchStr,"5")
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String ms) {
                    }

                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                    }
                });
    }
}
