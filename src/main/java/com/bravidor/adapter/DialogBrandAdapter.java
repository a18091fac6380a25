/*
 * Shows trademark classes in a dialog list, where each tap toggles one class's check flag on its
 * bean and redraws. After every tap the adapter checks whether all classes are now selected and
 * posts a ChooseBrandCityEvent carrying that answer. setAllChecked changes every flag directly
 * without posting. getCheckListId joins the checked trade codes in list order.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.BrandTypeEntity;
import com.bravidor.event.ChooseBrandCityEvent;
import com.bravidor.util.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商标类别多选适配器
 */
public class DialogBrandAdapter extends BaseAdapter {

    private Context context;
    /**
     * Class beans; selection lives in their ischeck flags and is changed in place.
     */
    private List<BrandTypeEntity.BodyBean> list;

    public DialogBrandAdapter(Context context, List<BrandTypeEntity.BodyBean> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_dialog_brand_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.dialog_brand_item_title_tv);

        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getTradeName());
            // A color is set on both paths so a recycled row never keeps another class's checked
            // color.
            if (list.get(position).ischeck()) {
                titleTv.setTextColor(Color.parseColor("#fe6246"));
            } else {
                titleTv.setTextColor(Color.parseColor("#666666"));
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle and the redraw happen before the scan below, so the scan sees the new
                // state.
                list.get(position).setIscheck(!list.get(position).ischeck());
                notifyDataSetChanged();
                // "全部" follows whether every class is now checked.
                boolean isAllChecked = true;
                // The scan starts from true and any unchecked class makes it false. Example: with
                // three classes, tapping the last unchecked one leaves all three flags true and
                // the event carries true; tapping any one of them again makes it false.
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).ischeck()) {
                        isAllChecked = false;
                    }
                }
                EventBus.getDefault().post(new ChooseBrandCityEvent(isAllChecked));
            }
        });
        return convertView;
    }

    /**
     * Returns the checked class codes joined by commas, e.g. "9,35"; "" when none.
     */
    public String getCheckListId() {
        // Appends trade codes in list order, with a comma only between entries, so one checked
        // class gives just its code with no comma.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).ischeck()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(list.get(i).getTradeCode());
            }
        }
        return sb.toString();
    }

    // 全选反选方法
    public void setAllChecked(boolean ischeck) {
        // Sets every flag to the given value and redraws once; no event is posted here.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIscheck(ischeck);
        }
        notifyDataSetChanged();
    }
}
