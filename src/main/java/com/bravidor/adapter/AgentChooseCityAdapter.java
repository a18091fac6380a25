/*
 * Shows provinces as groups and their cities as children of an expandable list. The
 * multi-selection is stored in the city beans' check flags, not in the adapter. A tap on a city
 * flips its flag, redraws the list and posts an AgentCityEvent. setAllChecked sets every city at
 * once, and getCheckedListId reads the flags back in province order, then city order. The adapter
 * keeps the caller's list reference, so the caller sees the same flags.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.AdressEntity;
import com.bravidor.event.AgentCityEvent;
import com.bravidor.util.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 代理人筛选：按省份分组的城市多选列表，选中状态保存在城市条目的 check 上
 */
public class AgentChooseCityAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Province beans, each holding its cities in getListChildAddr; the city check flags are
     * changed in place on these objects.
     */
    private List<AdressEntity.BodyBean> list;

    public AgentChooseCityAdapter(Context context, List<AdressEntity.BodyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A province whose child list is null counts as having no cities, so its group expands to
        // nothing.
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
        // Ids are just the group and child indices, so they do not follow an item when the data
        // changes; returning false keeps the list from relying on them.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.elistview_agent_choose_city_group_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.agent_choose_city_group_title_tv);
        titleTv.setText(list.get(groupPosition).getAddrName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.elistview_agent_choose_city_child_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.agent_choose_city_child_title_tv);
        // Kept final so the listener below can reach it; each bind sets a new listener, which
        // replaces the one left from the row's previous use.
        final AdressEntity.BodyBean.ListChildAddrBean city = list.get(groupPosition).getListChildAddr().get(childPosition);
        titleTv.setText(city.getAddrName());
        // A color is set in both branches so a recycled row never keeps the previous city's
        // checked color.
        if (city.isCheck()) {
            titleTv.setTextColor(Color.parseColor("#fe6246"));
        } else {
            titleTv.setTextColor(Color.parseColor("#666666"));
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag changes before notifyDataSetChanged redraws the rows, and the event is
                // posted only after the change.
                city.setCheck(!city.isCheck());
                notifyDataSetChanged();
                // 选择了具体城市，取消"全部"
                EventBus.getDefault().post(new AgentCityEvent());
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 全选反选方法
    public void setAllChecked(boolean ischeck) {
        // Walks every province and sets each city to the given value, skipping provinces with a
        // null child list. A single notifyDataSetChanged at the end redraws all rows; unlike a row
        // tap, this posts no event.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getListChildAddr() != null) {
                for (int j = 0; j < list.get(i).getListChildAddr().size(); j++) {
                    list.get(i).getListChildAddr().get(j).setCheck(ischeck);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the checked city codes joined by commas, e.g. "CHN440300,CHN110100"; "" when none.
     */
    public String getCheckedListId() {
        // A comma goes in only when the buffer already has content, so no leading or trailing
        // comma appears. Example: with cities A unchecked, B checked and C checked, the buffer
        // goes from "" to B's code, then to "B's code,C's code".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getListChildAddr() != null) {
                for (int j = 0; j < list.get(i).getListChildAddr().size(); j++) {
                    if (list.get(i).getListChildAddr().get(j).isCheck()) {
                        if (buffer.length() > 0) {
                            buffer.append(",");
                        }
                        buffer.append(list.get(i).getListChildAddr().get(j).getAddrCode());
                    }
                }
            }
        }
        return buffer.toString();
    }
}
