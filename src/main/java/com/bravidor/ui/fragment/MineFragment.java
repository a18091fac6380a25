/*
 * Shows the signed-in user's profile page inside MainActivity and sends its rows and icons to
 * other screens. Each resume, and each pull-down on the scroll view, runs two requests.
 * getMineInfo refreshes the saved login and the on-screen profile. getAnmin decides from a role
 * code whether the case or finance button appears. getMineInfo also caches ids, city code, phone,
 * portrait and user type in fields that later handlers read: IntentDetail passes them on,
 * onActivityResult uses them to save a newly chosen city, and the order switch and agent icon read
 * the user type.
 */
package com.bravidor.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravidor.R;
import com.bravidor.base.BaseFragment;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.CaseNoEntity;
import com.bravidor.bean.LoginBodyBean;
import com.bravidor.bean.UserCenterEntity;
import com.bravidor.bean.VerifyPhoneEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.AboutActivity;
import com.bravidor.ui.activity.BalanceActivity;
import com.bravidor.ui.activity.BalanceVerifyActivity;
import com.bravidor.ui.activity.BindActivity;
import com.bravidor.ui.activity.ChooseCityActivity;
import com.bravidor.ui.activity.ErrandActivity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.MainActivity;
import com.bravidor.ui.activity.MineAlreadyPayActivity;
import com.bravidor.ui.activity.MineCarActivity;
import com.bravidor.ui.activity.MineCaseNoActivity;
import com.bravidor.ui.activity.MineCommentActivity;
import com.bravidor.ui.activity.MineDetailsActivity;
import com.bravidor.ui.activity.MineEvaluateActivity;
import com.bravidor.ui.activity.MinePatentActivity;
import com.bravidor.ui.activity.MinePublishErrandActivity;
import com.bravidor.ui.activity.MineRobErrandActivity;
import com.bravidor.ui.activity.MineSalePatentActivity;
import com.bravidor.ui.activity.MineUnPayActivity;
import com.bravidor.ui.activity.NewsActivity;
import com.bravidor.ui.activity.PatentPayActivity;
import com.bravidor.ui.activity.SearchOrderActivity;
import com.bravidor.ui.activity.SettingActivity;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import retrofit2.Call;

/**
 * 我的页面
 */
public class MineFragment extends BaseFragment {

    private Unbinder mUnBinder;

    MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        // The cast requires the host activity to be MainActivity; attaching to any other activity
        // throws ClassCastException before super.onAttach runs.
        mainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //绑定ButterKnife
        mUnBinder = ButterKnife.bind(this, view);
        // initView must run after bind, since it configures tabMineSv, which stays null until
        // ButterKnife injects it.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑ButterKnife
        mUnBinder.unbind();
    }

    @BindView(R.id.tab_mine_mine_parent_ll)
    LinearLayout tabMineParentLl;//我的专利
    @BindView(R.id.tab_mine_mine_sale_parent_ll)
    LinearLayout saleLl;//售卖专利
    @BindView(R.id.tab_mine_rpc_ll)
    LinearLayout rpcLl;//专利年费
    @BindView(R.id.tab_mine_agency)
    ImageView agencyIv;
    @BindView(R.id.tab_mine_message_ll)
    LinearLayout messageLl;//消息
    @BindView(R.id.tab_mine_all_money_ll)
    LinearLayout allMoneyLl;//账户余额
    @BindView(R.id.tab_mine_nearby_ll)
    LinearLayout tabMineNearbyLl;//跑腿
    @BindView(R.id.tab_mine_about_ll)
    LinearLayout tabMineAboutLl;//关于
    @BindView(R.id.tab_mine_give_comment_ll)
    LinearLayout tabMineGiveCommentLl;//我发出的评价
    @BindView(R.id.tab_mine_sv)
    PullToRefreshScrollView tabMineSv;//刷新
    /**
     * A CheckBox flips its own checked state before the click reaches onViewClicked, so the
     * handlers read the new state and set it back when the change is refused.
     */
    @BindView(R.id.tab_mine_cb)
    CheckBox tabMineCb;//抢单开关
    @BindView(R.id.tab_mine_jiedan_rl)
    RelativeLayout jiedanRl;
    @BindView(R.id.tab_mine_citys_ll)
    LinearLayout cityLl;//城市
    @BindView(R.id.tab_mine_photo_iv)
    RoundedImageView tabMinePhotoIv;//头像
    @BindView(R.id.tab_mine_comment_tv)
    TextView tabMineCommentTv;//我的评论
    @BindView(R.id.tab_mine_setting_tv)
    TextView tabMineSettingTv;//设置
    @BindView(R.id.tab_mine_pay_tv)
    TextView tabMinePayTv;//未支付专利
    @BindView(R.id.tab_mine_rob_tv)
    TextView tabMineRobTv;//已支付专利
    @BindView(R.id.tab_mine_publish_tv)
    TextView tabMinePublishTv;
    @BindView(R.id.tab_mine_comment_nums_tv)
    TextView tabMineCommentNumsTv;//评论数量
    @BindView(R.id.tab_mine_pay_nums_tv)
    TextView tabMinePayNumsTv;//待支付数量
    @BindView(R.id.tab_mine_rob_nums_tv)
    TextView tabMineRobNumsTv;//我的专利data
    @BindView(R.id.tab_mine_publish_nums_tv)
    TextView tabMinePublishNumsTv;//我的发布data
    @BindView(R.id.tab_mine_service_ll)
    LinearLayout serviceLl;//客服
    @BindView(R.id.tab_mine_name_tv)
    TextView tabMineNameTv;//昵称
    @BindView(R.id.tab_mine_city_tv)
    TextView tabMineCityTv;
    @BindView(R.id.tab_mine_integral_tv)
    TextView tabMineIntegralTv;//积分
    @BindView(R.id.tab_mine_evaluate_num_tv)
    TextView evaluateNumTv;//评分
    @BindView(R.id.tab_mine_finish_errand_num_tv)
    TextView tabMineFinishErrandNumTv;//完成X个差事
    @BindView(R.id.tab_mine_proceed_errand_num_tv)
    TextView tabMineProceedErrandNumTv;//x个进行中差事
    @BindView(R.id.tab_mine_publish_num_tv)
    TextView tabMinePublishNumTv;//我的发布
    @BindView(R.id.tab_mine_publish_ll)
    LinearLayout tabMinePublishLl;//我的发布
    @BindView(R.id.tab_mine_rob_num_tv)
    TextView tabMineRobNumTv;//我的帅单
    @BindView(R.id.tab_mine_rob_ll)
    LinearLayout tabMineRobLl;//我的帅单
    @BindView(R.id.tab_mine_qq)
    ImageView qqIv;//qq
    @BindView(R.id.tab_mine_phone)
    ImageView phoneIv;//电话
    @BindView(R.id.tab_mine_wx)
    ImageView wxIv;//微信
    @BindView(R.id.tab_mine_all_money_tv)
    TextView tabMineAllMoneyTv;//余额
    @BindView(R.id.tab_mine_nearby_num_tv)
    TextView tabMineNearbyNumTv;//身边差事
    @BindView(R.id.tab_mine_news_iv)
    ImageView tabMineNewsIv;//未查看的消息
    @BindView(R.id.tab_mine_message_tv)
    TextView messageTv;//未读消息数量
    /**
     * Shown only when getAnmin's role code is "1" or "2"; both its label adminTv and the screen
     * its click opens follow that code.
     */
    @BindView(R.id.tab_mine_publish_order_ll)
    LinearLayout tabMinePublishOrderLl;// 按钮
    @BindView(R.id.tv_admin)
    TextView adminTv;// 按钮文字


    private String portraitUrl = "";//头像地址
    private String facilitatorId = "";//代理人id  如果不是代理人就不传
    private String detailsId = "";//用户详情id
    private String cityCode = "";//城市code码
    private String phone = "";//手机号码
    /**
     * "1" when the last profile load reported an agent (usrType "1"), "0" otherwise; the
     * order-switch click uses it to choose between the server check in verifyPhone and the
     * become-agent dialog.
     */
    private String jiedanType = "0";
    private int soldPay = 0;//需要支付的专利信
    /**
     * Copied from usrType on each full profile load; the agent icon click treats "1" as already an
     * agent, and because it starts as "" a tap before any load shows the dialog.
     */
    private String userType = "";// 用户类型


    private void initView() {
        // PULL_FROM_START enables only the pull-down gesture at the top of the scroll view, which
        // leads to onPullDownToRefresh.
        tabMineSv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // getLoadingLayoutProxy(false, true) addresses the end (footer) loading layout and (true,
        // false) the start (header) one, so each group of labels lands on one end only.
        tabMineSv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        tabMineSv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        tabMineSv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");

        tabMineSv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        tabMineSv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        tabMineSv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        tabMineSv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The header's last-updated label is stamped before the requests start, so it
                // shows the time of this pull rather than of the response.
                tabMineSv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                // Both requests run on each pull, but only getMineInfo's callbacks call
                // onRefreshComplete, so the spinner stops when the profile request returns,
                // whatever happens to the role request.
                getMineInfo();
                getAnmin();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                tabMineSv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is fetched only when a saved login exists, while getAnmin guards itself on a
        // non-empty uid; both rerun every time the fragment resumes, for example after returning
        // from settings or a detail screen.
        if (MyApplication.getUser_2() != null) {
            getMineInfo();
        }
        getAnmin();
    }

    /**
     * Integer form of the role code from getAdminUsr: 1 opens order search, 2 opens balance
     * verification, and any other value, including the initial 0, makes that button's click launch
     * nothing.
     */
    private int mCode = 0;

    private void getAnmin() {
        // With no uid no request is sent and the button keeps whatever visibility the layout or an
        // earlier response gave it.
        if (!TextUtils.isEmpty(MyApplication.getUid())) {
            RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).
                    getAdminUsr(MyApplication.getUid()).enqueue(new BeanCallback<UserCenterEntity>() {
                @Override
                public void onResponse(UserCenterEntity result, int code, String msg) {
                    // Parsed before the view null check, so the role is remembered even when the
                    // view has been destroyed meanwhile; a code that is not a plain integer makes
                    // parseInt throw NumberFormatException.
                    mCode = Integer.parseInt(result.getCode());
                    if (tabMinePublishOrderLl == null) {
                        return;
                    }
                    // Code "1" shows the button labelled 我的案子; otherwise it is hidden, and code
                    // "2" then shows it again labelled 财务审核. Example: code "2" fails the first
                    // test, the button goes GONE, the inner test makes it VISIBLE with 财务审核, and
                    // mCode 2 sends its clicks to BalanceVerifyActivity.
                    if ("1".equals(result.getCode())) {
                        // 专利管理人员
                        tabMinePublishOrderLl.setVisibility(View.VISIBLE);
                        adminTv.setText("我的案子");

                    } else {
                        tabMinePublishOrderLl.setVisibility(View.GONE);
                        if ("2".equals(result.getCode())) {
                            // 2 专利审核人员
                            tabMinePublishOrderLl.setVisibility(View.VISIBLE);
                            adminTv.setText("财务审核");
                        } else {
                            tabMinePublishOrderLl.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onResponseFail(Call<UserCenterEntity> call, Throwable t) {
                    if (tabMinePublishOrderLl == null) {
                        return;
                    }
                    // A failed lookup hides the button but leaves mCode at its previous value.
                    tabMinePublishOrderLl.setVisibility(View.GONE);
                }
            });
        }
    }

    @OnClick({R.id.tab_mine_mine_parent_ll, R.id.tab_mine_about_ll, R.id.tab_mine_addre_ll, R.id.tab_mine_all_money_ll, R.id.tab_mine_all_nianfei_ll,
            R.id.tab_mine_case_no_ll, R.id.tab_mine_give_comment_ll, R.id.tab_mine_cb, R.id.tab_mine_citys_ll, R.id.tab_mine_publish_tv,
            R.id.tab_mine_message_ll, R.id.tab_mine_nearby_ll, R.id.tab_mine_pay_tv, R.id.tab_mine_photo_iv,
            R.id.tab_mine_comment_tv, R.id.tab_mine_rob_tv, R.id.tab_mine_setting_tv, R.id.tab_mine_publish_ll,
            R.id.tab_mine_rob_ll, R.id.tab_mine_phone, R.id.tab_mine_qq, R.id.tab_mine_wx, R.id.tab_mine_rpc_ll,
            R.id.tab_mine_news_iv, R.id.tab_mine_agency, R.id.tab_mine_service_ll, R.id.tab_mine_publish_order_ll, R.id.tab_mine_mine_sale_parent_ll})
    public void onViewClicked(View view) {
        // Most cases skip the launch when ToolUtil.isFastDoubleClick() returns true; the agent
        // icon and order-switch cases have no such check.
        switch (view.getId()) {
            case R.id.tab_mine_mine_sale_parent_ll://售卖专利
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), MineSalePatentActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tab_mine_mine_parent_ll://我的专利
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), MinePatentActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tab_mine_agency://代理人
                // Only users whose cached type is not "1" get the become-agent dialog; agents just
                // see a toast.
                if (!userType.equals("1")) {
                    showDialog();
                } else {
                    ToastUtil.showToastShortMiddle("您已是代理人");
                }
                break;
            case R.id.tab_mine_about_ll://关于我们
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent1 = new Intent(getActivity(), AboutActivity.class);
                    startActivity(intent1);
                }
                break;
            // The three account icons share one target screen; getMineInfo only swaps their images
            // between selected and normal.
            case R.id.tab_mine_qq://qq
            case R.id.tab_mine_phone://phone
            case R.id.tab_mine_wx://微信
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent1 = new Intent(getActivity(), BindActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.tab_mine_news_iv://消息
            case R.id.tab_mine_message_ll://消息
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent1 = new Intent(getActivity(), NewsActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.tab_mine_addre_ll://添加地址
                break;
            case R.id.tab_mine_case_no_ll://案件号
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent1 = new Intent(getActivity(), MineCaseNoActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.tab_mine_all_nianfei_ll://专利年费
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent3 = new Intent(getActivity(), PatentPayActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.tab_mine_all_money_ll://账户余额
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent3 = new Intent(getActivity(), BalanceActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.tab_mine_cb://点击抢单开关
                // By now the CheckBox has already toggled. For a non-agent ("0") the toggle is
                // undone at once and the become-agent dialog shown; for an agent the new state is
                // kept for now and verifyPhone decides whether it is sent or rolled back.
                if (jiedanType.equals("0")) {
                    tabMineCb.setChecked(false);
                    showDialog();
                } else {
                    verifyPhone();
                }
                break;
            case R.id.tab_mine_citys_ll://点击城市
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent2 = new Intent(getActivity(), ChooseCityActivity.class);
                    intent2.putExtra("visi", "1");
                    // Request code 113 is the one onActivityResult matches to read the chosen
                    // city.
                    startActivityForResult(intent2, 113);
                }
                break;
            case R.id.tab_mine_give_comment_ll:
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent3 = new Intent(getActivity(), MineEvaluateActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.tab_mine_nearby_ll://身边差事
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent3 = new Intent(getActivity(), ErrandActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.tab_mine_comment_tv:
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent3 = new Intent(getActivity(), MineCommentActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.tab_mine_pay_tv://去支付
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent3 = new Intent(getActivity(), MineUnPayActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.tab_mine_publish_tv:
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent3 = new Intent(getActivity(), MineCarActivity.class);
                    startActivity(intent3);
                }
                break;
            //我的发布
            case R.id.tab_mine_publish_ll:
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent3 = new Intent(getActivity(), MinePublishErrandActivity.class);
                    startActivity(intent3);
                }
                break;
            //  核查 审核
            case R.id.tab_mine_publish_order_ll:

                if (!ToolUtil.isFastDoubleClick()) {
                    // mCode is filled asynchronously by getAnmin; before its first response it is
                    // 0 and this click opens nothing.
                    if (mCode == 1) {
                        Intent intent3 = new Intent(getActivity(), SearchOrderActivity.class);
                        startActivity(intent3);
                    } else if (mCode == 2) {
                        Intent intent3 = new Intent(getActivity(), BalanceVerifyActivity.class);
                        startActivity(intent3);
                    }
                }
                break;
            //我的游单
            case R.id.tab_mine_rob_ll:
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent3 = new Intent(getActivity(), MineRobErrandActivity.class);
                    startActivity(intent3);
                }
                break;
            //已支付
            case R.id.tab_mine_rob_tv:
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent3 = new Intent(getActivity(), MineAlreadyPayActivity.class);
                    startActivity(intent3);
                }
                break;
            //专利年费
            case R.id.tab_mine_rpc_ll:
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent3 = new Intent(getActivity(), MinePatentActivity.class);
                    startActivity(intent3);
                }
                break;
            //设置
            case R.id.tab_mine_setting_tv:
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent3 = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent3);
                }
                break;
            //客服
            case R.id.tab_mine_service_ll:
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent3 = new Intent(getActivity(), IntentWebsActivity.class);
                    intent3.putExtra("url", "https://dct.zoosnet.net/LR/Chatpre.aspx?id=ZOOSNET_ACCOUNT_ID&lng=cn");
                    intent3.putExtra("title", "官方客服");
                    startActivity(intent3);
                }
                break;
            //点击头像
            case R.id.tab_mine_photo_iv:
                if (!ToolUtil.isFastDoubleClick()) {
                    // IntentDetail reads the values cached by the last getMineInfo, so tapping
                    // before that request returns passes empty strings.
                    IntentDetail();
                }
                break;
        }
    }

    private void initData() {

        // The wait dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        final CustomWaitDialog dialog = new CustomWaitDialog(getActivity(), true);
        dialog.show();
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).getCaseReferByUser(MyApplication.getUid())
                .enqueue(new BeanCallback<CaseNoEntity>() {
                    @Override
                    public void onResponse(CaseNoEntity result, int code, String msg) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponseFail(Call<CaseNoEntity> call, Throwable t) {
                        dialog.dismiss();
                        System.out.println("shibai");
                    }
                });
    }


    //从后台获取个人信息
    private void getMineInfo() {

        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .queryPersonByUsrId(MyApplication.getUid()).enqueue(new BeanCallback<UserCenterEntity>() {
            @Override
            public void onResponse(UserCenterEntity result, int code, String msg) {

                // The profile update below runs only when the response has a body with a usr
                // object; otherwise control falls straight through to ending the refresh.
                if (result != null && result.getBody() != null && result.getBody().getUsr() != null) {

                    // Cached values are reset first, so a part the new response lacks (for example
                    // no usrDetails) reads as empty or 0 instead of carrying over from the
                    // previous load; jiedanType and userType are not reset here but are reassigned
                    // on every path below.
                    portraitUrl = "";//头像地址
                    facilitatorId = "";//代理人id  如果不是代理人就不传
                    detailsId = "";//用户详情id
                    cityCode = "";//城市code码
                    phone = "";//手机号码
                    soldPay = 0;
                    //重新保存用户数据
                    LoginBodyBean loginBodyBean = MyApplication.getUser_2();
                    // Without a saved login there is nothing to update; the refresh spinner is
                    // stopped before leaving so the pull does not hang.
                    if (loginBodyBean == null) {
                        if (tabMineSv != null && tabMineSv.isRefreshing()) {
                            tabMineSv.onRefreshComplete();
                        }
                        return;
                    }
                    // The saved login is updated and persisted before the view check below, so
                    // other screens see the new type, alias, id and inside flag even when this
                    // fragment's view is already gone.
                    loginBodyBean.setUsrType(result.getBody().getUsr().getUsrType());
                    loginBodyBean.setUsrAlias(result.getBody().getUsr().getUsrAlias());
                    loginBodyBean.setUsrId(result.getBody().getUsr().getUsrId() + "");
                    loginBodyBean.setIsInside(result.getBody().getUsr().getIsInside() + "");//是否是内部账号
                    MyApplication.saveUser(loginBodyBean);
                    // Every later step writes to views; null here means onDestroyView has unbound
                    // them, and the spinner went away with the view.
                    if (tabMineSv == null) {
                        return;
                    }

                    // The account is kept as the phone number only if it passes checkPhoneNumber;
                    // otherwise phone stays "" from the reset above.
                    if (ToolUtil.checkPhoneNumber(result.getBody().getUsr().getUsrAccount())) {
                        phone = result.getBody().getUsr().getUsrAccount();
                    }
                    // Agents take the switch state, facilitator id and city from the faci object,
                    // non-agents take the city from usrDetails; both branches show the switch row.
                    if (result.getBody().getUsr().getUsrType().equals("1")) {//是代理人
                        jiedanType = "1";
                        jiedanRl.setVisibility(View.VISIBLE);
                        if (result.getBody().getFaci() != null) {
                            // isReceOrder "0" maps to checked, matching setCheck, which is sent
                            // "0" when the box is checked. Example: faci isReceOrder "1" leaves
                            // the box unchecked.
                            if (result.getBody().getFaci().getIsReceOrder().equals("0")) {
                                tabMineCb.setChecked(true);
                            } else {
                                tabMineCb.setChecked(false);
                            }
                            facilitatorId = result.getBody().getFaci().getFacilitatorId();
                            // An empty address name clears the city text and leaves cityCode at ""
                            // from the reset.
                            if (!ToolUtil.StringIsEmpty(result.getBody().getFaci().getDwellAddrName())) {
                                tabMineCityTv.setText(result.getBody().getFaci().getDwellAddrName());
                                cityCode = result.getBody().getFaci().getCity();
                            } else {
                                tabMineCityTv.setText("");
                            }
                        }
                    } else {//不是代理人
                        jiedanType = "0";
                        jiedanRl.setVisibility(View.VISIBLE);
                        if (result.getBody().getUsrDetails() != null) {
                            if (!ToolUtil.StringIsEmpty(result.getBody().getUsrDetails().getDwellAddrName())) {
                                tabMineCityTv.setText(result.getBody().getUsrDetails().getDwellAddrName());
                                cityCode = result.getBody().getUsrDetails().getCity();
                            } else {
                                tabMineCityTv.setText("");
                            }
                        }
                    }
                    if (result.getBody().getUsrDetails() != null) {
                        detailsId = result.getBody().getUsrDetails().getDetailsId();
                    }
                    portraitUrl = result.getBody().getUsr().getPortraitUrl();
                    // Values starting with "http" load as they are; anything else is treated as a
                    // path and prefixed with the image host. The img_person thumbnail shows until
                    // the portrait arrives.
                    if (result.getBody().getUsr().getPortraitUrl().startsWith("http")) {
                        Glide.with(getActivity()).load(result.getBody().getUsr().getPortraitUrl())
                                .thumbnail(Glide.with(getActivity()).load(R.mipmap.img_person))
                                .into(tabMinePhotoIv);
                    } else {
                        Glide.with(getActivity()).load("http://img.appservice.example" + result.getBody().getUsr().getPortraitUrl())
                                .thumbnail(Glide.with(getActivity()).load(R.mipmap.img_person))
                                .into(tabMinePhotoIv);
                    }
                    if (!ToolUtil.StringIsEmpty(result.getBody().getUsr().getUsrAlias())) {
                        tabMineNameTv.setText(result.getBody().getUsr().getUsrAlias());
                    } else {
                        tabMineNameTv.setText("");
                    }
                    tabMineIntegralTv.setText("总积分:" + result.getBody().getUsr().getIntegral());
                    tabMineFinishErrandNumTv.setText("完成" + result.getBody().getFinishCount() + "个差事");
                    tabMineProceedErrandNumTv.setText(result.getBody().getUnderwayCount() + "个进行中的差事");
                    // Each badge is hidden when its count is 0 and otherwise shows the count as
                    // text, e.g. a payCount of 3 shows "3".
                    if (result.getBody().getPayCount() == 0) {
                        tabMineRobNumsTv.setVisibility(View.GONE);
                    } else {
                        tabMineRobNumsTv.setVisibility(View.GONE);
                        tabMineRobNumsTv.setVisibility(View.VISIBLE);
                        tabMineRobNumsTv.setText(result.getBody().getPayCount() + "");
                    }
                    if (result.getBody().getShopCount() == 0) {
                        tabMinePublishNumsTv.setVisibility(View.GONE);
                    } else {
                        tabMinePublishNumsTv.setVisibility(View.GONE);
                        tabMinePublishNumsTv.setVisibility(View.VISIBLE);
                        tabMinePublishNumsTv.setText(result.getBody().getShopCount() + "");
                    }
                    if (result.getBody().getUnEvalCount() == 0) {
                        tabMineCommentNumsTv.setVisibility(View.GONE);
                    } else {
                        tabMineCommentNumsTv.setVisibility(View.VISIBLE);
                        tabMineCommentNumsTv.setText(result.getBody().getUnEvalCount() + "");
                    }
                    if (result.getBody().getUnPayCount() == 0) {
                        tabMinePayNumsTv.setVisibility(View.GONE);
                    } else {
                        tabMinePayNumsTv.setVisibility(View.VISIBLE);
                        tabMinePayNumsTv.setText(result.getBody().getUnPayCount() + "");
                    }
                    evaluateNumTv.setText(result.getBody().getEvalMeCount() + "");
                    // Both fields show two counts as "x/y"; 5 grabbed errands with 2 underway give
                    // "5/2".
                    tabMineRobNumTv.setText(result.getBody().getRobErrandCount() + "/" + result.getBody().getFaciUnderwayCount());
                    tabMinePublishNumTv.setText(result.getBody().getPublishCount() + "/" + result.getBody().getGeneralUnderwayCount());
                    soldPay = result.getBody().getUsr().getSoldPay();
                    // The message icon switches to its highlighted image only for a positive
                    // unread count, while the number text is written even when it is 0.
                    if (result.getBody().getUnReadCount() > 0) {
                        tabMineNewsIv.setImageResource(R.mipmap.img_mine_news_check);
                    } else {
                        tabMineNewsIv.setImageResource(R.mipmap.img_mine_news);
                    }
                    messageTv.setText(result.getBody().getUnReadCount() + "");
                    // Each contact icon shows its selected image when the matching account string
                    // is non-empty.
                    if (!ToolUtil.StringIsEmpty(result.getBody().getUsr().getUsrAccount())) {
                        phoneIv.setImageResource(R.mipmap.phone_sel);
                    } else {
                        phoneIv.setImageResource(R.mipmap.phone_nor);
                    }
                    if (!ToolUtil.StringIsEmpty(result.getBody().getUsr().getQqAccount())) {
                        qqIv.setImageResource(R.mipmap.qq_sel);
                    } else {
                        qqIv.setImageResource(R.mipmap.qq_nor);
                    }
                    if (!ToolUtil.StringIsEmpty(result.getBody().getUsr().getWxAccount())) {
                        wxIv.setImageResource(R.mipmap.wx_sel);
                    } else {
                        wxIv.setImageResource(R.mipmap.wx_nor);
                    }
                    // Updated here so the agent icon click, which reads userType, agrees with the
                    // icon drawn just below.
                    userType = result.getBody().getUsr().getUsrType();
                    if (result.getBody().getUsr().getUsrType().equals("1")) {
                        agencyIv.setImageResource(R.mipmap.dai_sel);
                    } else {
                        agencyIv.setImageResource(R.mipmap.dai_nor);
                    }
                }
                // Reached on every successful response that did not return early, including one
                // without a usr, so the pull-down spinner ends here or in onResponseFail.
                if (tabMineSv != null && tabMineSv.isRefreshing()) {
                    tabMineSv.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<UserCenterEntity> call, Throwable t) {
                if (tabMineSv != null && tabMineSv.isRefreshing()) {
                    tabMineSv.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Sends the agent's order-receiving flag, "0" for on and "1" for off as chosen in verifyPhone;
     * both callbacks are empty, so the switch keeps the state the user left it in whatever the
     * outcome.
     */
    private void setCheck(String usrId, String facilitatorId, String isReceOrder) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).addOrModify(usrId, facilitatorId, isReceOrder)
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                    }

                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {

                    }
                });
    }

    //去基本信息
    private void IntentDetail() {
        Intent intent2 = new Intent(getActivity(), MineDetailsActivity.class);
        // UserType is "1" only when a saved login exists and its type is "1"; every other case,
        // including no login, sends "0".
        if (MyApplication.getUser_2() == null || !MyApplication.getUser_2().getUsrType().equals("1")) {
            intent2.putExtra("UserType", "0");
        } else {
            intent2.putExtra("UserType", MyApplication.getUser_2().getUsrType());
        }
        // The name is taken from the displayed text, so it is "" when the alias was empty or no
        // profile has loaded yet.
        intent2.putExtra("name", tabMineNameTv.getText().toString());
        intent2.putExtra("photoUrl", portraitUrl);
        intent2.putExtra("phone", phone);
        intent2.putExtra("facilitatorId", facilitatorId);
        intent2.putExtra("detailsId", detailsId);
        startActivity(intent2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city chooser's request code 113 with a returned "id" is handled; a chooser
        // closed without data changes nothing.
        if (null != data && requestCode == 113) {
            if (data.getStringExtra("id") != null) {
                // cityCode is replaced locally before the server call, so it holds the new code
                // even if the update then fails.
                cityCode = data.getStringExtra("id");
                // Agents update their facilitator record through facilitatorId, others their user
                // details through detailsId; both ids come from the last getMineInfo and are ""
                // when it had none.
                if (MyApplication.getUser_2() != null && MyApplication.getUser_2().getUsrType().equals("1")) {//是代理人
                    editModifyAddress(MyApplication.getUid(), facilitatorId, cityCode, data.getStringExtra("title"));
                } else {//不是代理人
                    editUserAddress(MyApplication.getUid(), detailsId, cityCode, data.getStringExtra("title"));
                }
            }
        }
    }


    private void editModifyAddress(String usrId, String facilitatorId, String dwellAddr, String address) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).editModifyAddress(usrId, facilitatorId, dwellAddr)
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                        // A successful update refetches the profile, which redraws the city name
                        // from the server.
                        getMineInfo();
                    }

                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {

                    }
                });
    }

    private void editUserAddress(String usrId, String detailsId, String dwellAddr, String address) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).editUserAddress(usrId, detailsId, dwellAddr)
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                        getMineInfo();
                    }

                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {

                    }
                });
    }

    private void verifyPhone() {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .verifyPhone(MyApplication.getUid()).enqueue(new BeanCallback<VerifyPhoneEntity>() {
            @Override
            public void onResponse(VerifyPhoneEntity result, int code, String msg) {
                if (result != null) {
                    // Body "1" means verified, so the switch's new state is sent: checked gives
                    // "0", unchecked gives "1". Bodies "0" and "-1" undo the toggle the CheckBox
                    // already made, and "-1" also offers the become-agent dialog. Example: an
                    // agent taps an unchecked box, it becomes checked, body "0" shows the waiting
                    // toast and sets it unchecked again.
                    if (result.getBody().equals("1")) {//已经通过验证
                        if (tabMineCb.isChecked()) {
                            setCheck(MyApplication.getUid(), facilitatorId, "0");
                        } else {
                            setCheck(MyApplication.getUid(), facilitatorId, "1");

                        }
                    } else if (result.getBody().equals("0")) {//正在验证中
                        ToastUtil.showToastShortMiddle("审核中，请耐心等待");
                        if (tabMineCb.isChecked()) {
                            tabMineCb.setChecked(false);
                        } else {
                            tabMineCb.setChecked(true);
                        }
                    } else if (result.getBody().equals("-1")) {//验证没通过或没验证
                        if (tabMineCb.isChecked()) {
                            tabMineCb.setChecked(false);
                        } else {
                            tabMineCb.setChecked(true);
                        }
                        showDialog();

                    }
                }
            }

            @Override
            public void onResponseFail(Call<VerifyPhoneEntity> call, Throwable t) {

            }
        });
    }

    private void showDialog() {
        // A full-screen dialog built from the not-logged-in layout; only its confirm text gets a
        // listener here.
        final Dialog selectorDialog = new Dialog(getActivity(), R.style.Push_Dialog_Fullscreen);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_not_login, null);
        TextView sureTv = (TextView) view.findViewById(R.id.dialog_not_login_sure_tv);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent2 = new Intent(getActivity(), IntentWebsActivity.class);
                    // The join page receives the current uid as usrId, and the dialog is dismissed
                    // only after the page is launched, so a tap filtered by the double-click check
                    // leaves it open.
                    intent2.putExtra("url", "http://app.appservice.example/faci/join?usrId=" + MyApplication.getUid());
                    intent2.putExtra("title", "成为代理人");
                    getActivity().startActivity(intent2);
                    selectorDialog.dismiss();
                }
            }
        });
        selectorDialog.show();
        selectorDialog.setContentView(view);
    }

}
