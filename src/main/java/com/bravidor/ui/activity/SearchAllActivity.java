/*
 * Shows the user's recent search terms or a server list of popular searches in one list view, and
 * fetches matching company suggestions while the user types. Terms are stored newest first as one
 * comma-joined string under the key SearchAll in SharedPreferences, and only the first 10 are
 * displayed. Submitting from the keyboard records the term locally and reports it to the server as
 * a popular search. It then switches the list to history and opens SearchAllResultActivity with
 * the term. Typing four or more characters swaps the history area for the suggestion list, and
 * dropping below four swaps it back.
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
import com.bravidor.adapter.SearchAllAboutAdapter;
import com.bravidor.adapter.SearchHotAdapter;
import com.bravidor.adapter.SearchHotHistoryAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.HotSearchEntity;
import com.bravidor.bean.SearchAllResultEntity;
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

public class SearchAllActivity extends BaseActivity {


    @BindView(R.id.search_all_et)
    ClearEditText searchAllEt;
    @BindView(R.id.search_all_cacle_tv)
    TextView searchAllCacleTv;
    @BindView(R.id.search_all_hot_title_tv)
    TextView searchTitleTv;
    @BindView(R.id.search_all_hot_delete_iv)
    ImageView deleteIv;
    /**
     * One ListView serves both modes: its adapter is swapped between the hot-search adapter and
     * the history adapter, and whichever was set last is shown.
     */
    @BindView(R.id.search_all_hot_lv)
    ListView pullToRefreshLv;

    @BindView(R.id.search_all_about_lv)
    ListView aboutLv;
    @BindView(R.id.search_all_history_ll)
    LinearLayout aboutLl;

    /**
     * Collects hot-search rows across pages. A page 1 response clears it first.
     */
    private List<HotSearchEntity.BodyBean.ListBean> hotSearchList = new ArrayList<>();
    SearchHotAdapter searchHotAdapter;
    /**
     * Page requested from the hot-search endpoint.
     */
    private int mPage =  1;

    /**
     * Terms shown in history mode, taken from the first 10 entries of the stored string.
     */
    private List<String> hotHistorySearchList = new ArrayList<>();
    SearchHotHistoryAdapter searchHotHistoryAdapter;

    /**
     * Suggestion rows from the last response whose key matched the current input.
     */
    private List<SearchAllResultEntity.BodyBean> contentBeanList = new ArrayList<>();
    private SearchAllAboutAdapter aboutAdapter;

    @Override
    public int getViewId() {
        return R.layout.activity_search_all;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // Handles only the IME search action. Other actions return false so the default editor
        // handling still runs.
        searchAllEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // History string read once here. After any write it is read again, so the list
                    // shows what was actually stored.
                    String str = SharedPreferencesUtil.getInstance().readString(SearchAllActivity.this, "SearchAll", "");
                    hotHistorySearchList.clear();
                    // The scan stops at the first match within index 0–9, which skips the write; a
                    // match only at 10 or later prepends the term again. For example, with history
                    // "a,b" and term "b", nothing is written.
                    boolean isTrue = false;

                    if (!SharedPreferencesUtil.getInstance().readString(SearchAllActivity.this, "SearchAll", "").equals("")) {
                        String[] array = str.split(",");
                        for (int j = 0; j < array.length; j++) {
                            if (searchAllEt.getText().toString().equals(array[j])) {
                                // 如果是一样的搜索记录只要在前10 条都不添加
                                if (j > 9){
                                    isTrue = false;
                                }else {
                                    isTrue = true;
                                    break;
                                }
                            }
                        }
                        // Prepending keeps the newest term first. With stored "a,b" and new term
                        // "c", the stored value becomes "c,a,b". An empty term is not prepended.
                        if (!isTrue && !searchAllEt.getText().toString().isEmpty()) {
                            str = searchAllEt.getText().toString() + "," + str;
                            SharedPreferencesUtil.getInstance().write(SearchAllActivity.this, "SearchAll", str);
                        }


                        // Only indices 0 to 9 are shown. Older entries stay in the stored string,
                        // because nothing here trims it.
                        String[] array1 = SharedPreferencesUtil.getInstance().readString(SearchAllActivity.this, "SearchAll", "").split(",");
                        for (int i = 0; i < array1.length; i++) {
                            if (i < 10) {
                                hotHistorySearchList.add(array1[i]);
                            }
                        }
                    } else {
                        // With no stored history, the term becomes the whole stored value and the
                        // only shown entry.
                        SharedPreferencesUtil.getInstance().write(SearchAllActivity.this, "SearchAll", searchAllEt.getText().toString());
                        hotHistorySearchList.add(searchAllEt.getText().toString());
                    }

                    // Switches the shared list to history mode, which replaces any hot-search
                    // adapter that was showing.
                    searchTitleTv.setText("搜索历史");
                    deleteIv.setVisibility(View.VISIBLE);

                    searchHotHistoryAdapter = new SearchHotHistoryAdapter(SearchAllActivity.this, hotHistorySearchList, "1");
                    pullToRefreshLv.setAdapter(searchHotHistoryAdapter);

                    // Reports the term to the server without waiting. Its result is ignored.
                    addHotSearch(searchAllEt.getText().toString());

                    ToolUtil.HideKeyboard(v);
                    Intent intent = new Intent(SearchAllActivity.this, SearchAllResultActivity.class);
                    // The term travels to the results screen under the extra key "search".
                    intent.putExtra("search", searchAllEt.getText().toString());
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        // On start, stored history takes priority. Hot searches are fetched only when the stored
        // value is empty.
        if (!SharedPreferencesUtil.getInstance().readString(this, "SearchAll", "").equals("")) {

            String[] array = SharedPreferencesUtil.getInstance().readString(SearchAllActivity.this, "SearchAll", "").split(",");

            for (int j = 0; j < array.length; j++) {
                if (j < 10) {
                    hotHistorySearchList.add(array[j]);
                }
            }

            searchHotHistoryAdapter = new SearchHotHistoryAdapter(this, hotHistorySearchList, "1");
            pullToRefreshLv.setAdapter(searchHotHistoryAdapter);

            searchTitleTv.setText("搜索历史");
            deleteIv.setVisibility(View.VISIBLE);

        } else {
            searchTitleTv.setText("热门搜索");
            deleteIv.setVisibility(View.GONE);

            queryListHotSearch(mPage);
        }

        searchAllEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text reaches 4 characters, every further change sends another request.
                // Only a response whose key matches the current input replaces the list.
                if (searchAllEt.getText().toString().length() >= 4) {
                    aboutLv.setVisibility(View.VISIBLE);
                    aboutLl.setVisibility(View.GONE);
                    queryAboutList(searchAllEt.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Checked after the change, so deleting below four characters restores the history
                // area. A pending suggestion response then carries a longer key than the text and
                // is ignored.
                if (searchAllEt.getText().toString().length() < 4) {
                    aboutLl.setVisibility(View.VISIBLE);
                    aboutLv.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.search_all_cacle_tv, R.id.search_all_hot_delete_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_all_cacle_tv:
                finish();
                break;
            case R.id.search_all_hot_delete_iv:
                // The in-memory list is cleared and the adapter notified, so the history rows
                // disappear at once. The stored string is then blanked, and the list falls back to
                // hot searches.
                hotHistorySearchList.clear();
                if (searchHotHistoryAdapter != null) {
                    searchHotHistoryAdapter.notifyDataSetChanged();
                }
                SharedPreferencesUtil.getInstance().write(this, "SearchAll", "");
                searchTitleTv.setText("热门搜索");
                deleteIv.setVisibility(View.GONE);
                queryListHotSearch(mPage);
                break;
        }
    }

    /**
     * 获取热门搜索列表
     */
    private void queryListHotSearch(int page) {

        RequestApi apiClass = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        // The page number is sent as text.
        apiClass.hotSearch("" + page, "10", "1").enqueue(new BeanCallback<HotSearchEntity>() {
            @Override
            public void onResponse(HotSearchEntity result, int id, String msg) {
                if (result != null) {
                    if(page == 1) {
                        hotSearchList.clear();
                        if (searchHotAdapter != null) {
                            searchHotAdapter.notifyDataSetChanged();
                        }
                    }
                    // A null result does nothing. An empty or missing list adds nothing and only
                    // shows a toast.
                    if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                        hotSearchList.addAll(result.getBody().getList());

                        // A fresh adapter is built and set on each non-empty response. This also
                        // replaces the history adapter if the user switched to history before the
                        // reply arrived.
                        searchHotAdapter = new SearchHotAdapter(SearchAllActivity.this, hotSearchList);

                        // The view is null once the binding is unbound, for example when the reply
                        // comes after the screen is gone.
                        if (pullToRefreshLv != null)
                            pullToRefreshLv.setAdapter(searchHotAdapter);
                    } else {
                        ToastUtil.showToastShortMiddle("暂无热门搜索");
                    }
                }
            }

            @Override
            public void onResponseFail(Call<HotSearchEntity> call, Throwable t) {
                // A failure only shows a toast and leaves the current list as it is.
                ToastUtil.showToastShortMiddle("网络异常，请稍后重试");
            }
        });
    }

    /**
     * 提交搜索关键词到热门搜索
     */
    private void addHotSearch(String searchEt) {

        RequestApi apiClass = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        // Both callbacks are empty, so success and failure alike are silent.
        apiClass.addHotSearch(searchEt, "1").enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int id, String msg) {

            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {

            }
        });
    }

    /**
     * 获取片段关联公司列表
     */
    private void queryAboutList(final String key) {
        RequestApi apiClass = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        // Requests are never cancelled, so replies for earlier keys can still arrive. The check in
        // onResponse handles those late replies.
        apiClass.hotSearchCompany(key, "", "CHN").enqueue(new BeanCallback<SearchAllResultEntity>() {
            @Override
            public void onResponse(final SearchAllResultEntity result, int id, String msg) {
                // Drops stale replies. With input "abcd" then "abcde", a late reply for "abcd" no
                // longer equals the text and is ignored. A null field means the views were
                // unbound.
                if (searchAllEt == null || !key.equals(searchAllEt.getText().toString())) {
                    return;
                }

                // The list is cleared before the null check, so a null result or body shows an
                // empty list with no toast. Only a body that is present but empty shows the toast.
                contentBeanList.clear();

                if (result != null && result.getBody() != null) {
                    contentBeanList.addAll(result.getBody());
                    if(contentBeanList.isEmpty()){
                        ToastUtil.showToastShortMiddle("没有查询到相关信息");
                    }
                }
                aboutAdapter = new SearchAllAboutAdapter(SearchAllActivity.this, contentBeanList, key);

                if (aboutLv != null)
                    aboutLv.setAdapter(aboutAdapter);

            }

            @Override
            public void onResponseFail(Call<SearchAllResultEntity> call, Throwable t) {
            }
        });
    }
}
