/*
 * Shows headline entries as rows with title, publish date and address plus source type, and opens
 * a web page for the entry when a row is tapped. getView binds the texts from the entry at the
 * given position. The click listener reads the same entry again at tap time to build the extras
 * for IntentWebsActivity. The adapter keeps the caller's list by reference, so every bind and
 * every tap reads that list as it is at that moment.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.TbArticleNewEntity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class HeadlineAdapter extends BaseAdapter {

    private Context context;
    private List<TbArticleNewEntity.BodyBean.ResultBean> list;

    public HeadlineAdapter(Context context, List<TbArticleNewEntity.BodyBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView, which index the list directly, are
        // not asked for any row.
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
            // A new row is inflated only when the list view offers no recycled one; inflating with
            // a null parent ignores the root's layout parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_hot_search_item, null);
        }
        final TextView titleTv = ViewHolder.get(convertView, R.id.hot_search_item_title_tv);
        TextView leftTv = ViewHolder.get(convertView, R.id.hot_search_item_left_tv);
        TextView timeTv = ViewHolder.get(convertView, R.id.hot_search_item_time_tv);
        LinearLayout headLL = ViewHolder.get(convertView, R.id.home_line_ll);
        View headLine = ViewHolder.get(convertView, R.id.home_line_view);
        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getTitle());
            timeTv.setText(list.get(position).getPubDate());
            // The two values are joined with no separator, so address "X" and source "Y" show as
            // "XY". A null part appears as the text "null".
            leftTv.setText(list.get(position).getAddr() + list.get(position).getSourceType());
        }
        // A new listener is attached on every bind, replacing the one on a reused row, so a tap
        // always uses the position bound most recently.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored when ToolUtil reports a rapid repeat click or when the entry
                // is null.
                if (!ToolUtil.isFastDoubleClick() && list.get(position) != null) {
                    Intent intent = new Intent(context, IntentWebsActivity.class);
                    // The url extra uses the address and source unencoded, while shareUrl below
                    // adds share=1 and URL-encodes them. For example, an address "A B" stays "A B"
                    // here but becomes "A+B" in shareUrl.
                    intent.putExtra("url", "http://app.vendor.example//granoti_new/info?id=" + list.get(position)
                            .getId() + "&addr=" + list.get(position).getAddr() + "&source=" + list.get(position)
                            .getSourceType());
                    try {
                        // String.valueOf turns a null value into "null" before encoding. If
                        // encoding throws, the catch only prints the trace and the intent is sent
                        // without shareUrl.
                        String addr = URLEncoder.encode(String.valueOf(list.get(position).getAddr()), "utf-8");
                        String source = URLEncoder.encode(String.valueOf(list.get(position).getSourceType()), "utf-8");
                        intent.putExtra("shareUrl", "http://app.vendor.example//granoti_new/info?id=" + list
                                .get(position).getId() + "&share=1" + "&addr=" + addr + "&source=" + source);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("shareType", "1");
                    intent.putExtra("shareTitle", list.get(position).getTitle());
                    // Calling equals on the literal means a null address simply takes the else
                    // branch. For this address the share text drops the address and is "source
                    // pubDate". Every other address gives "addr+source pubDate".
                    if ("中央部委".equals(list.get(position).getAddr())) {
                        intent.putExtra("shareContent", list.get(position).getSourceType() + " " + list
                                .get(position).getPubDate());
                    } else {
                        intent.putExtra("shareContent", list.get(position).getAddr() + list.get(position)
                                .getSourceType() + " " + list.get(position).getPubDate());
                    }

                    intent.putExtra("title", list.get(position).getTitle());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }
}
