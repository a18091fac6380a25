/*
 * Shows a RecyclerView of classify entries, each with a title, a check icon, an audit icon and an
 * editable price, and writes price edits back into the shared datas list. onBindViewHolder first
 * sets visibility from delFlag, then lets auditStatus override the price views and choose the
 * audit icon. Clicking a row only posts a FaciBusinessFourOnClickEvent with its position on the
 * default EventBus, and the adapter changes no selection state itself. Each holder keeps one
 * TextWatcher, which is detached before the price text is set and replaced by a fresh one
 * afterwards, so typing writes only into the entry currently bound.
 */
package com.bravidor.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.FaciDetailEntity;
import com.bravidor.event.FaciBusinessFourOnClickEvent;
import com.bravidor.util.ToolUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FaciBusinessFourAdapter extends RecyclerView.Adapter<FaciBusinessFourAdapter.ViewHolder> {
    /**
     * Public and shared with whoever passed the list in: prices typed into the edit boxes are
     * stored directly in these entries.
     */
    public List<FaciDetailEntity.BodyBean.ClassifyBean> datas;

    public FaciBusinessFourAdapter(List<FaciDetailEntity.BodyBean.ClassifyBean> datas) {
        this.datas = datas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView, priceTv;
        public ImageView checkBox, shenIv;
        public EditText priceEt;
        public LinearLayout checkLl;
        public RatingBar ratingBar;
        /**
         * The watcher currently attached to priceEt. It is kept so the next bind can remove it
         * before adding a new one; otherwise a reused holder would collect one watcher per bind.
         */
        private TextWatcher priceWatcher;

        public ViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.faci_business_three_title);
            checkLl = (LinearLayout) view.findViewById(R.id.faci_business_three_ll);
            priceTv = (TextView) view.findViewById(R.id.faci_business_three_tv);
            shenIv = (ImageView) view.findViewById(R.id.faci_business_three_iv);
            checkBox = (ImageView) view.findViewById(R.id.faci_business_three_cb);
            priceEt = (EditText) view.findViewById(R.id.faci_business_three_et);
            ratingBar = (RatingBar) view.findViewById(R.id.faci_business_three_rb);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_faci_business_three_item, viewGroup, false);
        ViewHolder vh = new ViewHolder(rootView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.mTextView.setText(datas.get(position).getDictionaryName());

        // The tag records which position the edit box currently shows. The watcher compares it
        // with the position it captured before writing anything.
        viewHolder.priceEt.setTag(position);

        // The rating bar is hidden in every row of this list, although the shared item layout
        // contains it.
        viewHolder.ratingBar.setVisibility(View.GONE);
        // The check icon only displays state; taps are handled by checkLl instead.
        viewHolder.checkBox.setEnabled(false);

        // delFlag "0" marks the row as checked and shows the price and audit views; any other
        // value hides them.
        if (datas.get(position).getDelFlag().equals("0")) {
            viewHolder.checkBox.setImageResource(R.mipmap.img_mine_detail_check);
            viewHolder.priceTv.setVisibility(View.VISIBLE);
            viewHolder.priceEt.setVisibility(View.VISIBLE);
            viewHolder.shenIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setImageResource(R.mipmap.img_mine_detail_uncheck);
            viewHolder.priceTv.setVisibility(View.INVISIBLE);
            viewHolder.priceEt.setVisibility(View.INVISIBLE);
            viewHolder.shenIv.setVisibility(View.INVISIBLE);
        }

        // auditStatus then overrides the price views: "0" and "2" hide them, and "1" shows them
        // only when delFlag is also "0". For example, delFlag "0" with auditStatus "2" gives a
        // checked row with the img_shen_02 icon and no price box. auditStatus "1" with another
        // delFlag matches no branch and keeps the hidden state set above.
        if (datas.get(position).getAuditStatus().equals("0")) {
            viewHolder.priceTv.setVisibility(View.INVISIBLE);
            viewHolder.priceEt.setVisibility(View.INVISIBLE);
            viewHolder.shenIv.setImageResource(R.mipmap.img_shen_0);
        } else if (datas.get(position).getAuditStatus().equals("1") && datas.get(position).getDelFlag().equals("0")) {
            viewHolder.priceTv.setVisibility(View.VISIBLE);
            viewHolder.priceEt.setVisibility(View.VISIBLE);
            viewHolder.shenIv.setImageResource(R.mipmap.img_shen_01);
        } else if (datas.get(position).getAuditStatus().equals("2")) {
            viewHolder.priceTv.setVisibility(View.INVISIBLE);
            viewHolder.priceEt.setVisibility(View.INVISIBLE);
            viewHolder.shenIv.setImageResource(R.mipmap.img_shen_02);
        }
        // Removing the previous watcher first keeps the setText below from reaching the listener
        // of an earlier bind.
        if (viewHolder.priceWatcher != null) {
            viewHolder.priceEt.removeTextChangedListener(viewHolder.priceWatcher);
        }
        // Only the integer part of the price is shown, so "12.50" displays as "12", and an empty
        // price displays "0". The stored price is left as it is, because the new watcher is
        // attached only after the text is set.
        if (ToolUtil.StringIsEmpty(datas.get(position).getPrice())) {
            viewHolder.priceEt.setText("0");
        } else if (datas.get(position).getPrice().contains(".")) {
            viewHolder.priceEt.setText(datas.get(position).getPrice().substring(0, datas.get(position).getPrice().indexOf(".")));
        } else {
            viewHolder.priceEt.setText(datas.get(position).getPrice());
        }

        viewHolder.checkLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers receive the position captured at bind time. The row changes only if
                // they update datas and refresh the list.
                EventBus.getDefault().post(new FaciBusinessFourOnClickEvent(position));
            }
        });

        viewHolder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes only while the edit box still shows the position this watcher was created
                // for. An empty box stores "0", so an edit never leaves the entry with an empty
                // price.
                if ((int) viewHolder.priceEt.getTag() == position) {
                    if (viewHolder.priceEt.getText().toString().isEmpty()) {
                        datas.get(position).setPrice("0");
                    } else {
                        datas.get(position).setPrice(viewHolder.priceEt.getText().toString());
                    }
                }
            }
        };
        viewHolder.priceEt.addTextChangedListener(viewHolder.priceWatcher);
    }

    @Override
    public int getItemCount() {
        // datas must not be null, because its size is read directly.
        return datas.size();
    }
}
