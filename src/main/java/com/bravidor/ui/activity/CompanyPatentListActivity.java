/*
 * Shows a paged, pull-to-refresh list of patents that match a search string passed in the
 * launching intent. A query is built from up to two space-separated search terms and a patent-kind
 * filter the user picks from a popup. The adapter, the refresh listeners, the popup and the
 * network callbacks all share contentBeanList and mPage. A request for page 1 replaces the list,
 * and any later page appends to it. A failed request puts mPage back so the same page can be
 * fetched again.
 */
package com.bravidor.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.CompanyChooseAdapter;
import com.bravidor.adapter.SearchPatentAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.ContentBean;
import com.bravidor.bean.SearchPatentEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CompanyPatentListActivity extends BaseActivity {
    @BindView(R.id.company_patent_iv)
    ImageView searchPatentIv;
    @BindView(R.id.company_patent_choose_tv)
    TextView addressTv;
    private SearchPatentAdapter searchPatentAdapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and must
     * not be reassigned.
     */
    private List<ContentBean> contentBeanList = new ArrayList<>();
    @BindView(R.id.company_patent_refresh_lv)
    PullToRefreshListView searchPatentRefreshLv;
    LinearLayout headView;
    /**
     * One-based number of the page last requested: reset to 1 on pull-down or kind change, raised
     * on pull-up, lowered again if that request fails.
     */
    private int mPage = 1;
    private String searchStr = "";
    TextView titleTv;
    /**
     * Empty until a kind is picked in the popup; then holds space-separated kind codes that are
     * placed inside PKIND:(...) in the query.
     */
    private String pkindStr= "";
    private String addressStr = "";

    @Override
    public int getViewId() {
        return R.layout.activity_company_patent;
    }

    @Override
    protected void initView() {
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initSystemBarTint(true);
        searchPatentAdapter = new SearchPatentAdapter(this, contentBeanList,searchStr);
        searchPatentRefreshLv.setAdapter(searchPatentAdapter);
        // BOTH enables pull-down (reload from page 1) as well as pull-up (next page).
        searchPatentRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);

        headView = (LinearLayout) View.inflate(this, R.layout.linearlayout_search_head, null);
        titleTv = headView.findViewById(R.id.search_head_title_tv);
        // The header row's titleTv shows the total hit count from each response.
        searchPatentRefreshLv.getRefreshableView().addHeaderView(headView);
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");//刚上拉时，显示的提示
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");//上拉达到一定距离时，显示的提示
        searchPatentRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");//加载时

        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");//刚下拉时，显示的提示
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");//下拉达到一定距离时，显示的提示
        searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");//刷新时
        searchPatentRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Going back to page 1 makes onResponse clear the list instead of appending.
                mPage = 1;
                queryList(searchStr,mPage,pkindStr);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchPatentRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // mPage is raised before the request; onResponseFail lowers it again if this page
                // fails.
                mPage++;
                queryList(searchStr,mPage,pkindStr);
            }
        });
        getData();
    }

    private void getData() {
        // Without a "search" extra nothing is loaded here, and searchStr stays empty for later
        // queries.
        if (getIntent().hasExtra("search")){
            searchStr = getIntent().getStringExtra("search");
            queryList(searchStr,mPage,pkindStr);
        }
    }

    /**
     * Splits the search at spaces and uses only the first two pieces. For example, "a b c" gives
     * post1 "a" and post2 "b", and "c" is dropped. "a " splits to one piece, so post1 stays "a "
     * and post2 stays empty. " a" gives post1 "" and post2 "a".
     */
    private void queryList(String searchStr, final int pageNo, String pkind) {
        String post1 = searchStr;
        String post2 = "";
        if (searchStr.contains(" ")){
            String[] postStr = searchStr.split(" ");
            if (postStr.length >1){
                post1 = postStr[0];
                post2 = postStr[1];
            }
        }
        // The wait dialog is closed in both the success and the failure callback.
        final CustomWaitDialog dialog = new CustomWaitDialog(this,true);
        dialog.show();
        // With search "a b" and kind "U Y", the query sent is "DATABASE:(TOTALDB) AND ALL:(a) AND
        // ALL:(b) AND PKIND:(U Y)", and the page number is sent as a string.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .queryListPatentByCom("DATABASE:(TOTALDB) AND ALL:(" + post1+ ") AND ALL:(" + post2 + ") AND PKIND:(" + pkind + ")",
                        ""+pageNo).enqueue(new BeanCallback<SearchPatentEntity>() {
            @Override
            public void onResponse(SearchPatentEntity result, int code, String msg) {
                dialog.dismiss();
                // If the body is missing, the list and count stay as they were, but the refresh
                // indicator below is still stopped.
                if (result != null && result.getBody() != null){
                    titleTv.setText("" + result.getBody().getTotal());
                    // pageNo is the page captured when the request was made, not the current
                    // mPage, so a late response is filed by the page it asked for.
                    if (pageNo == 1){
                        contentBeanList.clear();
                        if (result.getBody() != null && result.getBody().getContent() != null && !(result.getBody().getContent().isEmpty())){
                            contentBeanList.addAll(result.getBody().getContent());
                        }else {
                            ToastUtil.showToastShortMiddle("没有查询到您搜索的专利信息");
                        }
                        if (searchPatentAdapter != null)
                            searchPatentAdapter.notifyDataSetChanged();
                    }else {
                        if (result.getBody() != null && result.getBody().getContent() != null && !(result.getBody().getContent().isEmpty())){
                            contentBeanList.addAll(result.getBody().getContent());
                            searchPatentAdapter.notifyDataSetChanged();
                        }else {
                            // An empty later page means either nothing was ever found or every
                            // page has been loaded, and the toast tells these cases apart.
                            if (contentBeanList.isEmpty()){
                                ToastUtil.showToastShortMiddle("没有查询到您搜索的专利信息");
                            }else {
                                ToastUtil.showToastShortMiddle("已加载完所有数据");
                            }
                        }
                    }
                }

                // isRefreshing is false when the request came from getData or the popup, so
                // onRefreshComplete runs only after a pull gesture.
                if (searchPatentRefreshLv != null && searchPatentRefreshLv.isRefreshing())
                    searchPatentRefreshLv.onRefreshComplete();
            }

            @Override
            public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {
                dialog.dismiss();
                // The rollback happens only if mPage has not moved since the request. For example,
                // if page 3 fails while mPage is still 3, mPage becomes 2 and the next pull-up
                // asks for page 3 again. If a pull-down has meanwhile reset mPage to 1, it is left
                // alone.
                if (pageNo > 1 && mPage == pageNo)
                    mPage = pageNo - 1;
                if (searchPatentRefreshLv != null && searchPatentRefreshLv.isRefreshing())
                    searchPatentRefreshLv.onRefreshComplete();
            }
        });
    }


    @OnClick({R.id.company_patent_choose_tv, R.id.company_patent_iv})
    public void onViewClicked(View view) {
        // A second tap in quick succession is ignored, so the popup cannot open twice.
        if (ToolUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.company_patent_choose_tv:
                showPopWindow(view);
                break;
            case R.id.company_patent_iv:
                finish();
                break;
            default:
                break;
        }
    }

    //弹出popWindow
    private void showPopWindow(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_chooseall_layout, null);
        LinearLayout linearLayout = contentView.findViewById(R.id.choose_pop_ll);
        linearLayout.setBackgroundResource(R.drawable.popwindow_bg);
        // The popup is 240 px wide and focusable, so it takes key and touch input while shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, 240, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ListView listView = contentView.findViewById(R.id.choose_pop_lv);
        List<String> titleList = new ArrayList<>();
        titleList.add("发明专利");
        titleList.add("实用新型");
        titleList.add("外观专利");
        CompanyChooseAdapter adapter = new CompanyChooseAdapter(this, titleList);
        listView.setAdapter(adapter);
        // A background is set so that, together with setOutsideTouchable, a tap outside dismisses
        // the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The activity window is dimmed to alpha 0.7 while the popup is open, and the dismiss
        // listener restores full opacity.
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
                // Positions follow the order of titleList, and each maps to its own set of kind
                // codes. Any other position keeps the previous pkindStr.
                switch (position){
                    case 0:
                        pkindStr = "A B C";
                        break;
                    case 1:
                        pkindStr = "U Y";
                        break;
                    case 2:
                        pkindStr = "D S";
                        break;
                    default:
                        break;
                }
                // A new filter starts again at page 1, so the response replaces the current list.
                mPage = 1;
                queryList(searchStr,mPage,pkindStr);
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The negative x offset shifts the popup 170 px to the left of the anchor's left edge.
        popupWindow.showAsDropDown(v,-170,0);
        popupWindow.update();
    }

    // 调整窗口背景透明度
    void changeWindowAlfa(float alfa) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alfa;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
