/*
 * Binds each ErrandEntity to a row of a list whose detail screen is opened with the type "Rob". It
 * fills the same texts as the published-errand rows but never shows the time or the delete icon,
 * and it sends no requests and never changes the list. The function label reads 办理 or 办理进度, taken
 * from IsReply. Its click opens DealProgressActivity or QueryProgressActivity according to that
 * label, unless the entry's status is CSZT01-03, which shows a toast instead.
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
import com.bravidor.bean.ErrandEntity;
import com.bravidor.ui.activity.DealProgressActivity;
import com.bravidor.ui.activity.ErrandDetailActivity;
import com.bravidor.ui.activity.QueryProgressActivity;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.io.Serializable;
import java.util.List;

public class MineRobErrandAdapter extends BaseAdapter {

    private Context context;
    /**
     * Only read here; getView and the click handlers index into it by position.
     */
    private List<ErrandEntity> list;

    public MineRobErrandAdapter(Context context, List<ErrandEntity> list) {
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
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row keeps its previous state, so every text and visibility below is set again
        // on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_publish_errand_item, null);
        }

        TextView moneyTv = ViewHolder.get(convertView, R.id.listview_mine_publish_money_tv);
        TextView titleTv = ViewHolder.get(convertView, R.id.listview_mine_publish_title_tv);
        TextView typeTv = ViewHolder.get(convertView, R.id.listview_mine_publish_type_tv);
        TextView waitTv = ViewHolder.get(convertView, R.id.listview_mine_publish_wait_tv);
        TextView timeTv = ViewHolder.get(convertView, R.id.listview_mine_publish_time_tv);
        TextView addressTv = ViewHolder.get(convertView, R.id.listview_mine_publish_address_tv);
        ImageView deleteIv = ViewHolder.get(convertView, R.id.listview_mine_publish_delete_iv);
        final TextView fuctionTv = ViewHolder.get(convertView, R.id.listview_mine_publish_fuction_tv);
        final TextView userTypeTv = ViewHolder.get(convertView, R.id.listview_mine_publish_user_type_tv);

        timeTv.setVisibility(View.GONE);//时间
        // The delete icon is always hidden in this list, and no click listener is attached to it.
        deleteIv.setVisibility(View.GONE);//删除按钮
        waitTv.setVisibility(View.VISIBLE);//待确认

        if (list.get(position) != null) {

            // An empty ReseFiel2 or "0" gives no label; any other value shows "[官方]".
            if (!ToolUtil.StringIsEmpty(list.get(position).getReseFiel2())) {
                if (list.get(position).getReseFiel2().equals("0")) {
                    userTypeTv.setText("");
                } else {
                    userTypeTv.setText("[官方]");
                }
            } else {
                userTypeTv.setText("");
            }

            moneyTv.setText(list.get(position).getPrice() + "");
            // The three names are joined without separators; a null one shows as "null".
            typeTv.setText(list.get(position).getDomainName() +
                    list.get(position).getErrandTypeName() +
                    list.get(position).getBusiTypeName()
            );
            if (!ToolUtil.StringIsEmpty(list.get(position).getErrandTitle())) {
                titleTv.setText(list.get(position).getErrandTitle());
            } else {
                titleTv.setText("");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getDwellAddrName())) {
                addressTv.setText(list.get(position).getDwellAddrName());
            } else {
                addressTv.setText("");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getErrandStatusName())) {
                waitTv.setText(list.get(position).getErrandStatusName());
            } else {
                waitTv.setText("");
            }
            // Only IsReply equal to "1" gives 办理进度. An empty value, or any other value such as
            // "0", gives 办理.
            if (!ToolUtil.StringIsEmpty(list.get(position).getIsReply())) {
                if (list.get(position).getIsReply().equals("1")) {
                    fuctionTv.setText("办理进度");
                } else {
                    fuctionTv.setText("办理");
                }
            } else {
                fuctionTv.setText("办理");
            }
        }
        fuctionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    // The status is checked before the label. For CSZT01-03 the tap only shows the
                    // toast, whichever label is set.
                    if (list.get(position) != null && "CSZT01-03".equals(list.get(position).getErrandStatus())) {
                        ToastUtil.showToastShortMiddle("雇主还没付款，不能办理");
                    } else {
                        // Routing depends on the label text set in getView: 办理 opens
                        // DealProgressActivity, and any other label opens QueryProgressActivity,
                        // each with the entry under "errand".
                        if (fuctionTv.getText().toString().equals("办理")) {
                            Intent intent = new Intent(context, DealProgressActivity.class);
                            if (list.get(position) != null) {
                                intent.putExtra("errand", (Serializable) list.get(position));
                            }
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, QueryProgressActivity.class);
                            if (list.get(position) != null) {
                                intent.putExtra("errand", (Serializable) list.get(position));
                            }
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });

        // The whole row opens the detail screen with the entry under "errand" and the type "Rob".
        // A fast repeated tap is ignored.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(context, ErrandDetailActivity.class);
                    intent.putExtra("errand", (Serializable) list.get(position));
                    intent.putExtra("type", "Rob");
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

}
