/*
 * Binds hot-search keyword entries to single-text list rows. Tapping a row records the keyword in
 * a local comma-separated search history, reports it to the server as a type "1" hot search and
 * opens the all-results search screen with it. The history is stored in SharedPreferences under
 * the "SearchAll" key, newest first. The click handler built in getView reads and rewrites that
 * key before calling addHotSearch and starting the activity.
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
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.HotSearchEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.SearchAllResultActivity;
import com.bravidor.util.SharedPreferencesUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class SearchHotAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null, which getCount treats as an empty list; getItem and getView index it directly.
     */
    private List<HotSearchEntity.BodyBean.ListBean> list;

    public SearchHotAdapter(Context context, List<HotSearchEntity.BodyBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * A new row is inflated only when no recycled view is passed in. The click listener is set
     * again on every bind, so a recycled row's handler uses the position it now shows rather than
     * the one it was built for.
     */
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.listview_hot_search_all_item, null);
        }
        TextView titleTv = (TextView) ViewHolder.get(view, R.id.listview_search_all_item_tv);
        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getKeyword());
        }

        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    // When nothing is stored yet, the split and duplicate check are skipped and
                    // the keyword is stored on its own.
                    if (!SharedPreferencesUtil.getInstance().readString(context, "SearchAll", "").equals("")) {
                        String searchStr = SharedPreferencesUtil.getInstance().readString(context, "SearchAll", "");
                        String[] s = searchStr.split(",");
                        boolean hasSearch = false;
                        // Only the first ten entries (indexes 0 to 9) count as already present.
                        // For example, with history "b,a" a tap on "a" matches at index 1 and
                        // leaves the history unchanged, while a tap on "c" makes it "c,b,a".
                        for (int i = 0; i < s.length; i++) {
                            if (list.get(position).getKeyword().equals(s[i])) {
                                if (i <= 9) {
                                    hasSearch = true;
                                }
                            }
                        }
                        if (!hasSearch) {
                            searchStr = list.get(position).getKeyword() + "," + searchStr;
                            SharedPreferencesUtil.getInstance().write(context, "SearchAll", searchStr);
                        }
                    } else {
                        SharedPreferencesUtil.getInstance().write(context, "SearchAll", list.get(position).getKeyword());
                    }
                    // Reports the keyword and opens the result screen on every accepted tap,
                    // whether or not the history changed.
                    addHotSearch(list.get(position).getKeyword());
                    Intent intent = new Intent(context, SearchAllResultActivity.class);
                    intent.putExtra("search", list.get(position).getKeyword());
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Enqueues the report asynchronously with category "1". Both callbacks are empty, so neither
     * success nor failure affects the UI.
     */
    private void addHotSearch(String search) {
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class).addHotSearch(search, "1").enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String ms) {
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {

            }
        });
    }
}
