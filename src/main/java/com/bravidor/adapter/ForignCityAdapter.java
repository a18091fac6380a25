/*
 * Lists foreign regions by name, one text row each, in a ListView; it keeps no selection state and
 * attaches no click handler.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.CountryEntity;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * 国外地区列表（单选，点击由页面的 onItemClick 处理）
 */
public class ForignCityAdapter extends BaseAdapter {

    private Context context;
    private List<CountryEntity> list;

    public ForignCityAdapter(Context context, List<CountryEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing.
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
            // Inflated with no parent, so the item layout's root layout params are not applied;
            // later calls reuse convertView instead of inflating again.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_forign_city_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.forign_city_item_title_tv);
        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getName());
        }
        return convertView;
    }
}
