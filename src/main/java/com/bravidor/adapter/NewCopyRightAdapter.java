package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.CopyRightWorksEntity;
import com.bravidor.ui.activity.CopyRightDetailActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class NewCopyRightAdapter extends BaseAdapter {

    private Context context;
    private List<CopyRightWorksEntity.BodyBean.ResultBean.WorksListBean> list;
    /**
     * Passed unchanged to the detail screen as the "type" extra and not read anywhere else here.
     */
    private String type;

    public NewCopyRightAdapter(Context context, List<CopyRightWorksEntity.BodyBean.ResultBean.WorksListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_copyright_item, null);
        }

        final TextView titleTv = ViewHolder.get(convertView, R.id.listview_copyright_item_title_tv);
        final TextView typeTv = ViewHolder.get(convertView, R.id.listview_copyright_item_type_tv);
        final TextView nameTv = ViewHolder.get(convertView, R.id.listview_copyright_item_simple_name_tv);
        final TextView numberTv = ViewHolder.get(convertView, R.id.listview_copyright_item_number_tv);
        final TextView timeTv = ViewHolder.get(convertView, R.id.listview_copyright_item_time_tv);
        final TextView finishTimeTv = ViewHolder.get(convertView, R.id.listview_copyright_item_finish_time_tv);
        final TextView createTimeTv = ViewHolder.get(convertView, R.id.listview_copyright_item_create_time_tv);
        // Hidden on each bind, for fresh and recycled rows alike, because this list fills only the
        // title, owner, number and date fields.
        createTimeTv.setVisibility(View.GONE);
        typeTv.setVisibility(View.GONE);
        finishTimeTv.setVisibility(View.GONE);

        // A null entry skips the text updates and keeps whatever the view already shows.
        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getName());
            nameTv.setText("拥有者：" + list.get(position).getOwner());
            numberTv.setText("登记号：" + list.get(position).getNumber());
            timeTv.setText("时间：" + list.get(position).getDate());
        }

        // Set on every bind so the handler captures the current position; a tap is ignored when
        // ToolUtil.isFastDoubleClick reports a fast repeat.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(context, CopyRightDetailActivity.class);
                    intent.putExtra("copyInfo", (Parcelable) list.get(position));
                    intent.putExtra("type", type);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

}
