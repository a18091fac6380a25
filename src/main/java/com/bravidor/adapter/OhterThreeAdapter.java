/*
 * Renders the third-level entries of the other-business picker, one name per row, orange where
 * isCheck is true and grey otherwise. It never changes the flags itself, so the owning page
 * changes them in the shared list and then asks the adapter to refresh.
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
import com.bravidor.bean.ErrandOtherEntity;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * 其他业务：三级分类（单选，点击由页面处理）
 */
public class OhterThreeAdapter extends BaseAdapter {

    private Context context;
    private List<ErrandOtherEntity.BodyBean.ListChildDictBean.ListChildBean> list;

    public OhterThreeAdapter(Context context, List<ErrandOtherEntity.BodyBean.ListChildDictBean.ListChildBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the adapter can be built before the data arrives.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_other_three_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.other_three_item_title_tv);

        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getDictionaryName());
            // Both branches set a colour, because a reused row would otherwise show the previous
            // entry's colour.
            if (list.get(position).isCheck()) {
                titleTv.setTextColor(Color.parseColor("#fe6246"));
            } else {
                titleTv.setTextColor(Color.parseColor("#666666"));
            }
        }
        return convertView;
    }
}
