/*
 * Backs a shopping-cart list in which each row shows one cart item's name, business type,
 * whole-yuan price and a type icon, plus a checkbox whose state lives in the item's check flag.
 * Checking a row, tapping its body or calling setAllCkecked updates those flags, redraws the list
 * and calls getMoney, which sums the checked prices and reports the total and the count through
 * MineCarMoneyOnclick. Row toggles also report the checked count through MineCarDeleteOnclick. The
 * delete button sends a delete request, and on a non-null reply the adapter drops every item with
 * that id and re-totals. getSelectedItemId turns the checked items into a comma-separated id
 * string.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.CarEntity;
import com.bravidor.customview.DragView;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public class MineCarAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference and changed in place: check flags are written into its items
     * and deleted items are removed from it.
     */
    private List<CarEntity.BodyBean.ListShopInfoBean> list;
    private MineCarDeleteOnclick deleteOnClick;
    private MineCarMoneyOnclick getMoneyOnClick;

    /**
     * Both listeners are called unconditionally by row toggles and by getMoney, so each must be
     * non-null.
     */
    public MineCarAdapter(Context context, List<CarEntity.BodyBean.ListShopInfoBean> list, MineCarDeleteOnclick deleteOnClick, MineCarMoneyOnclick getMoneyOnClick) {
        this.context = context;
        this.list = list;
        this.deleteOnClick = deleteOnClick;
        this.getMoneyOnClick = getMoneyOnClick;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_car_item, null);
        }
        final CheckBox carCb = ViewHolder.get(convertView, R.id.car_item_cb);
        // The tag is refreshed on every bind so the listeners below, which read it, act on the row
        // now shown even when the view is recycled.
        carCb.setTag(position);
        final DragView dragView = ViewHolder.get(convertView, R.id.car_item_dv);
        TextView deleteTv = ViewHolder.get(convertView, R.id.car_item_del);    //删除
        TextView titleTv = ViewHolder.get(convertView, R.id.car_item_title_tv);
        TextView dataTv = ViewHolder.get(convertView, R.id.car_item_data_tv);
        TextView moneyTv = ViewHolder.get(convertView, R.id.car_item_money_tv);
        ImageView logoIv = ViewHolder.get(convertView, R.id.car_item_type_logo);
        LinearLayout clickLl = ViewHolder.get(convertView, R.id.car_item_click_ll);
        // The checkbox is set before this bind's listener is attached; if a listener from an
        // earlier bind fires, it reads the already-updated tag and writes this row's own flag
        // back.
        if (list.get(position) != null) {
            //控制是否选择
            if (list.get(position).isCheck()) {
                carCb.setChecked(true);
            } else {
                carCb.setChecked(false);
            }
        }
        titleTv.setText(list.get(position).getGoodsName());
        dataTv.setText(list.get(position).getBusinessTypeName());
        // Decimal prices are truncated, not rounded: "12.8" parses to 12.8 and intValue gives 12,
        // shown as ¥12元, while a price with no dot is shown exactly as given.
        if (list.get(position).getPrice().contains(".")) {
            //金钱转换来个整数
            moneyTv.setText("¥" + new Double(Double.parseDouble(list.get(position).getPrice())).intValue() + "元");
        } else {
            moneyTv.setText("¥" + list.get(position).getPrice() + "元");
        }


        // Only these three type values set an icon; any other type clears the image.
        if ("商标".equals(list.get(position).getType())) {
            logoIv.setImageResource(R.mipmap.img_car_tye_brand);
        } else if ("版权".equals(list.get(position).getType())) {
            logoIv.setImageResource(R.mipmap.img_car_tye_copy);
        } else if ("专利".equals(list.get(position).getType())) {
            logoIv.setImageResource(R.mipmap.img_car_tye_patent);
        } else {
            // Clearing is needed because a recycled row would otherwise keep the previous item's
            // icon.
            logoIv.setImageDrawable(null);
        }
        carCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The count is taken over the whole list after the change, so with two of five
                // items checked the listener receives 2.
                list.get((Integer) carCb.getTag()).setCheck(isChecked);
                int selectorSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isCheck()) {
                        selectorSize++;
                    }
                }
                deleteOnClick.onDeleteOnClick(selectorSize);       //计数选中item 做显示
                notifyDataSetChanged();                            //刷新ui
                getMoney();                                        //获取所有选中的商品的金额
            }

        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    // The position is captured at bind time, but delShop removes items by matching
                    // id rather than by index.
                    delShop(list.get(position).getId(), position, dragView);
                }
            }
        });
        clickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked also fires the checkbox listener above, so the flag update and both
                // callbacks run from there as well as from this block.
                if (list.get((Integer) carCb.getTag()).isCheck()) {
                    carCb.setChecked(false);
                    list.get((Integer) carCb.getTag()).setCheck(false);
                } else {
                    carCb.setChecked(true);
                    list.get((Integer) carCb.getTag()).setCheck(true);
                }
                int selectorSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isCheck()) {
                        selectorSize++;
                    }
                }
                deleteOnClick.onDeleteOnClick(selectorSize);
                notifyDataSetChanged();
                getMoney();
            }
        });
        return convertView;
    }

    /**
     * Every item gets the same flag, then the list is redrawn and the total recomputed.
     */
    public void setAllCkecked(boolean isCheck) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(isCheck);
        }
        notifyDataSetChanged();
        getMoney();
    }


    /**
     * 删除某一项购物车数据
     */
    private void delShop(final int id, final int position, final DragView dragView) {
        // The API proxy is built on each call and sends the user id with the item id as a string;
        // the request runs asynchronously and its result arrives in the callback.
        RequestApi requestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        Call<BaseEntity> call = requestApi.delShop(MyApplication.getUid(), "" + id);
        call.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                // Only a non-null result counts as success; removal goes through the iterator so
                // that items can be dropped while the list is being walked without a
                // concurrent-modification error.
                if (result != null) {
                    Iterator<CarEntity.BodyBean.ListShopInfoBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        CarEntity.BodyBean.ListShopInfoBean carEntity = iterator.next();
                        if (carEntity.getId() == id) {
                            iterator.remove();
                        }
                    }
                    dragView.close();                            //推出侧滑
                    notifyDataSetChanged();
                    getMoney();                                  //取出购物车选中的金额

                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("删除失败");
            }
        });

    }

    /**
     * 获取所有选中的商品的金额
     */
    private void getMoney() {

        // Each checked price is truncated to an int before it is added, so "12.8" and "5" total 17
        // rather than 17.8; a price without a dot must parse as an integer.
        int money = 0;
        int selectorSize = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                selectorSize++;
                if (list.get(i).getPrice().contains(".")) {
                    money += (int) Double.parseDouble(list.get(i).getPrice());
                } else {
                    money += Integer.parseInt(list.get(i).getPrice());
                }
            }
        }
        getMoneyOnClick.getMoneyOnClick(money, selectorSize);

    }

    /**
     * 获取CheckBox被选中的商品的ID
     */
    public String getSelectedItemId() {
        // Each id is followed by a comma, so checked ids 3 and 7 build "3,7,", and the last
        // character is then cut to give "3,7".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                stringBuffer.append(list.get(i).getId()).append(",");
            }

        }
        //去掉末尾的逗号 没有选中项时返回空串
        return !stringBuffer.toString().equals("") ? stringBuffer.toString().substring(0, stringBuffer.length() - 1) : "";
    }

    public interface MineCarDeleteOnclick {
        /**
         * Receives the number of checked items after a row toggle.
         */
        void onDeleteOnClick(int size);
    }

    public interface MineCarMoneyOnclick {
        /**
         * Receives the truncated whole-yuan total of the checked items and how many are checked.
         */
        void getMoneyOnClick(int money, int size);
    }

}
