/*
 * Lists the user's withdrawable balance entries from balanceList in a MineBalanceAdapter. The user
 * selects some of them and moves on to RateActivity with the selected total and ids. Each resume
 * reloads the list and resets the selections, the select-all box and the footer texts. The adapter
 * reports back through two callbacks: a count from onDeleteOnClick drives the select-all box, and
 * the money and count from getMoneyOnClick drive the footer texts. An edit button swaps the money
 * footer for a delete footer, and one click handler serves the details, back, edit, delete,
 * withdraw and select-all views.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.MineBalanceAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BalanceEntity;
import com.bravidor.bean.CarOrderEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CLog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Implements both adapter callbacks, and the adapter is built with this activity as both listeners
 * so it can report selection changes back.
 */
public class BalanceActivity extends BaseActivity implements MineBalanceAdapter.MineCarDeleteOnclick,MineBalanceAdapter.MineCarMoneyOnclick{

    @BindView(R.id.rate_search_iv)
    ImageView allRateImg;
    @BindView(R.id.mine_car_back_iv)
    ImageView mineUnPayBackIv;
    @BindView(R.id.mine_car_edit_tv)
    TextView editTv;
    @BindView(R.id.mine_car_refresh_lv)
    PullToRefreshListView mineUnPayRefreshLv;
    @BindView(R.id.mine_car_all_result_tv)
    TextView resultTv;
    @BindView(R.id.mine_car_all_delete_tv)
    TextView allDeleteTv;
    @BindView(R.id.mine_car_delete_ll)
    LinearLayout deleteLl;
    @BindView(R.id.mine_car_money_ll)
    LinearLayout moneyLl;
    @BindView(R.id.mine_car_cb)
    CheckBox carCb;
    @BindView(R.id.mine_car_all_money_tv)
    TextView allMoneyTv;
    MineBalanceAdapter balanceAdapter;
    /**
     * This is the same list instance handed to the adapter. It is cleared and refilled in place,
     * so notifyDataSetChanged is enough to redraw it.
     */
    private  List<BalanceEntity.BodyBean> balanceEntityList = new ArrayList<>();


    @Override
    public int getViewId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        balanceAdapter = new MineBalanceAdapter(this, balanceEntityList, this, this);
        mineUnPayRefreshLv.setAdapter(balanceAdapter);
        // With the mode DISABLED, pull gestures are off, so the labels and the refresh listener
        // set below are not reached by the user while this mode stays.
        mineUnPayRefreshLv.setMode(PullToRefreshBase.Mode.DISABLED);
        mineUnPayRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mineUnPayRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                shopList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also resets any selection made before leaving, for example on
        // returning from RateActivity.
        balanceList();
    }

    @OnClick({R.id.rate_search_iv,R.id.mine_car_back_iv,R.id.mine_car_edit_tv,R.id.mine_car_all_delete_tv,R.id.mine_car_all_result_tv,R.id.mine_car_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rate_search_iv://查看详情
                Intent intent = new Intent(this, ExpendRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_car_back_iv:
                finish();
                break;
            case R.id.mine_car_edit_tv:
                // The button's own text holds the mode. "编辑" enters edit mode and shows the delete
                // footer, "完成" returns to the money footer, and any other text does nothing.
                if (editTv.getText().toString().equals("编辑")) {
                    editTv.setText("完成");
                    moneyLl.setVisibility(View.GONE);
                    deleteLl.setVisibility(View.VISIBLE);
                } else if (editTv.getText().toString().equals("完成")) {
                    editTv.setText("编辑");
                    deleteLl.setVisibility(View.GONE);
                    moneyLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mine_car_all_delete_tv:
                // Nothing is sent when the adapter reports an empty selected-id string.
                // getSelectedItemId is called again to get the argument.
                if(!ToolUtil.StringIsEmpty(balanceAdapter.getSelectedItemId())){
                    batchdelShop(balanceAdapter.getSelectedItemId());
                }
                break;
            case R.id.mine_car_all_result_tv:
                // For example, with three rows and none selected, money is 0 and the "请选择" toast
                // shows. With rows totalling 50 selected, RateActivity gets money 50.0 and their
                // ids.
                if (balanceAdapter.getCount() <= 0) {
                    ToastUtil.showToastShortMiddle("您没有可提现订单！");
                } else {
                    // ids stays empty when the adapter reports no selected id, and is still passed
                    // as an extra in that case.
                    String ids ="";
                    if(!ToolUtil.StringIsEmpty(balanceAdapter.getSelectedItemId())){
                        ids = balanceAdapter.getSelectedItemId();
                    }
                    double money = balanceAdapter.getSelectedMoney();
                    if(money<=0){
                        ToastUtil.showToastShortMiddle("请选择可提现订单！");
                    }else{
                        Intent intent1 = new Intent(this, RateActivity.class);
                        intent1.putExtra("money",money);
                        intent1.putExtra("ids",ids);
                        startActivity(intent1);
                    }

                }
                break;
            case R.id.mine_car_cb:
                // Applies the select-all box's new checked state to every row in the adapter.
                balanceAdapter.setAllCkecked(carCb.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the balance entries for the current uid asynchronously. The callback replaces the
     * list content when the response arrives.
     */
    private void balanceList(){
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .balanceList(MyApplication.getUid())
                .enqueue(new BeanCallback<BalanceEntity>() {
                    @Override
                    public void onResponse(BalanceEntity result, int code, String msg) {
                        // The list is cleared before the null check, so a response without a body
                        // leaves an empty list and shows the "暂无" toast.
                        balanceEntityList.clear();
                        if(result!=null&&result.getBody()!=null){
                            balanceEntityList.addAll(result.getBody());
                            // After a refill, row selections and the select-all box are cleared
                            // and the footer texts go back to zero, which matches the fresh,
                            // unselected list.
                            balanceAdapter.setAllCkecked(false);
                            carCb.setChecked(false);
                            allMoneyTv.setText("￥0");
                            resultTv.setText("提现(0)");
                        }else {
                            ToastUtil.showToastShortMiddle("暂无可提现数据");
                        }

                        if (balanceAdapter != null) {
                            balanceAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<BalanceEntity> call, Throwable t) {

                    }
                });

    }

    private void shopList(){

    }

    private void batchdelShop(String id) {
    }

    /**
     * 提交结算
     */
    private void addOrder(String id) {
        CLog.e("AA",id+"==="+ MyApplication.getUid()+"==="+ MyApplication.getUser_2().getUsrType());
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .addOrder(id, MyApplication.getUid(), MyApplication.getUser_2().getUsrType())
                .enqueue(new BeanCallback<CarOrderEntity>() {
                    @Override
                    public void onResponse(CarOrderEntity result, int code, String msg) {
                        if (result != null && result.getBody() != null) {
                            Intent intent = new Intent(BalanceActivity.this, PayDetailActivity.class);
                            intent.putExtra("orderNo", result.getBody().getOrderNo());
                            intent.putExtra("orderPrice",result.getBody().getOrderPrice());
                            intent.putExtra("orderTitle",result.getBody().getOrderTitle());
                            intent.putExtra("orderId",result.getBody().getOrderId());
                            intent.putExtra("orderType","0");
                            startActivity(intent);
                            allMoneyTv.setText("￥0");
                            resultTv.setText("结算(0)");
                            carCb.setChecked(false);
                        }
                    }

                    @Override
                    public void onResponseFail(Call<CarOrderEntity> call, Throwable t) {

                    }
                });
    }

    /**
     * The select-all box is checked only when the adapter's count equals the row count. For
     * example, 3 of 3 checks it and 2 of 3 clears it; with no rows, a count of 0 also checks it.
     */
    @Override
    public void onDeleteOnClick(int size) {
        if(size==balanceEntityList.size()){
            carCb.setChecked(true);
        }else{
            carCb.setChecked(false);
        }

    }

    @Override
    public void getMoneyOnClick(double money,int selectorSize) {
        // money shows with up to two decimals. For example, 25.5 with 2 items gives "￥25.5" and
        // "提现(2)", and 25.0 gives "￥25".
        allMoneyTv.setText("￥"+new DecimalFormat("0.##").format(money));
        resultTv.setText("提现("+selectorSize+")");
    }
}
