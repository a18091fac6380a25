/*
 * Fills each row with a hot-search keyword and, on a tap, chooses where the search runs from the
 * kind of Context the adapter was built with. Away from the result screen, the tap first updates a
 * comma-separated recent-search string in shared preferences, newest first. It then reports the
 * keyword and opens the results.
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
import com.bravidor.event.CopyRightContentEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.CopyrightListActivity;
import com.bravidor.util.SharedPreferencesUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Adapter for copyright hot-search keywords. On the copyright result screen a tap posts
 * CopyRightContentEvent, which that screen searches with. Elsewhere a tap saves the keyword to the
 * "SearchCopyright" history, reports it with category "4" and opens CopyrightListActivity with the
 * keyword as "search".
 */
public class SearchCopyrightAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read for the row text and again in the click handler by the captured position, so the entry
     * must still sit at that index when the row is tapped.
     */
    private List<HotSearchEntity.BodyBean.ListBean> list;

    public SearchCopyrightAdapter(Context context, List<HotSearchEntity.BodyBean.ListBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_search_copyright_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.search_copyright_item_tv);
        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getKeyword());
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ToolUtil.isFastDoubleClick() returns true the tap does nothing.
                if (!ToolUtil.isFastDoubleClick()) {
                    String keyword = list.get(position).getKeyword();
                    if (context instanceof CopyrightListActivity) {
                        // The result screen reports the keyword itself when it handles the event.
                        EventBus.getDefault().post(new CopyRightContentEvent(keyword, ""));
                    } else {
                        // An empty saved string means there is no history yet, and the keyword is
                        // then written on its own.
                        if (!SharedPreferencesUtil.getInstance().readString(context, "SearchCopyright", "").equals("")) {
                            String searchStr = SharedPreferencesUtil.getInstance().readString(context, "SearchCopyright", "");
                            // The history is split on commas; a keyword counts as already saved
                            // only if it sits at index 0 to 9.
                            String[] s = searchStr.split(",");
                            boolean hasSearch = false;
                            for (int i = 0; i < s.length; i++) {
                                if (keyword.equals(s[i])) {
                                    // A match past the first ten entries does not stop the loop
                                    // and leaves hasSearch false, so the keyword is added again
                                    // and the older copy stays. Example: with history "a,b,c",
                                    // keyword "b" matches at index 1 and nothing is written, while
                                    // keyword "d" gives "d,a,b,c".
                                    if (i > 9) {
                                        hasSearch = false;
                                    } else {
                                        hasSearch = true;
                                        break;
                                    }
                                }
                            }
                            if (!hasSearch) {
                                // Prepending keeps the newest keyword first; nothing here trims
                                // the string, so it grows with each new keyword.
                                searchStr = keyword + "," + searchStr;
                                SharedPreferencesUtil.getInstance().write(context, "SearchCopyright", searchStr);
                            }
                        } else {
                            SharedPreferencesUtil.getInstance().write(context, "SearchCopyright", keyword);
                        }
                        // Runs after the history is written and before the screen opens; enqueue
                        // does not block, so the new screen opens without waiting for the reply.
                        addHotSearch(keyword);
                        Intent intent = new Intent(context, CopyrightListActivity.class);
                        intent.putExtra("search", keyword);
                        context.startActivity(intent);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Fire-and-forget report; both callbacks are empty.
     */
    private void addHotSearch(String search) {
        // Every keyword reported from this adapter is sent with category "4".
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class).addHotSearch(search, "4").enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String ms) {
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
            }
        });
    }
}
