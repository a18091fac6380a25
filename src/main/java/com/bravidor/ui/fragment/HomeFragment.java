/*
 * Builds the home screen: a stretchable banner, a flipping ticker of business offers, a grid of
 * feature entries and one list that shows either errand orders (user type "1") or policy headlines
 * filtered by region and department. Every load is an asynchronous Retrofit call whose callback
 * mutates a shared field list in place and then notifies the adapter built over that list, so
 * those lists must be cleared and refilled, never reassigned. Headlines page in two phases:
 * headline pages up to `pages`, then non-headline pages counted by mNotPage, all appended to
 * articleList. A full-screen selector dialog is built on its first opening. It writes addrStr,
 * source, sourceType, mSourceCode and mSourceTypeCode, which the next headline request reads. A
 * pull-up loads the next page. A pull-down only closes the refresh indicator. Dragging down at the
 * top stretches the banner container, and releasing animates it back.
 */
package com.bravidor.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bravidor.R;
import com.bravidor.adapter.ChooseAddrAddrAdapter;
import com.bravidor.adapter.ChooseAddrDeptAdapter;
import com.bravidor.adapter.ChooseDeptAddrAdapter;
import com.bravidor.adapter.ChooseDeptDeptAdapter;
import com.bravidor.adapter.ErrandAdapter;
import com.bravidor.adapter.HeadlineAdapter;
import com.bravidor.adapter.HomeAdapter;
import com.bravidor.base.BaseFragment;
import com.bravidor.bean.AddrByDeptEntity;
import com.bravidor.bean.AddrByDeptItem;
import com.bravidor.bean.AddrItem;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.DeptByAddrEntity;
import com.bravidor.bean.DeptItem;
import com.bravidor.bean.ErrandEntity;
import com.bravidor.bean.ErrandListInfo;
import com.bravidor.bean.HomeBusinessEntity;
import com.bravidor.bean.NewApplyListEntity;
import com.bravidor.bean.PolicyEntity;
import com.bravidor.bean.TbArticleNewEntity;
import com.bravidor.customview.MyGridView;
import com.bravidor.customview.ScrollableListView;
import com.bravidor.customview.SlideShowView;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.ApplyMoneyActivity;
import com.bravidor.ui.activity.BuyPatentActivity;
import com.bravidor.ui.activity.InviteActivity;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.ui.activity.MainActivity;
import com.bravidor.ui.activity.QrScanActivity;
import com.bravidor.ui.activity.SearchPatentActivity;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.LocationService;
import com.bravidor.util.MPermissionUtils;
import com.bravidor.util.MyApplication;
import com.bravidor.util.SharedPreferencesUtil;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.home_sv)
    PullToRefreshScrollView pullToRefresh;
    @BindView(R.id.fragment_home_iv)
    ImageView searchIv;
    @BindView(R.id.tab_home_lv)
    ScrollableListView homeLv;
    @BindView(R.id.fragment_invite_iv)
    ImageView inviteIv;
    @BindView(R.id.fragment_home_gv)
    MyGridView homeGv;
    @BindView(R.id.home_zoom_rl)
    RelativeLayout zoomRl;
    @BindView(R.id.home_ssv)
    SlideShowView zoomSsv;
    @BindView(R.id.home_vf)
    ViewFlipper homeVf;
    @BindView(R.id.zoom_ll)
    LinearLayout zoomLl;
    @BindView(R.id.home_apply_ll)
    LinearLayout homeLl;
    @BindView(R.id.fragment_home_tv)
    TextView searchTv;
    @BindView(R.id.home_line_errand_view)
    TextView errandLineView;
    @BindView(R.id.fragment_home_rl)
    RelativeLayout searchRl;
    @BindView(R.id.home_rl)
    RelativeLayout homeRl;
    @BindView(R.id.home_apply_money_edit_ll)
    LinearLayout editLl;
    @BindView(R.id.fragment_home_address_tv)
    TextView addressTv;
    @BindView(R.id.home_apply_money_search_ll)
    TextView timeLl;
    @BindView(R.id.home_find_errand_no_ll)
    LinearLayout homeErrandNoLl;
    /**
     * Shared by headline and non-headline responses; headlineAdapter was built over this same
     * instance, so callbacks clear/addAll it and then call notifyDataSetChanged.
     */
    private List<TbArticleNewEntity.BodyBean.ResultBean> articleList = new ArrayList<>();  //头条集合
    /**
     * Finger Y recorded when a stretch begins at scroll position 0; later move events measure
     * their drag from it.
     */
    private float mFirstPosition = 0;
    /**
     * True while a banner stretch is in progress; it is reset on ACTION_UP so the next drag
     * records a fresh start position.
     */
    private Boolean mScaling = false;
    /**
     * Filled from the default display in onViewCreated; its widthPixels drives the banner width
     * and both the resting and the stretched height.
     */
    private DisplayMetrics metric;
    /**
     * Page number for whichever list is showing. It is incremented before each pull-up request and
     * rolled back by the failure callbacks. onResume, the dialog's confirm button and
     * onSelectRefresh set it back to 1.
     */
    private int mPage = 1; //页数
    /**
     * Last non-headline page requested; 0 means none yet. A headline page 1 resets it to 0, and
     * the headline callback sets it to 1 when it starts non-headline paging itself.
     */
    private int mNotPage = 0; //页数
    /**
     * Page count from the latest headline response, clamped to at least 1; pull-up compares mPage
     * with it to choose between headline and non-headline requests.
     */
    private int pages = 1;
    /**
     * Columns of the selector dialog, found in initView before the dialog exists. In region mode
     * they show regions, sub-regions and departments. In department mode listView1 shows
     * departments and the others show regions under the chosen one.
     */
    ListView listView1;ListView listView2;ListView listView3;
    /**
     * Keyed by region name, filled by listNewData; its entries carry Sorce and IsSee, which decide
     * the red marker on departments.
     */
    Map<String, ArrayList<PolicyEntity>> redMap;
    /**
     * Keyed by region name, filled by listNoticed; entries matched by department code or names set
     * the attention flag on departments.
     */
    Map<String, ArrayList<PolicyEntity>> map;
    private Dialog selectorDialog;
    private RadioButton radioButton1;
    /**
     * Index into addrList4 of the department chosen in region mode, or -1 when none is chosen;
     * confirm only reports it as seen when it is not -1.
     */
    private int selectPosition = -1;
    private int selectTwoPosition = -1;
    /**
     * Stays true until initView has run to its end; onSelectRefresh ignores calls while it is true
     * because the adapters and bound views are not set up yet.
     */
    private boolean isFirst = true;
    ChooseAddrAddrAdapter chooseAddrAddrAdapter1;
    ChooseAddrAddrAdapter chooseAddrAddrAdapter2;
    ChooseAddrAddrAdapter chooseAddrAddrAdapter3;
    ChooseAddrDeptAdapter chooseAddrDeptAdapter;
    /**
     * Dialog content view inflated once in initView; showDialog looks up its radio buttons,
     * checkboxes and confirm text in it and reuses it on every opening.
     */
    View view;
    ChooseDeptDeptAdapter chooseDeptDeptAdapter;
    ChooseDeptAddrAdapter chooseDeptAddrAdapter1;
    ChooseDeptAddrAdapter chooseDeptAddrAdapter2;
    ChooseDeptAddrAdapter chooseDeptAddrAdapter3;
    private String pubDate = "";
    /**
     * Region name sent with every headline request. The selector and the location result overwrite
     * it. Confirm saves it to the "addr" preference.
     */
    private String addrStr = "中央部委";
    private String source = "";
    MainActivity mainActivity;
    /**
     * Full first-level region tree from DeptByAddr; an empty list tells the region radio handler
     * the tree still has to be fetched.
     */
    List<AddrItem> addrList = new ArrayList<>();
    /**
     * First column in region mode; holds the same item objects as addrList, so check flags set
     * here show in both.
     */
    List<AddrItem> addrList1 = new ArrayList<>();
    /**
     * Second-level regions of the chosen first-level region, shown by chooseAddrAddrAdapter2.
     */
    List<AddrItem> addrList2 = new ArrayList<>();
    /**
     * Only its check flags are reset in this class; no code here fills it.
     */
    List<AddrItem> addrList3 = new ArrayList<>();
    /**
     * Departments of the chosen region, shown in listView3 by chooseAddrDeptAdapter; its items are
     * the region's own listDept objects, so red and attention flags set on them persist in the
     * region tree.
     */
    List<DeptItem> addrList4 = new ArrayList<>();

    /**
     * Departments from AddrByDept, shown in listView1 when department mode is selected.
     */
    List<AddrByDeptEntity.BodyBean> deptList1 = new ArrayList<>();
    /**
     * Regions under the chosen department, shown in listView2 by chooseDeptAddrAdapter1.
     */
    List<AddrByDeptItem> deptList2 = new ArrayList<>();
    /**
     * Sub-regions of the region chosen in department mode, shown in listView3 by
     * chooseDeptAddrAdapter2.
     */
    List<AddrByDeptItem> deptList3 = new ArrayList<>();
    List<AddrByDeptItem> deptList4 = new ArrayList<>();

    private int checkLv1 = 1;
    private int checkLv2 = 1;
    /**
     * Department code sent as sourceType with headline requests; set only when a department is
     * chosen in the first column of department mode.
     */
    private String sourceType = "";
    /**
     * Department code chosen in region mode, sent with headline requests; every column click
     * clears it first.
     */
    private String mSourceCode = "";
    /**
     * Department code chosen in department mode; every column click clears it, so a later click in
     * another column leaves it empty.
     */
    private String mSourceTypeCode = "";
    private HomeAdapter homeAdapter;
    private Unbinder mUnBinder;
    private HeadlineAdapter headlineAdapter;
    private ErrandAdapter errandAdapter;
    /**
     * Backing list of errandAdapter; page 1 replaces it and later pages append.
     */
    private List<ErrandEntity> errandEntityList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        // The host must be a MainActivity; any other host fails this cast with ClassCastException
        // on attach.
        mainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; binding and set-up happen in onViewCreated
        // once the view exists.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView because initView reads the bound views right away.
        mUnBinder = ButterKnife.bind(this, view);
        metric = new DisplayMetrics();
        // Metrics must be filled before initView, which sizes the banner from widthPixels.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        initView();
    }

    @Override
    public void onDestroyView() {
        // After unbind, ButterKnife sets the bound fields to null; callbacks that arrive later
        // test pullToRefresh for null before touching it.
        mUnBinder.unbind();
        super.onDestroyView();
    }

    /**
     * Fires the ticker, red-dot, subscription, region-tree and department requests first, then
     * builds the dialog adapters over the field lists those responses fill, then picks the list
     * mode and wires pull and touch handling.
     */
    private void initView() {
        getBusinessList();
        listNewData();
        if (!ToolUtil.StringIsEmpty(MyApplication.getUid())) {
            // Type 0 only stores the subscription map; department flags are computed from it
            // later, when the dialog is opened or a region is chosen.
            listNoticed(MyApplication.getUid(),0);
        }
        queryListDept();
        queryListAddress();
        // Inflated with a null parent because the dialog does not exist yet; showDialog later sets
        // this view as the dialog content.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_apply_money, null);
        listView1 = (ListView) view.findViewById(R.id.apply_money_dialog_address_lv);
        listView3 = (ListView) view.findViewById(R.id.apply_money_dialog_department_lv);
        listView2 = (ListView) view.findViewById(R.id.apply_money_dialog_address_two_lv);
        // Each adapter wraps a field list that is later cleared and refilled in place, so
        // notifyDataSetChanged is enough to show new data.
        chooseAddrAddrAdapter1 = new ChooseAddrAddrAdapter(getActivity(), addrList1);
        chooseAddrAddrAdapter2 = new ChooseAddrAddrAdapter(getActivity(), addrList2);
        chooseAddrDeptAdapter = new ChooseAddrDeptAdapter(getActivity(), addrList4);
        chooseDeptDeptAdapter = new ChooseDeptDeptAdapter(getActivity(), deptList1);
        chooseDeptAddrAdapter1 = new ChooseDeptAddrAdapter(getActivity(), deptList2);
        chooseDeptAddrAdapter2 = new ChooseDeptAddrAdapter(getActivity(), deptList3);

        // A tap on the ticker opens BuyPatentActivity whatever item is showing.
        homeVf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BuyPatentActivity.class);
                startActivity(intent);
            }
        });

        // The first data load waits for this result. User type "1" loads errand page 1. Other
        // users reuse the saved "addr" region if there is one, and otherwise start a location
        // lookup whose listener loads the headlines.
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{android.Manifest.permission.CALL_PHONE, android.Manifest.permission.CAMERA,
                        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if (MyApplication.getUserType().equals("1")) {
                            queryListErrands("", mPage, "", "", "");
                        } else {
                            if (ToolUtil.StringIsEmpty(SharedPreferencesUtil.getInstance().readString(getActivity(), "addr", ""))) {
                                getLocation();
                            } else {
                                addrStr = SharedPreferencesUtil.getInstance().readString(getActivity(), "addr", "");
                                addressTv.setText(addrStr);
                                // Shows the wait dialog because this is page 1 with isShow true.
                                queryHeadLineList(mPage, pubDate, addrStr, source, true); //获取头条数据
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        // On denial only the tips dialog appears; no list is loaded on this path.
                        MPermissionUtils.showTipsDialog(getActivity());
                    }
                });
        // Twelve labels in a fixed order handed to HomeAdapter for the grid.
        List<String> homeList = new ArrayList<>();
        homeList.add("专利检索");
        homeList.add("查商标");
        homeList.add("政策信息");
        homeList.add("知产分析");
        homeList.add("案件进度查询");

        homeList.add("专利评估");
        homeList.add("专利交易");
        homeList.add("专利排行");
        homeList.add("专利申请");

        homeList.add("商标注册");
        homeList.add("版权登记");
        homeList.add("抢单发单");
        homeAdapter = new HomeAdapter(getActivity(), homeList);
        homeGv.setAdapter(homeAdapter);
        errandAdapter = new ErrandAdapter(getActivity(), errandEntityList);
        headlineAdapter = new HeadlineAdapter(getActivity(), articleList);
        // Same mode switch as in onSelectRefresh; the two must stay in step, since one decides the
        // first layout and the other re-applies it when the user type changes.
        if (MyApplication.getUserType().equals("1")) {
            homeLv.setAdapter(errandAdapter);
            homeLl.setVisibility(View.GONE);
            errandLineView.setVisibility(View.VISIBLE);
        } else {
            homeLl.setVisibility(View.VISIBLE);
            homeLv.setVisibility(View.VISIBLE);
            homeErrandNoLl.setVisibility(View.GONE);
            errandLineView.setVisibility(View.GONE);
            homeLv.setAdapter(headlineAdapter);
        }

        // Resets the scroll to the top so the banner starts at its resting size.
        pullToRefresh.scrollTo(0, 0);
        pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) addresses the end (footer) layout used by pull-up,
        // and (true, false) the start (header) layout used by pull-down.
        pullToRefresh.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        pullToRefresh.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        pullToRefresh.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        pullToRefresh.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        pullToRefresh.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        pullToRefresh.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down reloads nothing; it only closes the indicator, and reloads happen in
                // onResume, confirm and onSelectRefresh.
                if (pullToRefresh != null) {
                    if (pullToRefresh.isRefreshing()) {
                        pullToRefresh.onRefreshComplete();
                    }
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is raised before the request; a failure callback lowers it again only
                // if mPage still equals the requested page, so a stale failure cannot undo a newer
                // reset.
                mPage++;
                if (MyApplication.getUserType().equals("1")) {
                    queryListErrands("", mPage, "", "", "");
                } else {
                    // With pages = 3, pulls ask for headline pages 2 and 3. The next pull makes
                    // mPage 4, which is above 3, so mNotPage goes up by one and a non-headline
                    // page is requested. mPage keeps growing on each pull.
                    if (mPage <= pages) {
                        queryHeadLineList(mPage, pubDate, addrStr, source, false); //获取头条数据
                    } else {
                        mNotPage++;
                        queryNotHeadLineList(mNotPage, pubDate, addrStr, source); //获取非头条数据
                    }
                }
            }
        });

        // Resting banner size is full width at a 170:375 ratio; on a 1080-pixel-wide screen, 1080
        // * 170 / 375 = 489 in integer math.
        ViewGroup.LayoutParams lp = zoomLl.getLayoutParams();
        lp.width = metric.widthPixels; // 宽度
        lp.height = metric.widthPixels * 170 / 375;
        zoomLl.setLayoutParams(lp);
        pullToRefresh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewGroup.LayoutParams lp = zoomLl.getLayoutParams();
                switch (event.getAction()) {
                    // Every finger release ends the stretch and runs the spring-back; when nothing
                    // was stretched the animation goes from the resting size to itself.
                    case MotionEvent.ACTION_UP:
                        mScaling = false;
                        replyImage();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!mScaling) {
                            // A stretch can only start while the scroll view is at the top; the
                            // start Y is recorded on the first such move and reused until release.
                            if (pullToRefresh.getScrollY() == 0) {
                                mFirstPosition = event.getY();
                            } else {
                                break;
                            }
                        }

                        // Drag is damped to 60%: a 100-pixel drag gives distance 60 and, on a
                        // 1080-pixel screen, height (1080 + 60) * 170 / 375 = 516.
                        int distance = (int) ((event.getY() - mFirstPosition) * 0.6);
                        // Moving above the start point gives a negative distance; the event falls
                        // through to the pull-to-refresh view unchanged.
                        if (distance < 0) {
                            break;
                        }

                        mScaling = true;
                        lp.width = metric.widthPixels;
                        lp.height = (metric.widthPixels + distance) * 170 / 375;
                        zoomLl.setLayoutParams(lp);
                        // Consuming the move keeps pull-to-refresh from also reacting while the
                        // banner is being stretched.
                        return true;
                }
                return false;
            }
        });
        // Marks set-up as done so onSelectRefresh may now switch the list mode.
        isFirst = false;
    }

    /**
     * 回弹效果
     */
    @SuppressLint("NewApi")
    public void replyImage() {
        // Captures the stretched size once and animates from it toward the resting size, writing
        // back into the same LayoutParams on every frame.
        final ViewGroup.LayoutParams lp = zoomLl.getLayoutParams();
        final float w = zoomLl.getLayoutParams().width;
        final float h = zoomLl.getLayoutParams().height;
        final float newW = metric.widthPixels;
        // Computed in integer math before widening to float, so it matches the resting height set
        // in initView exactly (489 for a 1080-pixel width).
        final float newH = metric.widthPixels * 170 / 375;

        // The static ofFloat is ValueAnimator's, so this is a plain 0-to-1 animator over 200 ms;
        // each frame interpolates linearly, e.g. h 516 to 489 at fraction 0.5 gives 516 - 27 * 0.5
        // = 502.
        ValueAnimator anim = ObjectAnimator.ofFloat(0.0F, 1.0F).setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();
                lp.width = (int) (w - (w - newW) * cVal);
                lp.height = (int) (h - (h - newH) * cVal);
                zoomLl.setLayoutParams(lp);
            }
        });
        anim.start();
    }

    /**
     * 获取头条
     */
    private void queryHeadLineList(int page, String pubDate, String addr, String source, boolean isShow) {
        // A dialog object is made on every call but shown only for page 1 with isShow true; both
        // callbacks dismiss it under the same condition.
        final CustomWaitDialog dialog = new CustomWaitDialog(getActivity(), true);
        if (page == 1 && isShow) {
            dialog.show();
        }
        // addr and source come from the arguments. sourceType, mSourceCode and mSourceTypeCode are
        // read from the fields when the request is made, so the selector must set them before this
        // call.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                granotiListNew("", addr, source, "", "", "", sourceType, page + "",
                        "", mSourceCode, mSourceTypeCode,MyApplication.getUid()).enqueue(new BeanCallback<TbArticleNewEntity>() {
            @Override
            public void onResponse(TbArticleNewEntity result, int code, String msg) {
                if (page == 1 && isShow) {
                    dialog.dismiss();
                }
                if (result != null) {
                    if (result.getBody() != null) {
                        // A missing body leaves pages as it was; a page count of 0 is raised to 1,
                        // so the next pull-up (mPage 2) goes straight to non-headline pages.
                        pages = result.getBody().getPageCount();
                    }
                    if (pages < 1) {
                        pages = 1;
                    }
                    // Page 1 replaces the list and restarts non-headline paging, so a refresh
                    // never keeps results from an earlier filter.
                    if (page == 1) {
                        articleList.clear();
                        mNotPage = 0;
                    }
                    if ((result.getBody() != null) && (result.getBody().getResult() != null) && (!result.getBody().getResult().isEmpty())) {
                        articleList.addAll(result.getBody().getResult());
                        // A headline page with fewer than 10 items is taken as the last one, so
                        // non-headline page 1 is appended right after it. That call also resets
                        // mNotPage to 1, so the next pull-up continues from non-headline page 2,
                        // or asks for page 1 again if it failed.
                        if (result.getBody().getResult().size() < 10) {
                            mNotPage = 1;
                            queryNotHeadLineList(mNotPage, pubDate, addrStr, source); //获取非头条数据
                        }
                        if (pullToRefresh != null) {
                            if (pullToRefresh.isRefreshing()) {
                                pullToRefresh.onRefreshComplete();
                            }
                        }
                    } else {
                        // An empty headline page switches to non-headline page 1 at once; that
                        // request's callback closes the refresh indicator.
                        mNotPage = 1;
                        queryNotHeadLineList(mNotPage, pubDate, addrStr, source); //获取非头条数据
                    }
                } else if (pullToRefresh != null && pullToRefresh.isRefreshing()) {
                    pullToRefresh.onRefreshComplete();
                }

                // Notified on every response path so any clear or append shows up.
                if (headlineAdapter != null) {
                    headlineAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(Call<TbArticleNewEntity> call, Throwable t) {
                if (page == 1 && isShow) {
                    dialog.dismiss();
                }
                // Example: mPage 3 and page 3 fails, so mPage returns to 2 and the next pull-up
                // asks for page 3 again; page 1 failures leave mPage untouched.
                if (page > 1 && mPage == page) {
                    mPage = page - 1;
                }
                if (pullToRefresh != null) {
                    if (pullToRefresh.isRefreshing()) {
                        pullToRefresh.onRefreshComplete();
                    }
                }
            }
        });
    }

    /**
     * 获取非头条
     */
    private void queryNotHeadLineList(int page, String pubDate, String addr, String source) {
        // No wait dialog on this path; the first argument is fixed to "1" and results are appended
        // after any headlines already in articleList.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                notGranotiListNew("1", addr, source, "", "", "", sourceType, page + "",
                        "",MyApplication.getUid()).enqueue(new BeanCallback<TbArticleNewEntity>() {
            @Override
            public void onResponse(TbArticleNewEntity result, int code, String msg) {
                if (result != null) {
                    if ((result.getBody() != null) && (result.getBody().getResult() != null) && (!result.getBody().getResult().isEmpty())) {
                        if (page == 1) {

                        }
                        articleList.addAll(result.getBody().getResult());
                    } else {
                        // An empty page only shows the end toast; mNotPage is not lowered, so the
                        // next pull-up asks for the page after it.
                        ToastUtil.showToastShortMiddle("已加载完全部数据");
                    }
                }

                if (headlineAdapter != null) {
                    headlineAdapter.notifyDataSetChanged();
                }
                if (pullToRefresh != null) {
                    if (pullToRefresh.isRefreshing()) {
                        pullToRefresh.onRefreshComplete();
                    }
                }
            }

            @Override
            public void onResponseFail(Call<TbArticleNewEntity> call, Throwable t) {
                // Rolls back only when no newer non-headline request has moved mNotPage since this
                // one was sent.
                if (mNotPage == page) {
                    mNotPage = page - 1;
                }
                if (pullToRefresh != null) {
                    if (pullToRefresh.isRefreshing()) {
                        pullToRefresh.onRefreshComplete();
                    }
                }
            }
        });
    }

    /**
     * One handler for five bound views, dispatched by id.
     */
    @OnClick({R.id.fragment_home_iv, R.id.fragment_home_tv, R.id.fragment_invite_iv, R.id.home_apply_money_edit_ll, R.id.home_apply_money_search_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_home_iv:
                // isFastDoubleClick guards scan and search against opening the same screen twice
                // from quick taps.
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), QrScanActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fragment_home_tv:
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), SearchPatentActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fragment_invite_iv:
                // Invite needs a stored user; without one the login screen opens instead.
                if (MyApplication.getUser_2() == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent inviteIntent = new Intent(getActivity(), InviteActivity.class);
                    startActivity(inviteIntent);
                }
                break;
            case R.id.home_apply_money_edit_ll:
                // Opens the region/department selector; its confirm button reloads the headlines.
                showDialog();
                break;
            case R.id.home_apply_money_search_ll:
                Intent intent = new Intent(getActivity(), ApplyMoneyActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A banner with no items is taken as a sign to reload: banner data is re-initialised and
        // headline page 1 is requested without a dialog, whatever the user type.
        if (zoomSsv.getNum() == 0) {
            zoomSsv.initData();
            mPage = 1;
            queryHeadLineList(mPage, pubDate, addrStr, source, false); //获取头条数据
        }
    }

    private LocationService locationService;

    /**
     * The listener is registered before start so the first fix is not missed; onStop and onDestroy
     * both unregister it and stop the service.
     */
    private void getLocation() {
        locationService = MyApplication.getLocationService();
        locationService.registerListener(mListener);
        locationService.start();// 定位SDK

    }

    /*****
     *
     * 定位结果回调，重写onReceiveLocation方法
     *
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // 167: 服务端定位失败
            if (location != null && location.getLocType() != 167) {
                // A fix without a city name starts the service again, so lookups repeat until a
                // city arrives or the fragment stops.
                if (ToolUtil.StringIsEmpty(location.getCity())) {
                    locationService.start();
                } else {
                    final StringBuffer sb = new StringBuffer(256);
                    sb.append(location.getCity());
                    Log.e("AA", sb.toString());

                    // UI changes and the headline request are posted to the UI thread with
                    // runOnUiThread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addressTv.setText(sb.toString());
                            addrStr = sb.toString();
                            // Only this one literal city is written to the "addr" preference; any
                            // other city sets addrStr for this session only, so a later launch
                            // locates again.
                            if (sb.toString().equals("北京市")) {
                                addrStr = "北京市";
                                SharedPreferencesUtil.getInstance().write(getActivity(), "addr", addrStr);
                            }
                            queryHeadLineList(mPage, pubDate, addrStr, source, true); //获取头条数据
                        }
                    });

                }
            } else {
                // When the fix fails, headlines still load, using whatever addrStr holds (the
                // default or a former choice).
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        queryHeadLineList(mPage, pubDate, addrStr, source, true); //获取头条数据
                    }
                });
            }
        }

        @Override

        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onStop() {
        // 停止定位服务
        if (locationService != null) {
            // Same clean-up as onDestroy; locationService stays set, so a later getLocation call
            // registers again on the same service.
            locationService.unregisterListener(mListener); // 注销掉监听
            locationService.stop(); // 停止定位服务
        }
        super.onStop();
    }

    private static final int REQUEST_CODE_SETTING = 10000;

    @Override
    public void onDestroy() {

        if (locationService != null) {
            locationService.unregisterListener(mListener); // 注销掉监听
            locationService.stop(); // 停止定位服务
        }
        super.onDestroy();
    }

    /**
     * The first call builds the dialog and wires all listeners over the shared content view. Later
     * calls only refresh red dots and, in region mode for a logged-in user, subscription flags,
     * then show it again.
     */
    private void showDialog() {
        if (selectorDialog == null) {
            selectorDialog = new Dialog(getActivity(), R.style.Push_Dialog_Fullscreen);
            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.apply_money_dialog_rg);
            radioButton1 = (RadioButton) view.findViewById(R.id.apply_money_dialog_address_rb);
            // These local finals are what the listeners below capture.
            final RadioButton radioButton1 = (RadioButton) view.findViewById(R.id.apply_money_dialog_address_rb);
            final RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.apply_money_dialog_dept_rb);
            final CheckBox checkbox1 = (CheckBox) view.findViewById(R.id.address_one_cb);
            final CheckBox checkbox2 = (CheckBox) view.findViewById(R.id.address_two_cb);
            final CheckBox checkbox3 = (CheckBox) view.findViewById(R.id.address_three_cb);
            TextView sureTv = (TextView) view.findViewById(R.id.dialog_apply_sure_tv);
            // First-column click. In region mode it picks a top region: it clears all lower
            // selections and fills the second and third columns. In department mode it picks a
            // department and lists its regions.
            listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Both codes are cleared on every click; a branch below sets one of them again
                    // only when that click chooses a department.
                    mSourceCode = "";
                    mSourceTypeCode = "";
                    if (radioButton1.isChecked()) {
                        // A new region drops any chosen department, so confirm will not report one
                        // as seen.
                        selectTwoPosition = -1;
                        chooseAddrDeptAdapter.setIsShow(true);
                        source = "";
                        sourceType = "";
                        listView3.setVisibility(View.VISIBLE);
                        checkbox3.setVisibility(View.VISIBLE);
                        checkbox2.setVisibility(View.INVISIBLE);
                        checkbox2.setText("请选择");
                        checkbox3.setText("请选择");
                        for (int i = 0; i < addrList1.size(); i++) {
                            addrList1.get(i).setIscheck(false);
                        }
                        addrList1.get(position).setIscheck(true);
                        if (!addrList2.isEmpty()) {
                            for (int i = 0; i < addrList2.size(); i++) {
                                addrList2.get(i).setIscheck(false);
                            }
                        }

                        if (!addrList3.isEmpty()) {
                            for (int i = 0; i < addrList3.size(); i++) {
                                addrList3.get(i).setIscheck(false);
                            }
                        }

                        if (!addrList4.isEmpty()) {
                            for (int i = 0; i < addrList4.size(); i++) {
                                addrList4.get(i).setCheck(false);
                            }
                        }

                        checkbox1.setText(addrList1.get(position).getAddrName());
                        addrStr = addrList1.get(position).getAddrName();
                        if ((addrList1.get(position).getListAddr() != null) && (!addrList1.get(position).getListAddr().isEmpty())) {
                            addrList2.clear();
                            checkbox2.setVisibility(View.VISIBLE);
                            checkbox2.setText("请选择");
                            listView2.setVisibility(View.VISIBLE);
                            checkbox2.setTextColor(Color.parseColor("#fe6246"));
                            // For these four codes the second column lists the children of the
                            // region's first child entry rather than its direct children; if that
                            // first child has none, the second column is hidden.
                            if (addrList1.get(position).getAddrCode().equals("CHN110000") || addrList1.get(position).getAddrCode().equals("CHN310000") ||
                                    addrList1.get(position).getAddrCode().equals("CHN500000") || addrList1.get(position).getAddrCode().equals("CHN120000")) {
                                if ((addrList1.get(position).getListAddr().get(0).getListAddr() != null) && (!addrList1.get(position).getListAddr().get(0).getListAddr().isEmpty())) {
                                    addrList2.addAll(addrList1.get(position).getListAddr().get(0).getListAddr());
                                    listView2.setAdapter(chooseAddrAddrAdapter2);
                                    listView2.setVisibility(View.VISIBLE);
                                    checkbox2.setVisibility(View.VISIBLE);
                                } else {
                                    listView2.setVisibility(View.INVISIBLE);
                                    checkbox2.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                // Other regions list their direct children in the second column.
                                addrList2.addAll(addrList1.get(position).getListAddr());
                                listView2.setAdapter(chooseAddrAddrAdapter2);
                            }
                        } else {
                            checkbox2.setVisibility(View.INVISIBLE);
                            listView2.setVisibility(View.INVISIBLE);
                        }
                        chooseAddrAddrAdapter1.notifyDataSetChanged();
                        // Cleared here and refilled below with the chosen region's departments
                        // once their flags are set.
                        addrList4.clear();

                        // A department gets the red marker when a redMap entry for this region has
                        // Sorce equal to its name and IsSee null or "0"; IsSee "1" clears the
                        // flag. Flags are written on the region's own listDept items, so they
                        // persist in the tree.
                        if ((redMap != null) && (!redMap.isEmpty())) {
                            if (redMap.containsKey(addrStr)) {
                                ArrayList<PolicyEntity> policyEntityList = redMap.get(addrStr);
                                for (int i = 0; i < policyEntityList.size(); i++) {
                                    for (int j = 0; j < addrList1.get(position).getListDept().size(); j++) {
                                        if (policyEntityList.get(i).getSorce().equals(addrList1.get(position).getListDept().get(j).getDepartName())) {
                                            if (policyEntityList.get(i).getIsSee() != null) {
                                                if (policyEntityList.get(i).getIsSee().equals("0")) {
                                                    addrList1.get(position).getListDept().get(j).setRed(true);
                                                    addrList1.get(position).getListDept().get(j).setIsSee("0");
                                                } else {
                                                    addrList1.get(position).getListDept().get(j).setRed(false);
                                                    addrList1.get(position).getListDept().get(j).setIsSee("1");
                                                }
                                            } else {
                                                addrList1.get(position).getListDept().get(j).setRed(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Subscription entries match by department code; a match sets attention
                        // and stores the entry id as a string.
                        if ((map != null) && (!map.isEmpty())) {
                            if (map.containsKey(addrStr)) {
                                ArrayList<PolicyEntity> policyEntityList = map.get(addrStr);
                                for (int i = 0; i < policyEntityList.size(); i++) {
                                    for (int j = 0; j < addrList1.get(position).getListDept().size(); j++) {
                                        if (policyEntityList.get(i).getDepartCode().equals(addrList1.get(position).getListDept().get(j).getDepartCode())) {
                                            addrList1.get(position).getListDept().get(j).setAttention(true);
                                            addrList1.get(position).getListDept().get(j).setAttentionId(policyEntityList.get(i).getId() + "");
                                        }
                                    }
                                }
                            }
                        }

                        // Same objects as the region's listDept, so the flags set above appear in
                        // listView3 without copying.
                        addrList4.addAll(addrList1.get(position).getListDept());
                        listView3.setAdapter(chooseAddrDeptAdapter);
                        chooseAddrDeptAdapter.notifyDataSetChanged();
                    } else {
                        listView3.setVisibility(View.INVISIBLE);
                        checkbox3.setVisibility(View.INVISIBLE);
                        chooseAddrDeptAdapter.setIsShow(false);
                        addrStr = "";
                        listView2.setVisibility(View.VISIBLE);
                        for (int i = 0; i < deptList1.size(); i++) {
                            deptList1.get(i).setCheck(false);
                        }
                        // Assumes deptList1 holds the clicked row, which holds while
                        // chooseDeptDeptAdapter is the adapter of listView1.
                        deptList1.get(position).setCheck(true);
                        chooseDeptDeptAdapter.notifyDataSetChanged();

                        deptList2.clear();
                        deptList2.addAll(deptList1.get(position).getListAddr());
                        listView2.setAdapter(chooseDeptAddrAdapter1);
                        source = "";
                        sourceType = deptList1.get(position).getDepartCode();
                        mSourceTypeCode = deptList1.get(position).getDepartCode();
                        mSourceCode = "";
                        checkbox1.setText(deptList1.get(position).getDepartName());
                        checkbox2.setText("请选择");
                        checkbox3.setText("请选择");
                        checkbox2.setTextColor(Color.parseColor("#fe6246"));
                        checkbox2.setVisibility(View.VISIBLE);
                        checkbox3.setVisibility(View.INVISIBLE);

                        if (!deptList2.isEmpty()) {
                            for (int i = 0; i < deptList2.size(); i++) {
                                deptList2.get(i).setCheck(false);
                            }
                        }

                        if (!deptList3.isEmpty()) {
                            for (int i = 0; i < deptList3.size(); i++) {
                                deptList3.get(i).setCheck(false);
                            }
                        }

                        if (!deptList4.isEmpty()) {
                            for (int i = 0; i < deptList4.size(); i++) {
                                deptList4.get(i).setCheck(false);
                            }
                        }
                    }
                }
            });

            // Third-column click. In region mode it selects a department: source becomes its name,
            // mSourceCode its code and selectTwoPosition its index. In department mode it selects
            // a sub-region and sets addrStr.
            listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSourceCode = "";
                    mSourceTypeCode = "";
                    if (radioButton1.isChecked()) {
                        selectTwoPosition = position;
                        for (int i = 0; i < addrList4.size(); i++) {
                            addrList4.get(i).setCheck(false);
                        }
                        addrList4.get(position).setCheck(true);
                        chooseAddrDeptAdapter.notifyDataSetChanged();
                        // source is the department name, not its code; the code goes to
                        // mSourceCode.
                        source = addrList4.get(position).getDepartName();
                        sourceType = "";
                        mSourceCode = addrList4.get(position).getDepartCode();
                        mSourceTypeCode = "";
                        checkbox3.setText(source);
                    } else {
                        if (!deptList3.isEmpty()) {
                            for (int i = 0; i < deptList3.size(); i++) {
                                deptList3.get(i).setCheck(false);
                            }
                            deptList3.get(position).setCheck(true);
                        }
                        // In department mode this leaves mSourceTypeCode empty, as cleared above,
                        // while sourceType keeps the department code set from the first column.
                        addrStr = deptList3.get(position).getAddrName();
                        checkbox3.setText(addrStr);
                        chooseDeptAddrAdapter2.notifyDataSetChanged();
                    }
                }
            });

            // Second-column click: picks a sub-region in region mode, or a region under the chosen
            // department in department mode.
            listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSourceCode = "";
                    mSourceTypeCode = "";
                    if (radioButton1.isChecked()) {
                        // Changing the sub-region drops any chosen department, as in the first
                        // column.
                        selectTwoPosition = -1;
                        if (!addrList2.isEmpty()) {
                            for (int i = 0; i < addrList2.size(); i++) {
                                addrList2.get(i).setIscheck(false);
                            }
                            addrList2.get(position).setIscheck(true);
                        }

                        if (!addrList3.isEmpty()) {
                            for (int i = 0; i < addrList3.size(); i++) {
                                addrList3.get(i).setIscheck(false);
                            }
                        }

                        if (!addrList4.isEmpty()) {
                            for (int i = 0; i < addrList4.size(); i++) {
                                addrList4.get(i).setCheck(false);
                            }
                        }

                        checkbox3.setText("请选择");
                        checkbox2.setText(addrList2.get(position).getAddrName());
                        addrStr = addrList2.get(position).getAddrName();
                        checkbox2.setVisibility(View.VISIBLE);
                        chooseAddrAddrAdapter2.notifyDataSetChanged();

                        addrList4.clear();

                        // Same red-marker matching as the first column, but here only the red flag
                        // is written and IsSee keeps its former value.
                        if ((redMap != null) && (!redMap.isEmpty())) {
                            if (redMap.containsKey(addrStr)) {
                                ArrayList<PolicyEntity> policyEntityList = redMap.get(addrStr);
                                for (int i = 0; i < policyEntityList.size(); i++) {
                                    for (int j = 0; j < addrList2.get(position).getListDept().size(); j++) {
                                        if (policyEntityList.get(i).getSorce().equals(addrList2.get(position).getListDept().get(j).getDepartName())) {
                                            if (policyEntityList.get(i).getIsSee() != null) {
                                                if (policyEntityList.get(i).getIsSee().equals("0")) {
                                                    addrList2.get(position).getListDept().get(j).setRed(true);
                                                } else {
                                                    addrList2.get(position).getListDept().get(j).setRed(false);
                                                }
                                            } else {
                                                addrList2.get(position).getListDept().get(j).setRed(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if ((map != null) && (!map.isEmpty())) {
                            if (map.containsKey(addrStr)) {
                                ArrayList<PolicyEntity> policyEntityList = map.get(addrStr);
                                for (int i = 0; i < policyEntityList.size(); i++) {
                                    for (int j = 0; j < addrList2.get(position).getListDept().size(); j++) {
                                        if (policyEntityList.get(i).getDepartCode().equals(addrList2.get(position).getListDept().get(j).getDepartCode())) {
                                            addrList2.get(position).getListDept().get(j).setAttention(true);
                                            addrList2.get(position).getListDept().get(j).setAttentionId(policyEntityList.get(i).getId() + "");
                                        }
                                    }
                                }
                            }
                        }

                        // The sub-region's departments replace the third column; addrStr now names
                        // the sub-region, so confirm filters by it.
                        addrList4.addAll(addrList2.get(position).getListDept());
                        listView3.setAdapter(chooseAddrDeptAdapter);

                        chooseAddrDeptAdapter.notifyDataSetChanged();
                    } else {
                        if (!deptList2.isEmpty()) {
                            for (int i = 0; i < deptList2.size(); i++) {
                                deptList2.get(i).setCheck(false);
                            }
                            deptList2.get(position).setCheck(true);
                        }

                        if (!deptList3.isEmpty()) {
                            for (int i = 0; i < deptList3.size(); i++) {
                                deptList3.get(i).setCheck(false);
                            }
                        }
                        checkbox3.setText("请选择");
                        checkbox2.setText(deptList2.get(position).getAddrName());
                        // Redundant with the check set above; the row stays marked after the other
                        // rows are reset.
                        deptList2.get(position).setCheck(true);
                        addrStr = deptList2.get(position).getAddrName();
                        if ((deptList2.get(position).getListAddr() != null) && (!deptList2.get(position).getListAddr().isEmpty())) {
                            // Same four-code rule as the first column: those regions show the
                            // children of their first child entry in the third column, or hide it
                            // when there are none.
                            if (deptList2.get(position).getAddrCode().equals("CHN110000") || deptList2.get(position).getAddrCode().equals("CHN310000") ||
                                    deptList2.get(position).getAddrCode().equals("CHN500000") || deptList2.get(position).getAddrCode().equals("CHN120000")) {
                                if ((deptList2.get(position).getListAddr().get(0).getListAddr() != null) && (!deptList2.get(position).getListAddr().get(0).getListAddr().isEmpty())) {
                                    deptList3.clear();
                                    deptList3.addAll(deptList2.get(position).getListAddr().get(0).getListAddr());
                                    listView3.setAdapter(chooseDeptAddrAdapter2);
                                    listView3.setVisibility(View.VISIBLE);
                                    checkbox3.setVisibility(View.VISIBLE);
                                } else {
                                    listView3.setVisibility(View.INVISIBLE);
                                    checkbox3.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                deptList3.clear();
                                deptList3.addAll(deptList2.get(position).getListAddr());
                                listView3.setAdapter(chooseDeptAddrAdapter2);
                                listView3.setVisibility(View.VISIBLE);
                                checkbox3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            listView3.setVisibility(View.INVISIBLE);
                            checkbox3.setVisibility(View.INVISIBLE);
                        }
                        chooseDeptAddrAdapter1.notifyDataSetChanged();
                    }
                }
            });

            // Switching mode clears addrStr, source and sourceType and hides the lower columns. It
            // resets the check flags of the new mode's lists and points listView1 at that mode's
            // adapter.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    source = "";
                    sourceType = "";
                    addrStr = "";
                    listView3.setVisibility(View.INVISIBLE);
                    listView2.setVisibility(View.INVISIBLE);
                    if (checkedId == radioButton1.getId()) { //按地区选择
                        chooseAddrDeptAdapter.setIsShow(true);
                        source = "";
                        checkbox1.setChecked(true);
                        checkbox2.setChecked(false);
                        checkbox3.setChecked(false);
                        checkbox1.setText("请选择");
                        checkbox2.setText("请选择");
                        checkbox3.setText("请选择");
                        checkbox1.setTextColor(Color.parseColor("#fe6246"));
                        checkbox2.setVisibility(View.INVISIBLE);
                        checkbox3.setVisibility(View.INVISIBLE);
                        // An empty addrList means the region tree never arrived; red dots and the
                        // tree are requested again, and the tree callback sets listView1's adapter
                        // itself.
                        if (addrList.isEmpty()) {
                            listNewData();
                            queryListDept();
                        } else {
                            for (int i = 0; i < addrList1.size(); i++) {
                                addrList1.get(i).setIscheck(false);
                            }

                            if (!addrList2.isEmpty()) {
                                for (int i = 0; i < addrList2.size(); i++) {
                                    addrList2.get(i).setIscheck(false);
                                }
                            }

                            if (!addrList3.isEmpty()) {
                                for (int i = 0; i < addrList3.size(); i++) {
                                    addrList3.get(i).setIscheck(false);
                                }
                            }

                            if (!addrList4.isEmpty()) {
                                for (int i = 0; i < addrList4.size(); i++) {
                                    addrList4.get(i).setCheck(false);
                                }
                            }

                            listView1.setAdapter(chooseAddrAddrAdapter1);
                            listView3.setAdapter(chooseAddrDeptAdapter);
                        }
                    } else { //按部委选择
                        chooseAddrDeptAdapter.setIsShow(false);
                        addrStr = "";
                        checkbox1.setText("请选择");
                        checkbox1.setTextColor(Color.parseColor("#fe6246"));
                        checkbox2.setVisibility(View.INVISIBLE);
                        checkbox3.setVisibility(View.INVISIBLE);
                        // The adapter is set at once over the still-empty deptList1; when
                        // queryListAddress returns, its notify fills the column.
                        if (deptList1.isEmpty()) {
                            queryListAddress();
                            if (listView1 != null) {
                                listView1.setAdapter(chooseDeptDeptAdapter);
                            }
                        } else {
                            if (!deptList1.isEmpty()) {
                                for (int i = 0; i < deptList1.size(); i++) {
                                    deptList1.get(i).setCheck(false);
                                }
                            }

                            if (!deptList2.isEmpty()) {
                                for (int i = 0; i < deptList2.size(); i++) {
                                    deptList2.get(i).setCheck(false);
                                }
                            }

                            if (!deptList3.isEmpty()) {
                                for (int i = 0; i < deptList3.size(); i++) {
                                    deptList3.get(i).setCheck(false);
                                }
                            }

                            if (!deptList4.isEmpty()) {
                                for (int i = 0; i < deptList4.size(); i++) {
                                    deptList4.get(i).setCheck(false);
                                }
                            }
                            listView1.setAdapter(chooseDeptDeptAdapter);
                        }
                    }


                }
            });

            // Confirm applies the selection. A chosen department whose IsSee is "0" is first
            // reported as seen. Then the region is saved and headline page 1 reloads with the wait
            // dialog.
            sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectTwoPosition must still index addrList4; it is reset to -1 whenever
                    // addrList4 is rebuilt by a region click.
                    if ((!addrList4.isEmpty()) && (selectTwoPosition != -1)) {
                        if (addrList4.get(selectTwoPosition).getIsSee() != null) {
                            if (addrList4.get(selectTwoPosition).getIsSee().equals("0")) {
                                addUsrnewnoti(MyApplication.getUid(), addrStr, source, selectTwoPosition);
                            }
                        }
                    }
                    mPage = 1;
                    // An empty addrStr is stored as is, and the address label shows a fixed text
                    // instead of a name.
                    if (addrStr.equals("")) {
                        SharedPreferencesUtil.getInstance().write(getActivity(), "addr", "");
                        addressTv.setText("不限");
                    } else {
                        // Only addrStr is persisted; source and the codes live in fields and reset
                        // when the fragment is recreated.
                        SharedPreferencesUtil.getInstance().write(getActivity(), "addr", addrStr);
                        addressTv.setText(addrStr);
                    }
                    queryHeadLineList(mPage, pubDate, addrStr, source, true); //获取头条数据
                    selectorDialog.dismiss();
                }
            });
            // The content view is set after show(), on the first opening only; later openings
            // reuse that content.
            selectorDialog.show();
            selectorDialog.setContentView(view);
        } else {
            // Later openings refresh red dots so departments seen since the last opening lose
            // their marker.
            listNewData();
            if (radioButton1.isChecked()) {
                if (!ToolUtil.StringIsEmpty(MyApplication.getUid())) {
                    listNoticed(MyApplication.getUid(),1);
                }
            }
            selectorDialog.show();
        }

    }

    /**
     * On any non-null result, marks the department at position as seen and clears its red flag;
     * position is applied to addrList4 as it stands when the response arrives.
     */
    private void addUsrnewnoti(String usrId, String addr, String source, final int position) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                addUsrnewnoti(usrId, addr, source).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                if (result != null) {
                    addrList4.get(position).setIsSee("1");
                    addrList4.get(position).setRed(false);
                    chooseAddrDeptAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Fills deptList1 from AddrByDept; an empty or missing body keeps the previous list.
     */
    private void queryListAddress() {//获取部门下拉列表
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                AddrByDept().enqueue(new BeanCallback<AddrByDeptEntity>() {
            @Override
            public void onResponse(AddrByDeptEntity result, int code, String msg) {
                if (result != null) {
                    if (result.getBody() != null && !result.getBody().isEmpty()) {
                        deptList1.clear();
                        deptList1.addAll(result.getBody());
                        if (chooseDeptDeptAdapter != null) {
                            chooseDeptDeptAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onResponseFail(Call<AddrByDeptEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Fills addrList and addrList1 from DeptByAddr and makes listView1 show regions, so region
     * mode is the dialog's starting content.
     */
    private void queryListDept() {//获取地址下拉列表
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                DeptByAddr().enqueue(new BeanCallback<DeptByAddrEntity>() {
            @Override
            public void onResponse(DeptByAddrEntity result, int code, String msg) {
                if (result == null || result.getBody() == null) {
                    return;
                }
                addrList.clear();
                addrList.addAll(result.getBody());
                addrList1.clear();
                addrList1.addAll(addrList);
                if (listView1 != null) {
                    listView1.setAdapter(chooseAddrAddrAdapter1);
                }
            }

            @Override
            public void onResponseFail(Call<DeptByAddrEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Resets every department in addrList4 to not red and IsSee "1". It then reapplies redMap
     * entries for the current addrStr, matching both region name and Sorce; an entry with IsSee
     * null or "0" turns the red marker on.
     */
    private void listNewData() {//获取小红点列表
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                listNewData(MyApplication.getUid()).enqueue(new BeanCallback<NewApplyListEntity>() {
            @Override
            public void onResponse(NewApplyListEntity result, int code, String msg) {
                if (result == null) {
                    return;
                }
                redMap = result.getBody();
                for (int i = 0; i < addrList4.size(); i++) {
                    addrList4.get(i).setRed(false);
                    addrList4.get(i).setIsSee("1");
                }
                if ((redMap != null) && (!redMap.isEmpty())) {
                    if (redMap.containsKey(addrStr)) {
                        ArrayList<PolicyEntity> policyEntityList = redMap.get(addrStr);
                        for (int i = 0; i < policyEntityList.size(); i++) {
                            for (int j = 0; j < addrList4.size(); j++) {
                                if (addrList4.get(j).getAddrName().equals(policyEntityList.get(i).getAddr()) &&
                                        addrList4.get(j).getDepartName().equals(policyEntityList.get(i).getSorce())) {
                                    addrList4.get(j).setIsSee(policyEntityList.get(i).getIsSee());
                                    if (policyEntityList.get(i).getIsSee() == null || policyEntityList.get(i).getIsSee().equals("0")) {
                                        addrList4.get(j).setRed(true);
                                    } else {
                                        addrList4.get(j).setRed(false);
                                    }
                                }
                            }
                        }
                    }
                }

                chooseAddrDeptAdapter.notifyDataSetChanged();


            }

            @Override
            public void onResponseFail(Call<NewApplyListEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 获取轮播条
     */
    private void getBusinessList() {
        // The request arguments are fixed. Items are paired into ticker rows: an even index i
        // builds one row from items i and i + 1, so 5 items give rows (0,1), (2,3) and (4) with
        // the second line left empty.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                getBusinessList("8", "1", "").enqueue(new BeanCallback<HomeBusinessEntity>() {
            @Override
            public void onResponse(HomeBusinessEntity result, int code, String msg) {
                if ((result != null) && (result.getBody() != null) && (result.getBody().getList() != null) && !result.getBody().getList().isEmpty()) {
                    for (int i = 0; i < result.getBody().getList().size(); i++) {
                        LinearLayout linearLayout = (LinearLayout) View.inflate(getActivity(),
                                R.layout.home_business_item, null);
                        TextView textView1 = (TextView) linearLayout.findViewById(R.id.home_business_item_one_tv);
                        TextView textView2 = (TextView) linearLayout.findViewById(R.id.home_business_item_two_tv);
                        TextView time1 = (TextView) linearLayout.findViewById(R.id.home_business_item_time_one_tv);
                        TextView time2 = (TextView) linearLayout.findViewById(R.id.home_business_item_time_two_tv);
                        if (i % 2 == 0) {
                            if (!ToolUtil.StringIsEmpty(result.getBody().getList().get(i).getPrice())) {
                                textView1.setText(result.getBody().getList().get(i).getBusinessName() + " (报价:" + result.getBody().getList().get(i).getPrice() + ")");
                            } else {
                                textView1.setText(result.getBody().getList().get(i).getBusinessName() + " (报价:暂无)");
                            }
                            // Shows only the first ten characters of createTime.
                            time1.setText(result.getBody().getList().get(i).getCreateTime().substring(0, 10));
                            if (i + 1 < result.getBody().getList().size()) {
                                if (!ToolUtil.StringIsEmpty(result.getBody().getList().get(i + 1).getPrice())) {
                                    textView2.setText(result.getBody().getList().get(i + 1).getBusinessName() + " (报价:" + result.getBody().getList().get(i + 1).getPrice() + ")");
                                } else {
                                    textView2.setText(result.getBody().getList().get(i + 1).getBusinessName() + " (报价:暂无)");
                                }
                                time2.setText(result.getBody().getList().get(i + 1).getCreateTime().substring(0, 10));
                            }
                            homeVf.addView(linearLayout);
                        }
                    }
                    homeVf.startFlipping();
                }
            }

            @Override
            public void onResponseFail(Call<HomeBusinessEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Type 0, from initView, only stores the map. Type 1, from a dialog reopening in region mode,
     * also clears and reapplies the attention flags in addrList4 for the current addrStr, matching
     * region and department names.
     */
    private void listNoticed(String usrId, final int type) {//获取已订阅列表
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                listNoticed(usrId).enqueue(new BeanCallback<NewApplyListEntity>() {
            @Override
            public void onResponse(NewApplyListEntity result, int code, String msg) {
                map = result.getBody();
                if (type == 1) {
                    chooseAddrDeptAdapter.setIsShow(true);
                    if ((map != null) && (!map.isEmpty())) {
                        if (map.containsKey(addrStr)) {
                            ArrayList<PolicyEntity> policyEntityList = map.get(addrStr);
                            for (int i = 0; i < addrList4.size(); i++) {
                                addrList4.get(i).setAttention(false);
                            }
                            for (int i = 0; i < policyEntityList.size(); i++) {
                                for (int j = 0; j < addrList4.size(); j++) {
                                    if (addrList4.get(j).getAddrName().equals(policyEntityList.get(i).getAddrName())
                                            && addrList4.get(j).getDepartName().equals(policyEntityList.get(i).getDepartName())) {
                                        addrList4.get(j).setAttention(true);
                                    }
                                }
                            }
                            chooseAddrDeptAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onResponseFail(Call<NewApplyListEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 抢单
     */
    public void queryListErrands(String dwellAddr, final int pageNo, String classifyDomains, String patentType, String busiTypes) {
        // Apart from the page and the four filters passed in, the arguments are fixed; callers
        // here always pass empty filters.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                queryListErrands(dwellAddr, pageNo + "", classifyDomains, patentType, busiTypes,
                        "0", "0", MyApplication.getUid(), MyApplication.getIsInside(),
                        "", "", "").
                enqueue(new BeanCallback<ErrandListInfo>() {
                    @Override
                    public void onResponse(ErrandListInfo result, int code, String msg) {
                        if (result != null) {
                            // Page 1 replaces the list and swaps between the list and the
                            // empty-state layout depending on whether any items came back.
                            if (pageNo == 1) {
                                errandEntityList.clear();
                                if ((result.getBody() == null) || (result.getBody().getList() == null) || (result.getBody().getList().isEmpty())) {
                                    homeErrandNoLl.setVisibility(View.VISIBLE);
                                    homeLv.setVisibility(View.GONE);
                                    if(errandAdapter != null){
                                        errandAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    homeLv.setVisibility(View.VISIBLE);
                                    homeErrandNoLl.setVisibility(View.GONE);
                                    errandEntityList.addAll(result.getBody().getList());
                                    if(errandAdapter != null){
                                        errandAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else if ((result.getBody() != null) && (result.getBody().getList() != null) && (!result.getBody().getList().isEmpty())) {
                                homeLv.setVisibility(View.VISIBLE);
                                homeErrandNoLl.setVisibility(View.GONE);
                                errandEntityList.addAll(result.getBody().getList());
                                errandAdapter.notifyDataSetChanged();
                            } else {
                                // An empty later page shows the end toast only when earlier pages
                                // loaded items; mPage is not lowered on this path.
                                if (!errandEntityList.isEmpty()) {
                                    ToastUtil.showToastShortMiddle("已加载完所有数据");
                                }
                            }
                        }
                        if (pullToRefresh != null) {
                            if (pullToRefresh.isRefreshing()) {
                                pullToRefresh.onRefreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onResponseFail(Call<ErrandListInfo> call, Throwable t) {
                        // Same rollback rule as the headline request: only a failed page above 1
                        // that still matches mPage lowers it.
                        if (pageNo > 1 && mPage == pageNo) {
                            mPage = pageNo - 1;
                        }
                        if (pullToRefresh != null) {
                            if (pullToRefresh.isRefreshing()) {
                                pullToRefresh.onRefreshComplete();
                            }
                        }
                    }
                });
    }

    /**
     * 按用户类型刷新页面
     */
    public void onSelectRefresh() {
        // Re-applies the list mode for the current user type and reloads page 1, but only after
        // initView has finished; headlines reload without the wait dialog.
        if(!isFirst){
            mPage = 1;
            if (MyApplication.getUserType().equals("1")) {
                homeLv.setAdapter(errandAdapter);
                homeLl.setVisibility(View.GONE);
                errandLineView.setVisibility(View.VISIBLE);
                queryListErrands("", mPage, "", "", "");
            } else {
                homeLv.setAdapter(headlineAdapter);
                homeLl.setVisibility(View.VISIBLE);
                homeLv.setVisibility(View.VISIBLE);
                homeErrandNoLl.setVisibility(View.GONE);
                errandLineView.setVisibility(View.GONE);
                queryHeadLineList(mPage, pubDate, addrStr, source, false); //获取头条数据
            }
        }

    }

}
