/*
 * Binds service-type items into rows of a checkbox and a title and keeps each item's delFlag in
 * step with its checkbox ("0" checked, "1" unchecked). The price field and its label are hidden on
 * every bind. Each user change to a checkbox posts a DetailBusinessOneEvent on the default
 * EventBus carrying the whole list and the type given to the constructor. Edits go straight into
 * the list object passed in, which getList returns.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.MineFaciEntity;
import com.bravidor.event.DetailBusinessOneEvent;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineDetailEditBusinessAdapter extends BaseAdapter {
    private Context context;
    private List<MineFaciEntity.BodyBean.ScopeBean.ListSerTypeInfoBean> list;
    private List<MineFaciEntity.BodyBean.ScopeBean.ListSerTypeInfoBean> reportlist;

    /**
     * Passed unchanged into every posted DetailBusinessOneEvent.
     */
    private int type;
    public MineDetailEditBusinessAdapter(Context context, List<MineFaciEntity.BodyBean.ScopeBean.ListSerTypeInfoBean> list, int type) {
        this.context = context;
        this.list = list;
        reportlist = list;
        this.type = type;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_detail_business_item, null);
        }
        final CheckBox checkBox = ViewHolder.get(convertView, R.id.mine_detail_business_cb);
        final TextView titleTv = ViewHolder.get(convertView, R.id.mine_detail_business_title);
        final EditText saleEt = ViewHolder.get(convertView, R.id.mine_detail_business_et);
        final TextView saleTv = ViewHolder.get(convertView, R.id.mine_detail_business_tv);
        // Nothing in this adapter makes these visible, so hiding them on each bind keeps recycled
        // rows the same.
        saleEt.setVisibility(View.GONE);
        saleTv.setVisibility(View.GONE);
        checkBox.setTag(position);
        checkBox.setOnCheckedChangeListener(null);

        if (list.get(position) != null) {
            if (!ToolUtil.StringIsEmpty(list.get(position).getDictionaryName())) {
                titleTv.setText(list.get(position).getDictionaryName());
            } else {
                titleTv.setText("");
            }
            if (list.get(position).getDelFlag().equals("0")) {
                // The listener from an earlier bind was removed above, so this setChecked posts
                // no event.
                checkBox.setChecked(true);
                list.get((int) checkBox.getTag()).setDelFlag("0");
            } else {
                checkBox.setChecked(false);
                list.get((int) checkBox.getTag()).setDelFlag("1");
            }
        }

        // Attached after the bind-time setChecked, so only later changes reach it. Each change
        // posts the full list, not just the changed item. For example, unchecking row 2 sets its
        // delFlag to "1" and then posts the list with that change already applied.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.get((int) checkBox.getTag()).setDelFlag("0");
                } else {
                    list.get((int) checkBox.getTag()).setDelFlag("1");
                }
                EventBus.getDefault().post(new DetailBusinessOneEvent(getList(), type));
            }
        });
        // Tapping the title toggles the checkbox. setChecked triggers the listener above, which
        // sets the flag and posts the event, so the flag writes here store the value that listener
        // already wrote.
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    list.get((int) checkBox.getTag()).setDelFlag("1");
                } else {
                    list.get((int) checkBox.getTag()).setDelFlag("0");
                    checkBox.setChecked(true);
                }
            }
        });

        return convertView;
    }

    /**
     * The same list object as passed to the constructor, holding the current delFlag of every
     * item.
     */
    public List<MineFaciEntity.BodyBean.ScopeBean.ListSerTypeInfoBean> getList() {
        return list;
    }
}
