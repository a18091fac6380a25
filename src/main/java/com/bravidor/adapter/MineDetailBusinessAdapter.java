/*
 * Lets the user choose which service types are offered and at what price, with a checkbox, a name
 * and a price field on each row. The choice is stored in the item's delFlag ("0" when selected,
 * "1" otherwise) and the price as an int. Checkbox changes and taps on the name both flip delFlag
 * and show or hide the price field, while a text watcher copies typed prices into the item. Rows
 * whose audit status is not "1" are hidden, and getList returns the same list so the caller can
 * read these edits.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class MineDetailBusinessAdapter extends BaseAdapter {

    private Context context;
    private List<MineFaciEntity.BodyBean.ScopeBean.ListSerTypeInfoBean> list;
    private int type;

    public MineDetailBusinessAdapter(Context context, List<MineFaciEntity.BodyBean.ScopeBean.ListSerTypeInfoBean> list, int type) {
        this.context = context;
        this.list = list;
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
        // This is recorded before inflating so the text watcher below is attached only once per
        // EditText; reused views keep their first watcher, which finds its current row through the
        // tag.
        boolean inflated = convertView == null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_detail_business_item, null);
        }
        CheckBox checkBox = ViewHolder.get(convertView, R.id.mine_detail_business_cb);
        TextView titleTv = ViewHolder.get(convertView, R.id.mine_detail_business_title);
        EditText saleEt = ViewHolder.get(convertView, R.id.mine_detail_business_et);
        TextView saleTv = ViewHolder.get(convertView, R.id.mine_detail_business_tv);
        // The tags are set before any setText or setChecked below, because those calls can fire
        // listeners left from an earlier bind, which read the tag and must land on this row.
        saleEt.setTag(position);      //给提交价格标识
        checkBox.setTag(position);    //给checkbox标识

        if (list.get(position) != null) {
            //只显示审核通过的项
            if (list.get(position).getAuditStatus().equals("1")) {
                convertView.setVisibility(View.VISIBLE);
            } else {
                convertView.setVisibility(View.GONE);
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getDictionaryName())) {
                titleTv.setText(list.get(position).getDictionaryName());
            } else {
                titleTv.setText("");
            }

            // Any delFlag other than "0" is treated as unselected and rewritten as "1", so after a
            // bind each item holds exactly "0" or "1".
            if (list.get(position).getDelFlag().equals("0")) { //过滤状态 控制选中框
                checkBox.setChecked(true);
                saleEt.setEnabled(true);
                saleTv.setVisibility(View.VISIBLE);
                saleEt.setVisibility(View.VISIBLE);
                list.get((Integer) checkBox.getTag()).setDelFlag("0");   //过滤状态 数据校验
            } else {
                checkBox.setChecked(false);
                saleEt.setEnabled(false);
                saleTv.setVisibility(View.GONE);
                saleEt.setVisibility(View.GONE);
                list.get((Integer) checkBox.getTag()).setDelFlag("1");   //过滤状态 数据校验
            }
            // Setting the text fires the watcher, which parses it and writes the same price back
            // to this row.
            saleEt.setText("" + list.get(position).getPrice());
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This mirrors the bind branch above so the item and the price field stay in step
                // when the user toggles the checkbox.
                if (isChecked) {
                    saleEt.setEnabled(true);
                    saleTv.setVisibility(View.VISIBLE);
                    saleEt.setVisibility(View.VISIBLE);
                    list.get((Integer) checkBox.getTag()).setDelFlag("0");
                } else {
                    list.get((Integer) checkBox.getTag()).setDelFlag("1");
                    saleEt.setEnabled(false);
                    saleTv.setVisibility(View.GONE);
                    saleEt.setVisibility(View.GONE);
                }
            }
        });
        if (inflated) saleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field stores 0 and puts "0" back; that setText re-enters this method
                // with "0", which is not empty, so it stores 0 and stops, while "120" stores 120.
                if (s.toString().isEmpty()) {
                    list.get((Integer) saleEt.getTag()).setPrice(0);
                    saleEt.setText("0");
                } else {
                    list.get((Integer) saleEt.getTag()).setPrice(Integer.parseInt(s.toString()));
                }
            }
        });
        //点击标题切换选中状态
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling through the title also fires the checkbox listener via setChecked,
                // which makes the same delFlag and visibility changes.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    saleEt.setEnabled(false);
                    saleTv.setVisibility(View.GONE);
                    saleEt.setVisibility(View.GONE);
                    list.get((Integer) checkBox.getTag()).setDelFlag("1");  //过滤状态 数据校验
                } else {
                    list.get((Integer) checkBox.getTag()).setDelFlag("0");   //过滤状态 数据校验
                    checkBox.setChecked(true);
                    saleEt.setEnabled(true);
                    saleTv.setVisibility(View.VISIBLE);
                    saleEt.setVisibility(View.VISIBLE);
                }
            }
        });

        return convertView;
    }

    /**
     * Returns the adapter's own list rather than a copy, so the caller sees every delFlag and
     * price edit made in the rows.
     */
    public List<MineFaciEntity.BodyBean.ScopeBean.ListSerTypeInfoBean> getList() {
        return list;
    }
}
