package com.bravidor.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.CompanyAllAdapter;
import com.bravidor.adapter.CompanyChooseAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.BrandEntity;
import com.bravidor.bean.CompanyMonitoringEntity;
import com.bravidor.bean.CopyRightCrEntity;
import com.bravidor.bean.CopyRightWorksEntity;
import com.bravidor.bean.SearchPatentEntity;
import com.bravidor.event.SelectorHomeEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * The search term, address and monitor id are held as fields so the refresh listener, the type
 * popup and the monitoring calls all act on the same company.
 */
public class CompanyAllListActivity extends BaseActivity {
    @BindView(R.id.company_alllist_back_iv)
    ImageView monitoringBackIv;
    @BindView(R.id.company_alllist_monitoring_rb)
    CheckBox monitoringRb;
    @BindView(R.id.company_alllist_choose_tv)
    TextView monitoringChooseTv;
    Spinner monitoringChooseSp;
    @BindView(R.id.company_alllist_refresh_lv)
    PullToRefreshListView monitoringRefreshLv;
    CompanyAllAdapter companyAllAdapter;//搜索结果列表
    /**
     * mPatentPage starts at 1 because the patent query is issued first. The other three counters
     * use 0 to mean their list has not been started, which onPullUpToRefresh tests to decide which
     * query to continue.
     */
    private int mPatentPage = 1;//请求页码
    private int mBrandPage = 0;//请求页码
    private int mCopyPage = 0;//请求页码
    /**
     * mCopy2Page counts pages of the works query and stays 0 until the software query returns an
     * empty page.
     */
    private int mCopy2Page = 0;//请求页码
    private String searchStr = "";
    /**
     * addressStr comes from the starting intent and is sent only with the monitoring calls, never
     * with the search queries.
     */
    private String addressStr = "";
    /**
     * idStr holds the monitor id read back by verifyCom and sent by monitorModifyCom; it stays
     * empty until a verifyCom response carries a monitor status.
     */
    private String idStr = "";
    private int chooseType = 0;
    @BindView(R.id.company_alllist_patanalyze_tv)
    TextView patanalyzeTv;
    @BindView(R.id.company_alllist_home_tv)
    TextView homeTv;
    private boolean isFirst = true;

    @Override
    public int getViewId() {
        return R.layout.activity_company_alllist;
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initSystemBarTint(true);
        companyAllAdapter = new CompanyAllAdapter(this);
        monitoringRefreshLv.setAdapter(companyAllAdapter);
        // BOTH enables the pull-down refresh at the top and the pull-up load at the bottom; the
        // labels below are set separately for each end.
        monitoringRefreshLv.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) addresses the bottom (pull-up) loading layout, and
        // (true, false) addresses the top (pull-down) one.
        monitoringRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        monitoringRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        monitoringRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        monitoringRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        monitoringRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        monitoringRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        // OnRefreshListener2 gives separate callbacks for pull-down and pull-up, so a refresh can
        // reset the paging while a load-more continues it.
        monitoringRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {//刷新
                monitoringRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // A refresh returns every counter to its start value and clears the list. It then
                // restarts the current type from its first page, and only that type's own counter
                // is set to 1.
                mPatentPage = 1;//请求页码
                mBrandPage = 0;//请求页码
                mCopyPage = 0;//请求页码
                mCopy2Page = 0;//请求页码
                companyAllAdapter.deleteData();
                // Types 0 and 1 both start from patents; in type 0 the patent callback later moves
                // on to trademarks by itself.
                switch (chooseType) {
                    case 0:
                    case 1:
                        queryPatentList(searchStr, mPatentPage);
                        break;
                    case 2:
                        mBrandPage = 1;
                        queryBrandList(searchStr, mBrandPage);
                        break;
                    case 3:
                        mCopyPage = 1;
                        getCopyList(searchStr, mCopyPage);
                        break;
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//加载更多
                // Both pull directions stamp the top layout's last-update label with the current
                // time.
                monitoringRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                switch (chooseType) {
                    case 0:
                        // In mixed mode mBrandPage turns positive only after the patent callback
                        // has started trademarks, so from then on further pages come from the
                        // trademark query. Example: patent page 2 returns 6 items, so brand page 1
                        // is loaded, and the next pull-up requests brand page 2.
                        if (mBrandPage > 0) {
                            mBrandPage++;
                            queryBrandList(searchStr, mBrandPage);
                        } else {
                            mPatentPage++;
                            queryPatentList(searchStr, mPatentPage);
                        }
                        break;
                    case 1:
                        mPatentPage++;
                        queryPatentList(searchStr, mPatentPage);
                        break;
                    case 2:
                        mBrandPage++;
                        queryBrandList(searchStr, mBrandPage);
                        break;
                    case 3:
                        // Once the software list ran out, later pages come from the works query.
                        if (mCopy2Page > 0) {
                            mCopy2Page++;
                            getCopyList2(searchStr, mCopy2Page);
                        } else {
                            mCopyPage++;
                            getCopyList(searchStr, mCopyPage);
                        }
                        break;
                }
            }
        });
        // Loading starts only after the adapter and listener are in place, because the callbacks
        // write into companyAllAdapter and the refresh view.
        getData();
    }

    /**
     * Splits the keyword on single spaces and uses at most the first two pieces. For example, "a b
     * c" gives post1 "a" and post2 "b", and the third word is dropped. A keyword without a space
     * goes whole into post1 and leaves post2 empty.
     */
    private void queryPatentList(String keyswords, int pageNo) {//搜索相关专利
        String post1 = "";
        String post2 = "";
        if (keyswords.contains(" ")) {
            String[] postStr = keyswords.split(" ");
            // A leading space yields an empty first piece, so " abc" gives post1 "" and post2
            // "abc".
            if (postStr.length > 1) {
                post1 = postStr[0];
                post2 = postStr[1];
            } else {
                // Reached only when the spaces are trailing, since split drops trailing empty
                // strings: "abc " gives one piece, and the whole string, space included, goes into
                // post1.
                post1 = keyswords;
            }
        } else {
            post1 = keyswords;
        }
        // Only the patent query shows a wait dialog; both callbacks dismiss it.
        CustomWaitDialog dialog = new CustomWaitDialog(CompanyAllListActivity.this, true);
        dialog.show();
        // The two words go into separate ALL clauses of one query expression, and the page number
        // is sent as a string.
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .queryListPatentByCom("DATABASE:(TOTALDB) AND ALL:(" + post1 + ") AND ALL:(" + post2 + ") AND PKIND:()", pageNo + "")
                .enqueue(new BeanCallback<SearchPatentEntity>() {
                    @Override
                    public void onResponse(SearchPatentEntity result, int code, String msg) {
                        dialog.dismiss();
                        if (result != null) {
                            if (result.getBody() != null &&
                                    result.getBody().getContent() != null &&
                                    !result.getBody().getContent().isEmpty()) {
                                // Example: a page of 10 items is treated as full and just ends the
                                // refresh, while a page of 7 is taken as the last patent page.
                                if (result.getBody().getContent().size() > 9) {//判断是否还有下一页
                                    companyAllAdapter.addPatentData(result.getBody().getContent());
                                    if (companyAllAdapter != null) {
                                        companyAllAdapter.notifyDataSetChanged();
                                    }
                                    if (monitoringRefreshLv != null) {
                                        if (monitoringRefreshLv.isRefreshing()) {
                                            monitoringRefreshLv.onRefreshComplete();
                                        }
                                    }
                                } else {
                                    // On the last patent page, type 1 only ends the refresh. In
                                    // type 0 the trademark list starts at page 1 and its callback
                                    // ends the refresh, so patents and trademarks follow each
                                    // other in one list.
                                    companyAllAdapter.addPatentData(result.getBody().getContent());
                                    if (companyAllAdapter != null) {
                                        companyAllAdapter.notifyDataSetChanged();
                                    }
                                    if (chooseType == 1) {
                                        if (monitoringRefreshLv != null) {
                                            if (monitoringRefreshLv.isRefreshing()) {
                                                monitoringRefreshLv.onRefreshComplete();
                                            }
                                        }
                                    } else {
                                        mBrandPage = 1;
                                        queryBrandList(searchStr, mBrandPage);
                                    }
                                }
                            } else {
                                // In type 1 the toast tells no data at all (page 1) apart from the
                                // end of the pages. In mixed mode an empty patent page moves on to
                                // trademarks without a message.
                                if (chooseType == 1) {
                                    if (pageNo == 1) {
                                        ToastUtil.showToastShortMiddle("暂无专利数据");
                                    } else {
                                        ToastUtil.showToastShortMiddle("已加载完所有数据");
                                    }
                                    if (monitoringRefreshLv != null) {
                                        if (monitoringRefreshLv.isRefreshing()) {
                                            monitoringRefreshLv.onRefreshComplete();
                                        }
                                    }
                                } else {
                                    mBrandPage = 1;
                                    queryBrandList(searchStr, mBrandPage);
                                }
                            }
                            if (companyAllAdapter != null) {
                                companyAllAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onResponseFail(Call<SearchPatentEntity> call, Throwable t) {
                        dialog.dismiss();
                        // The counter is rolled back only if the failed page was not the first and
                        // the counter still equals it, so the next pull-up asks for the same page
                        // again. Example: page 3 fails, mPatentPage becomes 2, and the next
                        // pull-up requests 3. A counter that a refresh has already reset is left
                        // alone.
                        if (pageNo > 1 && mPatentPage == pageNo) {
                            mPatentPage = pageNo - 1;
                        }
                        if (monitoringRefreshLv != null) {
                            if (monitoringRefreshLv.isRefreshing()) {
                                monitoringRefreshLv.onRefreshComplete();
                            }
                        }
                    }
                });
    }

    /**
     * Requests trademarks with a page size of 10, which is why a page of more than 9 items counts
     * as full. Both size branches append the page and end the refresh alike, since nothing follows
     * the trademark list.
     */
    private void queryBrandList(String searchStr, int pageNo) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .queryListTradeByCom(searchStr, pageNo + "", "10")
                .enqueue(new BeanCallback<BrandEntity>() {
                    @Override
                    public void onResponse(BrandEntity result, int code, String msg) {
                        if (result != null &&
                                result.getBody() != null &&
                                result.getBody().getListData() != null &&
                                !result.getBody().getListData().isEmpty()
                        ) {
                            if (result.getBody().getListData().size() > 9) {//判断是否还有下一页
                                companyAllAdapter.addBrandData(result.getBody().getListData());
                                if (companyAllAdapter != null) {
                                    companyAllAdapter.notifyDataSetChanged();
                                }
                                if (monitoringRefreshLv != null) {
                                    if (monitoringRefreshLv.isRefreshing()) {
                                        monitoringRefreshLv.onRefreshComplete();
                                    }
                                }
                            } else {
                                companyAllAdapter.addBrandData(result.getBody().getListData());
                                if (companyAllAdapter != null) {
                                    companyAllAdapter.notifyDataSetChanged();
                                }
                                if (monitoringRefreshLv != null) {
                                    if (monitoringRefreshLv.isRefreshing()) {
                                        monitoringRefreshLv.onRefreshComplete();
                                    }
                                }
                            }
                        } else {
                            // The toast appears only in trademark mode; in mixed mode an empty
                            // trademark page just ends the refresh without a message.
                            if (chooseType == 2) {
                                if (pageNo == 1) {
                                    ToastUtil.showToastShortMiddle("暂无商标数据");
                                } else {
                                    ToastUtil.showToastShortMiddle("已加载完所有数据");
                                }
                                if (monitoringRefreshLv != null) {
                                    if (monitoringRefreshLv.isRefreshing()) {
                                        monitoringRefreshLv.onRefreshComplete();
                                    }
                                }
                            } else {
                                if (monitoringRefreshLv != null) {
                                    if (monitoringRefreshLv.isRefreshing()) {
                                        monitoringRefreshLv.onRefreshComplete();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onResponseFail(Call<BrandEntity> call, Throwable t) {
                        // Same rollback rule as the patent query: only a later page whose counter
                        // has not moved is stepped back, so the next pull-up retries it.
                        if (pageNo > 1 && mBrandPage == pageNo) {
                            mBrandPage = pageNo - 1;
                        }
                        if (monitoringRefreshLv != null) {
                            if (monitoringRefreshLv.isRefreshing()) {
                                monitoringRefreshLv.onRefreshComplete();
                            }
                        }
                    }
                });
    }

    private void getCopyList(String searchStr, int pageNo) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .queryListSoftware(searchStr, pageNo + "", "owner")
                .enqueue(new BeanCallback<CopyRightCrEntity>() {
                    @Override
                    public void onResponse(CopyRightCrEntity result, int code, String msg) {
                        if (result != null &&
                                result.getBody() != null &&
                                result.getBody().getResult() != null &&
                                result.getBody().getResult().getCrList() != null &&
                                !result.getBody().getResult().getCrList().isEmpty()) {
                            companyAllAdapter.addCopyData(result.getBody().getResult().getCrList());
                            if (companyAllAdapter != null) {
                                companyAllAdapter.notifyDataSetChanged();
                            }
                            if (monitoringRefreshLv != null) {
                                if (monitoringRefreshLv.isRefreshing()) {
                                    monitoringRefreshLv.onRefreshComplete();
                                }
                            }
                        } else {
                            // Setting mCopy2Page to 1 is what makes onPullUpToRefresh continue
                            // with getCopyList2 from now on.
                            mCopy2Page = 1;
                            getCopyList2(searchStr, mCopy2Page);
                        }
                    }

                    @Override
                    public void onResponseFail(Call<CopyRightCrEntity> call, Throwable t) {
                        // Rolls mCopyPage back after a failed later page so the next pull-up
                        // requests it again.
                        if (pageNo > 1 && mCopyPage == pageNo) {
                            mCopyPage = pageNo - 1;
                        }
                        if (monitoringRefreshLv != null) {
                            if (monitoringRefreshLv.isRefreshing()) {
                                monitoringRefreshLv.onRefreshComplete();
                            }
                        }
                    }
                });
    }

    private void getCopyList2(String searchStr, int pageNo) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .queryListWorks(searchStr, pageNo + "", "owner")
                .enqueue(new BeanCallback<CopyRightWorksEntity>() {
                    @Override
                    public void onResponse(CopyRightWorksEntity result, int code, String msg) {
                        if (result != null &&
                                result.getBody() != null &&
                                result.getBody().getResult() != null) {
                            if (result.getBody().getResult().getWorksList() != null && !result.getBody().getResult().getWorksList().isEmpty()) {
                                companyAllAdapter.addCopyData2(result.getBody().getResult().getWorksList());
                            } else {
                                ToastUtil.showToastShortMiddle("已加载完所有数据");
                            }
                        }
                        if (companyAllAdapter != null) {
                            companyAllAdapter.notifyDataSetChanged();
                        }
                        if (monitoringRefreshLv != null) {
                            if (monitoringRefreshLv.isRefreshing()) {
                                monitoringRefreshLv.onRefreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onResponseFail(Call<CopyRightWorksEntity> call, Throwable t) {
                        // Rolls mCopy2Page back after a failed later page, keeping the works
                        // paging retryable.
                        if (pageNo > 1 && mCopy2Page == pageNo) {
                            mCopy2Page = pageNo - 1;
                        }
                        if (monitoringRefreshLv != null) {
                            if (monitoringRefreshLv.isRefreshing()) {
                                monitoringRefreshLv.onRefreshComplete();
                            }
                        }
                    }
                });
    }

    /**
     * Runs only when the starting intent carries a "search" extra, so without it the list stays
     * empty. The monitoring state is read only for a logged-in user, while the patent list loads
     * for everyone with chooseType still 0.
     */
    private void getData() {
        if (getIntent().hasExtra("search")) {
            searchStr = getIntent().getStringExtra("search");
            addressStr = getIntent().getStringExtra("address");
            if (MyApplication.getUser_2() != null) {
                verifyCom(MyApplication.getUid(), searchStr);
            }
            queryPatentList(searchStr, mPatentPage);
        }
    }

    /**
     * Builds a fixed three-item type picker as a 240-pixel-wide focusable popup. The popup drops
     * below the tapped view, shifted 170 pixels left.
     */
    private void showPopWindow(View v) {
        View contentView = LayoutInflater.from(CompanyAllListActivity.this).inflate(R.layout.popwindow_chooseall_layout, null);
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.choose_pop_ll);
        linearLayout.setBackgroundResource(R.drawable.popwindow_bg);
        final PopupWindow popupWindow = new PopupWindow(contentView, 240, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //点开列表
        ListView listView = (ListView) contentView.findViewById(R.id.choose_pop_lv);

        List<String> titleList = new ArrayList<>();
        titleList.add("专利");
        titleList.add("商标");
        titleList.add("版权");
        CompanyChooseAdapter chooseAdapter = new CompanyChooseAdapter(this, titleList);
        listView.setAdapter(chooseAdapter);
        // The window is faded while the popup is open and restored by the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow的背景
        changeWindowAlfa(0.7f);
        // 设置背景颜色变暗
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on every dismissal, whether by a pick, a touch outside or
                // the back key.
                changeWindowAlfa(1f);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen title replaces the text of the tapped chooser so it shows the current
                // type.
                monitoringChooseTv.setText((String) parent.getAdapter().getItem(position));
                // mCopy2Page goes back to 0 so a new copyright list starts with the software query.
                mCopy2Page = 0;//请求页码
                mPatentPage = 1;//请求页码
                mBrandPage = 0;//请求页码
                mCopyPage = 0;//请求页码
                // Positions 0 to 2 map to chooseType 1 to 3, so the mixed mode 0 cannot be picked
                // again here. Picking patents gives type 1, which never falls through to
                // trademarks.
                chooseType = position + 1;
                // The previous rows are cleared before the new query so each pick starts a fresh
                // list of its type.
                companyAllAdapter.deleteData();
                switch (position) {
                    case 0:
                        queryPatentList(searchStr, mPatentPage);
                        break;
                    case 1:
                        mBrandPage = 1;
                        queryBrandList(searchStr, mBrandPage);
                        break;
                    case 2:
                        mCopyPage = 1;
                        getCopyList(searchStr, mCopyPage);
                        break;
                }
                // The popup closes right after its query is enqueued; results arrive later through
                // the callbacks.
                popupWindow.dismiss();
            }
        });
        // 设置好参数之后再show
        popupWindow.setFocusable(true);
        // 获取焦点,点击屏幕或物理返回键,PopupWindow消失
        popupWindow.setOutsideTouchable(true);
        // 点击外部消失
        popupWindow.showAsDropDown(v, -170, 0);
        popupWindow.update();
        // 更新popupWindow状态
    }

    /**
     * Sets the alpha of the activity's whole window: 0.7 fades it while the popup is open, and 1
     * restores it.
     */
    void changeWindowAlfa(float alfa) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alfa;
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.company_alllist_back_iv, R.id.company_alllist_monitoring_rb, R.id.company_alllist_choose_tv, R.id.company_alllist_patanalyze_tv, R.id.company_alllist_home_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_alllist_back_iv:
                finish();
                break;
            case R.id.company_alllist_choose_tv:
                showPopWindow(view);
                break;
            case R.id.company_alllist_monitoring_rb:
                // Without a user, login opens with request code 101, and the box is set from the
                // stored state when login returns.
                if (MyApplication.getUser_2() == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("Login", 1);
                    startActivityForResult(intent, 101);
                } else {
                    // A CheckBox toggles itself before the click reaches this handler, so
                    // isChecked is the state just asked for. Checked adds monitoring; unchecked
                    // sends status "0" for the stored idStr.
                    if (monitoringRb.isChecked()) {
                        monitorAdd(MyApplication.getUid(), searchStr, addressStr);
                    } else {
                        monitorModifyCom(MyApplication.getUid(), idStr, searchStr, addressStr, "0");
                    }
                }
                break;
            case R.id.company_alllist_patanalyze_tv:
                Intent intent = new Intent(this, IntentWebsActivity.class);
                intent.putExtra("title", searchStr + "知产分析");
                intent.putExtra("patAnalyze", "1");
                // The search term is URL-encoded so that spaces and non-ASCII characters survive
                // as the content query parameter.
                intent.putExtra("url", "http://app.ipservice.example/analysis/patAnalyze?content=" + Uri.encode(searchStr));
                startActivity(intent);
                break;
            case R.id.company_alllist_home_tv:
                Intent intent1 = new Intent(this, MainActivity.class);
                // The home event is posted before MainActivity starts, and then this screen
                // closes.
                EventBus.getDefault().post(new SelectorHomeEvent());
                startActivity(intent1);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 101 is handled, whether or not login succeeded; the user check
        // below decides whether the state is read again.
        if (requestCode == 101) {
            // The box shows the stored monitoring state, not the tap made before login.
            monitoringRb.setChecked(false);
            if (MyApplication.getUser_2() != null) {
                verifyCom(MyApplication.getUid(), searchStr);
            }
        }
    }

    private void monitorAdd(String usrId, String companyName, String address) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .monitorAdd(MyApplication.getUid(), companyName, address)
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                        // Any response, whatever its content, checks the box. A failed call
                        // unchecks it. The monitor id is then read back for turning monitoring off.
                        if (monitoringRb != null) {
                            monitoringRb.setChecked(true);
                        }
                        verifyCom(MyApplication.getUid(), companyName);
                    }

                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                        if (monitoringRb != null) {
                            monitoringRb.setChecked(false);
                        }
                    }
                });
    }

    /**
     * Sends the given monitor status for the monitor id; this class calls it only with "0", from
     * an unchecked box. Any response leaves the box unchecked, and a failed call changes nothing.
     */
    private void monitorModifyCom(String usrId, String monitorId, String companyName, String address, String monitorStatus) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .monitorModifyCom(usrId, monitorId, companyName, address, monitorStatus)
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                        if (monitoringRb != null) {
                            monitoringRb.setChecked(false);
                        }
                    }

                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                    }
                });
    }

    /**
     * Reads the stored monitoring state for the company. Status "1" checks the box, and any other
     * status, or a missing body or status, unchecks it. A failed call leaves the box as it was.
     */
    private void verifyCom(String usrId, String companyName) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .verifyCom(MyApplication.getUid(), companyName)
                .enqueue(new BeanCallback<CompanyMonitoringEntity>() {
                    @Override
                    public void onResponse(CompanyMonitoringEntity result, int code, String msg) {
                        if (result != null && result.getBody() != null) {
                            if (result.getBody().getMonitorStatus() != null && monitoringRb != null) {
                                // The monitor id is saved only when a status is present, so
                                // otherwise idStr keeps its earlier value. Appending an empty
                                // string turns the id into the text that monitorModifyCom sends.
                                idStr = result.getBody().getMonitorId() + "";
                                if (result.getBody().getMonitorStatus().equals("1")) {
                                    monitoringRb.setChecked(true);
                                } else {
                                    monitoringRb.setChecked(false);
                                }
                            } else {
                                monitoringRb.setChecked(false);
                            }
                        } else {
                            monitoringRb.setChecked(false);
                        }
                    }

                    @Override
                    public void onResponseFail(Call<CompanyMonitoringEntity> call, Throwable t) {
                    }
                });
    }
}
