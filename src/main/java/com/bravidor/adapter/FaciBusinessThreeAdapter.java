/*
 * Shows a RecyclerView of child dictionary entries, each with a title, a check icon, an audit
 * icon, a star rating and an editable price, and stores price edits back into the shared datas
 * list. onBindViewHolder sets visibility from delFlag, lets auditStatus override the price views,
 * takes the rating from the entry's star list, and then shows the price as an integer. Clicking a
 * row posts a FaciBusinessThreeOnClickEvent on the default EventBus for every position except 0,
 * which shows a short toast instead. Each holder's TextWatcher is detached at the start of every
 * bind and a new one is attached at the end, so typing only updates the entry bound at that
 * moment.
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
import com.bravidor.event.FaciBusinessThreeOnClickEvent;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FaciBusinessThreeAdapter extends RecyclerView.Adapter<FaciBusinessThreeAdapter.ViewHolder> {
    /**
     * Public and shared: price edits are written straight into these entries, so the list's owner
     * sees them without any callback.
     */
    public List<FaciDetailEntity.BodyBean.ScopeBean.ListChildDictBean.ListChildBean> datas;

    public FaciBusinessThreeAdapter(List<FaciDetailEntity.BodyBean.ScopeBean.ListChildDictBean.ListChildBean> datas) {
        this.datas = datas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView, priceTv;
        public ImageView checkBox, shenIv;
        public EditText priceEt;
        public LinearLayout checkLl;
        public RatingBar ratingBar;
        /**
         * The watcher from the last bind, kept so it can be removed. Without that, a reused holder
         * would carry one watcher for every position it has shown.
         */
        public TextWatcher priceWatcher;

        public ViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.faci_business_three_title);
            checkLl = (LinearLayout) view.findViewById(R.id.faci_business_three_ll);
            priceTv = (TextView) view.findViewById(R.id.faci_business_three_tv);
            checkBox = (ImageView) view.findViewById(R.id.faci_business_three_cb);
            shenIv = (ImageView) view.findViewById(R.id.faci_business_three_iv);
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
    public void onBindViewHolder(final ViewHolder viewHolder,final int position) {
        viewHolder.mTextView.setText(datas.get(position).getDictionaryName());

        // Detached before setTag and setText, so neither the new tag nor the text set in code
        // reaches a listener from an earlier bind.
        if (viewHolder.priceWatcher != null) {
            viewHolder.priceEt.removeTextChangedListener(viewHolder.priceWatcher);
        }
        // The tag is the position this holder now shows. The watcher writes only when it equals
        // the position that watcher captured.
        viewHolder.priceEt.setTag(position);

        // delFlag "0" shows the checked icon with the price and audit views; any other value shows
        // the unchecked icon and hides them.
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

        // auditStatus overrides the price views: "0" and "2" hide them, and "1" shows them only
        // when delFlag is "0". For example, delFlag "1" with auditStatus "0" gives an unchecked
        // row whose audit icon is set to img_shen_0 but stays hidden.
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

        // The rating becomes the 1-based index of the last star entry with isSel "1". For example,
        // selected entries at indexes 0 and 2 give 3. If none is selected, the rating is 0.
        viewHolder.ratingBar.setRating(0);
        for (int i = 0; i < datas.get(position).getListStar().size(); i++) {
            if (datas.get(position).getListStar().get(i).getIsSel().equals("1")) {
                viewHolder.ratingBar.setRating( i + 1);
            }
        }

        // The box shows only the integer part: "8" stays "8", "99.9" shows "99", and an empty
        // price shows "0". The entry keeps its full value until the user types, because the
        // watcher is attached after this.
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
                // Position 0 is fixed: clicking it only shows a toast and posts no event, so
                // subscribers never receive a request to change that entry.
                if (position == 0) {
                    ToastUtil.showToastShortMiddle("默认选中，不可取消");
                } else {
                    EventBus.getDefault().post(new FaciBusinessThreeOnClickEvent(position));
                }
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
                // Writes only while the box still belongs to this watcher's position. An empty box
                // is stored as "0" rather than as an empty price.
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
        // datas must not be null, because its size is read without a check.
        return datas.size();
    }
}
