/*
 * Lists patent application progress entries, each with an image, case type, patent name,
 * application number and date, applicant and a progress link. Tapping the progress text opens
 * IntentWebsActivity with a URL built from the entry's compUuid, caseUuid and applyNo and a fixed
 * title. Only the progress text gets a click listener, and the rest of the row responds to
 * nothing. Each labelled field falls back to its bare label when its value is empty.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravidor.R;
import com.bravidor.bean.QueryPatentProgressEntity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * @des 查询专利进度adapter
 */

public class QueryPatentProgressAdapter extends BaseAdapter {

    private Context context;
    /**
     * Read by position both when binding and later when the progress text is tapped.
     */
    private List<QueryPatentProgressEntity.BodyBean.ListBean> list;

    public QueryPatentProgressAdapter(Context context, List<QueryPatentProgressEntity.BodyBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_search_patent_progress, null);
        }

        ImageView imageView = ViewHolder.get(view, R.id.listview_patent_progress_item_iv);
        TextView typeTv = ViewHolder.get(view, R.id.listview_patent_progress_item_status_tv);
        TextView statusTv = ViewHolder.get(view, R.id.listview_patent_progress_item_title_tv);
        TextView numberTv = ViewHolder.get(view, R.id.listview_patent_progress_number_tv);
        TextView timeTv = ViewHolder.get(view, R.id.listview_patent_progress_item_remark_tv);
        TextView personTv = ViewHolder.get(view, R.id.listview_patent_progress_item_person_tv);
        // This text is the only part of the row that handles taps.
        TextView queryTv = ViewHolder.get(view, R.id.listview_patent_progress_item_progress_tv);

        if (list.get(position) != null) {
            // The image is loaded only when an inset URL exists. Otherwise the image view is
            // cleared so a recycled row does not keep the picture from its previous item.
            if (!ToolUtil.StringIsEmpty(list.get(position).getInsetUrl())) {
                Glide.with(context).load(list.get(position).getInsetUrl()).thumbnail(Glide.with(context).load(R.mipmap.img_load_error)).into(imageView);
            } else {
                Glide.with(context).load((String) null).into(imageView);
            }
            // The case type, application number, date and applicant each keep their label with an
            // empty value, so a recycled row never shows the previous item's value.
            if (!ToolUtil.StringIsEmpty(list.get(position).getCaseType())) {
                typeTv.setText("类型：" + list.get(position).getCaseType());
            } else
                typeTv.setText("类型：");

            // The patent name is set with no label and no empty check.
            statusTv.setText(list.get(position).getPatentName());

            if (!ToolUtil.StringIsEmpty(list.get(position).getApplyNo())) {
                numberTv.setText("申请号：" + list.get(position).getApplyNo());
            } else
                numberTv.setText("申请号：");
            if (!ToolUtil.StringIsEmpty(list.get(position).getApplyDate())) {
                timeTv.setText("申请日期：" + list.get(position).getApplyDate());
            } else timeTv.setText("申请日期：");

            if (!ToolUtil.StringIsEmpty(list.get(position).getApplyPerson())) {
                personTv.setText("申请人：" + list.get(position).getApplyPerson());
            } else personTv.setText("申请人：");

        }

        // A new listener per bind holds this row's position and reads the list when tapped. Unlike
        // the other adapters, it has no fast-click check.
        queryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, IntentWebsActivity.class);

                // The three values are joined in order into the query string as they stand, and a
                // null value becomes the text null. For example, applyNo X1 ends the URL with
                // &applyNo=X1.
                String url = "http://app.example/hot/flowinfo?compUuid=" + list.get(position).getCompUuid() + "&caseUuid=" + list.get(position).getCaseUuid() + "&applyNo=" + list.get(position).getApplyNo();
                intent.putExtra("url", url);
                intent.putExtra("title", "进度详情");
                context.startActivity(intent);
            }
        });
        return view;
    }
}
