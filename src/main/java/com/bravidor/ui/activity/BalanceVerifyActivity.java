/*
 * Fetches an order list from queryListOrder and filters it on the client by a stored search text.
 * It reloads on every resume and on every search action. The search text is read from the field
 * only when the search key is pressed, and resumes and pull gestures reuse that stored value. A
 * successful response rebuilds the filtered list and sets a fresh BalanceAdapter on the list view.
 * A failure only dismisses the wait dialog and ends a running refresh.
 */
package com.bravidor.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.BalanceAdapter;
import com.bravidor.adapter.SearchPatentAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BalanceVerifyEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Shows the order list returned by queryListOrder, narrowed to the search text, and builds a new
 * adapter on each successful response.
 */
public class BalanceVerifyActivity extends BaseActivity {
    @BindView(R.id.search_order_address_tv)
    TextView addressTv;
    TextView titleTv;
    @BindView(R.id.search_order_iv)//back
    ImageView searchPatentIv;
    @BindView(R.id.search_order_et)
    EditText searchPatentEt;
    @BindView(R.id.search_order_refresh_lv)
    PullToRefreshListView searchPatentRefreshLv;
    private SearchPatentAdapter searchPatentAdapter;
    private BalanceAdapter balanceAdapter;
    private List<BalanceVerifyEntity.BodyBean.ListBean> orderBeanList = new ArrayList<>();
    private int mPage = 1;
    /**
     * Holds the last submitted search text. It is empty until the first search, which makes the
     * filter keep every order.
     */
    private String searchStr = "";
    private String addressStr = "";
    private String pkindStr = "";

    private String countryStr = "CHN";

    private boolean isSearch = true;

    @Override
    public int getViewId() {
        return R.layout.activity_balance_verify;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // With the mode DISABLED, pull gestures are off, so the refresh listener below does not
        // fire from user pulls while this mode stays.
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
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                //查询数据
                mPage = 1;
                // Both pull directions reuse the stored search text rather than the field's
                // current text, and they show no wait dialog.
                queryList(searchStr, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                mPage++;
                //查询数据
                queryList(searchStr, false);
            }
        });

        searchPatentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key action is consumed. Other actions return false so the editor
                // still handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ToolUtil.HideKeyboard(v);
                    mPage = 1;
                    // The raw text is stored and queryList trims it, so "  abc " filters on "abc".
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
                // Emptying the field shows the list again but neither reloads nor resets
                // searchStr. The current results stay until the next search or resume.
                if (searchPatentEt.getText().toString().length() == 0) {
                    searchPatentRefreshLv.setVisibility(View.VISIBLE);
                } else if (searchPatentEt.getText().toString().length() >= 4) {
                    if(!isSearch);
                    isSearch = false;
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
        // Reloads with the last search text (empty until a search) and the wait dialog shown on
        // every resume.
        queryList(searchStr, true);
    }
    /**
     * 搜索方法
     */
    private void queryList(String searchString, boolean isShow) {
        // Trimming makes a whitespace-only search act like an empty one, so every order is listed.
        final String searchText = searchString.trim();
        // A new dialog is created on each call, and the callbacks dismiss that same instance. When
        // isShow is false, the dialog is dismissed without ever having been shown.
        final CustomWaitDialog dialog = new CustomWaitDialog(this, true);
        if (isShow) {
            dialog.show();
        }
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .queryListOrder()
               .enqueue(new BeanCallback<BalanceVerifyEntity>() {
                   @Override
                   public void onResponse(BalanceVerifyEntity result, int code, String msg) {
                       // Dismissed before the body check so the dialog also closes on an empty
                       // response.
                       dialog.dismiss();
                       if(result != null && result.getBody()!=null){
                       }
                       if (result != null && result.getBody() != null) {
                           // The clear happens only inside the null check, so a response without a
                           // body keeps the previous list. Only the errands whose title holds the
                           // search text are listed; an empty text lists them all.
                           orderBeanList.clear();
                           for (BalanceVerifyEntity.BodyBean.ListBean bean : result.getBody().getList()) {
                               // && binds tighter than ||, so a null title is kept only when the
                               // search text is empty. contains is case-sensitive: for "abc", the
                               // title "xabcx" matches and "ABC" does not.
                               if (searchText.isEmpty() || bean.getErrandTitle() != null && bean.getErrandTitle().contains(searchText)) {
                                   orderBeanList.add(bean);
                               }
                           }
                           // Each response creates a new adapter over the same list instead of
                           // notifying the previous one.
                           balanceAdapter = new BalanceAdapter(BalanceVerifyActivity.this, orderBeanList,1);
                           // Guards against the bound list view being null when the response
                           // arrives.
                           if (searchPatentRefreshLv != null) {
                               searchPatentRefreshLv.setAdapter(balanceAdapter);
                           }
                       }
                   }

                   @Override
                   public void onResponseFail(Call<BalanceVerifyEntity> call, Throwable t) {
                       dialog.dismiss();
                       // onRefreshComplete is called only while a refresh is running, to end the
                       // pull indicator.
                       if (searchPatentRefreshLv != null && searchPatentRefreshLv.isRefreshing()) {
                           searchPatentRefreshLv.onRefreshComplete();
                       }
                   }
               });
    }
    @OnClick({R.id.search_order_iv, R.id.search_order_address_tv})
    public void onViewClicked(View view) {
        // Clicks for which ToolUtil.isFastDoubleClick returns true are ignored. The address text
        // is bound to this handler but falls to default, so tapping it does nothing.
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
