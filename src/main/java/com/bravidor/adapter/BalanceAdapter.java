/*
 * Lists withdrawal requests for review. Each row shows the task, bank card, account holder, bank,
 * amount and update time. Rows in status CSZT01-09 show two buttons: one reports the payment as
 * made, the other sends the request back to the agent. Each button shows a wait dialog and sends a
 * Retrofit request with the current uid and the errand id. When the reply's info is "1", the
 * shared list is edited in place and the view is refreshed. Any other reply, or a network failure,
 * shows an error toast.
 */
package com.bravidor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.BalanceVerifyEntity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

/**
 * @function 提现审核Adapter
 */

public class BalanceAdapter extends BaseAdapter {
    private Context context;
    private int type;
    private Activity activity;
    /**
     * The stored reference is the caller's list. A successful rejection removes items from it
     * directly.
     */
    private List<BalanceVerifyEntity.BodyBean.ListBean> list;

    /**
     * 构造函数 传入任务类型
     *
     * @param context
     * @param list
     * @param type
     */
    public BalanceAdapter(Context context, List<BalanceVerifyEntity.BodyBean.ListBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        // The context passed in must be an Activity, or this cast throws a ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public BalanceVerifyEntity.BodyBean.ListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a new row is inflated. A recycled row has its text, visibility and listeners
            // set again below for the current position.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_balance_verify_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.order_brand_title_tv);
        TextView dataTv = ViewHolder.get(convertView, R.id.order_brand_data_tv);
        TextView moneyTv = ViewHolder.get(convertView, R.id.order_brand_money_tv);
        TextView bankTv = ViewHolder.get(convertView, R.id.bank_data_tv);
        TextView timeTv = ViewHolder.get(convertView, R.id.time_tv);
        TextView nameTv = ViewHolder.get(convertView, R.id.name_tv);
        TextView idTv = ViewHolder.get(convertView, R.id.id_item_tv);
        TextView successTv = ViewHolder.get(convertView, R.id.button_success_tv);
        TextView failedTv = ViewHolder.get(convertView, R.id.button_failed_tv);
        ImageView img = ViewHolder.get(convertView, R.id.balance_verify_status_iv);
        LinearLayout llButton = ViewHolder.get(convertView, R.id.ll_button);
        // CSZT01-09 rows show the action buttons and hide the status image. CSZT01-10 rows, which
        // have already been paid, do the reverse.
        if ("CSZT01-09".equals(list.get(position).getErrandStatus())) {
            llButton.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
        } else if ("CSZT01-10".equals(list.get(position).getErrandStatus())) {
            llButton.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
        }
        if (list.get(position) != null) {
            // The errand id is joined with "" to make a string, so 123 shows as "123".
            idTv.setText(list.get(position).getErrandId()+"");
            titleTv.setText(list.get(position).getErrandTitle());
            dataTv.setText(list.get(position).getBankCardNo());
            nameTv.setText(list.get(position).getRealName());
            bankTv.setText(list.get(position).getBankLocal());
            // The price is wrapped in currency text, so a price of 50 shows as "¥50元".
            moneyTv.setText("¥" + list.get(position).getPrice() + "元");
            timeTv.setText(list.get(position).getUpdateTime());
        }
        // Each bind creates its own wait dialog. Both listeners of the row share it, and every
        // request callback dismisses it.
        CustomWaitDialog dialog = new CustomWaitDialog(context);
        // 打款成功
        successTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                final BalanceVerifyEntity.BodyBean.ListBean item = list.get(position);
                // Sends the current uid and the errand id as a string to report the payment as
                // made.
                RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).paySuccess(MyApplication.getUid(), list.get(position).getErrandId()+"")
                        .enqueue(new BeanCallback<BaseEntity>() {
                            @Override
                            public void onResponse(BaseEntity result, int code, String msg) {
                                dialog.dismiss();
                                // Only info "1" counts as success. The item captured at click
                                // time then switches to CSZT01-10 locally, so its buttons hide
                                // without a reload.
                                if (result.getInfo().equals("1")) {
                                    item.setErrandStatus("CSZT01-10");
                                    notifyDataSetChanged();
                                    ToastUtil.showToastShortMiddle("打款成功");
                                } else {
                                    ToastUtil.show("操作失败，联系管理员！");
                                }
                            }

                            @Override
                            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                                // A network failure dismisses the dialog and shows the same error
                                // toast as a reply that is not "1". The row stays as it was.
                                dialog.dismiss();
                                ToastUtil.show("操作失败，联系管理员！");
                            }
                        });
            }
        });
        // 提示代理人
        failedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                final BalanceVerifyEntity.BodyBean.ListBean item = list.get(position);
                // Sends the same uid and errand id to the rejection endpoint. On success the row
                // is removed, not moved to a new status.
                RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).payFailed(MyApplication.getUid(), list.get(position).getErrandId()+"")
                        .enqueue(new BeanCallback<BaseEntity>() {
                            @Override
                            public void onResponse(BaseEntity result, int code, String msg) {
                                dialog.dismiss();
                                if (result.getInfo().equals("1")) {
                                    // A successful rejection removes the row, which shifts every
                                    // later position down by one. The row is removed by the item
                                    // captured at click time, not by its position.
                                    list.remove(item);
                                    notifyDataSetChanged();
                                    ToastUtil.showToastShortMiddle("已通知代理人重新发起提现！");
                                } else {
                                    ToastUtil.show("操作失败，联系管理员！");
                                }
                            }

                            @Override
                            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                                // On failure the dialog is dismissed and the row stays in the
                                // list, so the rejection can be tried again.
                                dialog.dismiss();
                                ToastUtil.show("操作失败，联系管理员！");
                            }
                        });
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtil.isFastDoubleClick()) {

                }
            }
        });
        return convertView;
    }
}
