/*
 * Shows balance entries with title, creation time and price next to a checkbox. The selection is
 * kept in each BodyBean's check flag, not in the views. A change through the checkbox, a click on
 * the row or setAllCkecked updates the flags, reports the selected count and sum through the two
 * callbacks, and calls notifyDataSetChanged so the rows are rebound from the flags.
 * getSelectedItemId and getSelectedMoney read the same flags for use by the caller. A price string
 * is parsed as a double when it contains a dot and as an int otherwise.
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
import com.bravidor.bean.BalanceEntity;
import com.bravidor.customview.DragView;
import com.bravidor.util.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 可勾选的结算列表适配器
 */
public class MineBalanceAdapter extends BaseAdapter {
    private Context context;
    private List<BalanceEntity.BodyBean> list;
    /**
     * The selected-count and money callbacks are called with no null check, so the caller must
     * pass both.
     */
    private MineCarDeleteOnclick deleteOnClick;
    private MineCarMoneyOnclick getMoneyOnClick;


    public MineBalanceAdapter(Context context, List<BalanceEntity.BodyBean> list, MineCarDeleteOnclick
            deleteOnClick, MineCarMoneyOnclick getMoneyOnClick) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_balance_item, null);
        }
        final CheckBox carCb = ViewHolder.get(convertView, R.id.car_item_cb);
        // The tag holds the position this view was last bound to; the listeners read it at event
        // time instead of a captured value.
        carCb.setTag(position);
        TextView titleTV = ViewHolder.get(convertView, R.id.car_item_title_tv);
        TextView dataTV = ViewHolder.get(convertView, R.id.car_item_data_tv);
        TextView priceTV = ViewHolder.get(convertView, R.id.car_item_money_tv);
        ImageView iconIV = ViewHolder.get(convertView, R.id.car_item_type_logo);
        LinearLayout mineBalanceLL = ViewHolder.get(convertView, R.id.car_item_click_ll);

        if (list.get(position) != null) {
            // The checkbox state is restored from the model on every bind. The listener from the
            // previous bind may still be attached at this point, but it reads the new tag and so
            // writes the same value back to the model.
            if (list.get(position).isCheck()) {
                carCb.setChecked(true);
            } else {
                carCb.setChecked(false);
            }
        }

        titleTV.setText(list.get(position).getErrandTitle());
        dataTV.setText(list.get(position).getCreateTime());

        // A price with a decimal point is shown with up to two decimals. For example, "12.80" shows
        // as ¥12.8元, "88.0" as ¥88元 and "-3.5" as ¥-3.5元.
        if (list.get(position).getPrice().contains(".")) {
            Double d = Double.parseDouble(list.get(position).getPrice());
            priceTV.setText("¥" + new DecimalFormat("0.##").format(d) + "元");
        } else {
            priceTV.setText("¥" + list.get(position).getPrice() + "元");
        }
        // 设置每一项check的选中状态
        carCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is written first, so the count below and the sum in getMoney already
                // include this change.
                list.get((Integer) carCb.getTag()).setCheck(isChecked);
                // The count is rebuilt from the whole list each time; for example, with three of
                // five entries checked, 3 is passed to onDeleteOnClick.
                int mSeletorSize = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        mSeletorSize++;
                    }
                }
                deleteOnClick.onDeleteOnClick(mSeletorSize);
                // Rebinding the visible rows keeps every checkbox in line with the flags after the
                // change.
                notifyDataSetChanged();
                getMoney();
            }
        });
        //设置点击一整栏数据时改变选中状态
        mineBalanceLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click anywhere on the row flips the flag of the bound entry and the checkbox
                // together, so the row acts like the checkbox.
                if (list.get((Integer) carCb.getTag()).isCheck()) {
                    carCb.setChecked(false);
                    list.get((Integer) carCb.getTag()).setCheck(false);
                } else {
                    carCb.setChecked(true);
                    list.get((Integer) carCb.getTag()).setCheck(true);
                }
                int mSeletorSize = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        mSeletorSize++;
                    }
                }
                deleteOnClick.onDeleteOnClick(mSeletorSize);
                notifyDataSetChanged();
                getMoney();
            }
        });

        return convertView;
    }

    // 选中数量变化的回调接口
    public interface MineCarDeleteOnclick {
        void onDeleteOnClick(int selectorSize);
    }

    // 选中总金额变化的回调接口
    public interface MineCarMoneyOnclick {
        void getMoneyOnClick(double money, int selectorSize);
    }

    //设置全选状态
    public void setAllCkecked(boolean isCheck) {
        // Selects or clears every entry. This path reports through getMoney only, which also
        // passes the selected count.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(isCheck);
        }
        notifyDataSetChanged();
        getMoney();
    }

    private void delShop(int id, final int position, final DragView dragView) {
    }

    //设置总金额
    private void getMoney() {
        // Sums with the fractional parts, so "12.80" plus "3.99" plus "5" gives 21.79. A price that
        // is neither form throws NumberFormatException.
        double mMoney = 0;
        // Counts the checked entries and adds their prices, then hands both to the money callback.
        int mSelectorSize = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                mSelectorSize += 1;
                if (list.get(i).getPrice().contains(".")) {
                    double s = Double.parseDouble(list.get(i).getPrice());
                    mMoney += s;
                } else {
                    mMoney += Integer.parseInt(list.get(i).getPrice());
                }
            }
        }
        getMoneyOnClick.getMoneyOnClick(mMoney, mSelectorSize);
    }

    /**
     * Joins the error ids of checked entries with commas and trims the last comma. For example,
     * checked ids 3 and 8 give "3,8", and no checked entry gives "".
     */
    public String getSelectedItemId() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                buffer.append(list.get(i).getErrandId()).append(",");
            }
        }
        if (!buffer.toString().equals("")) {
            String str = buffer.toString().substring(0, buffer.length() - 1);
            return str;
        } else {
            return "";
        }
    }

    /**
     * Uses the same parsing rule as getMoney but returns the sum without calling any callback.
     */
    public double getSelectedMoney() {
        double mMoney = 0.0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                if (list.get(i).getPrice().contains(".")) {
                    // The value keeps its fractional part, so the result is the exact selected sum.
                    double s = Double.parseDouble(list.get(i).getPrice());
                    mMoney += s;
                } else {
                    mMoney += Integer.parseInt(list.get(i).getPrice());
                }
            }
        }
        return mMoney;
    }


}
