/*
 * Lists the patents picked for sale, each with an editable price that is written straight into its
 * ContentBean as the user types. Delete removes the bean from the backing list. hasEmpty checks
 * that each remaining price is filled, getBusinessDescList turns each bean into a description
 * string with <br/> line breaks, and getContentBeanList returns the same list these edits change.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.ContentBean;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:          添加专利
 */
public class AddSalePatentListAdapter extends BaseAdapter {

    private Context context;
    private List<ContentBean> list;


    public AddSalePatentListAdapter(Context context, List<ContentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override public Object getItem(int position) {
        return list.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_add_patent_list_item, null);
        }

        final TextView personTv = ViewHolder.get(convertView,R.id.patent_item_person_tv);
        final TextView titleTv = ViewHolder.get(convertView,R.id.patent_item_name_tv);
        final TextView statusTv = ViewHolder.get(convertView,R.id.patent_item_state_tv);
        final TextView numberTv = ViewHolder.get(convertView,R.id.patent_item_number_tv);
        final TextView deleteTv = ViewHolder.get(convertView,R.id.patent_item_delete_tv);
        final EditText saleEt = ViewHolder.get(convertView,R.id.patent_item_sale_et);

        if (list.get(position)!= null){
            // The tag is set before setText further down, while the previous bind's watcher is
            // still attached; that watcher reads this tag, so it writes the row's own price back
            // to the same bean instead of to the old row.
            saleEt.setTag(position);

            if (!ToolUtil.StringIsEmpty(list.get(position).getVALID())){
                statusTv.setText(list.get(position).getVALID());
            }else {
                statusTv.setText("");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getAN())){
                personTv.setText(list.get(position).getAN());
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getTITLE())){
                titleTv.setText(list.get(position).getTITLE());
            }else {
                titleTv.setText("");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getPN())){
                numberTv.setText(list.get(position).getPN());
            }else {
                numberTv.setText("");
            }
            // Price comes back from the bean, so typed values survive scrolling and view reuse.
            if (!ToolUtil.StringIsEmpty(list.get(position).getPrice())){
                saleEt.setText(list.get(position).getPrice());
            }else {
                saleEt.setText("");
            }
        }

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.get(position).setPrice("");
                list.remove(position);
                // The redraw rebinds the visible rows, so rows after the removed one get their new
                // positions as tags for the price watchers.
                notifyDataSetChanged();
            }
        });

        // Each bind replaces the watcher on the recycled EditText. It reads the tag when the
        // text changes, so it writes the price of the row currently shown.
        saleEt.removeTextChangedListener((TextWatcher) saleEt.getTag(R.id.patent_item_sale_et));
        TextWatcher saleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: a view first bound to row 3 and reused for row 7 has tag 7, so typing
                // there updates bean 7.
                list.get((Integer) saleEt.getTag()).setPrice(saleEt.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        saleEt.addTextChangedListener(saleWatcher);
        // Stored under a keyed tag, apart from the position tag, so the next bind of this view can
        // remove this exact watcher.
        saleEt.setTag(R.id.patent_item_sale_et, saleWatcher);

        return convertView;
    }


    /**
     * Stops at the first null or empty price; an empty list gives false, and a price of only
     * spaces counts as filled.
     */
    public boolean hasEmpty(){
        boolean isEmpty = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPrice() == null || list.get(i).getPrice().isEmpty()){ //如果有价格为空
                isEmpty = true;
                break;
            }
        }
        return isEmpty;
    }

    public List<String> getBusinessDescList(){
        List<String> listStr = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            // Uses APN, not the PN shown in the row. Title "X", APN "1", validity "有效", applicant
            // "Y" and price "5" give "标题:出售X<br/>专利号:1<br/>法律状态:有效<br/>申请人:Y<br/>报价:5"; a null
            // field is concatenated as the text "null".
            String businessDesc = "标题:出售"+list.get(i).getTITLE()+"<br/>专利号:"+list.get(i).getAPN()+"<br/>法律状态:"+list.get(i).getVALID()+"<br/>申请人:"+list.get(i).getAN()+"<br/>报价:"+list.get(i).getPrice();
            listStr.add(businessDesc);
        }
        return listStr;
    }

    public List<ContentBean> getContentBeanList(){
        // The live backing list is returned, so later deletes and price edits show through it.
        return list;
    }

}
