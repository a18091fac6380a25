/*
 * Backs a list of single order lines showing goods name, order number and price, with a category
 * icon chosen from the line's type text. The constructor's type sets the mode. In mode 1, a
 * progress list, rows use the flow icon set and a tap opens FlowStatusActivity. In mode 0, rows
 * use the other icon set and a tap opens FlowDetailActivity, but only for paid orders. The icon
 * and the click both read the shared list entry at the bound position.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.CommodityEntity;
import com.bravidor.ui.activity.FlowDetailActivity;
import com.bravidor.ui.activity.FlowStatusActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class OrderBrandAdapter extends BaseAdapter {

    private Context context;
    private List<CommodityEntity.BodyBean.ListBean.ListOrderInfoBean> list;
    /**
     * Mode switch: 1 for the progress list, 0 for the paid-order list; any other value shows the
     * second icon set and ignores taps.
     */
    private int type;

    public OrderBrandAdapter(Context context, List<CommodityEntity.BodyBean.ListBean.ListOrderInfoBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_order_brand_item, null);
        }

        final TextView titleTv = ViewHolder.get(convertView, R.id.order_brand_title_tv);
        final TextView dataTv = ViewHolder.get(convertView, R.id.order_brand_data_tv);
        final TextView moneyTv = ViewHolder.get(convertView, R.id.order_brand_money_tv);
        final ImageView logoIv = ViewHolder.get(convertView, R.id.order_brand_type_logo);


        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getGoodsName());
            dataTv.setText("订单号：" + list.get(position).getOrderNo());
            // The price is wrapped with ¥ before and 元 after, so a price of 300 shows as ¥300元.
            moneyTv.setText("¥" + list.get(position).getGoodsPrice() + "元");
        }

        // A null type skips icon selection and leaves the image the view already holds.
        if (list.get(position).getType() != null) {
            // Progress mode matches the four category names in an else-if chain, so at most one
            // flow icon is set; a type matching none of them leaves the current image in place.
            if (type == 1) {
                // 进度列表不同图片
                if (list.get(position).getType().equals("商标")) {
                    logoIv.setImageResource(R.mipmap.img_flow_brand);
                } else if (list.get(position).getType().equals("版权")) {
                    logoIv.setImageResource(R.mipmap.img_flow_copy);
                } else if (list.get(position).getType().equals("专利")) {
                    logoIv.setImageResource(R.mipmap.img_flow_patent);
                } else if (list.get(position).getType().equals("其他")) {
                    logoIv.setImageResource(R.mipmap.img_flow_other);
                }
            } else {
                // Outside progress mode the four checks are separate ifs, but the names differ, so
                // at most one applies; the "其他" category clears the image instead of showing an
                // icon.
                if (list.get(position).getType().equals("商标")) {
                    logoIv.setImageResource(R.mipmap.img_car_tye_brand);
                }
                if (list.get(position).getType().equals("版权")) {
                    logoIv.setImageResource(R.mipmap.img_car_tye_copy);
                }
                if (list.get(position).getType().equals("专利")) {
                    logoIv.setImageResource(R.mipmap.img_car_tye_patent);
                }
                if (list.get(position).getType().equals("其他")) {
                    logoIv.setImageDrawable(null);
                }
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    // Progress mode opens the status screen for any tapped line, passing its
                    // price, name, type, creation time and order number.
                    if (type == 1) {
                        Intent intent = new Intent(context, FlowStatusActivity.class);
                        intent.putExtra("orderPrice", list.get(position).getGoodsPrice());
                        intent.putExtra("orderTitle", list.get(position).getGoodsName());
                        intent.putExtra("orderType", list.get(position).getType());
                        intent.putExtra("orderCreateTime", list.get(position).getCreateTime());
                        intent.putExtra("orderNumber", list.get(position).getOrderNo());
                        context.startActivity(intent);
                    }

                    // 支付成功的订单 跳转详情

                    if (type == 0) {
                        // Only lines whose status text contains "支付成功" open the detail screen;
                        // other lines ignore the tap.
                        if (list.get(position).getOrderStatus().contains("支付成功")) {
                            Intent intent = new Intent(context, FlowDetailActivity.class);
                            intent.putExtra("orderPrice", list.get(position).getGoodsPrice());
                            intent.putExtra("orderCreateTime", list.get(position).getCreateTime());
                            intent.putExtra("orderNumber", list.get(position).getOrderNo());
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });


        return convertView;
    }
}
