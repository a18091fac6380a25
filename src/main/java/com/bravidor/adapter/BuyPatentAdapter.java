/*
 * Shows business listings as a title plus publish time and opens a detail web page in
 * IntentWebsActivity when an item is tapped. The type given at construction picks the page path
 * and the busiQuality value in that URL. The three branches differ only in that URL and all send
 * the same title extra. The listing id taken from the list at tap time completes the query.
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
import com.bravidor.bean.HomeBusinessEntity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class BuyPatentAdapter extends BaseAdapter {
    private Context context;
    private List<HomeBusinessEntity.BodyBean.ListBean> list;
    /**
     * Only 0, 1 and 2 open a page. With any other value a tap does nothing.
     */
    private int type;

    public BuyPatentAdapter(Context context, List<HomeBusinessEntity.BodyBean.ListBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_buy_patent_item, null);
        }

        //标题
        TextView titleTv = ViewHolder.get(convertView, R.id.buy_patent_item_title);
        //发布时间
        TextView timeTv = ViewHolder.get(convertView, R.id.buy_patent_item_time);

        // A null entry leaves the title and time as they were. A non-null one gets its publish
        // time shown after a fixed label.
        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getBusinessName());
            timeTv.setText("发布时间：" + list.get(position).getCreateTime());
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, type 1 with id 42 opens
                // ".../business/patentBuy?busiQuality=9&usrPhone=&id=42". The usrPhone value is
                // empty in every branch.
                if (type == 0) {
                    Intent intent = new Intent(context, IntentWebsActivity.class);
                    intent.putExtra("url", "http://app.ipmall.example/" + "business/patentBuy?busiQuality=8&usrPhone=&id=" + list.get(position).getId());
                    intent.putExtra("title", "详情");
                    context.startActivity(intent);
                } else if (type == 1) {
                    Intent intent = new Intent(context, IntentWebsActivity.class);
                    intent.putExtra("url", "http://app.ipmall.example/" + "business/patentBuy?busiQuality=9&usrPhone=&id=" + list.get(position).getId());
                    intent.putExtra("title", "详情");
                    context.startActivity(intent);
                }else if (type == 2) {
                    Intent intent = new Intent(context, IntentWebsActivity.class);
                    intent.putExtra("url", "http://app.ipmall.example/" + "business/intentionList?busiQuality=9&usrPhone=&id=" + list.get(position).getId());
                    intent.putExtra("title", "详情");
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }
}
