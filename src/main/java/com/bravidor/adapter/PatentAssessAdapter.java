/*
 * Lists patent search results. Each row has a drawing loaded with Glide, a patent type taken from
 * the kind code, the VALID status, the title, PN, publication date and AN, and the search string
 * is highlighted in the title and the AN line. searchStr is fixed at construction and applied to
 * every row. Every field has a fallback text, so recycled rows do not keep values from earlier
 * items. Tapping a row opens PatentAssessDetailActivity with the PN, title, AN and APN of the
 * tapped item.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravidor.R;
import com.bravidor.bean.ContentBean;
import com.bravidor.ui.activity.PatentAssessDetailActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class PatentAssessAdapter extends BaseAdapter {

    private Context context;
    private List<ContentBean> list;
    /**
     * Matched with contains and indexOf, so matching is case-sensitive and only the first
     * occurrence in each text is coloured.
     */
    private String searchStr;

    public PatentAssessAdapter(Context context, List<ContentBean> list, String searchStr) {
        this.context = context;
        this.list = list;
        this.searchStr = searchStr;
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
            // Rows are recycled, so every text below is set on each bind, and empty values get a
            // bare label.
            view = LayoutInflater.from(context).inflate(R.layout.listview_search_patent_new, null);
        }

        ImageView imageView = ViewHolder.get(view, R.id.listview_search_patent_item_iv);
        TextView typeTv = ViewHolder.get(view, R.id.listview_search_patent_item_type_tv);
        TextView titleTv = ViewHolder.get(view, R.id.listview_search_patent_item_title_tv);
        TextView statusTv = ViewHolder.get(view, R.id.listview_search_patent_item_status_tv);
        TextView typeDateTv = ViewHolder.get(view, R.id.listview_search_patent_number_tv);
        TextView timeTv = ViewHolder.get(view, R.id.listview_search_patent_item_remark_tv);
        TextView personTv = ViewHolder.get(view, R.id.listview_search_patent_item_person_tv);

        if (list.get(position) != null) {

            // The error image is loaded as the thumbnail, so it shows while the GIF_URL image
            // loads; a new into call on the same view also replaces any load still pending from
            // the previous item.
            Glide.with(context).load(list.get(position).getGIF_URL()).thumbnail(Glide.with(context).load(R.mipmap.img_load_error)).into(imageView);

            if (!ToolUtil.StringIsEmpty(list.get(position).getPKIND_S())) {
                // Kind codes fall into three types: A, B and C are invention, U and Y are utility
                // model, and D and S are design. Any other non-empty code shows the type as blank.
                if (list.get(position).getPKIND_S().equals("A") || list.get(position).getPKIND_S().equals("B") || list.get(position).getPKIND_S().equals("C")) {
                    statusTv.setText("类型：发明专利");
                } else if (list.get(position).getPKIND_S().equals("U") || list.get(position).getPKIND_S().equals("Y")) {
                    statusTv.setText("类型：实用新型");
                } else if (list.get(position).getPKIND_S().equals("D") || list.get(position).getPKIND_S().equals("S")) {
                    statusTv.setText("类型：外观专利");
                } else {
                    statusTv.setText("类型：");
                }

            } else
                statusTv.setText("类型：");

            // This shows VALID when it is non-empty. Otherwise the text is cleared.
            if (!ToolUtil.StringIsEmpty(list.get(position).getVALID())) {
                typeTv.setText(list.get(position).getVALID());
            } else {
                typeTv.setText("");
            }


            // Only the first match is coloured. For a title "smart lock" and searchStr "lock",
            // indexOf gives 6, so characters 6 to 10 turn orange. SPAN_EXCLUSIVE_INCLUSIVE means
            // text added right after the span would also take the colour.
            if (list.get(position).getTITLE().contains(searchStr)) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(list.get(position).getTITLE());
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fe6246")), list.get(position).getTITLE().indexOf(searchStr),
                        list.get(position).getTITLE().indexOf(searchStr) + searchStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                titleTv.setText(stringBuilder);
            } else titleTv.setText(list.get(position).getTITLE());


            // PN and PBD keep their labels with an empty value when missing, so the row layout
            // stays the same.
            if (!ToolUtil.StringIsEmpty(list.get(position).getPN())) {
                typeDateTv.setText("公开号：" + list.get(position).getPN());
            } else typeDateTv.setText("公开号：");
            if (!ToolUtil.StringIsEmpty(list.get(position).getPBD())) {
                timeTv.setText("公开日期：" + list.get(position).getPBD());
            } else timeTv.setText("公开日期：");

            if (!ToolUtil.StringIsEmpty(list.get(position).getAN())) {
                // 申请人关键字高亮
                if (list.get(position).getAN().contains(searchStr)) {
                    // The index is searched in the string with the label already added, so the
                    // span offsets include the four characters of 申请人：. For AN "abc" and searchStr
                    // "abc", characters 4 to 7 are coloured.
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder("申请人：" + list.get(position).getAN());
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fe6246")),
                            ("申请人：" + list.get(position).getAN()).indexOf(searchStr), ("申请人：" + list.get(position).getAN()).indexOf(searchStr) +
                                    searchStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    personTv.setText(stringBuilder);
                } else
                    personTv.setText("申请人：" + list.get(position).getAN());
            } else personTv.setText("申请人：");

        }


        // The listener reads the list by position when the tap happens, so it uses whatever item
        // is at that position at that moment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps for which isFastDoubleClick returns true are ignored and start no activity.
                if (ToolUtil.isFastDoubleClick()) {
                    return;
                }

                Intent intent = new Intent(context, PatentAssessDetailActivity.class);
                // These four extras are passed on without an empty check, so the detail screen
                // receives null or empty values as they come.
                intent.putExtra("PN", list.get(position).getPN());
                intent.putExtra("title", list.get(position).getTITLE());
                intent.putExtra("AN", list.get(position).getAN());
                intent.putExtra("APN", list.get(position).getAPN());
                context.startActivity(intent);
            }
        });

        return view;
    }
}
