package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.SearchAllResultEntity;
import com.bravidor.event.CopyRightContentEvent;
import com.bravidor.ui.activity.CompanyAllListActivity;
import com.bravidor.ui.activity.CompanyBrandListActivity;
import com.bravidor.ui.activity.CompanyCopyListActivity;
import com.bravidor.ui.activity.CompanyPatentListActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAllResultAdapter extends BaseAdapter{

    private Context context;
    private List<SearchAllResultEntity.BodyBean> list;

    public SearchAllResultAdapter(Context context, List<SearchAllResultEntity.BodyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return list == null?0:list.size();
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
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_search_all_result_item,null);
        }

        TextView titleTv = ViewHolder.get(convertView,R.id.search_all_item_title_tv);
        TextView addressTv = ViewHolder.get(convertView,R.id.search_all_item_address_tv);
        TextView patentTv = ViewHolder.get(convertView,R.id.search_all_item_patent_tv);
        TextView brandTv = ViewHolder.get(convertView,R.id.search_all_item_brand_tv);
        TextView copyTv = ViewHolder.get(convertView,R.id.search_all_item_mosas_tv);
        copyTv.setVisibility(View.INVISIBLE);


        if (list.get(position) != null){
            titleTv.setText(list.get(position).getAN());
            addressTv.setText(list.get(position).getAN_ADD());
            // Counts are wrapped in fixed Chinese labels; for example, a patent count of 3 reads
            // "专利3项".
            patentTv.setText("专利"+list.get(position).getPatentNum()+"项");
            brandTv.setText("商标"+list.get(position).getTradeNum()+"项");
            copyTv.setText("著作权"+list.get(position).getCopyNum()+"项");
        }

        // Listeners are replaced on each bind so they read this call's position; otherwise a
        // recycled row would open the company it showed before.
        patentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()){
                    Intent intent = new Intent(context, CompanyPatentListActivity.class);
                    intent.putExtra("search",list.get(position).getAN());
                    context.startActivity(intent);
                }
            }
        });

        brandTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()){
                    Intent intent = new Intent(context, CompanyBrandListActivity.class);
                    intent.putExtra("search",list.get(position).getAN());
                    context.startActivity(intent);
                }
            }
        });

        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()){
                    Intent intent = new Intent(context, CompanyCopyListActivity.class);
                    // The event carries the company name and a fixed owner label and is posted
                    // before the activity starts. This screen gets the name as "title" rather than
                    // "search".
                    EventBus.getDefault().post(new CopyRightContentEvent(list.get(position).getAN(),"拥有者"));
                    intent.putExtra("title",list.get(position).getAN());
                    context.startActivity(intent);
                }
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()){
                    // The row click passes both the name and the address, while the count clicks
                    // pass only the name.
                    Intent intent = new Intent(context, CompanyAllListActivity.class);
                    intent.putExtra("search",list.get(position).getAN());
                    intent.putExtra("address",list.get(position).getAN_ADD());
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }
}
