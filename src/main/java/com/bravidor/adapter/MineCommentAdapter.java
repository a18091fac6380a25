/*
 * Renders a list of errands awaiting comment, with each row showing the price, a title joined from
 * domain, errand type and business type names, and the errand title, status and address. Tapping
 * the function label opens the evaluation screen with the errand under the "data" extra. Tapping
 * elsewhere on the row opens the errand detail screen with it under "errand".
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.ErrandEntity;
import com.bravidor.ui.activity.ErrandDetailActivity;
import com.bravidor.ui.activity.EvaluateActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.io.Serializable;
import java.util.List;

public class MineCommentAdapter extends BaseAdapter {

    private Context context;
    private List<ErrandEntity> list;

    /**
     * The list is kept by reference, not copied.
     */
    public MineCommentAdapter(Context context, List<ErrandEntity> list) {
        this.context = context;
        this.list = list;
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
        // A recycled convertView still holds the text and listeners of the row it last showed, so
        // every field below is reset on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_comment_item, null);
        }
        TextView moneyTv = ViewHolder.get(convertView, R.id.listview_mine_comment_money_tv);
        TextView typeTv = ViewHolder.get(convertView, R.id.listview_mine_comment_type_tv);
        TextView titleTv = ViewHolder.get(convertView, R.id.listview_mine_comment_title_tv);
        TextView stateTv = ViewHolder.get(convertView, R.id.listview_mine_comment_wait_tv);
        TextView addressTv = ViewHolder.get(convertView, R.id.listview_mine_comment_address_tv);
        TextView view = ViewHolder.get(convertView, R.id.listview_mine_comment_person_tv);
        TextView fuctionTv = ViewHolder.get(convertView, R.id.listview_mine_comment_fuction_tv);
        if (list.get(position) != null) {
            moneyTv.setText("" + list.get(position).getPrice());
            // The three names are joined with no separator, so "A", "B" and "C" give "ABC".
            titleTv.setText(list.get(position).getDomainName() + list.get(position).getErrandTypeName() + list.get(position).getBusiTypeName());

            // Empty values blank the field instead of leaving it alone, since a reused row would
            // otherwise still show the previous errand's text.
            if (!ToolUtil.StringIsEmpty(list.get(position).getErrandTitle()))
                typeTv.setText(list.get(position).getErrandTitle());
            else
                typeTv.setText("");

            if (!ToolUtil.StringIsEmpty(list.get(position).getErrandStatusName()))
                stateTv.setText(list.get(position).getErrandStatusName());
            else
                stateTv.setText("");

            if (!ToolUtil.StringIsEmpty(list.get(position).getDwellAddrName()))
                addressTv.setText(list.get(position).getDwellAddrName());
            else
                addressTv.setText("");
        }

        // Listeners are replaced on every bind so the captured position matches the row now shown;
        // a repeat tap is dropped when ToolUtil.isFastDoubleClick reports true.
        fuctionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(context, EvaluateActivity.class);
                    // The entity is cast to Serializable to travel in the Intent, so ErrandEntity
                    // has to implement it or the cast throws.
                    intent.putExtra("data", (Serializable) list.get(position));
                    context.startActivity(intent);
                }
            }
        });
        // The label has its own listener and handles its own taps, so tapping it opens only the
        // evaluation screen, not the detail screen too.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(context, ErrandDetailActivity.class);
                    intent.putExtra("errand", (Serializable) list.get(position));
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

}
