/*
 * Shows suggested ContentBean titles that match the typed term, with the first occurrence of that
 * term tinted in each row. A tap is ignored when it counts as a fast double click. Otherwise the
 * title is added to a comma-separated recent-search history kept in shared preferences under
 * "SearchPatentAssess". The title is then reported through addHotSearch and passed as the "search"
 * extra to SearchPatentAssessListActivity.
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
import com.bravidor.bean.ContentBean;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.SearchPatentAssessListActivity;
import com.bravidor.util.SharedPreferencesUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class SearchPatentAssessAboutAdapter extends BaseAdapter {

    /**
     * Rows to show, held by reference rather than copied, so edits to it appear once the list view
     * refreshes. A null list gives zero rows from getCount.
     */
    private List<ContentBean> list;
    private Context context;
    /**
     * The term to tint in each title. contains and indexOf match it case-sensitively.
     */
    private String searchStr;

    public SearchPatentAssessAboutAdapter(Context context, List<ContentBean> list, String searchStr) {
        this.context = context;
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

        // A recycled row is reused when the list passes one, so the layout is inflated only when
        // none is available.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_hot_search_all_item, null);
        }

        final TextView titleTv = ViewHolder.get(convertView, R.id.listview_search_all_item_tv);
        if (list.get(position) != null) {
            // Only the first occurrence is tinted. For the title "abcde" and the term "cd",
            // indexOf gives 2, so the span runs from 2 to 4 and covers c and d. An empty term
            // matches at 0 and gives an empty span.
            if (list.get(position).getTITLE().contains(searchStr)) {//搜索词高亮
                SpannableStringBuilder style = new SpannableStringBuilder(list.get(position).getTITLE());
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#fe6246")),
                        list.get(position).getTITLE().indexOf(searchStr), list.get(position).getTITLE().indexOf(searchStr) + searchStr.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                titleTv.setText(style);
            } else {
                titleTv.setText(list.get(position).getTITLE());
            }

        }

        // A new listener is set on every bind, so a recycled row always acts on its current
        // position, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    // If nothing is stored, the title alone becomes the history. Otherwise the
                    // title is prepended, so the order stays newest first: tapping "t" with "a,b"
                    // stored writes "t,a,b".
                    if (SharedPreferencesUtil.getInstance().readString(context, "SearchPatentAssess", "").equals("")) {
                        SharedPreferencesUtil.getInstance().write(context, "SearchPatentAssess", list.get(position).getTITLE());
                    } else {
                        // This local shadows the searchStr field, so from here on it holds the
                        // stored history, not the term to highlight.
                        String searchStr = SharedPreferencesUtil.getInstance().readString(context, "SearchPatentAssess", "");
                        String[] str = searchStr.split(",");
                        boolean result = false;
                        for (int i = 0; i < str.length; i++) {
                            if (list.get(position).getTITLE().equals(str[i])) {
                                // A title counts as already saved only if it matches one of the
                                // first ten entries (indices 0 to 9). If it is found only at index
                                // 10 or later, it is prepended again.
                                if (i <= 9) {
                                    result = true;
                                }
                            }
                        }

                        if (!result) {
                            searchStr = list.get(position).getTITLE() + "," + searchStr;
                            SharedPreferencesUtil.getInstance().write(context, "SearchPatentAssess", searchStr);
                        }
                    }


                    // Sent whether or not the history changed.
                    addHotSearch(list.get(position).getTITLE());
                    Intent intent = new Intent(context, SearchPatentAssessListActivity.class);
                    intent.putExtra("search", list.get(position).getTITLE());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    //搜索
    private void addHotSearch(String keyword) {
        // Sends the keyword with the code "4" on Retrofit's asynchronous queue. Both callbacks are
        // empty, so the reply and any failure are ignored and the tap never waits on the network.
        Call<BaseEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).addHotSearch(keyword, "4");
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
