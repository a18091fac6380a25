/*
 * Binds a list of classify items into rows, each with a checkbox, a title, a price field and a
 * remark field, and writes the user's edits back into the same item objects so getList can return
 * them. Rows whose audit status is not "1" are hidden. getView first restores each row from its
 * item's delFlag, price and remark, then attaches listeners. The checkbox, the title click and the
 * two text watchers change delFlag, price or remark on the item whose position is stored in the
 * view's tag. A checked row has delFlag "0" and shows the price field, and an item named "其他" also
 * shows its remark field while checked.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.MineFaciEntity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class MineDetailDomainAdapter extends BaseAdapter {
    private Context context;
    private List<MineFaciEntity.BodyBean.ClassifyBean> list;
    /**
     * Assigned the same list object as list in the constructor, so every write through postList
     * changes the items that getView reads, and getList hands back that same list.
     */
    private List<MineFaciEntity.BodyBean.ClassifyBean> postList;


    public MineDetailDomainAdapter(Context context, List<MineFaciEntity.BodyBean.ClassifyBean> list) {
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
        // Recorded before inflation so the text watchers below are attached only once per row
        // view; a recycled view keeps the watchers from its first bind.
        final boolean isNewView = convertView == null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_detail_domain_item, null);
        }
        final CheckBox checkBox = ViewHolder.get(convertView, R.id.mine_detail_domain_cb);
        final TextView titleTv = ViewHolder.get(convertView, R.id.mine_detail_domain_title);
        final EditText saleEt = ViewHolder.get(convertView, R.id.mine_detail_domain_et);
        final TextView saleTv = ViewHolder.get(convertView, R.id.mine_detail_domain_tv);
        final EditText remarkEt = ViewHolder.get(convertView, R.id.mine_detail_domain_remark_et);
        LinearLayout domainLl = ViewHolder.get(convertView, R.id.mine_detail_domain_ll);

        // The tags carry the current position into the long-lived watchers, which read the tag
        // when an event fires, so a recycled row's watcher writes to the item it now shows. The
        // tags must be set before the texts below, because setText on a recycled row already fires
        // those watchers.
        checkBox.setTag(position);
        remarkEt.setTag(position);
        saleEt.setTag(position);

        if (list.get(position) != null) {
            // 审核通过才显示
            if(list.get(position).getAuditStatus().equals("1")){
                domainLl.setVisibility(View.VISIBLE);
                if (!ToolUtil.StringIsEmpty(list.get(position).getDictionaryName())) {
                    titleTv.setText(list.get(position).getDictionaryName());
                    if(list.get(position).getDictionaryName().equals("其他")){
                        remarkEt.setVisibility(View.VISIBLE);
                    }else {
                        remarkEt.setVisibility(View.GONE);
                    }
                } else {
                    titleTv.setText("");
                }
                // delFlag "0" is the checked state. The flag is written back through postList, so
                // any value other than "0" is stored as "1".
                if (list.get(position).getDelFlag().equals("0")) {
                    postList.get((int) checkBox.getTag()).setDelFlag("0");
                    checkBox.setChecked(true);
                    saleEt.setEnabled(true);
                    saleEt.setVisibility(View.VISIBLE);
                    saleTv.setVisibility(View.VISIBLE);
                    // Unlike the check above, this reads the name with no empty check, so it
                    // compares from the constant side and a missing name is simply not "其他".
                    if("其他".equals(list.get(position).getDictionaryName())){
                        remarkEt.setVisibility(View.VISIBLE);
                    }else {
                        remarkEt.setVisibility(View.GONE);
                    }
                } else {
                    postList.get((int) checkBox.getTag()).setDelFlag("1");
                    checkBox.setChecked(false);

                    saleEt.setEnabled(false);
                    saleEt.setVisibility(View.GONE);
                    saleTv.setVisibility(View.GONE);
                    // On unchecked rows the remark is hidden only for "其他"; for other names the
                    // title check above has already hidden it.
                    if("其他".equals(list.get(position).getDictionaryName())){
                        remarkEt.setVisibility(View.GONE);
                    }
                }
                // Price and remark are set again on every bind because the EditTexts are reused
                // across positions, and empty values clear the field; without this a recycled row
                // would show the previous item's text.
                if (!ToolUtil.StringIsEmpty(list.get(position).getPrice())) {
                    saleEt.setText(list.get(position).getPrice());
                } else {
                    saleEt.setText("");
                }
                if (!ToolUtil.StringIsEmpty(list.get(position).getRemark())) {
                    remarkEt.setText(list.get(position).getRemark());
                } else {
                    remarkEt.setText("");
                }
            }else {
                domainLl.setVisibility(View.GONE);
            }

        }
        // Tapping the title toggles the row as the checkbox would. The setChecked here also fires
        // the checkbox change listener attached below, which writes the same delFlag and
        // visibilities.
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    saleEt.setEnabled(false);
                    saleEt.setVisibility(View.GONE);
                    saleTv.setVisibility(View.GONE);
                    if("其他".equals(list.get(position).getDictionaryName())){
                        remarkEt.setVisibility(View.GONE);
                    }
                    postList.get((int) checkBox.getTag()).setDelFlag("1");
                } else {
                    postList.get((int) checkBox.getTag()).setDelFlag("0");
                    checkBox.setChecked(true);
                    saleEt.setEnabled(true);
                    saleEt.setVisibility(View.VISIBLE);
                    saleTv.setVisibility(View.VISIBLE);
                    if("其他".equals(list.get(position).getDictionaryName())){
                        remarkEt.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        if (isNewView) saleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied price field is replaced with "0". That setText re-enters this method
                // with "0", which is then stored: clearing "120" leaves the field showing "0" and
                // the item's price "0".
                if (s.toString().isEmpty()) {
                    saleEt.setText("0");
                    return;
                }
                postList.get((int) saleEt.getTag()).setPrice(s.toString());
            }
        });
        if (isNewView) remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every remark edit, including an empty one, is stored unchanged on the item at
                // the current tag.
                postList.get((int) remarkEt.getTag()).setRemark(s.toString());
            }
        });

        // Each bind replaces the previous listener. Checking sets delFlag "0", enables and shows
        // the price field and label, and shows the remark for "其他". Unchecking sets "1" and hides
        // them again.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    postList.get((int) checkBox.getTag()).setDelFlag("0");
                    saleEt.setEnabled(true);
                    saleEt.setVisibility(View.VISIBLE);
                    saleTv.setVisibility(View.VISIBLE);
                    if("其他".equals(list.get(position).getDictionaryName())){
                        remarkEt.setVisibility(View.VISIBLE);
                    }
                } else {
                    postList.get((int) checkBox.getTag()).setDelFlag("1");
                    saleEt.setEnabled(false);
                    saleEt.setVisibility(View.GONE);
                    saleTv.setVisibility(View.GONE);
                    if("其他".equals(list.get(position).getDictionaryName())){
                        remarkEt.setVisibility(View.GONE);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Returns the list passed to the constructor, with the user's delFlag, price and remark edits
     * already applied to its items.
     */
    public List<MineFaciEntity.BodyBean.ClassifyBean> getList() {
        return postList;
    }
}
