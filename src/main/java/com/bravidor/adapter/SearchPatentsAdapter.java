/*
 * Shows hot-search keywords from HotSearchEntity as plain text rows. A tap is ignored when
 * ToolUtil reports a fast double click. Otherwise the keyword is prepended to the comma-separated
 * "SearchPatent" history in shared preferences, reported through addHotSearch with the code "2",
 * and passed as the "search" extra to SearchPatentListActivity. SearchPatentCompanyAboutAdapter
 * uses the same history key, so both lists share one history.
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
import com.bravidor.ui.activity.SearchPatentListActivity;
import com.bravidor.util.SharedPreferencesUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class SearchPatentsAdapter extends BaseAdapter {

    /**
     * Keyword entries, held by reference. A null list makes getCount return 0.
     */
    private List<HotSearchEntity.BodyBean.ListBean> list;
    private Context context;

    public SearchPatentsAdapter(Context context, List<HotSearchEntity.BodyBean.ListBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_hot_search_all_item, null);
        }

        final TextView titleTv = ViewHolder.get(convertView, R.id.listview_search_all_item_tv);
        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getKeyword());

        }

        // The listener is rebound on every getView, so a recycled row uses the keyword at its
        // current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    // If nothing is stored, the keyword alone becomes the history. Otherwise it is
                    // prepended: "k" with "a,b" stored becomes "k,a,b".
                    if (SharedPreferencesUtil.getInstance().readString(context, "SearchPatent", "").equals("")) {
                        SharedPreferencesUtil.getInstance().write(context, "SearchPatent", list.get(position).getKeyword());
                    } else {
                        String searchStr = SharedPreferencesUtil.getInstance().readString(context, "SearchPatent", "");
                        String[] str = searchStr.split(",");
                        boolean result = false;
                        for (int i = 0; i < str.length; i++) {
                            if (list.get(position).getKeyword().equals(str[i])) {
                                // Only the first ten entries suppress a re-add. A keyword that
                                // exists only at index 10 or later is prepended again.
                                if (i <= 9) {
                                    result = true;
                                }
                            }
                        }

                        if (!result) {
                            searchStr = list.get(position).getKeyword() + "," + searchStr;
                            SharedPreferencesUtil.getInstance().write(context, "SearchPatent", searchStr);
                        }
                    }


                    // Runs after the history write and before navigation. The tap does not wait
                    // for it.
                    addHotSearch(list.get(position).getKeyword());
                    Intent intent = new Intent(context, SearchPatentListActivity.class);
                    intent.putExtra("search", list.get(position).getKeyword());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    //搜索
    private void addHotSearch(String keyword) {
        // Sends the keyword with the code "2" on Retrofit's background queue. The empty callbacks
        // ignore the reply and any error.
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
