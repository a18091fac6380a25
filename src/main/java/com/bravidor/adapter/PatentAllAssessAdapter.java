/*
 * Shows one row per score entry, each with a title, a round progress bar holding the score out of
 * 100, a coloured caption and a nested list of that entry's texts. The row position picks which of
 * four progress bars is visible and which caption and colour are used. Positions 0 to 3 give the
 * stability, scope, application and quality scores, and any later position reuses the first bar
 * with a generic caption. Scores arrive as strings and are parsed as doubles. Each bind builds a
 * fresh PatentAssessItemAdapter for the nested ScrollableListView.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.ScoreBean;
import com.bravidor.customview.RoundProgressBar;
import com.bravidor.customview.ScrollableListView;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * @des 全数据评分
 */

public class PatentAllAssessAdapter extends BaseAdapter {

    private Context context;
    /**
     * Entries are read by position, and the position also decides the score style of a row, so the
     * order of this list matters.
     */
    private List<ScoreBean.DataBean.ResultBean.DataListBean> list;

    public PatentAllAssessAdapter(Context context, List<ScoreBean.DataBean.ResultBean.DataListBean> list) {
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
        // Recycled rows keep whichever progress bar was visible for their last position, which is
        // why each branch below sets the visibility of all four bars.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_patent_all_assess_item, null);
        }

        TextView titleTv = ViewHolder.get(view, R.id.patent_assess_item_title_tv);
        RoundProgressBar progressBar = ViewHolder.get(view, R.id.assess_detail_item_roundProgressBar);
        RoundProgressBar progressBar1 = ViewHolder.get(view, R.id.assess_detail_item_roundProgressBar1);
        RoundProgressBar progressBar2 = ViewHolder.get(view, R.id.assess_detail_item_roundProgressBar2);
        RoundProgressBar progressBar3 = ViewHolder.get(view, R.id.assess_detail_item_roundProgressBar3);
        TextView assessTextTv = ViewHolder.get(view, R.id.patent_assess_item_title_assess_tv);
        ScrollableListView listView = ViewHolder.get(view, R.id.assess_detail_patent_item_du_lv);


        // Title and score are set only for a non-null entry.
        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getTitle());

            // Each branch shows its own bar and hides the other three, so a reused row never shows
            // two bars at once.
            if (position == 0) {
                progressBar.setMax(100);
                // The score string is parsed with Double.parseDouble, so "87.5" gives progress
                // 87.5 of a maximum of 100, and text that is not a number throws
                // NumberFormatException.
                progressBar.setProgress(Double.parseDouble(list.get(position).getScore()));
                progressBar.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.GONE);
                progressBar2.setVisibility(View.GONE);
                progressBar3.setVisibility(View.GONE);

                // The caption colour and text are tied to the same position as the bar, so bar,
                // colour and label always change together.
                assessTextTv.setTextColor(ContextCompat.getColor(context, R.color.color_fec900));
                assessTextTv.setText("稳定性评分");
            } else if (position == 1) {
                progressBar1.setMax(100);
                progressBar1.setProgress(Double.parseDouble(list.get(position).getScore()));
                progressBar1.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.GONE);
                progressBar3.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                assessTextTv.setTextColor(ContextCompat.getColor(context, R.color.color_00ab65));
                assessTextTv.setText("范围评分");
            } else if (position == 2) {
                progressBar2.setMax(100);
                progressBar2.setProgress(Double.parseDouble(list.get(position).getScore()));
                progressBar2.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.GONE);
                progressBar3.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                assessTextTv.setTextColor(ContextCompat.getColor(context, R.color.color_5645a1));
                assessTextTv.setText("应用评分");
            } else if (position == 3) {
                progressBar3.setMax(100);
                progressBar3.setProgress(Double.parseDouble(list.get(position).getScore()));
                progressBar3.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.GONE);
                progressBar2.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                assessTextTv.setTextColor(ContextCompat.getColor(context, R.color.color_55c547));
                assessTextTv.setText("质量评分");
            } else {
                progressBar.setMax(100);
                progressBar.setProgress(Double.parseDouble(list.get(position).getScore()));
                progressBar.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.GONE);
                progressBar2.setVisibility(View.GONE);
                progressBar3.setVisibility(View.GONE);

                assessTextTv.setTextColor(ContextCompat.getColor(context, R.color.color_fec900));
                assessTextTv.setText("评分");
            }
        }

        // A new nested adapter is made on every bind, so the inner list always shows the texts of
        // the entry now at this position.
        listView.setAdapter(new PatentAssessItemAdapter(context, list.get(position).getTexts()));

        return view;
    }
}
