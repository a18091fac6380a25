/*
 * Binds each ErrandEntity in the list to a row and chooses which actions the row offers. Tapping
 * the function label opens the edit screen or the progress screen, depending on the label getView
 * set. Tapping the row opens the detail screen. The delete icon and the delete text both check the
 * errand status, then open a confirmation dialog through showDialog. Its confirm button calls
 * deleteErrand when the entry has an errand id and deleteOrder otherwise. Both send an
 * asynchronous request and, on response, remove matching entries from the shared list and call
 * notifyDataSetChanged so the rows redraw.
 */
package com.bravidor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.ErrandEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.EditPublishErrandActivity;
import com.bravidor.ui.activity.ErrandDetailActivity;
import com.bravidor.ui.activity.QueryProgressActivity;
import com.bravidor.util.CLog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;

public class MinePublishErrandAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so entries removed by the delete callbacks also vanish from
     * the caller's list.
     */
    private List<ErrandEntity> list;

    public MinePublishErrandAdapter(Context context, List<ErrandEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty view instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so after a removal the same id points at a different
        // entry.
        return position;
    }

    /**
     * Fills a row from the entry at position and attaches fresh click listeners, each capturing
     * this position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Only inflates when there is no recycled row. A recycled row keeps its old texts and
        // visibilities, which is why every field below is set on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_publish_errand_delete_item, null);
        }

        TextView moneyTv = ViewHolder.get(convertView, R.id.listview_mine_publish_money_tv);
        TextView titleTv = ViewHolder.get(convertView, R.id.listview_mine_publish_title_tv);
        TextView typeTv = ViewHolder.get(convertView, R.id.listview_mine_publish_type_tv);
        TextView waitTv = ViewHolder.get(convertView, R.id.listview_mine_publish_wait_tv);
        TextView timeTv = ViewHolder.get(convertView, R.id.listview_mine_publish_time_tv);
        TextView addressTv = ViewHolder.get(convertView, R.id.listview_mine_publish_address_tv);
        ImageView deleteIv = ViewHolder.get(convertView, R.id.listview_mine_publish_delete_iv);
        final TextView userTypeTv = ViewHolder.get(convertView, R.id.listview_mine_publish_user_type_tv);
        final TextView fuctionTv = ViewHolder.get(convertView, R.id.listview_mine_publish_fuction_tv);
        final TextView deleteTv = ViewHolder.get(convertView, R.id.mine_unpay_delete_tv);
        LinearLayout allLl = ViewHolder.get(convertView, R.id.mine_unpay_all_ll);

        // In this list the status text is always shown and the time is always hidden, whatever the
        // entry holds.
        waitTv.setVisibility(View.VISIBLE);
        timeTv.setVisibility(View.GONE);

        if (list.get(position) != null) {

            // An empty ReseFiel2 or the value "0" gives no label; any other value, for example
            // "1", shows "[官方]".
            if (!ToolUtil.StringIsEmpty(list.get(position).getReseFiel2())) {
                if (list.get(position).getReseFiel2().equals("0")) {
                    userTypeTv.setText("");
                } else {
                    userTypeTv.setText("[官方]");
                }
            } else {
                userTypeTv.setText("");
            }

            // Concatenating with an empty string turns the price into its text form.
            moneyTv.setText(list.get(position).getPrice() + "");
            // The three names are joined with no separator; by Java string rules a null name shows
            // as the text "null".
            typeTv.setText(list.get(position).getDomainName() +
                    list.get(position).getErrandTypeName() +
                    list.get(position).getBusiTypeName()
            );
            if (!ToolUtil.StringIsEmpty(list.get(position).getErrandTitle())) {
                titleTv.setText(list.get(position).getErrandTitle());
            } else {
                titleTv.setText("");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getErrandStatusName())) {
                waitTv.setText(list.get(position).getErrandStatusName());

            } else {
                waitTv.setText("");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getDwellAddrName())) {
                addressTv.setText(list.get(position).getDwellAddrName());
            } else {
                addressTv.setText("");
            }
            // The delete text appears only for the three statuses CSZT01-01, CSZT01-02 and
            // CSZT01-03; both delete click handlers re-check the same three codes.
            if (list.get(position).getErrandStatus().equals("CSZT01-01") || list.get(position).getErrandStatus().equals("CSZT01-02") || list.get(position).getErrandStatus().equals("CSZT01-03")) {
                deleteTv.setVisibility(View.VISIBLE);
            } else {
                deleteTv.setVisibility(View.GONE);
            }
            // "0" gives the label 修改 and a visible delete icon, "1" gives 查看进度 with the icon
            // hidden. The click handler below routes on this label text, so the two strings must
            // stay in step.
            if (list.get(position).getIsRobOrder().equals("0")) {
                fuctionTv.setText("修改");
                deleteIv.setVisibility(View.VISIBLE);
            } else if (list.get(position).getIsRobOrder().equals("1")) {
                fuctionTv.setText("查看进度");
                deleteIv.setVisibility(View.GONE);
            }
        }

        // Listeners are recreated on each bind, so a recycled row acts on the entry it now shows,
        // not the one it showed before.
        fuctionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when ToolUtil reports a fast repeat, which keeps one tap from
                // starting two screens.
                if (!ToolUtil.isFastDoubleClick()) {
                    if (fuctionTv.getText().toString().equals("修改")) {
                        Intent intent = new Intent(context, EditPublishErrandActivity.class);
                        if (list.get(position) != null) {
                            // The edit screen reads the entry under the key "data". The progress
                            // screen gets it under "errand" together with the type "minePublish".
                            intent.putExtra("data", (Serializable) list.get(position));
                        }
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, QueryProgressActivity.class);
                        if (list.get(position) != null) {
                            intent.putExtra("errand", (Serializable) list.get(position));
                            intent.putExtra("type", "minePublish");
                        }
                        context.startActivity(intent);
                    }
                }
            }
        });
        // The status is checked at tap time, so an entry whose status does not qualify only gets
        // the toast "该订单不能删除" and no dialog.
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CLog.e("AA", list.get(position).getErrandStatus());
                if (list.get(position).getErrandStatus().equals("CSZT01-01") || list.get(position).getErrandStatus().equals("CSZT01-02") || list.get(position).getErrandStatus().equals("CSZT01-03")) {
                    showDialog(position);
                } else {
                    ToastUtil.showToastShortMiddle("该订单不能删除");
                }
            }
        });
        // A tap anywhere on the row opens the detail screen with the entry under "errand".
        allLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(context, ErrandDetailActivity.class);
                    intent.putExtra("errand", (Serializable) list.get(position));
                    context.startActivity(intent);
                }
            }
        });
        // Same check and outcome as the delete icon, so both controls lead to the same dialog.
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CLog.e("AA", list.get(position).getErrandStatus());
                if (list.get(position).getErrandStatus().equals("CSZT01-01") || list.get(position).getErrandStatus().equals("CSZT01-02") || list.get(position).getErrandStatus().equals("CSZT01-03")) {
                    showDialog(position);
                } else {
                    ToastUtil.showToastShortMiddle("该订单不能删除");
                }
            }
        });
        return convertView;
    }

    /**
     * 订单删除
     */
    private void deleteErrand(final String errandId) {

        // Sends the user id, the errand id and the flag "1". onResponse removes entries whose
        // errand id equals errandId without reading result, code or msg. On failure only a toast
        // shows and the list is left as it was.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).deleteErrand(MyApplication.getUid(), errandId, "1").enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getErrandId() != null && list.get(i).getErrandId().equals(errandId)) {
                        list.remove(i);
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("删除失败");
            }
        });
    }

    /**
     * 按订单号删除订单
     */
    private void deleteOrder(final String orderId, final String orderNumber) {
        // Sends the user id, order id, order number and the flag "1". Entries are matched by order
        // number, not order id, when removed after the response.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).modifyOrder(MyApplication.getUid(), orderId, orderNumber, "1").enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getOrderNo() != null && list.get(i).getOrderNo().equals(orderNumber)) {
                        list.remove(i);
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("删除失败");
            }
        });
    }

    /**
     * 删除订单弹窗
     */
    private void showDialog(final int position) {
        // The dialog is built on each call and closes over position, so confirming acts on the
        // entry that was at that position when the dialog opened.
        final Dialog selectorDialog = new Dialog(context, R.style.Push_Dialog_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_errand, null);
        TextView deleteTv = (TextView) view.findViewById(R.id.dialog_delete_errand_cacle_tv);
        TextView sureTv = (TextView) view.findViewById(R.id.dialog_delete_errand_sure_tv);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before starting the request, so the confirm button cannot be pressed
                // again while the call is pending.
                selectorDialog.dismiss();
                // An entry with an errand id is deleted as an errand. Otherwise its order id,
                // turned into text by the empty-string concatenation, and order number go to
                // deleteOrder.
                if (list.get(position).getErrandId() != null) {
                    deleteErrand(list.get(position).getErrandId());
                } else {
                    deleteOrder(list.get(position).getOrderId() + "", list.get(position).getOrderNo());
                }
            }
        });
        // Cancel only closes the dialog; nothing is sent.
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorDialog.dismiss();
            }
        });
        // The content view is set after show is called on the dialog.
        selectorDialog.show();
        selectorDialog.setContentView(view);
    }
}
