package com.bravidor.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.SearchCopyAboutAdapter;
import com.bravidor.adapter.SearchCopyrightAdapter;
import com.bravidor.adapter.SearchHotHistoryAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.CopyRightEntity;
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
 * 版权搜索
 */

public class SearchCopyrightActivity extends BaseActivity {
    @BindView(R.id.search_all_et)
    ClearEditText SearchCopyrightEt;
    @BindView(R.id.search_all_cacle_tv)
    TextView SearchCopyrightCacleTv;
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
     * searchHotAdapter shows hot searches and searchHotHistoryAdapter shows history; both take
     * turns on pullToRefreshLv, so whichever was set last decides what that list shows.
     */
    SearchCopyrightAdapter searchHotAdapter;
    SearchHotHistoryAdapter searchHotHistoryAdapter;
    private List<HotSearchEntity.BodyBean.ListBean> hotSearchList = new ArrayList<>();
    /**
     * Page passed to the hot search query; nothing in this class changes it, so every query asks
     * for page 1 and replaces the list.
     */
    private int mPage = 1;
    /**
     * Holds at most ten history terms, the first ten of the stored string, in stored order.
     */
    private List<String> hotHistorySearchList = new ArrayList<>();
    private List<CopyRightEntity.BodyBean.ListBean> copyRightList = new ArrayList<>();
    private SearchCopyAboutAdapter copyRightAdapter;

    @Override
    public int getViewId() {
        return R.layout.activity_search_all;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        SearchCopyrightEt.setHint("输入版权名称");
        SearchCopyrightEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action; it stays false when the box is empty or
                // another action fired, so the default handling runs.
                boolean flag = false;
                //判断点击的是否是软键盘中的搜索键
                if (actionId == 3 && SearchCopyrightEt.getText().toString().length() > 0) {
                    // searchStr is read before any write, so a new term is prepended to the old
                    // string rather than to an already updated one.
                    String searchStr = SharedPreferencesUtil.getInstance().readString(SearchCopyrightActivity.this, "SearchCopyright", "");

                    hotHistorySearchList.clear();
                    // An empty preference means no history yet; the else branch stores the term
                    // alone, with no leading or trailing comma.
                    if (!SharedPreferencesUtil.getInstance().readString(SearchCopyrightActivity.this, "SearchCopyright", "").equals("")) {
                        boolean sw = false;
                        String search = searchStr;//将SharedPreferences存到数组里面的，与搜索框的值相比较，相同则不保存，不相同则保存
                        // A term that itself contains a comma is split into separate entries on
                        // this and every later read.
                        String[] strings = search.split(",");
                        // sw ends up true when the input matches one of the first ten entries. In
                        // that case the term is not stored again. Example: with
                        // "a,b", searching "b" leaves "a,b", while searching "c" stores "c,a,b".
                        for (int i = 0; i < strings.length; i++) {
                            if (SearchCopyrightEt.getText().toString().equals(strings[i])) {
                                if (i > 9) {
                                    sw = false;
                                } else {
                                    sw = true;
                                    break;
                                }
                            }
                        }
                        if (!sw) {
                            searchStr = SearchCopyrightEt.getText().toString() + "," + searchStr;
                            SharedPreferencesUtil.getInstance().write(SearchCopyrightActivity.this, "SearchCopyright", searchStr);
                        }

                        // Re-reads the preference after the possible write so the new term shows
                        // first; for example, stored "k1,...,k10" plus search "x" shows x,k1..k9
                        // while all eleven stay stored.
                        String[] stringArray = SharedPreferencesUtil.getInstance().readString(SearchCopyrightActivity.this, "SearchCopyright", "").split(",");
                        for (int j = 0; j < stringArray.length; j++) {
                            if (j < 10) {
                                hotHistorySearchList.add(stringArray[j]);
                            }
                        }
                    } else{
                        SharedPreferencesUtil.getInstance().write(SearchCopyrightActivity.this, "SearchCopyright", SearchCopyrightEt.getText().toString());
                        hotHistorySearchList.add(SearchCopyrightEt.getText().toString());
                    }
                    //搜索标题
                    searchTitleTv.setText("搜索历史");
                    //删除按钮显示
                    deleteIv.setVisibility(View.VISIBLE);

                    //搜索历史adapter
                    searchHotHistoryAdapter = new SearchHotHistoryAdapter(SearchCopyrightActivity.this, hotHistorySearchList, "4");
                    pullToRefreshLv.setAdapter(searchHotHistoryAdapter);
                    // Reports the term to the server with the same "4" value used by the hot
                    // search query; the reply is not used.
                    addHotSearch(SearchCopyrightEt.getText().toString());

                    flag = true;
                    //隐藏软键盘
                    ToolUtil.HideKeyboard(v);

                    Intent intent = new Intent(SearchCopyrightActivity.this, CopyrightListActivity.class);
                    intent.putExtra("search", SearchCopyrightEt.getText().toString());
                    startActivity(intent);
                }
                return flag;
            }
        });

        SearchCopyrightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // From four characters on, every change sends a new suggestion query. The list
                // shows only the response for the current text.
                if (SearchCopyrightEt.getText().toString().length() >= 4) {
                    aboutLv.setVisibility(View.VISIBLE);
                    aboutLl.setVisibility(View.GONE);
                    queryList(SearchCopyrightEt.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Below four characters, including after clearing the box, the history area
                // returns and suggestions hide; onTextChanged only handles the opposite case.
                if (SearchCopyrightEt.getText().toString().length() < 4) {
                    aboutLl.setVisibility(View.VISIBLE);
                    aboutLv.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the history is reloaded from the preference every
        // time, keeping only its first ten entries.
        if (!SharedPreferencesUtil.getInstance().readString(this, "SearchCopyright", "").equals("")) {
            String search = SharedPreferencesUtil.getInstance().readString(this, "SearchCopyright", "");
            String[] strings = search.split(",");
            hotHistorySearchList.clear();
            for (int i = 0; i < strings.length; i++) {
                if (i < 10) {
                    hotHistorySearchList.add(strings[i]);
                }
            }
            // A new adapter replaces whatever pullToRefreshLv showed, including the hot search
            // adapter.
            searchHotHistoryAdapter = new SearchHotHistoryAdapter(this, hotHistorySearchList, "4");
            pullToRefreshLv.setAdapter(searchHotHistoryAdapter);

            searchTitleTv.setText("搜索历史");
            deleteIv.setVisibility(View.VISIBLE);
        } else {
            // With no history, the title switches to hot searches and page 1 is requested; its
            // callback swaps the hot search adapter in.
            searchTitleTv.setText("热门搜索");
            deleteIv.setVisibility(View.GONE);
            queryListHotSearch(mPage);
        }
    }

    @OnClick({R.id.search_all_cacle_tv, R.id.search_all_hot_delete_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_all_cacle_tv:
                // Cancel closes the screen without touching the history.
                finish();
                break;
            case R.id.search_all_hot_delete_iv:
                // Clearing the list and notifying empties the history view at once; writing an
                // empty string makes onResume and the search action treat history as absent.
                hotHistorySearchList.clear();
                if (searchHotHistoryAdapter != null) {
                    searchHotHistoryAdapter.notifyDataSetChanged();
                }
                SharedPreferencesUtil.getInstance().write(this, "SearchCopyright", "");
                searchTitleTv.setText("热门搜索");
                deleteIv.setVisibility(View.GONE);
                queryListHotSearch(mPage);
                break;
        }
    }

    /**
     * 热门搜索
     *
     * @param page
     */
    private void queryListHotSearch(final int page) {
        // Asks for ten items; "4" is the same value passed with addHotSearch.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).hotSearch(page + "", "10", "4").enqueue(new BeanCallback<HotSearchEntity>() {
            @Override
            public void onResponse(HotSearchEntity result, int s, String ms) {
                if (result != null) {
                    // Page 1 starts a fresh list; a later page would append to hotSearchList
                    // instead.
                    if (page == 1) {
                        hotSearchList.clear();
                        if (searchHotAdapter != null) {
                            searchHotAdapter.notifyDataSetChanged();
                        }
                    }
                    if (result.getBody() != null && result.getBody().getList() != null
                            && !result.getBody().getList().isEmpty()) {
                        hotSearchList.addAll(result.getBody().getList());
                        // A new adapter is built for every non-empty reply; pullToRefreshLv is
                        // null after unbinding, so a late reply is not shown.
                        searchHotAdapter = new SearchCopyrightAdapter(SearchCopyrightActivity.this, hotSearchList);
                        if (pullToRefreshLv != null) {
                            pullToRefreshLv.setAdapter(searchHotAdapter);
                        }
                    } else {
                        // An empty or missing list keeps the old items and only shows a toast; a
                        // null result or a failed call changes nothing.
                        ToastUtil.showToastShortMiddle("暂无热门搜索");
                    }
                }
            }

            @Override
            public void onResponseFail(Call<HotSearchEntity> call, Throwable e) {
            }
        });
    }

    /**
     * 添加热搜词
     *
     * @param searchContent
     */
    private void addHotSearch(String searchContent) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).addHotSearch(searchContent, "4").enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int s, String ms) {
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable e) {
            }
        });
    }

    /**
     * Loads page 1, up to ten suggestions matching name, into aboutLv.
     */
    private void queryList(final String name) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryListCopyBy(name, "1", "10").enqueue(new BeanCallback<CopyRightEntity>() {
            @Override
            public void onResponse(CopyRightEntity result, int s, String m) {
                // Drops replies for text the user has since changed, and replies after unbind set
                // the field to null; without this an older, slower reply could overwrite newer
                // suggestions.
                if (SearchCopyrightEt == null || !name.equals(SearchCopyrightEt.getText().toString())) {
                    return;
                }
                // The list is cleared before the reply is checked, so a null result or body
                // empties the suggestions without a toast, while an empty list also shows one.
                copyRightList.clear();
                if (result != null && result.getBody() != null) {
                    if (result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                        copyRightList.addAll(result.getBody().getList());
                    } else {
                        ToastUtil.showToastShortMiddle("暂无版权数据");
                    }
                }

                // name goes to the adapter along with the matches it returned.
                copyRightAdapter = new SearchCopyAboutAdapter(SearchCopyrightActivity.this, copyRightList, name);
                if (aboutLv != null) {
                    aboutLv.setAdapter(copyRightAdapter);
                }
            }

            @Override
            public void onResponseFail(Call<CopyRightEntity> call, Throwable t) {

            }
        });
    }
}
