/*
 * Lists the user's patents and, on tap, opens a patent's detail page in IntentWebsActivity. A tap
 * is ignored when ToolUtil reports a fast double click. With no logged-in user it opens
 * LoginActivity instead, passing "Login" = 1. Otherwise it builds a detail URL from the patent id,
 * the user id and PKINDS and passes it to the activity together with the patent name.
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
import com.bravidor.bean.MyPatentEntity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class MinePatentAdapter extends BaseAdapter {
    private Context context;
    private List<MyPatentEntity.BodyBean.ListPatentInfoBean> list;

    public MinePatentAdapter(Context context, List<MyPatentEntity.BodyBean.ListPatentInfoBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_patent_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView,R.id.mine_patent_item_title_tv);
        TextView numberTv = ViewHolder.get(convertView,R.id.mine_patent_item_number_tv);
        TextView personTv = ViewHolder.get(convertView,R.id.mine_patent_item_person_tv);
        TextView stateTv = ViewHolder.get(convertView,R.id.mine_patent_item_state_tv);

        if(list.get(position)!=null){
            // Each value is shown behind a Chinese label (name, publication number, patentee taken
            // from getReseField2, status), used as it is with no empty fallback.
            titleTv.setText("名称：" + list.get(position).getPatentName());
            numberTv.setText("公开号：" + list.get(position).getPatentPn());
            personTv.setText("专利权人：" + list.get(position).getReseField2());
            stateTv.setText("状态：" + list.get(position).getPkind());
        }

        // A new listener is set on every bind and captures this position, so a recycled row opens
        // the patent it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ToolUtil.isFastDoubleClick()){
                    // A null getUser_2 is treated as not logged in.
                    if(MyApplication.getUser_2()==null){
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("Login", 1);
                        context.startActivity(intent);
                    }else {
                        // PKINDS is the last character of the publication number, e.g.
                        // "CN1234567A" gives "A". An empty or null number gives an empty
                        // PKINDS.
                        String patentPn = list.get(position).getPatentPn();
                        String pkinds = (patentPn == null || patentPn.length() == 0) ? "" : patentPn.substring(patentPn.length() - 1);
                        // The URL carries techId from the patent id, usrId from
                        // MyApplication.getUid(), the PKINDS derived above and an empty physicDb.
                        // The patent name becomes the page title, and type is sent as "1".
                        Intent intent = new Intent(context, IntentWebsActivity.class);
                        intent.putExtra("title",list.get(position).getPatentName());
                        intent.putExtra("type","1");
                        // PKINDS 取公开号的最后一位
                        intent.putExtra("url","http://app.patentapp.example/patent/info?app=1&techId=" + list.get(position).getPatentId() +"&usrId=" + MyApplication.getUid() + "&PKINDS=" + pkinds + "&physicDb=");
                        context.startActivity(intent);
                    }
                }
            }
        });

        return convertView;
    }
}
