/*
 * Binds a list of progress entries to ListView rows, each row showing the entry's status name,
 * remark, creation time and end time. The list is held by reference, and a null list counts as
 * empty. Rows are recycled through convertView, so getView fills every field on each call.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.QueryProgressEntity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class QueryProgressAdapter extends BaseAdapter{

    private Context context;
    private List<QueryProgressEntity.BodyBean.ListBean> list;

    public QueryProgressAdapter(Context context, List<QueryProgressEntity.BodyBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
        return list == null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled one to reuse.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_query_progress,null);
        }

        TextView titleTv = ViewHolder.get(convertView,R.id.listview_query_progress_state_tv);
        TextView contentTv = ViewHolder.get(convertView,R.id.listview_query_progress_content_tv);
        TextView endtimeTv = ViewHolder.get(convertView,R.id.listview_query_progress_endtime_tv);
        TextView startTv = ViewHolder.get(convertView,R.id.listview_query_progress_addtime_tv);


        // Each field falls back to empty text when its value is empty, so a recycled row never
        // keeps the previous entry's text. A null entry leaves the row as it was.
        if (list.get(position) != null){

            if (!ToolUtil.StringIsEmpty(list.get(position).getErrandStatusName())){
                titleTv.setText(list.get(position).getErrandStatusName());
            }else {
                titleTv.setText("");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getEndTime())){
                // Removes every " 00:00:00" substring, so a value like "D 00:00:00" shows as "D",
                // while "D 08:30:00" stays whole.
                endtimeTv.setText(list.get(position).getEndTime().replace(" 00:00:00",""));
            }else {
                endtimeTv.setText("");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getCreateTime())){
                startTv.setText(list.get(position).getCreateTime());
            }else {
                startTv.setText("");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getRemark())){
                contentTv.setText(list.get(position).getRemark());
            }else {
                contentTv.setText("");
            }
        }
        return convertView;
    }
}
