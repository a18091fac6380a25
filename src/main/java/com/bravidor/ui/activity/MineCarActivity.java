/*
 * Shows the user's shopping cart in a pull-to-refresh list and lets the user select items to check
 * out or delete. MineCarAdapter holds the per-item check state and reports back through
 * onDeleteOnClick and getMoneyOnClick, which keep the select-all box and the footer totals in
 * step. shopList reloads the whole cart from the server on every onResume and on pull-down, and
 * resets all selection. The footer buttons pass the adapter's selected-id string to addOrder or
 * batchdelShop, and the edit button swaps the totals footer for the delete footer.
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
import com.bravidor.adapter.MineCarAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.CarEntity;
import com.bravidor.bean.CarOrderEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CLog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/**
 * 购物车
 */
public class MineCarActivity extends BaseActivity implements MineCarAdapter.MineCarDeleteOnclick,
        MineCarAdapter.MineCarMoneyOnclick {

    @BindView(R.id.mine_car_back_iv)
    ImageView mineUnPayBackIv;

    @BindView(R.id.mine_car_edit_tv)
    TextView editTv;
    @BindView(R.id.mine_car_cb)
    CheckBox carCb;
    @BindView(R.id.mine_car_refresh_lv)
    PullToRefreshListView mineUnPayRefreshLv;
    /**
     * Created in initView around errandEntityList; the adapter and this activity share that same
     * list, so edits to it appear only after notifyDataSetChanged.
     */
    MineCarAdapter publishErrandAdapter;
    @BindView(R.id.mine_car_money_ll)
    LinearLayout moneyLl;
    @BindView(R.id.mine_car_delete_ll)
    LinearLayout deleteLl;
    @BindView(R.id.mine_car_all_money_tv)
    TextView allMoneyTv;
    @BindView(R.id.mine_car_all_result_tv)
    TextView resultTv;
    @BindView(R.id.mine_car_all_delete_tv)
    TextView allDeleteTv;

    /**
     * Backing list for the adapter; it is cleared and refilled in place rather than replaced,
     * because the adapter keeps this reference.
     */
    private List<CarEntity.BodyBean.ListShopInfoBean> errandEntityList = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_mine_car;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        publishErrandAdapter = new MineCarAdapter(this, errandEntityList,this,this);
        mineUnPayRefreshLv.setAdapter(publishErrandAdapter);
        // With PULL_FROM_START only pull-down refreshing is enabled; the pull-up labels below are
        // set, but that direction is not turned on.
        mineUnPayRefreshLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mineUnPayRefreshLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mineUnPayRefreshLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the refresh time, then reloads the whole cart.
                mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
                shopList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Only updates the label; nothing is fetched on pull-up.
                mineUnPayRefreshLv.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后刷新时间:" + ToolUtil.getRefreshTime());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns, for example after PayDetailActivity opened by
        // addOrder, which also clears any stale selection.
        shopList();
    }

    @OnClick({R.id.mine_car_back_iv, R.id.mine_car_edit_tv, R.id.mine_car_cb, R.id.mine_car_all_result_tv,R.id.mine_car_all_delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_car_back_iv:
                finish();
                break;
            case R.id.mine_car_edit_tv:
                // The button's own text holds the mode: "编辑" means normal mode with totals shown,
                // "完成" means edit mode with the delete bar shown; any other text leaves everything
                // unchanged.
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
            case R.id.mine_car_cb:
                // The CheckBox has already toggled when the click arrives, so isChecked is the new
                // state, which is pushed to every item.
                publishErrandAdapter.setAllCkecked(carCb.isChecked());
                break;
            case R.id.mine_car_all_result_tv:
                // No request is sent when the adapter's selected-id string is empty, as
                // ToolUtil.StringIsEmpty judges it.
                if (!ToolUtil.StringIsEmpty(publishErrandAdapter.getSelectedItemId())) {
                    addOrder(publishErrandAdapter.getSelectedItemId());
                }
                break;
            case R.id.mine_car_all_delete_tv:
                if (!ToolUtil.StringIsEmpty(publishErrandAdapter.getSelectedItemId())) {
                    batchdelShop(publishErrandAdapter.getSelectedItemId());
                }
                break;
        }
    }

    /**
     * 购物车列表
     */
    private void shopList() {
        // The list is cleared before the body is checked, so an empty or missing cart empties the
        // screen and shows a toast. A filled cart resets every item's check flag, the adapter's
        // selection, the select-all box and the footer to ¥0 and 结算(0).
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).shopList("1",
                MyApplication.getUid())
                .enqueue(new BeanCallback<CarEntity>() {
                    @Override
                    public void onResponse(CarEntity result, int code, String msg) {
                        errandEntityList.clear();
                        if (result != null && result.getBody() != null && result.getBody().getListShopInfo() != null
                                && !result.getBody().getListShopInfo().isEmpty()) {
                            errandEntityList.addAll(result.getBody().getListShopInfo());
                            for (int i = 0; i < errandEntityList.size(); i++) {
                                errandEntityList.get(i).setCheck(false);
                            }
                            publishErrandAdapter.setAllCkecked(false);
                            carCb.setChecked(false);
                            allMoneyTv.setText("¥0");
                            resultTv.setText("结算(0)");
                        } else {
                            ToastUtil.showToastShortMiddle("暂无购物车数据");
                        }
                        if (publishErrandAdapter != null) {
                            publishErrandAdapter.notifyDataSetChanged();
                        }
                        // Stops the refresh spinner only if a pull is active, since shopList also
                        // runs from onResume without one.
                        if (mineUnPayRefreshLv != null && mineUnPayRefreshLv.isRefreshing()) {
                            mineUnPayRefreshLv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<CarEntity> call, Throwable t) {
                        // On failure the current list stays as it was; only the spinner is
                        // stopped.
                        if (mineUnPayRefreshLv != null && mineUnPayRefreshLv.isRefreshing()) {
                            mineUnPayRefreshLv.onRefreshComplete();
                        }
                    }
                });
    }

    @Override
    public void onDeleteOnClick(int size) {
        // Select-all is checked only when the adapter's count equals the list size, e.g. with 3
        // items a count of 3 checks it and 2 clears it.
        if(size == errandEntityList.size()){
            carCb.setChecked(true);
        }else{
            carCb.setChecked(false);
        }
    }

    @Override
    public void getMoneyOnClick(int money,int selectorSize) {
        // The total is shown as a whole number, e.g. money 25 and selectorSize 2 give ¥25 and
        // 结算(2).
        allMoneyTv.setText("¥" + money);
        resultTv.setText("结算("+selectorSize+")");
    }

    /**
     * 批量删除
     * @param id
     */
    private void batchdelShop(String id) {
        // id is a single id or several joined by commas. Once the reply is non-null, matching
        // items are removed locally instead of reloading the cart, and then all selection is
        // cleared.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).batchdelShop(id,
                MyApplication.getUid())
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                        if(result!=null){
                            // With a comma the string is split, and each item's id, in string
                            // form, is compared against every part; removal goes through the
                            // iterator so the list is not changed under a running loop.
                            if(id.contains(",")){
                                String[] ids=id.split(",");
                                for(Iterator<CarEntity.BodyBean.ListShopInfoBean> iterator = errandEntityList.iterator(); iterator.hasNext();) {
                                    CarEntity.BodyBean.ListShopInfoBean errandEntity=iterator.next();
                                    for(int s=0;s<ids.length;s++){
                                        if(String.valueOf(errandEntity.getId()).equals(ids[s])){
                                            iterator.remove();
                                        }
                                    }
                                }
                            }else{
                                // A single id is matched by string equality against each item's
                                // id.
                                for(int i=0;i<errandEntityList.size();i++){
                                    if(String.valueOf(errandEntityList.get(i).getId()).equals(id)){
                                        errandEntityList.remove(i);
                                    }
                                }
                            }
                            publishErrandAdapter.setAllCkecked(false);
                            if (publishErrandAdapter != null) {
                                publishErrandAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {

                    }
                });
    }

    /**
     * 生成订单
     * @param id
     */
    private void addOrder(String id) {
        // Sends the selected ids with the uid and the user type from MyApplication.getUser_2().
        // When the reply has a body, it opens PayDetailActivity with the order number, price,
        // title and id plus orderType "0", then resets the footer and the select-all box. Item
        // check flags stay set until onResume reloads the cart.
        CLog.e("AA",id+"==="+MyApplication.getUid()+"==="+MyApplication.getUser_2().getUsrType());
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).addOrder(id,
                MyApplication.getUid(),MyApplication.getUser_2().getUsrType())
                .enqueue(new BeanCallback<CarOrderEntity>() {
                    @Override
                    public void onResponse(CarOrderEntity result, int code, String msg) {
                        if(result!=null&&result.getBody()!=null){
                            Intent intent=new Intent(MineCarActivity.this, PayDetailActivity.class);
                            intent.putExtra("orderNo",result.getBody().getOrderNo());
                            intent.putExtra("orderPrice",result.getBody().getOrderPrice());
                            intent.putExtra("orderTitle",result.getBody().getOrderTitle());
                            intent.putExtra("orderId",result.getBody().getOrderId());
                            intent.putExtra("orderType","0");
                            startActivity(intent);
                            allMoneyTv.setText("¥0");
                            resultTv.setText("结算(0)");
                            carCb.setChecked(false);
                        }
                    }

                    @Override
                    public void onResponseFail(Call<CarOrderEntity> call, Throwable t) {

                    }
                });

    }

}
