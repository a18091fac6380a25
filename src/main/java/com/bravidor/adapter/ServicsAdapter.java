/*
 * Feeds a Spinner with service-field names. getView builds the collapsed selection from one layout
 * and getDropDownView builds the rows of the open list from another. Both show getDictionaryName
 * for the same position, so the closed and open views always agree on the text.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.ServicsEntity;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * 服务领域下拉框（Spinner）适配器
 */
public class ServicsAdapter extends BaseAdapter {

    private Context context;
    private List<ServicsEntity.BodyBean> list;

    public ServicsAdapter(Context context, List<ServicsEntity.BodyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero entries, leaving the Spinner empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_servics_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.servics_item_title_tv);
        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getDictionaryName());
        }
        return convertView;
    }

    /**
     * Rows of the open list use their own layout; a null entry skips the text update.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_servics_dropdown_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.servics_dropdown_item_title_tv);
        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getDictionaryName());
        }
        return convertView;
    }
}
