/*
 * Backs a list of unpaid orders: each row shows a whole-number price, the order number, the
 * creation time, a title joined from the goods names, and a pay button. getView fills each row
 * from the shared list and attaches two click handlers. The pay button opens PayDetailActivity.
 * The row opens the errand or the brand detail screen, depending on whether the item has an errand
 * id. The constructor's type hides the pay button when it is 1, and it is passed to both detail
 * screens as the "nopay" extra.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.CommodityEntity;
import com.bravidor.ui.activity.OrderBrandDetailActivity;
import com.bravidor.ui.activity.OrderErrandDetailActivity;
import com.bravidor.ui.activity.PayDetailActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * 未付款列表
 */
public class MineUnPayErrandAdapter extends BaseAdapter {

    private Context context;
    private List<CommodityEntity.BodyBean.ListBean> list;
    /**
     * Display mode fixed at construction: 1 hides the pay button, and any value is forwarded as a
     * string in the "nopay" extra.
     */
    private int type;

    public MineUnPayErrandAdapter(Context context, List<CommodityEntity.BodyBean.ListBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }


    @Override
    public int getCount() {
        // A null list counts as empty instead of failing.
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

        // Rows are reused, so a recycled view keeps its old text, visibility and listeners until
        // they are set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_unpay_item, null);
        }

        final TextView moneyTv = ViewHolder.get(convertView, R.id.listview_mine_unpay_money_tv);
        final TextView numberTv = ViewHolder.get(convertView, R.id.listview_mine_unpay_number_tv);
        final TextView titleTv = ViewHolder.get(convertView, R.id.listview_mine_unpay_title_tv);
        final TextView timeTv = ViewHolder.get(convertView, R.id.listview_mine_unpay_time_tv);

        final TextView fuctionTv = ViewHolder.get(convertView, R.id.listview_mine_unpay_fuction_tv);
        fuctionTv.setText("去支付");

        // Visibility is set in both branches because a recycled row may still carry the other
        // setting.
        if (this.type == 1) {
            fuctionTv.setVisibility(View.GONE);
        } else {
            fuctionTv.setVisibility(View.VISIBLE);
        }


        titleTv.setTag(position);

        if (list.get(position) != null) {
            // A price with a decimal point is parsed and truncated toward zero, so "12.50" shows
            // as 12 and "99.9" as 99; a price without a point is shown as given.
            if (list.get(position).getOrderPrice().contains(".")) {
                moneyTv.setText("" + new Double(Double.parseDouble(list.get(position).getOrderPrice())).intValue());
            } else {
                moneyTv.setText(list.get(position).getOrderPrice());
            }
            if (list.get(position).getListOrderInfo() != null && !list.get(position).getListOrderInfo().isEmpty()) {
                // Every goods name gets a trailing separator and the last character is then cut
                // off: names A and B give "A、B、", shown as "A、B等"; a single name A gives just "A".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < list.get(position).getListOrderInfo().size(); i++) {
                    stringBuffer.append(list.get(position).getListOrderInfo().get(i).getGoodsName() + "、");
                }
                if (list.get(position).getListOrderInfo().size() != 1) {
                    titleTv.setText(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) + "等");
                } else {
                    titleTv.setText(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                }
            } else {
                // Cleared explicitly so a recycled row does not keep a previous order's title.
                titleTv.setText("");
            }
            numberTv.setText("订单号：" + list.get(position).getOrderNo());
            timeTv.setText(list.get(position).getCreateTime());
        }

        // Listeners are created again on every call so they capture this call's position, not the
        // one a recycled row was first bound to.
        fuctionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(context, PayDetailActivity.class);
                    // The title is read back from the text view, so the pay screen gets the joined
                    // goods-name title built above.
                    intent.putExtra("orderTitle", titleTv.getText().toString());
                    intent.putExtra("orderPrice", "" + list.get(position).getOrderPrice());
                    intent.putExtra("orderNo", list.get(position).getOrderNo());
                    intent.putExtra("orderId", "" + list.get(position).getOrderId());
                    // Errand orders are sent with order type "1" and all others with "0".
                    if(list.get(position).getErrandId()!=null){
                        intent.putExtra("orderType", "1");
                    }else {
                        intent.putExtra("orderType", "0");
                    }
                    context.startActivity(intent);
                }
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    // An errand id selects the errand detail screen, which receives that id;
                    // without one, the brand detail screen receives the whole item as a Parcelable
                    // extra.
                    if (list.get(position).getErrandId() != null) {
                        Intent intent = new Intent(context, OrderErrandDetailActivity.class);
                        intent.putExtra("nopay", type + "");
                        intent.putExtra("errandId", list.get(position).getErrandId());
                        intent.putExtra("title", titleTv.getText().toString());
                        intent.putExtra("time", list.get(position).getCreateTime());
                        intent.putExtra("orderNo", list.get(position).getOrderNo());
                        intent.putExtra("orderId", list.get(position).getOrderId() + "");
                        intent.putExtra("money", list.get(position).getOrderPrice() + "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, OrderBrandDetailActivity.class);
                        intent.putExtra("nopay", type + "");
                        intent.putExtra("title", titleTv.getText().toString());
                        intent.putExtra("time", list.get(position).getCreateTime());
                        intent.putExtra("orderNo", list.get(position).getOrderNo());
                        intent.putExtra("money", list.get(position).getOrderPrice() + "");
                        intent.putExtra("orderId", list.get(position).getOrderId() + "");
                        intent.putExtra("info", (Parcelable) list.get(position));
                        context.startActivity(intent);
                    }
                }
            }
        });


        return convertView;
    }
}
