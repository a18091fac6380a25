/*
 * Binds a list of order records to list rows, each showing the order status, order number, price
 * and an icon chosen from the business type name. The adapter reads the list it was given on each
 * getView call, so edits to that list appear once the view is refreshed. The constructor casts the
 * context to an Activity, so it must be given an Activity. With type 1, tapping a row opens one of
 * two screens: names ending in 专利 go to PublishErrandActivity with fixed address and business
 * extras plus the order's own type and number, and all others go to OtherActivity with only the
 * order number.
 */
package com.bravidor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.OrderBeanEntity;
import com.bravidor.ui.activity.OtherActivity;
import com.bravidor.ui.activity.PublishErrandActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<OrderBeanEntity.BodyBean> list;
    private Activity activity;
    /**
     * Selects click behaviour: only 1 opens another screen, and with any other value a tap reaches
     * the listener but does nothing.
     */
    private int type;

    public OrderGoodsAdapter(Context context, List<OrderBeanEntity.BodyBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        // Because of this cast, any Context that is not an Activity makes the constructor throw
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public OrderBeanEntity.BodyBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled row keeps the texts and image of the item it showed before, so each field
        // below is set again on every call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_order_brand_item, null);
        }

        TextView titleTv = ViewHolder.get(view, R.id.order_brand_title_tv);
        TextView dataTv = ViewHolder.get(view, R.id.order_brand_data_tv);
        TextView moneyTv = ViewHolder.get(view, R.id.order_brand_money_tv);
        ImageView imageView = ViewHolder.get(view, R.id.order_brand_type_logo);

        // Texts are set only for a non-null item. The order status goes under the 负责人 label, and
        // the price is wrapped in ¥ and 元, so a price of 200 shows as ¥200元.
        if (list.get(position) != null) {
            titleTv.setText("负责人：" + list.get(position).getOrderStatus());
            dataTv.setText("订单号：" + list.get(position).getOrderNo());
            moneyTv.setText("¥" + list.get(position).getGoods_price() + "元");
        }


        // 商标, 版权 and 其他 must match exactly. The patent icon is chosen when the last two characters
        // are 专利, so any name ending that way matches. If no branch matches, the image is cleared.
        if (list.get(position).getBUSINESS_TYPE_NAME().equals("商标")) {
            imageView.setImageResource(R.mipmap.img_flow_brand);
        } else if (list.get(position).getBUSINESS_TYPE_NAME().equals("版权")) {
            imageView.setImageResource(R.mipmap.img_flow_copy);
        } else if (
                "专利".equals(list.get(position).getBUSINESS_TYPE_NAME().substring(list.get(position).getBUSINESS_TYPE_NAME().length() - 2))) {
            imageView.setImageResource(R.mipmap.img_flow_patent);
        } else if (list.get(position).getBUSINESS_TYPE_NAME().equals("其他")) {
            imageView.setImageResource(R.mipmap.img_flow_other);
        } else {
            imageView.setImageDrawable(null);
        }

        // A new listener is set on every bind, so it holds the current position and replaces the
        // one a recycled row had.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps for which isFastDoubleClick returns true are ignored.
                if (ToolUtil.isFastDoubleClick()) {
                    return;
                }

                if (type == 1) {
                    OrderBeanEntity.BodyBean bodyBean = list.get(position);
                    // This is the same last-two-characters test used to choose the icon, so a row
                    // showing the patent icon opens the patent flow.
                    if ("专利".equals(bodyBean.getBUSINESS_TYPE_NAME().substring(bodyBean.getBUSINESS_TYPE_NAME().length() - 2))) {
                        Intent intent = new Intent(context, PublishErrandActivity.class);
                        // The address and business extras are fixed values; only TypeCode,
                        // TypeName and OrderNumber come from the tapped order.
                        intent.putExtra("AddressCode", "CHN");
                        intent.putExtra("AddressName", "国内");
                        intent.putExtra("isPatent", true);
                        intent.putExtra("BusinessCode", "YWLX02-04-01-09");
                        intent.putExtra("BusinessName", "仅撰写");

                        intent.putExtra("TypeCode", bodyBean.getBUSINESS_TYPE());
                        intent.putExtra("TypeName", bodyBean.getBUSINESS_TYPE_NAME());
                        intent.putExtra("OrderNumber", bodyBean.getOrderNo());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, OtherActivity.class);
                        intent.putExtra("OrderNumber", bodyBean.getOrderNo());
                        context.startActivity(intent);
                    }
                }

            }
        });
        
        return view;
    }
}
