/*
 * Shows a searchable list of the current user's orders. Every query goes through queryList, which
 * fetches the whole order list for the uid from MyApplication with a Retrofit call, keeps only the
 * orders whose number contains the trimmed search text, and shows them with a new
 * OrderGoodsAdapter under a header that holds the count of returned orders. Queries start from
 * onResume, from the keyboard search action and from the pull listeners. The latest call and shown
 * dialog are kept in fields so that onDestroy can cancel and dismiss them. The bound view fields
 * are assigned by SearchOrderActivity_ViewBinding.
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
import com.bravidor.adapter.OrderGoodsAdapter;
import com.bravidor.adapter.SearchPatentAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.OrderBeanEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchOrderActivity extends BaseActivity {

    @BindView(R.id.search_order_iv)
    ImageView searchPatentIv;
    @BindView(R.id.search_order_et)
    EditText searchPatentEt;
    @BindView(R.id.search_order_address_tv)
    TextView addressTv;
    @BindView(R.id.search_order_refresh_lv)
    PullToRefreshListView searchPatentRefreshLv;
    /**
     * Not bound by annotation; taken from the inflated header in initView, so it is null before
     * initView runs.
     */
    TextView titleTv;
    private List<OrderBeanEntity.BodyBean> orderBeanList = new ArrayList<>();
    private OrderGoodsAdapter searchOrderAdapter;
    private int mPage = 1;
    /**
     * Holds the text of the last submitted search, not the live text of the box, so edits made
     * without pressing search do not change what a refresh or onResume loads.
     */
    private String searchStr = "";
    private String addressStr = "";
    private String pkindStr = "";
    private String countryStr = "CHN";
    private boolean isSearch = true;
    private SearchPatentAdapter searchPatentAdapter;
    /**
     * Only the most recent call and dialog are kept; each queryList run overwrites the previous
     * ones.
     */
    private Call<OrderBeanEntity> orderCall;
    private CustomWaitDialog waitDialog;

    @Override
    public int getViewId() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // Header view showing the number of orders
        final LinearLayout headView = (LinearLayout) View.inflate(this, R.layout.linearlayout_search_head, null);
        titleTv = (TextView) headView.findViewById(R.id.search_head_title_tv);
        searchPatentRefreshLv.getRefreshableView().addHeaderView(headView);
        // With the mode DISABLED, neither pull gesture is enabled here, so the listener set below
        // has no gesture to react to while this mode holds.
        searchPatentRefreshLv.setMode(PullToRefreshBase.Mode.DISABLED);

        // The (false, true) proxy is the bottom pull-up layout and (true, false) is the top
        // pull-down layout; each gets its own pull, release and refreshing labels.
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        searchPatentRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Both directions stamp the last-updated label on the top layout only.
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                mPage = 1;
                // Reruns the last submitted search without the wait dialog.
                queryList(searchStr, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                mPage++;
                queryList(searchStr, false);
            }
        });

        searchPatentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a query; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ToolUtil.HideKeyboard(v);
                    mPage = 1;
                    // The box text is captured here, so later refreshes and onResume reuse it;
                    // queryList trims it, e.g. "  A12 " matches order numbers containing "A12".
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
                // An empty box makes the list visible again; four or more characters set isSearch
                // to false.
                if (searchPatentEt.getText().toString().length() == 0) {
                    searchPatentRefreshLv.setVisibility(View.VISIBLE);
                } else if (searchPatentEt.getText().toString().length() >= 4) {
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
        // Reloads on every return to this screen with the last search text (empty until a search),
        // and the wait dialog is shown.
        queryList(searchStr, true);
    }

    /**
     * Fetches the order list for the current uid and lists the orders whose number holds the
     * search text. searchString must not be null because it is trimmed; the callers pass
     * searchStr, which starts as "". isShow decides whether the wait dialog appears.
     */
    private void queryList(String searchString, boolean isShow) {
        // Trimming needs a non-null string; an all-blank input becomes empty, which matches every
        // order.
        final String searchText = searchString.trim();
        // A dialog is built on every call, but it is shown and stored in waitDialog only when
        // isShow is true; both callbacks dismiss it either way.
        final CustomWaitDialog dialog = new CustomWaitDialog(SearchOrderActivity.this, true);
        if (isShow) {
            dialog.show();
            waitDialog = dialog;
        }

        String id = MyApplication.getUid();

        RequestApi api = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        // Only the uid is sent; the search text never reaches the server, because filtering is
        // done locally below.
        Call<OrderBeanEntity> call = api.queryListOrderNo(id);
        // Kept so onDestroy can cancel the request if the activity goes away before it finishes.
        orderCall = call;
        call.enqueue(new BeanCallback<OrderBeanEntity>() {
            @Override
            public void onResponse(OrderBeanEntity result, int code, String msg) {
                dialog.dismiss();

                if (result != null && result.getBody() != null) {
                    // The count is taken before filtering, e.g. 20 returned orders with 3 matches
                    // shows "20" in the header while the list holds 3.
                    titleTv.setText(result.getBody().size() + "");
                }

                if (result != null && result.getBody() != null) {
                    // Each response replaces the whole list with the orders whose number holds the
                    // search text (all of them for an empty text), and a new adapter is built
                    // every time.
                    orderBeanList.clear();
                    for (OrderBeanEntity.BodyBean bean : result.getBody()) {
                        // && binds tighter than ||, so an empty text keeps every bean; otherwise a
                        // bean needs a non-null order number containing the text, e.g. "A12" keeps
                        // "XA123" and drops "A1-2" and null.
                        if (searchText.isEmpty() || bean.getOrderNo() != null && bean.getOrderNo().contains(searchText)) {
                            orderBeanList.add(bean);
                        }
                    }
                    searchOrderAdapter = new OrderGoodsAdapter(SearchOrderActivity.this, orderBeanList, 1);
                    // Guards against a response that arrives after unbind has set the list field
                    // to null.
                    if (searchPatentRefreshLv != null) {
                        searchPatentRefreshLv.setAdapter(searchOrderAdapter);
                    }
                }
            }

            @Override
            public void onResponseFail(Call<OrderBeanEntity> call, Throwable t) {
                // On failure the list and header keep their previous content; the pull indicator
                // is completed only if it is refreshing.
                dialog.dismiss();
                if (searchPatentRefreshLv != null) {
                    if (searchPatentRefreshLv.isRefreshing()) {
                        searchPatentRefreshLv.onRefreshComplete();
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancels the pending request and dismisses the shown dialog before teardown, so the
        // dialog's window does not outlive the activity.
        if (orderCall != null) {
            orderCall.cancel();
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick({R.id.search_order_iv, R.id.search_order_address_tv})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are dropped here, on top of the debouncing listener that the binding
        // attaches.
        if (ToolUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.search_order_iv:
                // The back icon closes the screen.
                finish();
                break;
            case R.id.search_order_address_tv:
                break;
        }
    }
}
