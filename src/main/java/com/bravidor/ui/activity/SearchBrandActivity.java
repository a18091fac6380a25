/*
 * Brand search entry screen. It shows either the saved search history or, when none is saved, a
 * hot-search list from the server. History is stored in shared preferences under "SearchBrand" as
 * one comma-joined string, newest first. The search action prepends the keyword, shows up to ten
 * entries, reports the keyword through addHotSearch, and opens BrandListActivity with it in the
 * "search" extra. onResume rebuilds the view from the stored string, and the delete icon empties
 * it and falls back to hot searches.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.SearchBrandAdapter;
import com.bravidor.adapter.SearchHotHistoryAdapter;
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

/**
 * 搜索 商标
 */
public class SearchBrandActivity extends BaseActivity {


    @BindView(R.id.search_all_cacle_tv)
    TextView SearchBrandCacleTv;
    @BindView(R.id.search_all_et)
    ClearEditText SearchBrandEt;
    @BindView(R.id.search_all_hot_lv)
    ListView pullToRefreshLv;
    @BindView(R.id.search_all_hot_title_tv)
    TextView searchTitleTv;
    @BindView(R.id.search_all_hot_delete_iv)
    ImageView deleteIv;

    /**
     * searchHotAdapter is recreated on each hot-search response that has entries.
     */
    SearchBrandAdapter searchHotAdapter;
    SearchHotHistoryAdapter searchHotHistoryAdapter;
    private List<HotSearchEntity.BodyBean.ListBean> hotSearchList = new ArrayList<>();
    /**
     * Only ever read here, so every hot-search request asks for page 1.
     */
    private int mPage = 1;

    /**
     * Holds at most ten entries, the newest first.
     */
    private List<String> hotHistorySearchList = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_search_all;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);

        SearchBrandEt.setHint("请输入商标名、公司名等关键词");

        SearchBrandEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String historyStr = SharedPreferencesUtil.getInstance().readString(SearchBrandActivity.this, "SearchBrand", "");
                    hotHistorySearchList.clear();
                    // An empty stored string means there is no history, which sends control to the
                    // else branch.
                    if (!SharedPreferencesUtil.getInstance().readString(SearchBrandActivity.this, "SearchBrand", "").equals("")) {
                        // Splitting on "," means a keyword containing a comma would come back as
                        // several entries.
                        String[] str = historyStr.split(",");
                        boolean stringIs = false;

                        // A keyword already among the first ten entries is not added again. A
                        // keyword found only beyond index 9 is prepended once more.
                        for (int i = 0;i<str.length;i++) {
                            if (SearchBrandEt.getText().toString().equals(str[i])) {
                                if (i<=9){ stringIs = true;}
                            }
                        }
                        // Example: history "a,b,c" with keyword "b" is found at index 1 and left
                        // unchanged, while keyword "z" is stored as "z,a,b,c". An empty keyword is
                        // never prepended.
                        if (!stringIs && !SearchBrandEt.getText().toString().isEmpty()) {
                            historyStr = SearchBrandEt.getText().toString() + "," + historyStr;
                            SharedPreferencesUtil.getInstance().write(SearchBrandActivity.this, "SearchBrand", historyStr);
                        }


                        // Re-read after the write so the shown list includes the new keyword. With
                        // twelve stored entries, only indices 0 to 9 are shown.
                        String[] strings = SharedPreferencesUtil.getInstance().readString(SearchBrandActivity.this, "SearchBrand", "").split(",");
                        for (int i = 0;i<strings.length;i++){
                            if (i<10) {
                                hotHistorySearchList.add(strings[i]);
                            }
                        }


                    } else {
                        // With no history, the keyword alone is stored. An empty keyword writes
                        // "", which leaves the no-history state in place.
                        SharedPreferencesUtil.getInstance().write(SearchBrandActivity.this, "SearchBrand", SearchBrandEt.getText().toString());
                        hotHistorySearchList.add(SearchBrandEt.getText().toString());

                    }


                    searchTitleTv.setText("搜索历史");
                    deleteIv.setVisibility(View.VISIBLE);


                    // The "3" matches the type value sent with hotSearch and addHotSearch.
                    searchHotHistoryAdapter = new SearchHotHistoryAdapter(SearchBrandActivity.this, hotHistorySearchList, "3");
                    pullToRefreshLv.setAdapter(searchHotHistoryAdapter);

                    // Reports the keyword to the server. The response is ignored.
                    addHotSearch(SearchBrandEt.getText().toString());

                    ToolUtil.HideKeyboard(v);
                    Intent intent = new Intent(SearchBrandActivity.this, BrandListActivity.class);
                    intent.putExtra("search", SearchBrandEt.getText().toString());
                    startActivity(intent);
                    enter = true;

                }
                return enter;
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty history shows up to ten entries and hides nothing. An empty history shows
        // hot searches from the server instead.
        if (!SharedPreferencesUtil.getInstance().readString(SearchBrandActivity.this, "SearchBrand", "").equals("")) {

            String historyStr = SharedPreferencesUtil.getInstance().readString(SearchBrandActivity.this, "SearchBrand", "");
            String[] str = historyStr.split(",");
            hotHistorySearchList.clear();
           for (int i =0;i<str.length;i++){
               if (i<10) {
                   hotHistorySearchList.add(str[i]);
               }
           }
            searchHotHistoryAdapter = new SearchHotHistoryAdapter(this, hotHistorySearchList, "3");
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
                finish();
                break;
            case R.id.search_all_hot_delete_iv:

                // The visible list is cleared before the stored string is blanked, so both the
                // screen and the next onResume fall back to hot searches.
                hotHistorySearchList.clear();

                if (searchHotHistoryAdapter != null) {
                    searchHotHistoryAdapter.notifyDataSetChanged();
                }

                SharedPreferencesUtil.getInstance().write(this, "SearchBrand", "");
                searchTitleTv.setText("热门搜索");
                deleteIv.setVisibility(View.GONE);
                queryListHotSearch(mPage);
                break;
        }
    }


    // 热门搜索
    private void queryListHotSearch(final int page) {
        // Sends the page as text, a page size of "10" and type "3".
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).hotSearch(page + "", "10", "3")
                .enqueue(new BeanCallback<HotSearchEntity>() {
                    @Override
                    public void onResponse(HotSearchEntity result, int code, String ms) {
                        // A null result leaves the list untouched.
                        if (result != null) {
                            // Page 1 drops earlier entries before the new ones are appended.
                            if (page == 1) {
                                hotSearchList.clear();
                                if (searchHotAdapter != null) {
                                    searchHotAdapter.notifyDataSetChanged();
                                }
                            }

                            if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                hotSearchList.addAll(result.getBody().getList());
                                // A new adapter is built and attached rather than the old one
                                // being notified.
                                searchHotAdapter = new SearchBrandAdapter(SearchBrandActivity.this, hotSearchList);
                                // unbind may have cleared this field by the time the response
                                // arrives.
                                if (pullToRefreshLv != null) {
                                    pullToRefreshLv.setAdapter(searchHotAdapter);
                                }
                            } else {
                                // An empty page only shows a toast, since the list was already
                                // cleared for page 1.
                                ToastUtil.showToastShortMiddle("暂无热门搜索");
                            }
                        }
                    }

                    @Override
                    public void onResponseFail(Call<HotSearchEntity> call, Throwable t) {
                    }
                });
    }

    //增加 热门搜索
    private void addHotSearch(String keywords) {
        // Sent without waiting on the result. Both callbacks do nothing.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).addHotSearch(keywords, "3")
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
