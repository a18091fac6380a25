/*
 * Binds a list of money records to ListView rows, one row per entry, and reuses the row view the
 * list passes back when it has one. getView fills the dates, a type label, a signed amount, the
 * colors and a status icon from each entry. It then attaches a click listener that can expand a
 * hidden block holding the name and card number. Entries whose optType is "0" get a "+" amount and
 * no status icon, and every other optType gets a "-" amount and a visible status icon. The detail
 * block is collapsed on every bind, so an opened block stays open only until the row is bound
 * again.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.ExpendRecordEntity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class ExpendRecordAdapter extends BaseAdapter {
    private Context context;
    private List<ExpendRecordEntity.BodyBean.ListBean> list;

    public ExpendRecordAdapter(Context context, List<ExpendRecordEntity.BodyBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows instead of calling get on
        // null.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an entry's id changes when entries are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent. Later calls reuse convertView, so every field below has
            // to be set on each call or it keeps the values of the entry last shown in that view.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_expend_record_item, null);
        }
        TextView weekTv = ViewHolder.get(convertView, R.id.listview_expend_record_week_tv);

        TextView timeTv = ViewHolder.get(convertView, R.id.listview_expend_record_time_tv);

        View colorView = ViewHolder.get(convertView, R.id.listview_expend_record_color_view);

        TextView typeTv = ViewHolder.get(convertView, R.id.listview_expend_record_rate_type_tv);
        TextView moneyTv = ViewHolder.get(convertView, R.id.listview_expend_record_money_tv);
        TextView titleTv = ViewHolder.get(convertView, R.id.listview_expend_record_message_tv);
        TextView rightTimeTv = ViewHolder.get(convertView, R.id.listview_expend_record_right_time_tv);
        final ImageView statusIv = ViewHolder.get(convertView, R.id.listview_expend_record_status_iv);

        final LinearLayout personLl = ViewHolder.get(convertView, R.id.listview_expend_record_person_ll);
        final TextView nameTv = ViewHolder.get(convertView, R.id.listview_expend_record_name_tv);
        final TextView numberTv = ViewHolder.get(convertView, R.id.listview_expend_record_number_tv);
        // Collapsed on each bind so that a reused row expanded for another entry does not appear
        // already open.
        personLl.setVisibility(View.GONE);

        if (list.get(position) != null) {
            // The same createTime is shown twice: passed through ToolUtil.formatTime in timeTv and
            // unchanged in rightTimeTv.
            timeTv.setText(ToolUtil.formatTime(list.get(position).getCreateTime()));
            rightTimeTv.setText(list.get(position).getCreateTime());

            if (list.get(position).getOptType().equals("0")) {
                typeTv.setText("收入");
                statusIv.setVisibility(View.GONE);
                moneyTv.setTextColor(Color.parseColor("#fc5455"));
                colorView.setBackgroundResource(R.drawable.expend_record_red_shape);
                moneyTv.setText("+" + list.get(position).getOptMoney());
            } else {
                statusIv.setVisibility(View.VISIBLE);
                typeTv.setText("提现");
                moneyTv.setTextColor(Color.parseColor("#288dff"));
                moneyTv.setText("-" + list.get(position).getOptMoney());
                colorView.setBackgroundResource(R.drawable.expend_record_green_shape);

                // Only optStatus "0", "1" and "2" choose an icon. Any other value leaves the image
                // the reused view last had.
                if (list.get(position).getOptStatus().equals("0")) {
                    statusIv.setImageResource(R.mipmap.img_record_running);
                } else if (list.get(position).getOptStatus().equals("1")) {
                    statusIv.setImageResource(R.mipmap.img_record_success);
                } else if (list.get(position).getOptStatus().equals("2")) {
                    statusIv.setImageResource(R.mipmap.img_record_fail);
                }
            }
            titleTv.setText(list.get(position).getOptDesc());
            weekTv.setText(list.get(position).getDateWeek());

            // Name and card number are filled for every entry, but the click handler below only
            // lets rows with optType "1" reveal them.
            nameTv.setText(list.get(position).getUsrRealName());
            numberTv.setText(list.get(position).getBankCardNo());
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that ToolUtil.isFastDoubleClick reports as too quick are ignored, so a
                // fast double tap does not toggle the block twice.
                if (!ToolUtil.isFastDoubleClick()) {
                    // The listener captures the position this row was bound to. Each bind replaces
                    // it with a new listener, so a reused row always toggles for its current
                    // entry.
                    if (list.get(position).getOptType().equals("1")) {
                        if (personLl.getVisibility() == View.VISIBLE) {
                            personLl.setVisibility(View.GONE);
                        } else {
                            personLl.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        return convertView;
    }
}
