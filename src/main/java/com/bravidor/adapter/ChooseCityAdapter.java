/*
 * Expandable list for picking one city, with provinces as groups and cities as children. Tapping a
 * city sets that city as the screen's result and closes the screen. The click handler casts its
 * Context to Activity, so the adapter must be built with the Activity that shows the list.
 */
package com.bravidor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.AdressEntity;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * 选择城市：省份分组，点击城市后以结果码 102 返回 "title"（城市名）和 "id"（城市编码）并关闭页面
 */
public class ChooseCityAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Province beans with their cities in getListChildAddr; nothing here modifies them.
     */
    private List<AdressEntity.BodyBean> list;

    public ChooseCityAdapter(Context context, List<AdressEntity.BodyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list means a province with no cities.
        return list.get(groupPosition).getListChildAddr() == null ? 0 : list.get(groupPosition).getListChildAddr().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getListChildAddr().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain indices, so stable ids are not claimed.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.elistview_choose_city_group_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.choose_city_group_title_tv);
        titleTv.setText(list.get(groupPosition).getAddrName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.elistview_choose_city_child_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.choose_city_child_title_tv);
        // Kept final for the listener; each bind replaces the row's listener, so a recycled row
        // always returns the city it currently shows.
        final AdressEntity.BodyBean.ListChildAddrBean city = list.get(groupPosition).getListChildAddr().get(childPosition);
        titleTv.setText(city.getAddrName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the result from the tapped city's name and code. setResult runs before
                // finish so the result is in place when the screen closes; a Context that is not
                // an Activity makes these casts throw ClassCastException.
                Intent intent = new Intent();
                intent.putExtra("title", city.getAddrName());
                intent.putExtra("id", city.getAddrCode());
                ((Activity) context).setResult(102, intent);
                ((Activity) context).finish();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, while the tap itself is handled by the row's own
        // listener.
        return true;
    }
}
