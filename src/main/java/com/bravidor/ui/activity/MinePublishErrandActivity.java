/*
 * Shows the errand list that queryMinePublishListErrand returns for MyApplication.getUid() as a
 * paged pull-to-refresh list, narrowed by a search title and a status filter. Every reload path
 * (search key, pull-down, radio change, filter popup, resume and a RefreshMinePublishListEvent
 * from EventBus) sets pageNo to 1 and calls queryListErrand, while pull-up asks for the next page.
 * queryListErrand sends the request through Retrofit, and its callback either replaces
 * errandEntityList for page 1 or appends to it for later pages, then notifies the shared adapter
 * and stops the refresh spinner. The activity registers with EventBus in initView and unregisters
 * in onDestroy.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.CompanyChooseAdapter;
import com.bravidor.adapter.MinePublishErrandAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.ErrandEntity;
import com.bravidor.bean.ErrandListInfo;
import com.bravidor.customview.ClearEditText;
import com.bravidor.event.RefreshMinePublishListEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 我的发布界面
 */
public class MinePublishErrandActivity extends BaseActivity {
    @BindView(R.id.mine_errand_publish_back_iv)
    ImageView mineErrandPublishBackIv;
    @BindView(R.id.mine_errand_publish_search_tv)
    ClearEditText searchEt;
    @BindView(R.id.mine_errand_choose_tv)
    TextView chooseTv;
    @BindView(R.id.mine_errand_publish_refresh_lv)
    PullToRefreshListView mineErrandPublishRefreshLv;
    @BindView(R.id.mine_errand_publish_rb_one)
    RadioButton mineErrandPublishRbOne;
    @BindView(R.id.mine_errand_publish_rb_two)
    RadioButton mineErrandPublishRbTwo;
    @BindView(R.id.mine_errand_publish_rb_three)
    RadioButton mineErrandPublishRbThree;
    @BindView(R.id.mine_errand_publish_rb_four)
    RadioButton mineErrandPublishRbFour;
    @BindView(R.id.mine_errand_publish_rb)
    RadioGroup mineErrandPublishRb;
    @BindView(R.id.mine_errand_publish_go_tv)
    TextView goTv;
    /**
     * Backing list shared with publishErrandAdapter; it is only cleared or appended in place, so
     * the adapter keeps the same reference and needs only notifyDataSetChanged after each change.
     */
    private List<ErrandEntity> errandEntityList = new ArrayList<>();
    MinePublishErrandAdapter publishErrandAdapter;
    /**
     * Starts at 1. Search, pull-down, filter changes, resume and the refresh event reset it to 1,
     * and only pull-up increments it.
     */
    private int pageNo = 1;//第几页
    /**
     * Sent as the filter argument on every request; only the popup item handler changes it, always
     * to "0", "1" or "2".
     */
    private String sortType = "0";//0 为全部 1 为进行中 2为已完成
    /**
     * Updated only when the search action key is pressed, so text typed without pressing search
     * does not reach later pulls, filter changes or resumes.
     */
    private String errandTitle = "";//搜索名称

    @Override
    public int getViewId() {
        return R.layout.activity_mine_errand_publish;
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Paired with the unregister in onDestroy; without this registration RefreshList never
        // receives events.
        EventBus.getDefault().register(this);
        initSystemBarTint(true);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true only for the search action consumes that key; other editor
                // actions return false and keep their default handling.
                boolean bool = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 当按了搜索之后关闭软键盘
                    errandTitle = searchEt.getText().toString();
                    pageNo = 1;
                    queryListErrand(pageNo, sortType, errandTitle);
                    ToolUtil.HideKeyboard(v);
                    bool = true;
                }
                return bool;
            }
        });
        // The adapter wraps the same list instance that queryListErrand fills, so no new adapter
        // is made per page.
        publishErrandAdapter = new MinePublishErrandAdapter(MinePublishErrandActivity.this, errandEntityList);
        mineErrandPublishRefreshLv.setAdapter(publishErrandAdapter);
        // BOTH turns on the pull-down gesture, which reloads page 1, and the pull-up gesture,
        // which requests the next page; both are handled by the listener set below.
        mineErrandPublishRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置上拉加载和下拉刷新的文本
        mineErrandPublishRefreshLv.getLoadingLayoutProxy(false, true)
                .setPullLabel("上拉加载更多...");
        mineErrandPublishRefreshLv.getLoadingLayoutProxy(false, true)
                .setReleaseLabel("放开加载...");
        mineErrandPublishRefreshLv.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel("正在加载...");

        // The (true, false) proxy addresses the header shown on pull-down, while the three (false,
        // true) calls above address the footer shown on pull-up.
        mineErrandPublishRefreshLv.getLoadingLayoutProxy(true, false)
                .setPullLabel("下拉刷新");
        mineErrandPublishRefreshLv.getLoadingLayoutProxy(true, false)
                .setReleaseLabel("放开刷新...");
        mineErrandPublishRefreshLv.getLoadingLayoutProxy(true, false)
                .setRefreshingLabel("正在刷新...");
        mineErrandPublishRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 更新时间
                mineErrandPublishRefreshLv.getLoadingLayoutProxy(true, false)
                        .setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                pageNo = 1;
                queryListErrand(pageNo, sortType, errandTitle);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载
                // 更新时间
                mineErrandPublishRefreshLv.getLoadingLayoutProxy(true, false)
                        .setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // The page is advanced before the request, so the callback sees the new number; if
                // the request fails, onResponseFail steps pageNo back.
                pageNo++;
                queryListErrand(pageNo, sortType, errandTitle);
            }
        });
        mineErrandPublishRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                }
                // Any checked change reloads page 1 with the current sortType and errandTitle.
                pageNo = 1;
                queryListErrand(pageNo, sortType, errandTitle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, so the result replaces the list rather than being appended.
        pageNo = 1;
        queryListErrand(pageNo, sortType, errandTitle);
    }

    @OnClick({R.id.mine_errand_publish_back_iv, R.id.mine_errand_publish_go_tv, R.id.mine_errand_choose_tv})
    public void onViewClicked(View view) {
        // This check sits on top of the debouncing listeners installed by the view binding, so
        // rapid repeated taps do not open several popups or screens.
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.mine_errand_publish_back_iv:
                    finish();
                    break;
                case R.id.mine_errand_choose_tv:
                    showPopWindow(view);
                    break;
                case R.id.mine_errand_publish_go_tv:
                    Intent goIntent = new Intent(MinePublishErrandActivity.this, OtherActivity.class);
                    startActivity(goIntent);
                    break;
            }
        }
    }

    /**
     * The sortType and errandTitle parameters shadow the fields; the callback uses the values
     * captured for this request, so its toast text matches the title that was actually sent.
     * pageNum decides between replacing and appending.
     */
    private void queryListErrand(final int pageNum, String sortType, String errandTitle) {
        Retrofit retrofit = RetrofitManager.getInstance().getRetrofit();
        RequestApi requestApi = retrofit.create(RequestApi.class);
        // Arguments are the uid, the fixed "0", the page number as a string, the filter and the
        // title.
        Call<ErrandListInfo> call = requestApi.queryMinePublishListErrand(MyApplication.getUid(), "0", pageNum + "", sortType, errandTitle);
        call.enqueue(new BeanCallback<ErrandListInfo>() {
            @Override
            public void onResponse(ErrandListInfo result, int code, String msg) {
                // A null result changes no list state but still falls through to stop the spinner
                // below.
                if (result != null) {
                    if (pageNum == 1) {
                        // The list is cleared and the adapter notified before new items are added,
                        // so an empty page-1 reply leaves the view empty and shows a toast chosen
                        // by whether a search title was used.
                        errandEntityList.clear();
                        if (publishErrandAdapter != null) {
                            publishErrandAdapter.notifyDataSetChanged();
                        }
                        if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                            errandEntityList.addAll(result.getBody().getList());
                        } else {
                            if (ToolUtil.StringIsEmpty(errandTitle)) {
                                ToastUtil.showToastShortMiddle("您还没有发布差事");
                            } else {
                                ToastUtil.showToastShortMiddle("未查询到您检索的差事");
                            }

                        }
                        if (publishErrandAdapter != null) {
                            publishErrandAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty later page leaves the list as it is and shows one of two toasts
                        // depending on whether anything is loaded; pageNo keeps its advanced
                        // value, so after an empty page 3 the next pull-up asks for page 4.
                        if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                            errandEntityList.addAll(result.getBody().getList());
                            publishErrandAdapter.notifyDataSetChanged();
                        } else {
                            if (errandEntityList.isEmpty()) {
                                ToastUtil.showToastShortMiddle("暂无数据");
                            } else {
                                ToastUtil.showToastShortMiddle("已加载完所有数据");
                            }
                        }
                    }
                }
                // The spinner is stopped after every reply, including a null result, so the list
                // does not stay in the refreshing state; the null check covers the field having
                // been cleared.
                if (mineErrandPublishRefreshLv != null && mineErrandPublishRefreshLv.isRefreshing()) {
                    mineErrandPublishRefreshLv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<ErrandListInfo> call, Throwable t) {
                // On failure the list is left as it was, a failed later page is given back so the
                // next pull-up asks for it again, and the spinner is stopped.
                if (pageNum > 1 && pageNo == pageNum) {
                    // Example: with pageNo at 2, pull-up makes it 3; if that request fails, pageNo
                    // is still 3 and drops back to 2, so the next pull-up asks for page 3 again.
                    // If a pull-down has set pageNo to 1 in the meantime, the check fails and
                    // pageNo stays 1.
                    pageNo = pageNum - 1;
                }
                if (mineErrandPublishRefreshLv != null && mineErrandPublishRefreshLv.isRefreshing()) {
                    mineErrandPublishRefreshLv.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Builds a focusable five-label filter popup anchored to the clicked view, lowers the window
     * alpha to 0.7 while it shows and restores it to 1 on dismiss.
     */
    private void showPopWindow(View v) {
        View contentView = LayoutInflater.from(MinePublishErrandActivity.this).inflate(
                R.layout.popwindow_chooseall_layout, null);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.choose_pop_ll);
        layout.setBackgroundResource(R.drawable.popwindow_bg);

        // Width 240 is in pixels, as the PopupWindow constructor takes it; height wraps the
        // content, and true makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(contentView, 240,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ListView listview = (ListView) contentView.findViewById(R.id.choose_pop_lv);
        List<String> titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("发布中");
        titleList.add("进行中");
        titleList.add("待确认");
        titleList.add("已完成");
        CompanyChooseAdapter adapter = new CompanyChooseAdapter(MinePublishErrandActivity.this, titleList);
        listview.setAdapter(adapter);
        // A non-null background, together with setOutsideTouchable below, lets a touch outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        changeWindowAlfa(0.7f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                changeWindowAlfa(1f);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 全部, 进行中 and 已完成 (positions 0, 2, 4) set sortType "0", "1" and "2". Other
                // positions keep the current sortType but still reload page 1.
                switch (position) {
                    case 0:
                        sortType = "0";
                        chooseTv.setText("全部");
                        break;
                    case 2:
                        sortType = "1";
                        chooseTv.setText("进行中");
                        break;
                    case 4:
                        sortType = "2";
                        chooseTv.setText("已完成");
                        break;
                    default:
                        break;
                }
                pageNo = 1;
                queryListErrand(pageNo, sortType, errandTitle);
                // Dismissing fires the listener above, which restores full window alpha.
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Places the popup below the anchor, shifted 170 pixels to the left of its left edge, with
        // no vertical offset.
        popupWindow.showAsDropDown(v, -170, 0);
        popupWindow.update();
    }

    /**
     * Rewrites the activity window's attributes with the given alpha: 0.7 while the filter popup
     * is up and 1 after it closes.
     */
    void changeWindowAlfa(float alfa) {
        android.view.WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = alfa;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering RefreshList to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each posted RefreshMinePublishListEvent reloads page 1 with the current filter and title;
     * with no thread mode given, EventBus runs this on the posting thread.
     */
    @Subscribe
    public void RefreshList(RefreshMinePublishListEvent event) {
        pageNo = 1;
        queryListErrand(pageNo, sortType, errandTitle);
    }
}
