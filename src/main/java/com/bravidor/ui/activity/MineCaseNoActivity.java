/*
 * Lists the signed-in user's case numbers, optionally narrowed to those that hold a typed search
 * text. initView adds a header whose text view shows a count, sets up the pull-to-refresh list and
 * wires the keyboard's search action. onResume and the search action both call queryList, which
 * fetches the user's full list and filters it locally by substring. searchStr keeps the last
 * submitted text between those calls, so returning to the screen applies it again. A new list
 * adapter is built from orderBeanList on every successful response.
 */
package com.bravidor.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.CaseReferNoAdapter;
import com.bravidor.adapter.SearchPatentAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.CaseNoEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的案件号
 */
public class MineCaseNoActivity extends BaseActivity {
    TextView titleTv;
    @BindView(R.id.search_order_iv)
    ImageView searchPatentIv;
    @BindView(R.id.search_order_et)
    EditText searchPatentEt;
    @BindView(R.id.search_order_address_tv)
    TextView addressTv;
    @BindView(R.id.search_order_refresh_lv)
    PullToRefreshListView searchPatentRefreshLv;

    private SearchPatentAdapter searchPatentAdapter;
    private CaseReferNoAdapter referNoAdapter;

    /**
     * Cleared and refilled on every successful response with the case numbers that hold the
     * search text, then handed to a new CaseReferNoAdapter, so it always holds only the latest
     * result.
     */
    private List<CaseNoEntity.BodyBean> orderBeanList = new ArrayList<>();
    private int mPage = 1;
    private String searchStr = "";
    private String addressStr = "";
    private String pkindStr = "";
    private String countryStr = "CHN";
    private  boolean isSearch = true;

    @Override
    public int getViewId() {
        return R.layout.activity_case_no;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // The header is added to the inner ListView, so it scrolls with the rows and sits above
        // the first case number.
        LinearLayout headerView = (LinearLayout) View.inflate(this, R.layout.linearlayout_search_head, null);
        titleTv = (TextView) headerView.findViewById(R.id.search_head_title_tv);
        searchPatentRefreshLv.getRefreshableView().addHeaderView(headerView);
        // With the mode DISABLED the user cannot start a refresh from either end; (false, true)
        // addresses the footer loading layout and (true, false) the header one.
        searchPatentRefreshLv.setMode(PullToRefreshBase.Mode.DISABLED);
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");

        searchPatentRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down resets mPage to 1 and reruns the last submitted search without the
                // wait dialog.
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                mPage = 1;
                queryList(searchStr, false);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up advances mPage and reruns the same search, also without the dialog.
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                mPage++;
                queryList(searchStr, false);
            }
        });

        searchPatentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and it is consumed by returning
                // true; any other action returns false so the default handling runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        ToolUtil.HideKeyboard(v);
                        mPage = 1;
                        // The text is stored before querying so that later refreshes and onResume
                        // repeat this search.
                        searchStr = searchPatentEt.getText().toString();
                        queryList(searchStr, true);
                        searchPatentRefreshLv.setVisibility(View.VISIBLE);
                        return true;
                }
                return false;
            }
        });

        searchPatentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field only makes the list visible; it does not query, so the last
                // filtered rows stay until the next search or resume.
                if (searchPatentEt.getText().toString().length() == 0) {
                    searchPatentRefreshLv.setVisibility(View.VISIBLE);
                } else {
                    // isSearch starts true and becomes false the first time the text reaches four
                    // characters; nothing in this class sets it back.
                    if (searchPatentEt.getText().toString().length()>=4){
                        if (isSearch){
                        }
                        isSearch = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, with the last search text (empty
        // until a search) and the wait dialog shown.
        queryList(searchStr,true);
    }

    /**
     * Fetches the current user's case numbers and lists those that hold the search text; isShow
     * decides whether the wait dialog appears. The request carries only the user id.
     */
    private void queryList(String searchString, boolean isShow) {
        // Trimming makes "  12 " filter the same as "12"; an empty or all-space text matches every
        // case number.
        final String searchText = searchString.trim();
        // A new dialog is built on each call and dismissed in both callbacks, whether or not it
        // was shown.
        final CustomWaitDialog dialog = new CustomWaitDialog(this, true);
        if (isShow)
            dialog.show();
        String id = MyApplication.getUid();
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                getCaseReferByUser(id).enqueue(new BeanCallback<CaseNoEntity>() {
            @Override
            public void onResponse(CaseNoEntity result, int code, String msg) {
                dialog.dismiss();
                if (result != null && result.getBody() != null) {
                    // The title shows the size of the unfiltered response: with 5 case numbers
                    // returned and search text "12" matching 2, the header reads 5 while the list
                    // shows 2 rows.
                    titleTv.setText(result.getBody().size() + "");
                }
                if (result != null && result.getBody() != null) {
                    orderBeanList.clear();
                    for (CaseNoEntity.BodyBean bean : result.getBody()) {
                        // && binds tighter than ||, so an empty text keeps every bean, even one
                        // with a null case reference; otherwise a null reference is skipped
                        // instead of being searched.
                        if (searchText.isEmpty() || bean.getCaseRefer() != null && bean.getCaseRefer().contains(searchText)) {
                            orderBeanList.add(bean);
                        }
                    }
                    referNoAdapter = new CaseReferNoAdapter(MineCaseNoActivity.this, orderBeanList,1);
                    // The view binding's unbind nulls this field, so a response that arrives after
                    // that skips the adapter update.
                    if (null != searchPatentRefreshLv) {
                        searchPatentRefreshLv.setAdapter(referNoAdapter);
                    }

                }
            }

            @Override
            public void onResponseFail(Call<CaseNoEntity> call, Throwable t) {
                dialog.dismiss();
                // Only a running refresh is closed; the rows already shown stay as they were.
                if (null != searchPatentRefreshLv && searchPatentRefreshLv.isRefreshing()) {
                    searchPatentRefreshLv.onRefreshComplete();
                }
            }
        });

    }

    @OnClick({R.id.search_order_iv, R.id.search_order_address_tv})
    public void onViewClicked(View view) {
        // Taps for which ToolUtil.isFastDoubleClick() returns true are dropped; of the two bound
        // views only the back icon acts, by closing the screen.
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.search_order_iv:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
