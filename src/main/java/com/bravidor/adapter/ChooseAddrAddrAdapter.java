/*
 * Lists regions by name and colors each row by the AddrItem's check flag. The adapter never
 * changes the flags, so the caller sets them and asks it to redraw.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.AddrItem;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * 按地区选择：地区列表（单选，点击由页面处理）
 */
public class ChooseAddrAddrAdapter extends BaseAdapter {

    private Context context;
    /**
     * Region items; the name and the ischeck flag are read.
     */
    private List<AddrItem> list;

    public ChooseAddrAddrAdapter(Context context, List<AddrItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_choose_addr_addr_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.choose_addr_addr_item_title_tv);

        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getAddrName());
            // The flag accessor on AddrItem is ischeck. A color is written on both paths so a
            // recycled row does not keep the previous item's checked color.
            if (list.get(position).ischeck()) {
                titleTv.setTextColor(Color.parseColor("#fe6246"));
            } else {
                titleTv.setTextColor(Color.parseColor("#666666"));
            }
        }
        return convertView;
    }
}
