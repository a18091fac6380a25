/*
 * Lists errands that are waiting for payment. Each row shows the price, a title built from the
 * domain, errand type and business type names, the errand title, the address and the status. The
 * time and delete icon are hidden and the action text is set to the pay label. Tapping the action
 * text opens PayDetailActivity, and tapping elsewhere on the row opens ErrandDetailActivity with a
 * nopay flag. Both pass the ErrandEntity as a Serializable extra, so the cast throws
 * ClassCastException if the entity does not implement Serializable.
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
import com.bravidor.ui.activity.ErrandDetailActivity;
import com.bravidor.ui.activity.PayDetailActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.io.Serializable;
import java.util.List;

public class MineAlreadyPayErrandAdapter extends BaseAdapter {
    private Context context;
    private List<ErrandEntity> list;

    public MineAlreadyPayErrandAdapter(Context context, List<ErrandEntity> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and the listeners never index it in that case.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_publish_errand_item, null);
        }
        TextView priceTV = ViewHolder.get(convertView, R.id.listview_mine_publish_money_tv);
        TextView typeTV = ViewHolder.get(convertView, R.id.listview_mine_publish_type_tv);
        TextView titleTV = ViewHolder.get(convertView, R.id.listview_mine_publish_title_tv);
        final TextView waitTV = ViewHolder.get(convertView, R.id.listview_mine_publish_wait_tv);
        TextView timeTV = ViewHolder.get(convertView, R.id.listview_mine_publish_time_tv);
        TextView addressTV = ViewHolder.get(convertView, R.id.listview_mine_publish_address_tv);
        ImageView deleteImage = ViewHolder.get(convertView, R.id.listview_mine_publish_delete_iv);
        TextView fuction = ViewHolder.get(convertView, R.id.listview_mine_publish_fuction_tv);
        // These fixed texts and visibilities are set on every bind, not only after inflation, so a
        // reused row always shows this layout state whatever it held before.
        fuction.setText("去支付");
        timeTV.setVisibility(View.GONE);
        deleteImage.setVisibility(View.GONE);
        waitTV.setVisibility(View.VISIBLE);
        if (list.get(position) != null) {
            // Concatenating with "" turns the price into text whatever its type; for example, 50
            // shows as "50".
            priceTV.setText(list.get(position).getPrice() + "");
            // The three names are joined with no separator, and a null name shows as the text
            // "null".
            titleTV.setText(list.get(position).getDomainName() + list.get(position).getErrandTypeName() + list
                    .get(position).getBusiTypeName());
            // Each optional text is set to "" when empty, so a reused row never keeps the previous
            // entry's value.
            if (!ToolUtil.StringIsEmpty(list.get(position).getErrandTitle())) {
                typeTV.setText(list.get(position).getErrandTitle());
            } else {
                typeTV.setText("");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getDwellAddrName())) {
                addressTV.setText(list.get(position).getDwellAddrName());
            } else {
                addressTV.setText("");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getErrandStatusName())) {
                waitTV.setText(list.get(position).getErrandStatusName());
            } else {
                waitTV.setText("");
            }
        }
        //去支付
        fuction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the action text has its own listener, taps on it are handled here and do
                // not reach the row listener below.
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(context, PayDetailActivity.class);
                    intent.putExtra("errand", (Serializable) list.get(position));
                    context.startActivity(intent);
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(context, ErrandDetailActivity.class);
                    // Only the detail screen gets the nopay extra set to "1"; the pay screen
                    // receives just the errand.
                    intent.putExtra("nopay", "1");
                    intent.putExtra("errand", (Serializable) list.get(position));
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }
}
