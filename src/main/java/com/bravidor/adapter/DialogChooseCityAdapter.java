/*
 * Shows address groups as an expandable list in which every group has one child row: a tag flow
 * layout holding the group's sub-addresses as selectable tags. Each tag selection is copied into
 * `maps` under the group position, so the selection survives the child row being rebuilt.
 * getSelectedIds reads those sets back to collect the chosen address codes, and clearSelected
 * empties them and redraws.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.AdressEntity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DialogChooseCityAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<AdressEntity.BodyBean> titleList;
    /**
     * Holds the flow layout of the most recently bound child row, which the tag view factory uses
     * as the parent for layout parameters.
     */
    TagFlowLayout cityGv;


    public DialogChooseCityAdapter(Context context, List<AdressEntity.BodyBean> titleList) {
        this.context = context;
        this.titleList = titleList;


    }

    /**
     * Maps each group position to the set of selected tag positions within that group's
     * sub-address list.
     */
    Map<Integer, Set<Integer>> maps = new HashMap<>();


    @Override
    public int getGroupCount() {
        return titleList != null ? titleList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The single child per group is the whole flow layout of that group's cities, so this
        // method never asks for more than one child row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titleList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return titleList.get(groupPosition).getListChildAddr().get(childPosition);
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
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.elistview_choose_city_item, null);
        }

        TextView titleTv = ViewHolder.get(convertView, R.id.choose_city_item_title_tv);

        titleTv.setText(titleList.get(groupPosition).getAddrName());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_city_child_item, null);
        }
        cityGv = ViewHolder.get(convertView, R.id.dialog_choose_city_fv);

        TagAdapter<AdressEntity.BodyBean.ListChildAddrBean> adapter = new TagAdapter<AdressEntity.BodyBean.ListChildAddrBean>(titleList.get(groupPosition).getListChildAddr()) {
            @Override
            public View getView(FlowLayout parent, int position, AdressEntity.BodyBean.ListChildAddrBean cityEntity) {
                // The tag view is inflated against cityGv with attachToRoot false, so it gets
                // proper layout parameters while the TagAdapter adds it to the layout itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.gridview_choose_city_item,
                        cityGv, false);
                tv.setText(cityEntity.getAddrName());
                return tv;
            }
        };
        // A fresh set is made on each bind. The listener then fills it and stores it under this
        // group, replacing whatever set was stored before.
        Set<Integer> sets = new HashSet<>();

        cityGv.setAdapter(adapter);

        // The group's earlier selection is applied to the newly built adapter, so a rebuilt child
        // row shows the same tags as selected.
        adapter.setSelectedList(maps.get(groupPosition));

        cityGv.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                // The contents of the library's set are copied instead of storing that set itself.
                sets.clear();
                sets.addAll(selectPosSet);

                maps.put(groupPosition, sets);
            }
        });

        return convertView;
    }



    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    public void clearSelected(){

        // All groups' selections are cleared, then every child row is rebuilt with no tags
        // selected.
        maps.clear();

        notifyDataSetChanged();
    }

    public String getSelectedIds(){

        StringBuffer buffer = new StringBuffer();

        if (!maps.isEmpty()){

            // Codes come out in HashMap and HashSet iteration order, not in group or tag order.
            for (Integer key: maps.keySet()){

                if (!maps.get(key).isEmpty()){

                    for (Integer i : maps.get(key)){
                        buffer.append(titleList.get(key).getListChildAddr().get(i).getAddrCode()+",");
                    }
                }
            }
        }
        // The trailing comma is removed. For example, codes A1 and B2 build "A1,B2," and return
        // "A1,B2", while no selection returns "".
        return !ToolUtil.StringIsEmpty(buffer.toString()) ? buffer.toString().substring(0,buffer.toString().length()-1) : "";
    }
}
