/*
 * Shows a list of plain strings, one per row, for choosing a filter type. The adapter keeps no
 * selection and handles no clicks.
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
 * 弹窗中的筛选类型列表，点击由页面处理
 */
public class CompanyChooseAdapter extends BaseAdapter {

    private Context context;
    /**
     * The labels shown, in display order.
     */
    private List<String> list;

    public CompanyChooseAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns String instead of Object, so a click handler can read the label without a cast.
     */
    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_company_choose_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.company_choose_item_title_tv);
        // The string is shown as is; a null entry sets null text on the row.
        titleTv.setText(list.get(position));
        return convertView;
    }
}
