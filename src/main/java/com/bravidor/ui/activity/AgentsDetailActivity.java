/*
 * Shows one agent's profile, lets the user pick a domain, an errand type and a business item from
 * three grids, and prices that pick. getData reads the uid and slow extras and then calls
 * queryFaci. When queryFaci succeeds, it fills the three lists, selects the first entry of each
 * and starts pageErrandEval for the reviews. Each grid listener keeps one checked entry in its
 * list, copies that entry's code, name and price into fields, and recomputes the price from those
 * fields. The buy button passes the current selection and total to AssignAgentActivity, and the
 * phone button opens a dialog that sends the user's number with the agent's number to the server.
 */
package com.bravidor.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravidor.R;
import com.bravidor.adapter.AgentDetailBusinessAdapter;
import com.bravidor.adapter.AgentDetailDomainAdapter;
import com.bravidor.adapter.AgentDetailErrandTypeAdapter;
import com.bravidor.adapter.MineEvaluateAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.AgentDetailEntity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.MineEvaluateEntity;
import com.bravidor.customview.MyGridView;
import com.bravidor.customview.ScrollableListView;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CLog;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AgentsDetailActivity extends BaseActivity {

    @BindView(R.id.agent_detail_back_iv)
    ImageView agentDetailBackIv;
    @BindView(R.id.agent_detail_photo_iv)
    RoundedImageView agentDetailPhotoIv;
    @BindView(R.id.agent_detail_name_tv)
    TextView agentDetailNameTv;
    @BindView(R.id.agent_detail_address_tv)
    TextView agentDetailAddressTv;
    @BindView(R.id.agent_detail_abstract_tv)
    TextView agentDetailAbstractTv;
    @BindView(R.id.agent_detail_domain_gv)
    MyGridView agentDetailDomainGv;
    @BindView(R.id.agent_detail_errandtype_gv)
    MyGridView agentDetailErrandtypeGv;
    @BindView(R.id.agent_detail_busitype_gv)
    MyGridView businessGv;
    @BindView(R.id.agent_detail_integral_tv)
    RatingBar agentDetailIntegralTv;
    @BindView(R.id.agent_detail_money_tv)
    TextView agentDetailMoneyTv;
    @BindView(R.id.agent_detail_buy_tv)
    TextView agentDetailBuyTv;
    @BindView(R.id.agent_detail_sale_money_tv)
    TextView saleMoneyTv;
    @BindView(R.id.agent_detail_comment_ll)
    LinearLayout commentLl;
    @BindView(R.id.agent_detail_comment_tv)
    TextView commentTv;
    @BindView(R.id.agent_detail_lv)
    ScrollableListView agentDetailLv;
    @BindView(R.id.agent_detail_phone_tv)
    TextView agentDetailPhoneTv;
    @BindView(R.id.agent_detail_sv)
    PullToRefreshScrollView pullToRefresh;

    /**
     * Agent detail from queryFaci. It is null until that request succeeds, so buy, comment and
     * callPhone check it before reading it.
     */
    private AgentDetailEntity.BodyBean agentEntity;
    /**
     * Agent id from the uid extra, sent to both queryFaci and pageErrandEval.
     */
    private String uid = "";
    /**
     * Backing lists for the three grid adapters. Each adapter is built over the list object
     * itself, so the lists are changed in place and followed by notifyDataSetChanged rather than
     * replaced.
     */
    private List<AgentDetailEntity.BodyBean.ClassifyBean> domainList = new ArrayList<>();
    private List<AgentDetailEntity.BodyBean.ScopeBean.ListChildDictBean.ListChildBean> businessList = new ArrayList<>();
    /**
     * Holds at most the first three errand types of the first scope entry, in their original
     * order, so an index here is also an index into that scope's full child list.
     */
    private List<AgentDetailEntity.BodyBean.ScopeBean.ListChildDictBean> errandtypeList = new ArrayList<>();
    /**
     * Review page to request next. Page 1 replaces the shown reviews and higher pages append to
     * them.
     */
    private int mPage = 1;
    private List<MineEvaluateEntity.BodyBean.ListBean> evaluateEntityList = new ArrayList<>();
    private MineEvaluateAdapter evaluateAdapter;
    /**
     * Prices of the current selections. The displayed total is domainPrice + (int)(costPrice *
     * slow) + errandtypePrice + businessPrice. For example, 100 + (int)(199 * 0.15) + 50 + 30
     * gives 100 + 29 + 50 + 30 = 209, because the cast truncates 29.85.
     */
    private int domainPrice = 0;
    private int businessPrice = 0;
    private int errandtypePrice = 0;
    private int costPrice = 0;
    /**
     * Code and name of each current selection, handed to AssignAgentActivity. They stay empty
     * strings while nothing is selected in that list.
     */
    private String domainId = "";
    private String domainName = "";
    private String errandTypeId = "";
    private String errandTypeName = "";
    private String businessId = "";
    private String businessName = "";
    /**
     * Factor and label set from the slow extra: 0.15 for "1" or "2", and 1 otherwise. slowStr is
     * appended to the price breakdown text.
     */
    private String slowStr;
    private double slow;
    AgentDetailErrandTypeAdapter errandTypeAdapter;
    AgentDetailDomainAdapter domainAdapter;
    AgentDetailBusinessAdapter businessAdapter;

    // 填充布局
    @Override
    public int getViewId() {
        return R.layout.activity_agent_detail;
    }


    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        initSystemBarTint(true);
        // This mode enables pulling from the top. A pull-down reloads the first review page only;
        // the agent details are not requested again.
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The adapter wraps evaluateEntityList itself, so pageErrandEval changes that list in
        // place and only notifies the adapter.
        evaluateAdapter = new MineEvaluateAdapter(AgentsDetailActivity.this, evaluateEntityList);
        agentDetailLv.setAdapter(evaluateAdapter);
        agentDetailLv.setFocusable(false);
        // Labels for the bottom loading layout; the three calls after the Chinese comment set the
        // top one.
        pullToRefresh.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        pullToRefresh.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        pullToRefresh.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        // 手势在上部往下拉的数据
        pullToRefresh.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        pullToRefresh.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        pullToRefresh.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullToRefresh.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后时间:" + ToolUtil.getRefreshTime());
                // Resetting to page 1 makes the callback clear the review list before filling it
                // again.
                mPage = 1;
                pageErrandEval("" + uid);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullToRefresh.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后时间:" + ToolUtil.getRefreshTime());
                // The page is advanced before the request because pageErrandEval reads mPage when
                // it builds the call.
                mPage++;
                pageErrandEval("" + uid);
            }
        });

        // Single choice: only the tapped entry ends up checked, and the adapter redraws. The
        // entry's code, name and price then replace the domain fields before both price texts are
        // rebuilt.
        agentDetailDomainGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < domainList.size(); i++) {
                    if (i==position){
                        domainList.get(i).setCheck(true);
                    }else{
                        domainList.get(i).setCheck(false);
                    }
                }
                domainAdapter.notifyDataSetChanged();
                domainId = domainList.get(position).getDictionaryCode();
                domainName= domainList.get(position).getDictionaryName();
                domainPrice = domainList.get(position).getPrice();
                // Main price text, for example "¥209元" for the sums above. The next line shows the
                // parts as "100+29+50+30=209" followed by slowStr.
                agentDetailMoneyTv.setText("¥" + (domainPrice + (int) (costPrice *slow) + errandtypePrice + businessPrice) + "元");
                saleMoneyTv.setText(domainPrice + "+" + (int) (costPrice * slow) + "+" + errandtypePrice + "+" + businessPrice + "=" + (domainPrice + (int) (costPrice * slow) + errandtypePrice + businessPrice)+slowStr);

            }
        });

        // Selecting an errand type also resets the business grid, because the business items
        // belong to the chosen errand type.
        agentDetailErrandtypeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < errandtypeList.size(); i++) {
                    if (i==position){
                        errandtypeList.get(i).setCheck(true);
                    }else{
                        errandtypeList.get(i).setCheck(false);
                    }
                }
                errandTypeAdapter.notifyDataSetChanged();
                // The business list is replaced with the children at the same index in the first
                // scope's full child list. The index matches because errandtypeList keeps that
                // list's leading entries in order.
                businessList.clear();
                businessList.addAll(agentEntity.getScope().get(0).getListChildDict().get(position).getListChild());
                // The first business item becomes the default selection for the new errand type.
                for (int i=0;i<businessList.size();i++){
                    if (i==0){
                        businessList.get(i).setCheck(true);
                    }else{
                        businessList.get(i).setCheck(false);
                    }
                }
                businessAdapter.notifyDataSetChanged();
                errandTypeId = errandtypeList.get(position).getDictionaryCode();
                errandTypeName = errandtypeList.get(position).getDictionaryName();
                errandtypePrice = errandtypeList.get(position).getPrice();
                // An errand type without children leaves the business code and name empty and its
                // price at 0, so the total drops that part.
                businessId = businessList.isEmpty() ? "" : businessList.get(0).getDictionaryCode();
                businessName = businessList.isEmpty() ? "" : businessList.get(0).getDictionaryName();
                businessPrice = businessList.isEmpty() ? 0 : businessList.get(0).getPrice();
                agentDetailMoneyTv.setText("¥" + (domainPrice + (int) (costPrice *slow) + errandtypePrice + businessPrice) + "元");
                saleMoneyTv.setText(domainPrice + "+" + (int) (costPrice * slow) + "+" + errandtypePrice + "+" + businessPrice + "=" + (domainPrice + (int) (costPrice * slow) + errandtypePrice + businessPrice)+slowStr);
            }
        });

        // Same single-choice rule as the domain grid, applied to the business items of the current
        // errand type.
        businessGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < businessList.size(); i++) {
                    if (i==position){
                        businessList.get(i).setCheck(true);
                    }else{
                        businessList.get(i).setCheck(false);
                    }
                }
                businessAdapter.notifyDataSetChanged();
                businessId = businessList.get(position).getDictionaryCode();
                businessName = businessList.get(position).getDictionaryName();
                businessPrice = businessList.get(position).getPrice();
                agentDetailMoneyTv.setText("¥" + (domainPrice + (int) (costPrice *slow) + errandtypePrice + businessPrice) + "元");
                saleMoneyTv.setText(domainPrice + "+" + (int) (costPrice * slow) + "+" + errandtypePrice + "+" + businessPrice + "=" + (domainPrice + (int) (costPrice * slow) + errandtypePrice + businessPrice)+slowStr);
            }
        });
        // Loading starts only after every listener and adapter above is in place.
        getData();
    }

    /**
     * Reads the extras and starts loading the agent. The intent must carry a slow extra:
     * getStringExtra returns null when it is absent, and calling equals on null throws
     * NullPointerException. Both "1" and "2" give the factor 0.15 and differ only in the label.
     */
    public void getData() {
        uid = getIntent().getStringExtra("uid");
        CLog.e("AA",uid);
        if (getIntent().getStringExtra("slow").equals("1")) {
            slow=0.15;
            slowStr = "(个人减缓)";
        } else if (getIntent().getStringExtra("slow").equals("2")) {
            slow=0.15;
            slowStr = "(单位减缓)";
        } else {
            slow=1;
            slowStr = "(无减缓)";
        }
        queryFaci(uid);

    }


    // 点击事件
    @OnClick({R.id.agent_detail_back_iv, R.id.agent_detail_buy_tv, R.id.agent_detail_comment_ll, R.id.agent_detail_phone_tv})
    public void onViewClicked(View view) {
        // Taps that ToolUtil reports as a fast double click are ignored for every button,
        // including back.
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.agent_detail_back_iv:
                    finish();
                    break;
                case R.id.agent_detail_phone_tv:
                    showDialog();
                    break;
                case R.id.agent_detail_buy_tv:
                    // Buy and comments read agentEntity, so they do nothing until the details have
                    // loaded.
                    if (agentEntity == null) break;
                    Intent intent = new Intent(AgentsDetailActivity.this,AssignAgentActivity.class);
                    // The total is sent as a string and uses the same formula as the price shown
                    // on screen.
                    intent.putExtra("money",domainPrice + (int) (costPrice *slow) + errandtypePrice + businessPrice+"");
                    intent.putExtra("domainId",domainId);
                    intent.putExtra("domainName",domainName);
                    intent.putExtra("errandTypeId",errandTypeId);
                    intent.putExtra("errandTypeName",errandTypeName);
                    intent.putExtra("businessId",businessId);
                    intent.putExtra("businessName",businessName);
                    intent.putExtra("faciIds",agentEntity.getFaci().getFacilitatorId()+"");
                    intent.putExtra("faciName",agentEntity.getFaci().getFacilitatorName());
                    startActivity(intent);

                    break;
                case R.id.agent_detail_comment_ll:
                    if (agentEntity == null) break;
                    Intent comment = new Intent(AgentsDetailActivity.this, AgentDetailCommentActivity.class);
                    // The comment screen receives the user id from the loaded details, not the uid
                    // extra used on this screen.
                    comment.putExtra("uid", agentEntity.getFaci().getUsrId() + "");
                    startActivity(comment);

                    break;

            }
        }
    }

    /**
     * Requests review page mPage for the given agent and updates the list and its header when the
     * answer arrives.
     */
    public void pageErrandEval(String uid) {
        Call<MineEvaluateEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).pageErrandEval("" + mPage, uid);
        call.enqueue(new BeanCallback<MineEvaluateEntity>() {

            @Override
            public void onResponse(MineEvaluateEntity result, int code, String msg) {
                if (result != null && result.getBody() != null) {
                    // The header count comes from the server's total, not from the number of
                    // reviews shown.
                    commentTv.setText("客户评价(" + result.getBody().getTotal() + ")");
                    if (mPage == 1) {
                        evaluateEntityList.clear();
                        if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                            // Page 1 is only a preview. Three or more reviews are cut to the first
                            // two, and fewer are shown as they are.
                            if (result.getBody().getList().size() > 2) {
                                evaluateEntityList.add(result.getBody().getList().get(0));
                                evaluateEntityList.add(result.getBody().getList().get(1));
                            } else {
                                evaluateEntityList.addAll(result.getBody().getList());
                            }
                        }
                        if (evaluateAdapter!=null){
                            evaluateAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Later pages append every review returned. An empty page shows a toast
                        // instead, with one message when no reviews exist at all and another at
                        // the end of the list.
                        if (result.getBody() != null && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
                            evaluateEntityList.addAll(result.getBody().getList());
                            evaluateAdapter.notifyDataSetChanged();
                        } else {
                            if (evaluateEntityList.isEmpty()) {
                                ToastUtil.showToastShortMiddle("暂无评价信息");
                            } else {
                                ToastUtil.showToastShortMiddle("已加载完所有数据");
                            }
                        }
                    }
                }
                // Both callbacks stop the refresh indicator, whether or not the body was usable,
                // so a pull never stays spinning.
                if (pullToRefresh != null && pullToRefresh.isRefreshing()) {
                    pullToRefresh.onRefreshComplete();
                }
            }

            @Override
            public void onResponseFail(Call<MineEvaluateEntity> call, Throwable t) {
                if (pullToRefresh != null && pullToRefresh.isRefreshing()) {
                    pullToRefresh.onRefreshComplete();
                }

            }
        });
    }

    /**
     * Loads the agent with the given id, with the second argument fixed to "1", and fills the
     * header and the three grids. The lists are appended to and never cleared here, so each call
     * adds to what an earlier call left.
     */
    public void queryFaci(String uids) {
        Call<AgentDetailEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryFaci(uids, "1");
        call.enqueue(new BeanCallback<AgentDetailEntity>() {

            @Override
            public void onResponse(AgentDetailEntity result, int code, String msg) {
                if (result != null && result.getBody() != null) {
                    agentEntity = result.getBody();
                    if (agentEntity != null) {
                        // 请求评论
                        pageErrandEval("" + uid);
                        if (!ToolUtil.StringIsEmpty(agentEntity.getFaci().getFacilitatorName())) {
                            agentDetailNameTv.setText(agentEntity.getFaci().getFacilitatorName());
                        }
                        if (!ToolUtil.StringIsEmpty(agentEntity.getFaci().getPortraitUrl()) && !isDestroyed()) {
                            // The portrait path is appended to a fixed host. img_person is loaded
                            // as the thumbnail and stays visible until the full image replaces it.
                            // A screen left before the answer came is destroyed, and Glide refuses it.
                            Glide.with(AgentsDetailActivity.this).load("http://img.agency-portal.example" + agentEntity.getFaci().getPortraitUrl()).thumbnail(
                                    Glide.with(AgentsDetailActivity.this).load(R.mipmap.img_person)
                            ).into(agentDetailPhotoIv);
                        }
                        // The address text is set only when the city name is non-empty, yet what
                        // it shows is the province name followed by the dwelling address.
                        if (!ToolUtil.StringIsEmpty(agentEntity.getAddr().getCityName())) {
                            agentDetailAddressTv.setText(agentEntity.getAddr().getProvinceName() + agentEntity.getAddr().getDwellAddrName());
                        }
                        if (!ToolUtil.StringIsEmpty(agentEntity.getFaci().getServeBrief())) {
                            agentDetailAbstractTv.setText(agentEntity.getFaci().getServeBrief());
                        }
                        // The first domain is selected by default, and its price seeds the total.
                        if (agentEntity.getClassify() != null && !agentEntity.getClassify().isEmpty()) {
                            domainList.addAll(agentEntity.getClassify());
                            domainPrice = domainList.get(0).getPrice();
                            domainId = domainList.get(0).getDictionaryCode();
                            domainName = domainList.get(0).getDictionaryName();
                            domainList.get(0).setCheck(true);
                            domainAdapter = new AgentDetailDomainAdapter(AgentsDetailActivity.this, domainList);
                            if (agentDetailDomainGv != null) {
                                agentDetailDomainGv.setAdapter(domainAdapter);
                            }
                        }
                        // Everything below reads the first scope entry, so getScope must hold at
                        // least one element.
                        if (agentEntity.getScope().get(0).getListChildDict() != null && !agentEntity.getScope().get(0).getListChildDict().isEmpty()) {
                            // More than three errand types are cut to the first three.
                            if (agentEntity.getScope().get(0).getListChildDict().size() > 3) {
                                errandtypeList.add(agentEntity.getScope().get(0).getListChildDict().get(0));
                                errandtypeList.add(agentEntity.getScope().get(0).getListChildDict().get(1));
                                errandtypeList.add(agentEntity.getScope().get(0).getListChildDict().get(2));
                            } else {
                                errandtypeList.addAll(agentEntity.getScope().get(0).getListChildDict());
                            }
                            // The rating is the last character of starService parsed as a number,
                            // so a value ending in "4" gives four stars. A last character that is
                            // not numeric makes parseFloat throw NumberFormatException.
                            if (agentEntity.getScope().get(0).getListChildDict().get(0).getStarService() != null && !ToolUtil.StringIsEmpty(agentEntity.getScope().get(0).getListChildDict().get(0).getStarService())) {
                                agentDetailIntegralTv.setRating(Float.parseFloat(agentEntity.getScope().get(0).getListChildDict().get(0).getStarService().substring(agentEntity.getScope().get(0).getListChildDict().get(0).getStarService().length() - 1, agentEntity.getScope().get(0).getListChildDict().get(0).getStarService().length())));
                            }
                            errandtypeList.get(0).setCheck(true);
                            errandTypeId = errandtypeList.get(0).getDictionaryCode();
                            errandTypeName = errandtypeList.get(0).getDictionaryName();
                            errandtypePrice = errandtypeList.get(0).getPrice();
                            errandTypeAdapter = new AgentDetailErrandTypeAdapter(AgentsDetailActivity.this, errandtypeList);
                            if (agentDetailErrandtypeGv != null) {
                                agentDetailErrandtypeGv.setAdapter(errandTypeAdapter);
                            }
                            // At this point the domain and errand type defaults are set, but the
                            // business price still holds its earlier value. The texts are set
                            // again after the business default is chosen.
                            agentDetailMoneyTv.setText("¥" + (domainPrice + (int) (costPrice *slow) + errandtypePrice + businessPrice) + "元");
                            saleMoneyTv.setText(domainPrice + "+" + (int) (costPrice *slow) + "+" + errandtypePrice + "+" + businessPrice + "=" + (domainPrice + (int) (costPrice * slow) + errandtypePrice + businessPrice)+slowStr);

                            // The business grid starts with the children of the first errand type.
                            businessList.addAll(agentEntity.getScope().get(0).getListChildDict().get(0).getListChild());
                            // The first entry of the first errand type's child list, if any, is
                            // checked here.
                            if (!businessList.isEmpty()) {
                                businessList.get(0).setCheck(true);
                                businessId = businessList.get(0).getDictionaryCode();
                                businessName = businessList.get(0).getDictionaryName();
                                businessPrice = businessList.get(0).getPrice();
                            }
                            // The adapter is created even for an empty list, so the business click
                            // listener and the errand type reset always have an adapter to notify.
                            businessAdapter = new AgentDetailBusinessAdapter(AgentsDetailActivity.this, businessList);
                            if (businessGv != null) {
                                businessGv.setAdapter(businessAdapter);
                            }

                        }
                    }
                    // This runs even when no errand types were returned, so the price texts always
                    // show the defaults found, with 0 for any missing part.
                    agentDetailMoneyTv.setText("¥" + (domainPrice + (int) (costPrice *slow) + errandtypePrice + businessPrice) + "元");
                    saleMoneyTv.setText(domainPrice + "+" + (int) (costPrice * slow) + "+" + errandtypePrice + "+" + businessPrice + "=" + (domainPrice + (int) (costPrice * slow) + errandtypePrice + businessPrice)+slowStr);

                }
                // The refresh indicator is stopped here as well, in case this load was shown as
                // refreshing.
                if (pullToRefresh != null && pullToRefresh.isRefreshing()) {
                    pullToRefresh.onRefreshComplete();
                }

            }

            @Override
            public void onResponseFail(Call<AgentDetailEntity> call, Throwable t) {
                if (pullToRefresh != null && pullToRefresh.isRefreshing()) {
                    pullToRefresh.onRefreshComplete();
                }

            }
        });
    }

    /**
     * Opens a full-screen dialog asking for the user's phone number. An empty or whitespace-only
     * entry and an invalid one get different toasts and keep the dialog open. The dialog closes
     * only after callPhone has been started. The emptiness test trims the text, but the text
     * checked and sent is untrimmed.
     */
    private void showDialog() {
        
        final Dialog selectorDialog = new Dialog(AgentsDetailActivity.this, R.style.Push_Dialog_Fullscreen);
        View view = LayoutInflater.from(AgentsDetailActivity.this).inflate(R.layout.dialog_agents_phone, null);
        final TextView sureTv=(TextView) view.findViewById(R.id.dialog_agents_sure_tv);
        final EditText phoneEt =(EditText)view.findViewById(R.id.dialog_agents_phone_et);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断输入是否正确
                if (phoneEt.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToastShortMiddle("请输入您的手机号码");
                } else if (!ToolUtil.checkPhoneNumber(phoneEt.getText().toString())) {
                    ToastUtil.showToastShortMiddle("请输入正确的手机号码");
                } else {
                    callPhone(phoneEt.getText().toString());
                    selectorDialog.dismiss();//请求接口后移除dialog
                }
            }
        });
        // A new dialog is built on each tap, and its content view is set after show.
        selectorDialog.show();
        selectorDialog.setContentView(view);


    }


    /**
     * Sends the entered number together with the agent's mobile number to the server, and does
     * nothing before the details have loaded. Any response shows the wait toast regardless of its
     * code or message, and a failure shows nothing.
     */
    public void callPhone(String phone) {
        if (agentEntity == null) {
            return;
        }
        Call<BaseEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).callPhone(phone,agentEntity.getFaci().getMobilePhone());
        call.enqueue(new BeanCallback<BaseEntity>() {

            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
               ToastUtil.showToastShortMiddle("请稍后...");
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {

            }
        });
    }
}
