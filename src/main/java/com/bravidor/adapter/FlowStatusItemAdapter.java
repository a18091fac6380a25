/*
 * Shows status entries as a vertical timeline in a ListView, with a status name and a creation
 * time next to a dot and three connector lines in each row. The row's position alone decides which
 * lines are visible and which dot image is used. The first row hides oneLine and uses the red dot,
 * the last row hides threeLine and uses the gray dot, and rows in between show all three lines
 * with the gray dot.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.FlowStatusEntity;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class FlowStatusItemAdapter extends BaseAdapter {
    private Context context;
    private List<FlowStatusEntity.BodyBean.ListBean> list;

    public FlowStatusItemAdapter(Context context, List<FlowStatusEntity.BodyBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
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
            // Inflated without a parent. Later calls reuse convertView, so the line visibility
            // below is set again on every call.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_flow_status_item, null);
        }
        View oneLine = ViewHolder.get(convertView, R.id.listview_flow_one_line);
        View twoLine = ViewHolder.get(convertView, R.id.listview_flow_two_line);
        View threeLine = ViewHolder.get(convertView, R.id.listview_flow_three_line);

        ImageView roundIv = ViewHolder.get(convertView, R.id.listview_flow_round);
        TextView titleTv = ViewHolder.get(convertView, R.id.listview_flow_title_tv);
        TextView timeTv = ViewHolder.get(convertView, R.id.listview_flow_createtime_tv);
        if (list.get(position) != null) {
            // Each text is set only when its value is not null; a null value leaves the text the
            // reused view already had.
            if (list.get(position).getStatus_name() != null) {
                titleTv.setText(list.get(position).getStatus_name());
            }
            if (list.get(position).getCreate_Time() != null) {
                timeTv.setText(list.get(position).getCreate_Time());
            }
        }

        // For three entries: position 0 gets the red dot with oneLine hidden, position 2 gets the
        // gray dot with threeLine hidden, and position 1 shows every line. A list with one entry
        // only ever reaches this first branch, so its single row keeps threeLine visible.
        if (position == 0) {
            threeLine.setVisibility(View.VISIBLE);
            twoLine.setVisibility(View.VISIBLE);
            oneLine.setVisibility(View.INVISIBLE);
            roundIv.setImageResource(R.mipmap.img_flow_red);
        } else if (position == (list.size() - 1)) {
            // twoLine is not set in this branch, so it keeps whatever visibility the layout or the
            // view's previous use gave it.
            threeLine.setVisibility(View.INVISIBLE);
            oneLine.setVisibility(View.VISIBLE);
            roundIv.setImageResource(R.mipmap.img_flow_gray);
        } else {
            threeLine.setVisibility(View.VISIBLE);
            oneLine.setVisibility(View.VISIBLE);
            twoLine.setVisibility(View.VISIBLE);
            roundIv.setImageResource(R.mipmap.img_flow_gray);
        }

        return convertView;
    }
}
