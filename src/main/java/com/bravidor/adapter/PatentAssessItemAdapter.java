/*
 * Displays a list of plain strings in a ListView, one per row; each row is inflated once and then
 * reused through convertView.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * 专利评估条目下的说明文字列表
 */
public class PatentAssessItemAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public PatentAssessItemAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields no rows instead of an exception.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_patent_assess_item_item, null);
        }
        TextView textTv = ViewHolder.get(convertView, R.id.patent_assess_item_item_tv);
        // The string is set without a null check; TextView shows a null as empty text.
        textTv.setText(list.get(position));
        return convertView;
    }
}
