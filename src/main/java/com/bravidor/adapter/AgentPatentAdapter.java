/*
 * Lists business-type dictionary items, each with a check box, for multi-selection. The
 * constructor marks the items named in a comma-joined code string, and tapping a row toggles that
 * item's flag and redraws. getCheckListId rebuilds a comma-joined string from the flags, in the
 * same format the constructor accepts.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.ErrandTypeEntity;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * 代理人筛选：业务类型多选，打开时勾选传入的编码
 */
public class AgentPatentAdapter extends BaseAdapter {

    private Context context;
    /**
     * Business-type beans; the selection lives in their check flags and is changed in place.
     */
    private List<ErrandTypeEntity.BodyBean> list;

    /**
     * checkedCodes: the codes to start checked, joined by commas; null or "" checks none.
     */
    public AgentPatentAdapter(Context context, List<ErrandTypeEntity.BodyBean> list, String checkedCodes) {
        this.context = context;
        this.list = list;
        // Only true is ever written here, so an item already flagged in its bean stays checked
        // whether or not its code is listed.
        if (checkedCodes != null && !checkedCodes.isEmpty()) {
            String[] codes = checkedCodes.split(",");
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < codes.length; j++) {
                    // Each code is matched against each item by exact equality. For example, codes
                    // "p,q" against items p and r check only p; repeated or unknown codes have no
                    // extra effect, and surrounding spaces would stop a match.
                    if (codes[j].equals(list.get(i).getDictionaryCode())) {
                        list.get(i).setCheck(true);
                    }
                }
            }
        }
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_agent_patent_item, null);
        }
        CheckBox checkBox = ViewHolder.get(convertView, R.id.agent_patent_item_cb);
        TextView titleTv = ViewHolder.get(convertView, R.id.agent_patent_item_title_tv);

        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getDictionaryName());
            checkBox.setChecked(list.get(position).isCheck());
            if (list.get(position).isCheck()) {
                titleTv.setTextColor(Color.parseColor("#fe6246"));
            } else {
                titleTv.setTextColor(Color.parseColor("#666666"));
            }
        }

        // The check box only mirrors the flag; a tap anywhere on the row toggles it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the item at the position captured at bind time, then redraws so the
                // check box and text color reflect the new flag.
                list.get(position).setCheck(!list.get(position).isCheck());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Returns the checked dictionary codes joined by commas; "" when none.
     */
    public String getCheckListId() {
        // Appends codes in list order with a comma before every entry except the first; with
        // nothing checked the result is "".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(list.get(i).getDictionaryCode());
            }
        }
        return sb.toString();
    }
}
