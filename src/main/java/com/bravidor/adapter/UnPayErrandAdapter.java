/*
 * Lists orders as rows showing the price, the joined goods names, the order number and the
 * creation time. A row is treated as an errand when getErrandId() is non-null and as a brand order
 * otherwise. This one test picks the detail screen, the "orderType" passed to payment, and which
 * delete request is sent. Tapping the pay label opens PayDetailActivity, and tapping the row opens
 * a detail activity. The delete label opens a confirm dialog whose confirm button calls
 * deleteErrand or deleteOrder. Their success callbacks remove matching entries from the shared
 * list and refresh the view.
 */
package com.bravidor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.CommodityEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.OrderBrandDetailActivity;
import com.bravidor.ui.activity.OrderErrandDetailActivity;
import com.bravidor.ui.activity.PayDetailActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class UnPayErrandAdapter extends BaseAdapter {
    private List<CommodityEntity.BodyBean.ListBean> list;
    private Context context;
    /**
     * When 1, the pay and delete labels are hidden; any other value shows them. The value is also
     * passed to both detail screens as the "nopay" string extra.
     */
    private int type;

    public UnPayErrandAdapter(Context context, List<CommodityEntity.BodyBean.ListBean> list, int type) {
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
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_unpay_item, null);
        }
        TextView moneyTv = ViewHolder.get(convertView, R.id.listview_mine_unpay_money_tv);
        TextView numberTv = ViewHolder.get(convertView, R.id.listview_mine_unpay_number_tv);
        final TextView titleTv = ViewHolder.get(convertView, R.id.listview_mine_unpay_title_tv);
        TextView timeTv = ViewHolder.get(convertView, R.id.listview_mine_unpay_time_tv);
        TextView fuctionTv = ViewHolder.get(convertView, R.id.listview_mine_unpay_fuction_tv);
        TextView deleteTv = ViewHolder.get(convertView, R.id.unpay_delete_tv);
        LinearLayout allLl = ViewHolder.get(convertView, R.id.unpay_item_all_ll);
        fuctionTv.setText("去支付");
        // Both branches set visibility explicitly, so a recycled row never keeps the state of an
        // earlier bind.
        if (type == 1) {
            fuctionTv.setVisibility(View.GONE);
            deleteTv.setVisibility(View.GONE);

        } else {
            fuctionTv.setVisibility(View.VISIBLE);
            deleteTv.setVisibility(View.VISIBLE);

        }
        titleTv.setTag(position);
        if (list.get(position) != null) {
            // A price containing a dot is parsed and truncated toward zero, not rounded: "128.50"
            // shows as "128" and "99.99" as "99". A price without a dot is shown as-is. A
            // non-numeric price with a dot makes parseDouble throw NumberFormatException.
            if (list.get(position).getOrderPrice().contains(".")) {
                moneyTv.setText(new Double(Double.parseDouble(list.get(position).getOrderPrice())).intValue() + "");
            } else {
                moneyTv.setText(list.get(position).getOrderPrice());
            }
            if (list.get(position).getListOrderInfo() != null && !list.get(position).getListOrderInfo().isEmpty()) {
                // Each goods name is appended with a trailing "、", and the substring below removes
                // the final one. For names ["A","B"] the buffer is "A、B、", which becomes "A、B" and
                // then "A、B等". For ["A"] it becomes just "A".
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
                // A null or empty goods list shows an empty title. That empty title is what the
                // pay and detail screens then receive as their title.
                titleTv.setText("");
            }
            numberTv.setText("订单号：" + list.get(position).getOrderNo());
            timeTv.setText(list.get(position).getCreateTime());
        }

        // The title is read back from titleTv at click time, so the payment screen gets the joined
        // goods text. Errand orders send orderType "1" and all others "0".
        fuctionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(context, PayDetailActivity.class);
                    intent.putExtra("orderTitle", titleTv.getText().toString());
                    intent.putExtra("orderPrice", list.get(position).getOrderPrice() + "");
                    intent.putExtra("orderNo", list.get(position).getOrderNo());
                    intent.putExtra("orderId", list.get(position).getOrderId() + "");
                    if (list.get(position).getErrandId() != null) {
                        intent.putExtra("orderType", "1");
                    } else {
                        intent.putExtra("orderType", "0");
                    }
                    context.startActivity(intent);
                }
            }
        });

        allLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    // Errand rows pass "errandId". Brand rows instead pass the whole entry as a
                    // Parcelable extra. That cast throws ClassCastException unless ListBean
                    // implements Parcelable.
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
        // Opens a confirmation for this row's position. Nothing is deleted until the dialog's
        // confirm button is tapped.
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(position);
            }
        });
        return convertView;
    }

    /**
     * Both buttons dismiss the dialog, and only confirm sends a request. The entry is looked up by
     * position when confirm is tapped, not when the dialog is built. The choice between
     * deleteErrand and deleteOrder follows the same errandId test as the row tap.
     */
    private void showDeleteDialog(final int position) {
        final Dialog selectorDialog = new Dialog(context, R.style.Push_Dialog_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_errand, null);
        TextView titleTv = (TextView) view.findViewById(R.id.dialog_delete_errand_title_tv);
        TextView deleteTv = (TextView) view.findViewById(R.id.dialog_delete_errand_cacle_tv);
        TextView sureTv = (TextView) view.findViewById(R.id.dialog_delete_errand_sure_tv);
        titleTv.setText("确认删除当前订单吗?");
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorDialog.dismiss();
                if (list.get(position).getErrandId() != null) {
                    deleteErrand(list.get(position).getErrandId());
                } else {
                    deleteOrder(list.get(position).getOrderId() + "", list.get(position).getOrderNo());
                }
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorDialog.dismiss();
            }
        });
        selectorDialog.show();
        // The content view is attached after show(), so the dialog becomes visible before its
        // layout is set.
        selectorDialog.setContentView(view);
    }

    /**
     * Sends the user id from MyApplication, the errand id and the fixed flag "1". The list changes
     * only in onResponse, and onResponseFail just shows a "删除失败" toast. The list is left as it was
     * on failure.
     */
    private void deleteErrand(final String errandId) {
        RequestApi mApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        Call<BaseEntity> call = mApi.deleteErrand(MyApplication.getUid(), errandId, "1");
        call.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                // Matches are found by errandId, and entries with a null errandId are never
                // removed here.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getErrandId() != null && list.get(i).getErrandId().equals(errandId)) {
                        list.remove(i);
                    }
                }
                // Makes the ListView call getCount and getView again, so removed rows disappear.
                notifyDataSetChanged();
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("删除失败");
            }
        });
    }

    /**
     * Deletion of a non-errand order goes through modifyOrder with the user id, order id, order
     * number and flag "1". Removal in the callback matches by orderNo, not orderId.
     */
    private void deleteOrder(final String orderId, final String orderNo) {
        RequestApi mApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        Call<BaseEntity> call = mApi.modifyOrder(MyApplication.getUid(), orderId, orderNo, "1");
        call.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getOrderNo() != null && list.get(i).getOrderNo().equals(orderNo)) {
                        list.remove(i);
                    }
                }
                notifyDataSetChanged();

            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                // On failure the list is left unchanged and only the toast is shown.
                ToastUtil.showToastShortMiddle("删除失败");
            }
        });
    }
}
