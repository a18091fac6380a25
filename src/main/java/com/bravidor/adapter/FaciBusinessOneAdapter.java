/*
 * Shows scope entries from the caller's list as fixed-width RecyclerView items, each a label
 * beside a disabled checkbox. onCreateViewHolder gives every inflated item the constructor's
 * width. onBindViewHolder colours and ticks each item from its isCheck flag. Nothing here changes
 * the flags or refreshes the list, so whoever changes the flags in datas must notify the adapter
 * before the items redraw.
 */
package com.bravidor.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.FaciDetailEntity;
import com.bravidor.event.FaciBusinessOneOnClickEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for the top-level scope entries. Every item gets the fixed width passed to the
 * constructor; a tap posts FaciBusinessOneOnClickEvent with the position.
 */
public class FaciBusinessOneAdapter extends RecyclerView.Adapter<FaciBusinessOneAdapter.ViewHolder> {
    /**
     * Holds the caller's list reference as given, so changes the caller makes to that list show
     * only after a notify call.
     */
    public List<FaciDetailEntity.BodyBean.ScopeBean> datas;
    /**
     * Assigned straight to each item's layout params, so it is read as pixels.
     */
    public int width;

    public FaciBusinessOneAdapter(List<FaciDetailEntity.BodyBean.ScopeBean> datas, int width) {
        this.datas = datas;
        this.width = width;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public CheckBox mCheckBox;
        public LinearLayout mLinearLayout;

        public ViewHolder(View view) {
            super(view);
            mLinearLayout = (LinearLayout) view.findViewById(R.id.faci_business_one_ll);
            mCheckBox = (CheckBox) view.findViewById(R.id.faci_business_one_cb);
            mTextView = (TextView) view.findViewById(R.id.faci_business_one_title);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_faci_business_one_item, viewGroup, false);
        // The item is inflated with viewGroup as parent but not attached, so it already has params
        // to change; a recycled item keeps this width.
        view.getLayoutParams().width = width;
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.mTextView.setText(datas.get(position).getDictionaryName());
        // The checkbox only mirrors isCheck; the screen changes the flags on the event.
        viewHolder.mCheckBox.setEnabled(false);

        // Both branches set the tick state and the colour, so a recycled holder never keeps the
        // previous entry's look.
        if (datas.get(position).isCheck()) {
            viewHolder.mCheckBox.setChecked(true);
            viewHolder.mTextView.setTextColor(Color.parseColor("#fe6246"));
        } else {
            viewHolder.mCheckBox.setChecked(false);
            viewHolder.mTextView.setTextColor(Color.parseColor("#666666"));
        }

        viewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time; the receiver must look up the entry in
                // its own list by that index.
                EventBus.getDefault().post(new FaciBusinessOneOnClickEvent(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check here, unlike the other adapters, so datas must be set before the list is
        // shown.
        return datas.size();
    }
}
