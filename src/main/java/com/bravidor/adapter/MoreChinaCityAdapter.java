/*
 * Multi-select list of domestic regions: each row shows an address name, orange when its ischeck
 * flag is set and grey otherwise. A tap flips that entry's flag in the shared list, redraws, and
 * posts ChoosePantentChinaCityEvent with whether every entry is now selected. setAllChecked sets
 * every flag at once without posting an event, and getCheckListName joins the selected names.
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
import com.bravidor.bean.AdressEntity;
import com.bravidor.event.ChoosePantentChinaCityEvent;
import com.bravidor.util.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 国内地区多选适配器
 */
public class MoreChinaCityAdapter extends BaseAdapter {

    private Context context;
    private List<AdressEntity.BodyBean> list;

    public MoreChinaCityAdapter(Context context, List<AdressEntity.BodyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_more_china_city_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.more_china_city_item_title_tv);

        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getAddrName());
            if (list.get(position).ischeck()) {
                titleTv.setTextColor(Color.parseColor("#fe6246"));
            } else {
                titleTv.setTextColor(Color.parseColor("#666666"));
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the redraw and before the event, so both the redraw
                // and getAllIsCheck see the new state.
                list.get(position).setIscheck(!list.get(position).ischeck());
                notifyDataSetChanged();
                // Example: with three entries and two selected, tapping the third posts true;
                // tapping it again posts false.
                EventBus.getDefault().post(new ChoosePantentChinaCityEvent(getAllIsCheck(), 0));
            }
        });
        return convertView;
    }

    //获取选中的地区名称拼接
    public String getCheckListName() {
        // Each selected name is followed by one space, so the result ends with a space, and it is
        // empty when none is selected; A and C selected gives "A C ".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).ischeck()) {
                sb.append(list.get(i).getAddrName())
                        .append(" ");
            }
        }
        return sb.toString();
    }

    // 全选反选方法
    public void setAllChecked(boolean ischeck) {
        // Unlike a row tap, this posts no event, so a listener learns of the change only from the
        // caller.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIscheck(ischeck);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list, because no entry fails the test.
     */
    private boolean getAllIsCheck() {
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).ischeck()) {
                return false;
            }
        }
        return true;
    }
}
