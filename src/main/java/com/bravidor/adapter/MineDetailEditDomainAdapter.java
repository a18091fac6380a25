/*
 * Shows classify items as checkbox rows for editing the selection only. The price, price label and
 * remark views of the shared row layout are hidden on every bind, and nothing here shows them.
 * Each item's delFlag follows its checkbox ("0" checked, "1" unchecked) and is written into the
 * list given to the constructor, which getList returns. Both the checkbox and the title respond to
 * clicks, and each click ends with notifyDataSetChanged so every row is bound again from the
 * updated items.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.MineFaciEntity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class MineDetailEditDomainAdapter extends BaseAdapter {
    private Context context;
    private List<MineFaciEntity.BodyBean.ClassifyBean> list;
    /**
     * Holds the same list object as list, so writes through it update the items that getView
     * reads.
     */
    private List<MineFaciEntity.BodyBean.ClassifyBean> postList;


    public MineDetailEditDomainAdapter(Context context, List<MineFaciEntity.BodyBean.ClassifyBean> list) {
        this.context = context;
        this.list = list;
        postList = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_detail_domain_item, null);
        }
        final CheckBox checkBox = ViewHolder.get(convertView, R.id.mine_detail_domain_cb);
        final TextView titleTv = ViewHolder.get(convertView, R.id.mine_detail_domain_title);
        final EditText saleEt = ViewHolder.get(convertView, R.id.mine_detail_domain_et);
        final TextView saleTv = ViewHolder.get(convertView, R.id.mine_detail_domain_tv);
        final EditText remarkEt = ViewHolder.get(convertView, R.id.mine_detail_domain_remark_et);
        LinearLayout domainLl = ViewHolder.get(convertView, R.id.mine_detail_domain_ll);

        // The position tag lets the click listeners write to the item this row currently shows.
        checkBox.setTag(position);
        remarkEt.setVisibility(View.GONE);
        saleEt.setVisibility(View.GONE);
        saleTv.setVisibility(View.GONE);

        if (list.get(position) != null) {
            if (!ToolUtil.StringIsEmpty(list.get(position).getDictionaryName())) {
                titleTv.setText(list.get(position).getDictionaryName());
            } else {
                titleTv.setText("");
            }
            // Restores the checkbox from the item and writes the flag back, so any value other
            // than "0" is stored as "1". No check-change listener is used here, so setChecked
            // during bind writes nothing further.
            if (list.get(position).getDelFlag().equals("0")) {
                postList.get((int) checkBox.getTag()).setDelFlag("0");
                checkBox.setChecked(true);
            } else {
                postList.get((int) checkBox.getTag()).setDelFlag("1");
                checkBox.setChecked(false);
            }
        }

        // setChecked does not run a click listener, so the title handler sets delFlag itself
        // rather than relying on the checkbox handler below.
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    postList.get((int) checkBox.getTag()).setDelFlag("1");
                } else {
                    postList.get((int) checkBox.getTag()).setDelFlag("0");
                    checkBox.setChecked(true);
                }
                notifyDataSetChanged();
            }
        });

        // A click listener runs after the checkbox has toggled itself, so isChecked already holds
        // the new state. A tap on an unchecked box reads true and stores "0".
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkBox.isChecked()){
                    postList.get((int) checkBox.getTag()).setDelFlag("0");
                }else {
                    postList.get((int) checkBox.getTag()).setDelFlag("1");
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public List<MineFaciEntity.BodyBean.ClassifyBean> getList() {
        return postList;
    }
}
