/*
 * Binds a list of order entries to list rows, each showing the order number, creation time, a
 * status label, up to four goods in a grid, and the price. Each status code maps to a fixed label.
 * Tapping a row opens one of two detail screens, chosen by whether the entry has an errand id, and
 * passes the order's fields as intent extras. Both binding and the click listener read the shared
 * `list` field by position, so the click acts on whatever entry sits at that index when the tap
 * happens.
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
import com.bravidor.customview.NosGridView;
import com.bravidor.ui.activity.OrderBrandDetailActivity;
import com.bravidor.ui.activity.OrderErrandDetailActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class CrmOrderAdapter extends BaseAdapter {

    private Context context;
    private List<CommodityEntity.BodyBean.ListBean> list;

    public CrmOrderAdapter(Context context, List<CommodityEntity.BodyBean.ListBean> list) {

        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the adapter can be created before any data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids move when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            // Rows are recycled, so every field shown below is set on each call. The status text
            // and the grid adapter are explicitly reset so that a reused view shows nothing from
            // the previous order.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_crmorder_item, null);
        }

        TextView moneyTv = ViewHolder.get(convertView, R.id.crmorder_money_tv);

        TextView orderNumberTv = ViewHolder.get(convertView, R.id.crmorder_order_number_tv);

        TextView timeTv = ViewHolder.get(convertView, R.id.crmorder_createtime_tv);

        TextView statusTv = ViewHolder.get(convertView, R.id.crmorder_order_status_tv);

        NosGridView imgGv = ViewHolder.get(convertView, R.id.crmorder_img_gv);

        // Clickable, pressed and enabled are all turned off on the goods grid, so that its touches
        // are not handled by its own item clicks and the row's listener below handles the tap.
        imgGv.setClickable(false);

        imgGv.setPressed(false);

        imgGv.setEnabled(false);

        if (list.get(position) != null) {

            orderNumberTv.setText("订单编号：" + list.get(position).getOrderNo());

            timeTv.setText("创建时间：" + list.get(position).getCreateTime());

            // A null status leaves the status text empty. So does any code not listed below.
            statusTv.setText("");
            if (list.get(position).getOrderStatus() != null) {

                if (list.get(position).getOrderStatus().equals("DDZT01-01")) {//订单状态---未支付
                    statusTv.setText("未支付");
                } else if (list.get(position).getOrderStatus().equals("DDZT01-02") || list.get(position).getOrderStatus().equals("DDZT01-09")) {//订单状态---已支付
                    statusTv.setText("已支付");
                } else if (list.get(position).getOrderStatus().equals("DDZT01-03")) {  //订单状态---指定客服
                    statusTv.setText("指定客服");
                } else if (list.get(position).getOrderStatus().equals("DDZT01-04")) {  // 订单状态---开始服务
                    statusTv.setText("开始服务");
                } else if (list.get(position).getOrderStatus().equals("DDZT01-05")) {  //订单状态---确认申请材料
                    statusTv.setText("确认申请材料");
                } else if (list.get(position).getOrderStatus().equals("DDZT01-06")) { //订单状态---添加备注
                    statusTv.setText("添加备注");
                } else if (list.get(position).getOrderStatus().equals("DDZT01-07")) {//订单状态---等待知识产权局形式审查
                    statusTv.setText("等待知识产权局形式审查");
                } else if (list.get(position).getOrderStatus().equals("DDZT01-08")) {//订单状态--- 部分支付
                    statusTv.setText("部分支付");
                }
            }

            if (list.get(position).getListOrderInfo() != null && !list.get(position).getListOrderInfo().isEmpty()) {

                // Only the first four goods are shown, through a subList view. For example, with 6
                // goods the grid gets indices 0 to 3.
                if (list.get(position).getListOrderInfo().size() > 4) {

                    imgGv.setAdapter(new CrmOrderItemAdapter(context, list.get(position).getListOrderInfo().subList(0, 4)));

                } else {

                    imgGv.setAdapter(new CrmOrderItemAdapter(context, list.get(position).getListOrderInfo()));
                }
            } else {
                // Clearing the adapter stops a recycled row from showing the grid of the order it
                // last displayed.
                imgGv.setAdapter(null);
            }
            // A price with a decimal point is parsed and then truncated toward zero by intValue.
            // For example, "199.90" shows as 199 and "-0.5" as 0. A price without a point is shown
            // as given.
            if (list.get(position).getOrderPrice().contains(".")) {
                moneyTv.setText("订单金额：" + new Double(Double.parseDouble(list.get(position).getOrderPrice())).intValue());
            } else {
                moneyTv.setText("订单金额：" + list.get(position).getOrderPrice());
            }
        }


        // A new listener is attached on every bind, capturing this call's position, and it
        // replaces any listener left on a recycled view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap is ignored when ToolUtil.isFastDoubleClick reports a rapid repeat, so
                // one tap cannot open the screen twice.
                if (!ToolUtil.isFastDoubleClick()) {

                    // An entry with an errand id goes to the errand detail screen and also passes
                    // that id. An entry without one goes to the brand detail screen, which instead
                    // receives the whole entry as "info".
                    if (list.get(position).getErrandId() != null) {

                        Intent intent = new Intent(context, OrderErrandDetailActivity.class);

                        // "nopay" is "0" only for status DDZT01-01 and "1" for every other status,
                        // a null status included.
                        if("DDZT01-01".equals(list.get(position).getOrderStatus())){

                            intent.putExtra("nopay","0");

                        }else {
                            intent.putExtra("nopay","1");
                        }

                        intent.putExtra("errandId", list.get(position).getErrandId());
                        intent.putExtra("crmOrder",true);
                        if (list.get(position).getListOrderInfo() != null && !list.get(position).getListOrderInfo().isEmpty()) {
                            // The title joins goods names with "、" and then drops the trailing
                            // separator. "等" is appended unless there is exactly one item. For
                            // example, ["A","B"] gives "A、B、", then "A、B", then "A、B等", while
                            // ["A"] gives "A".
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < list.get(position).getListOrderInfo().size(); i++) {
                                stringBuffer.append(list.get(position).getListOrderInfo().get(i).getGoodsName() + "、");
                            }
                            if (list.get(position).getListOrderInfo().size() != 1){
                                intent.putExtra("title", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) + "等");
                            } else {
                                intent.putExtra("title", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                            }
                        }else {

                            intent.putExtra("title","");
                        }
                        intent.putExtra("time", list.get(position).getCreateTime());
                        intent.putExtra("orderNo", list.get(position).getOrderNo());
                        // Appending "" turns the order id into a string extra, which the detail
                        // screen reads as text.
                        intent.putExtra("orderId", list.get(position).getOrderId()+"");
                        intent.putExtra("money", list.get(position).getOrderPrice()+"");
                        context.startActivity(intent);

                    } else {

                        Intent intent = new Intent(context, OrderBrandDetailActivity.class);

                        if("DDZT01-01".equals(list.get(position).getOrderStatus())){

                            intent.putExtra("nopay","0");

                        }else {

                            intent.putExtra("nopay","1");
                        }

                        intent.putExtra("crmOrder",true);
                        if (list.get(position).getListOrderInfo() != null && !list.get(position).getListOrderInfo().isEmpty()) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < list.get(position).getListOrderInfo().size(); i++) {
                                stringBuffer.append(list.get(position).getListOrderInfo().get(i).getGoodsName() + "、");
                            }
                            if (list.get(position).getListOrderInfo().size() != 1){
                                intent.putExtra("title", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) + "等");
                            } else {
                                intent.putExtra("title", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                            }
                        }else {

                            intent.putExtra("title","");
                        }
                        intent.putExtra("time", list.get(position).getCreateTime());
                        intent.putExtra("orderNo", list.get(position).getOrderNo());
                        intent.putExtra("money", list.get(position).getOrderPrice()+"");
                        intent.putExtra("orderId", list.get(position).getOrderId()+"");
                        // The cast requires ListBean to implement Parcelable; otherwise this click
                        // throws ClassCastException.
                        intent.putExtra("info",(Parcelable) list.get(position));
                        context.startActivity(intent);
                    }
                }
            }
        });


        return convertView;
    }
}
