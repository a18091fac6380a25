/*
 * Shows plain-string suggestions that match the typed term, tinting the term's first occurrence in
 * each. A tap is ignored when it counts as a fast double click. Otherwise the string is added to
 * the comma-separated "SearchPatent" history in shared preferences and reported through
 * addHotSearch. After that, the type field picks between opening a list screen and posting an
 * EventBus event. SearchPatentsAdapter uses the same history key, so strings tapped in either list
 * share one history.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.BaseEntity;
import com.bravidor.event.BuyAddPatentHotEvent;
import com.bravidor.event.QueryPatentHotEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.SearchPatentListActivity;
import com.bravidor.util.SharedPreferencesUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class SearchPatentCompanyAboutAdapter extends BaseAdapter {

    private List<String> list;
    private Context context;
    private String searchStr;
    /**
     * Picks the tap action: 0 starts SearchPatentListActivity, 1 posts BuyAddPatentHotEvent and 2
     * posts QueryPatentHotEvent. Any other value still writes history and reports the term, but
     * does nothing more.
     */
    private int type;

    public SearchPatentCompanyAboutAdapter(Context context, List<String> list, String searchStr, int type) {
        this.context = context;
        this.type = type;
        this.list = list;
        this.searchStr = searchStr;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_hot_search_all_item, null);
        }

        final TextView titleTv = ViewHolder.get(convertView, R.id.listview_search_all_item_tv);
        if (list.get(position) != null) {
            // Worked case: for "abcabc" and the term "bc", indexOf returns 1, so only characters 1
            // and 2 are tinted and the second "bc" stays plain.
            if (list.get(position).contains(searchStr)) {//搜索词高亮
                SpannableStringBuilder style = new SpannableStringBuilder(list.get(position));
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#fe6246")),
                        list.get(position).indexOf(searchStr), list.get(position).indexOf(searchStr) + searchStr.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                titleTv.setText(style);
            } else {
                titleTv.setText(list.get(position));
            }

        }

        // The listener is rebound on every bind, so a recycled row always acts on the string at
        // its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    if (SharedPreferencesUtil.getInstance().readString(context, "SearchPatent", "").equals("")) {
                        SharedPreferencesUtil.getInstance().write(context, "SearchPatent", list.get(position));
                    } else {
                        // This local shadows the searchStr field, so inside this block it is the
                        // saved history string.
                        String searchStr = SharedPreferencesUtil.getInstance().readString(context, "SearchPatent", "");
                        String[] str = searchStr.split(",");
                        boolean result = false;
                        // With "a,b,c" stored, tapping "b" finds it at index 1, so nothing is
                        // written. Tapping "d" writes "d,a,b,c". A match beyond index 9 does not
                        // stop the prepend.
                        for (int i = 0; i < str.length; i++) {
                            if (list.get(position).equals(str[i])) {
                                if (i <= 9) {
                                    result = true;
                                }
                            }
                        }

                        if (!result) {
                            searchStr = list.get(position) + "," + searchStr;
                            SharedPreferencesUtil.getInstance().write(context, "SearchPatent", searchStr);
                        }
                    }


                    // Runs before the type branch, so every type sends the report.
                    addHotSearch(list.get(position));

                    if (type == 0) {
                        Intent intent = new Intent(context, SearchPatentListActivity.class);
                        intent.putExtra("search", list.get(position));
                        context.startActivity(intent);
                    } else if (type == 1) {
                        // EventBus hands the event to any subscriber registered for that event
                        // type. With none registered, this branch has no further effect.
                        EventBus.getDefault().post(new BuyAddPatentHotEvent(list.get(position)));
                    } else if (type == 2) {
                        EventBus.getDefault().post(new QueryPatentHotEvent(list.get(position)));
                    }
                }
            }
        });
        return convertView;
    }

    //搜索
    private void addHotSearch(String keyword) {
        // Uses the code "2" rather than the "4" of the assess adapters. The call is queued
        // asynchronously and its outcome is ignored.
        Call<BaseEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).addHotSearch(keyword, "2");
        call.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int id, String code) {
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable e) {
            }
        });
    }

}
