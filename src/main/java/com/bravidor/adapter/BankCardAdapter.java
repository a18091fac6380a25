/*
 * Shows one row per saved bank card, with the opening bank and the card number exactly as the bean
 * holds them. The adapter has no click handling and no state of its own.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.CardEntity;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * 已保存的银行卡列表（开户行 + 卡号）
 */
public class BankCardAdapter extends BaseAdapter {

    private Context context;
    private List<CardEntity.BodyBean.ListBean> list;

    public BankCardAdapter(Context context, List<CardEntity.BodyBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as no cards.
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the bean type instead of Object, so callers get the card without a cast.
     */
    @Override
    public CardEntity.BodyBean.ListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_bank_card_item, null);
        }
        TextView bankTv = ViewHolder.get(convertView, R.id.bank_card_item_bank_tv);
        TextView numberTv = ViewHolder.get(convertView, R.id.bank_card_item_number_tv);
        // A null entry leaves the reused row still showing the previous card's texts.
        if (list.get(position) != null) {
            bankTv.setText(list.get(position).getBankOpen());
            numberTv.setText(list.get(position).getBankCardNo());
        }
        return convertView;
    }
}
