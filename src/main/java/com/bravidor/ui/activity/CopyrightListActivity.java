package com.bravidor.ui.activity;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.CompanyChooseAdapter;
import com.bravidor.adapter.FindTabAdapter;
import com.bravidor.adapter.SearchCopyrightAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.HotSearchEntity;
import com.bravidor.customview.ClearEditText;
import com.bravidor.event.CopyRightContentEvent;
import com.bravidor.event.CopyRightNumEvent;
import com.bravidor.event.CopyRightOpusNumEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.fragment.CopyRightAppFragment;
import com.bravidor.ui.fragment.CopyRightOpusFragment;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class CopyrightListActivity extends BaseActivity {
    @BindView(R.id.search_copy_right_choose_tv)
    TextView chooseTv;
    @BindView(R.id.search_copy_right_tb)
    TabLayout searchCopyTb;
    @BindView(R.id.search_copy_right_vp)
    ViewPager searchCopyVp;
    @BindView(R.id.search_copy_right_et)
    ClearEditText searchCopyRightEt;
    @BindView(R.id.search_copy_right_tv)
    TextView searchCopyRightTv;

    @BindView(R.id.search_copy_right_hot_title_tv)
    TextView searchCopyRightHotTitleTv;
    @BindView(R.id.search_copy_right_hot_delete_iv)
    ImageView searchCopyRightHotDeleteIv;
    @BindView(R.id.search_copy_right_hot_lv)
    ListView searchCopyRightHotLv;
    @BindView(R.id.search_copy_right_history_ll)
    LinearLayout searchCopyRightHistoryLl;
    @BindView(R.id.search_copy_right_content_ll)
    LinearLayout searchCopyRightContentLl;

    private CopyRightAppFragment copyRightAppFragment;
    private CopyRightOpusFragment copyRightOpusFragment;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private FindTabAdapter findTabAdapter;
    /**
     * Last submitted query; a popup choice re-runs this stored value, not whatever is typed in the
     * box now.
     */
    private String searchStr = "";
    /**
     * Sent with every list and record request; the popup sets it to "7", "8" or "9" by label, and
     * "7" matches the first label.
     */
    private String searchHistoryType = "7";
    /**
     * Latest counts from the two count events; a zero moves the pager to the other tab.
     */
    private int leftNum = 0;
    private int rightNum = 0;

    /**
     * Replaced by a new adapter each time a list response arrives, rather than only notified.
     */
    SearchCopyrightAdapter searchHotAdapter;

    /**
     * Backing list shared by both list requests; page 1 and history responses clear it before
     * refilling.
     */
    private List<HotSearchEntity.BodyBean.ListBean> hotSearchList = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_search_copy_right_result;
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Must run before any count or content event is posted, or those events are not delivered
        // here.
        EventBus.getDefault().register(this);
        initSystemBarTint(true);

        copyRightOpusFragment = new CopyRightOpusFragment();
        copyRightAppFragment = new CopyRightAppFragment();

        fragmentList = new ArrayList<>();
        fragmentList.add(copyRightAppFragment);
        fragmentList.add(copyRightOpusFragment);

        // Index 0 and 1 must follow fragmentList's order; the count handlers overwrite exactly
        // these two entries.
        titleList = new ArrayList<>();
        titleList.add("软件著作权");
        titleList.add("作品著作权");
        searchCopyTb.setTabMode(TabLayout.MODE_FIXED);
        searchCopyTb.addTab(searchCopyTb.newTab().setText(titleList.get(0)));
        searchCopyTb.addTab(searchCopyTb.newTab().setText(titleList.get(1)));

        findTabAdapter = new FindTabAdapter(getSupportFragmentManager(), fragmentList, titleList);
        searchCopyVp.setAdapter(findTabAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the two tabs added above are
        // replaced by the adapter's pages.
        searchCopyTb.setupWithViewPager(searchCopyVp);

        // Posted so the margins are set after the tab strip has created its child views.
        searchCopyTb.post(new Runnable() {
            @Override
            public void run() {
                setTabMargin(searchCopyTb, 20, 20);
            }
        });

        searchCopyRightEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false and get default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchStr = searchCopyRightEt.getText().toString();
                    ToolUtil.HideKeyboard(v);
                    // An empty query shows a toast and leaves both panels and the fragments
                    // unchanged.
                    if (!searchStr.isEmpty()) {
                        copyRightOpusFragment.CopyRightContentEvent(new CopyRightContentEvent(searchStr, chooseTv.getText().toString()));
                        copyRightAppFragment.CopyRightContentEvent(new CopyRightContentEvent(searchStr, chooseTv.getText().toString()));
                        searchCopyRightContentLl.setVisibility(View.VISIBLE);
                        searchCopyRightHistoryLl.setVisibility(View.GONE);
                        addHotSearch(searchStr);
                    } else {
                        ToastUtil.showToastShortMiddle("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });

        searchCopyRightEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box switches back to the history panel; typing new text does not
                // show results until the next search.
                if (searchCopyRightEt.getText().toString().isEmpty()) {
                    searchCopyRightHistoryLl.setVisibility(View.VISIBLE);
                    searchCopyRightContentLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A non-null getUser_2 shows that user's history with a delete icon; otherwise page 1 of
        // the popular list is loaded.
        if (MyApplication.getUser_2() != null) {
            searchCopyRightHotTitleTv.setText("搜索历史");
            searchCopyRightHotDeleteIv.setVisibility(View.VISIBLE);
            searchByUsrId();
        } else {
            searchCopyRightHotTitleTv.setText("热门搜索");
            searchCopyRightHotDeleteIv.setVisibility(View.GONE);
            queryListHotSearch(1);
        }
        if (getIntent().hasExtra("search")) {
            // The empty second argument is unused, because the handler builds new events with
            // chooseTv's current text.
            CopyRightContentEvent(new CopyRightContentEvent(getIntent().getStringExtra("search"), ""));
        }
    }

    @OnClick({R.id.search_copy_right_choose_tv, R.id.search_copy_right_hot_delete_iv, R.id.search_copy_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_copy_right_choose_tv:
                showPopWindow(view);
                break;
            case R.id.search_copy_right_hot_delete_iv:
                // Only the displayed list changes: it switches to popular searches, and no request
                // here removes history.
                searchCopyRightHotTitleTv.setText("热门搜索");
                searchCopyRightHotDeleteIv.setVisibility(View.GONE);
                queryListHotSearch(1);
                break;
            case R.id.search_copy_right_tv:
                finish();
                break;

        }
    }


    /**
     * Fetches ten entries of the given page for the current type. A page of 1 empties the list
     * first, and later pages append. Failures leave the list as it was.
     */
    private void queryListHotSearch(int page) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .hotSearch(page + "", "10", searchHistoryType).enqueue(
                new BeanCallback<HotSearchEntity>() {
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
                                searchHotAdapter = new SearchCopyrightAdapter(CopyrightListActivity.this, hotSearchList);
                                // The view field is null after unbind, and a response can still
                                // arrive after that.
                                if (searchCopyRightHotLv != null) {
                                    searchCopyRightHotLv.setAdapter(searchHotAdapter);
                                }
                            }
                        }
                    }

                    @Override
                    public void onResponseFail(Call<HotSearchEntity> call, Throwable t) {

                    }
                }
        );
    }

    /**
     * Loads the current user's history for the current type. An empty or missing result leaves the
     * previous list contents, such as popular entries, on screen.
     */
    private void searchByUsrId() {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .searchByUsrIds(MyApplication.getUid(), searchHistoryType).enqueue(
                new BeanCallback<HotSearchEntity>() {
                    @Override
                    public void onResponse(HotSearchEntity result, int code, String msg) {
                        if (result != null) {
                            if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                                hotSearchList.clear();
                                hotSearchList.addAll(result.getBody().getList());
                                searchHotAdapter = new SearchCopyrightAdapter(CopyrightListActivity.this, hotSearchList);
                                if (searchCopyRightHotLv != null) {
                                    searchCopyRightHotLv.setAdapter(searchHotAdapter);
                                }
                            }
                        }
                    }

                    @Override
                    public void onResponseFail(Call<HotSearchEntity> call, Throwable t) {

                    }
                }
        );
    }

    /**
     * Records the query under the current type; the response and any failure are ignored.
     */
    private void addHotSearch(String searchStr) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .addHotSearch(searchStr, searchHistoryType).enqueue(
                new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String ms) {

                    }

                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {

                    }
                }
        );
    }


    /**
     * Reads TabLayout's private field slidingTabIndicator (support 28) by reflection, so it depends on that field name
     * existing. Each tab gets width 0 and weight 1 so all tabs share the strip equally, with
     * padding cleared and the given dp margins on both sides.
     */
    public static void setTabMargin(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch ( IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dp to pixels with the system display metrics; for example, 20 dp at density 2.0
        // gives 40 px, and the cast truncates any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so the margins alone set the gap between tabs.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }

    }

    private void showPopWindow(final View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_chooseall_layout, null);
        // The width of 240 is in raw pixels, and passing true makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                240, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final ListView listView = (ListView) contentView.findViewById(R.id.choose_pop_lv);
        // This local list hides the field; the click handler compares these exact label strings,
        // so any edit must be made in both places.
        List<String> titleList = new ArrayList<>();
        titleList.add("全称");
        titleList.add("登记号");
        titleList.add("拥有者");
        listView.setAdapter(new CompanyChooseAdapter(this, titleList));

        // On older Android versions a PopupWindow needs a background for outside touches and the
        // back key to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The screen is dimmed to 0.7 alpha. The dismiss listener restores 1, which covers every
        // way the popup closes.
        changeWindowAlfa(0.7f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlfa(1f);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseTv.setText((String) parent.getAdapter().getItem(position));
                // The labels map in order to "7", "8" and "9"; an unmatched label keeps the
                // previous type.
                if (chooseTv.getText().toString().equals("全称")) {
                    searchHistoryType = "7";
                } else if (chooseTv.getText().toString().equals("登记号")) {
                    searchHistoryType = "8";
                } else if (chooseTv.getText().toString().equals("拥有者")) {
                    searchHistoryType = "9";
                }
                // A non-empty box re-runs the stored searchStr under the new type and records it
                // again.
                if (!searchCopyRightEt.getText().toString().isEmpty()) {
                    copyRightOpusFragment.CopyRightContentEvent(new CopyRightContentEvent(searchStr, chooseTv.getText().toString()));
                    copyRightAppFragment.CopyRightContentEvent(new CopyRightContentEvent(searchStr, chooseTv.getText().toString()));
                    addHotSearch(searchStr);
                } else {
                    // An empty box reloads the history or popular list for the new type, chosen
                    // the same way as in initView.
                    if (MyApplication.getUser_2() != null) {
                        searchCopyRightHotTitleTv.setText("搜索历史");
                        searchCopyRightHotDeleteIv.setVisibility(View.VISIBLE);
                        searchByUsrId();
                    } else {
                        searchCopyRightHotTitleTv.setText("热门搜索");
                        searchCopyRightHotDeleteIv.setVisibility(View.GONE);
                        queryListHotSearch(1);
                    }
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Anchored directly below the choose label with no offset.
        popupWindow.showAsDropDown(v, 0, 0);
        popupWindow.update();

    }

    /**
     * Sets the alpha of the whole activity window, and with it every view on screen.
     */
    void changeWindowAlfa(float alfa) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alfa;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus drops this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void CopyRightNumEvent(CopyRightNumEvent copyRightNumEvent) {
        leftNum = copyRightNumEvent.getAppNum();
        this.titleList.set(0, "软件著作权(" + copyRightNumEvent.getAppNum() + ")");
        if (findTabAdapter != null) {
            findTabAdapter.notifyDataSetChanged();
        }
        if (leftNum == 0) {
            searchCopyVp.setCurrentItem(1);
        }
        searchCopyTb.post(new Runnable() {
            @Override
            public void run() {
                setTabMargin(searchCopyTb, 20, 20);
            }
        });

    }

    @Subscribe
    public void CopyRightOpusNumEvent(CopyRightOpusNumEvent copyRightOpusNumEvent) {
        rightNum = copyRightOpusNumEvent.getOpusNum();
        this.titleList.set(1, "作品著作权(" + copyRightOpusNumEvent.getOpusNum() + ")");
        if (findTabAdapter != null) {
            findTabAdapter.notifyDataSetChanged();
        }
        if (rightNum == 0) {
            searchCopyVp.setCurrentItem(0);
        }
        searchCopyTb.post(new Runnable() {
            @Override
            public void run() {
                setTabMargin(searchCopyTb, 20, 20);
            }
        });
    }

    @Subscribe
    public void CopyRightContentEvent(CopyRightContentEvent copyRightContentEvent) {
        searchStr = copyRightContentEvent.getContent();
        // setText fires the TextWatcher first; the visibility lines after it leave the results
        // panel shown even when the content is empty.
        searchCopyRightEt.setText(searchStr);
        addHotSearch(searchStr);
        copyRightOpusFragment.CopyRightContentEvent(new CopyRightContentEvent(copyRightContentEvent.getContent(), chooseTv.getText().toString()));
        copyRightAppFragment.CopyRightContentEvent(new CopyRightContentEvent(copyRightContentEvent.getContent(), chooseTv.getText().toString()));
        searchCopyRightContentLl.setVisibility(View.VISIBLE);
        searchCopyRightHistoryLl.setVisibility(View.GONE);
    }
}
