/*
 * Binds evaluation entries into rows showing the reviewer's portrait and alias, a line joining
 * domain, errand type and business type, the evaluation text, a star rating, the time and a
 * dwelling address. The alias, content, time and address are set to an empty string when their
 * value is empty, so a recycled row does not keep the previous entry's text. The list is only
 * read, with no listeners and no writes back.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravidor.R;
import com.bravidor.bean.MineEvaluateEntity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class MineEvaluateAdapter extends BaseAdapter {
    private Context context;
    private List<MineEvaluateEntity.BodyBean.ListBean> list;

    public MineEvaluateAdapter(Context context, List<MineEvaluateEntity.BodyBean.ListBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_mine_evaluate, null);
        }
        RoundedImageView photoRv = ViewHolder.get(convertView,R.id.mine_evaluate_item_photo_tv);
        TextView phoneTv = ViewHolder.get(convertView,R.id.mine_evaluate_item_phone_tv);
        TextView companyTv = ViewHolder.get(convertView,R.id.mine_evaluate_item_company_tv);
        TextView contentTv = ViewHolder.get(convertView,R.id.mine_evaluate_item_content_tv);
        TextView addressTv = ViewHolder.get(convertView,R.id.mine_evaluate_item_address_tv);
        RatingBar ratingBar = ViewHolder.get(convertView,R.id.mine_evaluate_item_rb);
        TextView timeTv = ViewHolder.get(convertView,R.id.mine_evaluate_item_time_tv);

        // Sets the bar's upper range to 5 before the rating is applied below.
        ratingBar.setMax(5);

        if(list.get(position)!=null){
            // The entry's portrait path is appended to a fixed image host prefix. The app logo is
            // loaded as the thumbnail, so it shows while the portrait loads.
            Glide.with(context).load("http://img.patentapp.example" + list.get(position).getPortraitUrl())
                    .thumbnail(Glide.with(context).load(R.mipmap.img_logo))
                    .into(photoRv);
            if(!ToolUtil.StringIsEmpty(list.get(position).getUsrAlias())){
                phoneTv.setText(list.get(position).getUsrAlias());
            }else {
                phoneTv.setText("");
            }
            // The three names are joined with no separator and no empty check: "A", "B" and "C"
            // give "ABC".
            companyTv.setText(list.get(position).getDomainName() + list.get(position).getErrandTypeName() + list.get(position).getBusiTypeName());
            if(!ToolUtil.StringIsEmpty(list.get(position).getEvalContent())){
                contentTv.setText(list.get(position).getEvalContent());
            }else {
                contentTv.setText("");
            }
            // evalLevel is applied directly as the rating.
            ratingBar.setRating(list.get(position).getEvalLevel());
            if(!ToolUtil.StringIsEmpty(list.get(position).getCreateTime())){
                timeTv.setText(list.get(position).getCreateTime());
            }else {
                timeTv.setText("");
            }
            if(!ToolUtil.StringIsEmpty(list.get(position).getDwellAddrName())){
                addressTv.setText(list.get(position).getDwellAddrName());
            }else {
                addressTv.setText("");
            }

        }
        return convertView;
    }
}
