/*
 * Shows patent titles as suggestion rows and colors the part of each title that matches the
 * current search text. On tap it saves the title in a local patent search history, reports it as a
 * type "2" hot search and opens the patent list screen with it. The history is a comma-joined
 * string under the "SearchPatent" SharedPreferences key, newest first. Only the click handler
 * built in getView reads or writes it.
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
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.ContentBean;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.SearchPatentListActivity;
import com.bravidor.util.SharedPreferencesUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class SearchPatentAboutAdapter extends BaseAdapter {
    private Context context;
    private List<ContentBean> list;
    /**
     * Text to highlight in titles, set once in the constructor. It is used with contains and
     * indexOf, so it must not be null.
     */
    private String searchStr;

    public SearchPatentAboutAdapter(Context context, List<ContentBean> list, String searchStr) {
        this.context = context;
        this.list = list;
        this.searchStr = searchStr;
    }

    @Override
    public int getCount() {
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
            view = LayoutInflater.from(this.context).inflate(R.layout.listview_hot_search_all_item, null);
        }
        TextView titleTv = (TextView) ViewHolder.get(view, R.id.listview_search_all_item_tv);
        if (list.get(position) != null) {
            // Only the first occurrence is colored, because the span starts at indexOf. For
            // example, title "door lock lock" with search text "lock" is colored from index 5 to
            // 9.
            if (list.get(position).getTITLE().contains(searchStr)) {
                SpannableStringBuilder builder = new SpannableStringBuilder(list.get(position).getTITLE());
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#fe6246"));
                // SPAN_EXCLUSIVE_INCLUSIVE would extend the color over text inserted right after
                // the match. The builder is not edited afterwards, so it only marks the matched
                // range.
                builder.setSpan(blackSpan, list.get(position).getTITLE().indexOf(searchStr), list.get(position).getTITLE().indexOf(searchStr) + searchStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                titleTv.setText(builder);
            } else {
                titleTv.setText(list.get(position).getTITLE());
            }
        }
        // Rebound on each getView so a recycled row's handler refers to the item it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    if (!SharedPreferencesUtil.getInstance().readString(context, "SearchPatent", "").equals("")) {
                        // This local searchStr shadows the field: it holds the stored history, not
                        // the highlight text.
                        String searchStr = SharedPreferencesUtil.getInstance().readString(context, "SearchPatent", "");
                        String[] s = searchStr.split(",");
                        boolean hasSearch = false;
                        // Matches past index 9 are ignored, so a title that appears only after the
                        // tenth entry is added again at the front.
                        for (int i = 0; i < s.length; i++) {
                            if (list.get(position).getTITLE().equals(s[i])) {
                                if (i <= 9) {
                                    hasSearch = true;
                                }
                            }
                        }
                        if (!hasSearch) {
                            searchStr = list.get(position).getTITLE() + "," + searchStr;
                            SharedPreferencesUtil.getInstance().write(context, "SearchPatent", searchStr);
                        }
                    } else {
                        // With no stored history, the title alone becomes the whole history
                        // string.
                        SharedPreferencesUtil.getInstance().write(context, "SearchPatent", list.get(position).getTITLE());
                    }
                    addHotSearch(list.get(position).getTITLE());
                    Intent intent = new Intent(context, SearchPatentListActivity.class);
                    intent.putExtra("search", list.get(position).getTITLE());
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }
    /**
     * Reports with category "2"; the callbacks are empty, so the server's answer is not used.
     */
    private void addHotSearch(String search) {
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class).addHotSearch(search, "2").enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String ms) {
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {

            }
        });
    }
}
