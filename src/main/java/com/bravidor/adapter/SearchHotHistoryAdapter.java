/*
 * Binds plain keyword strings to list rows. On tap it reports the keyword to the server as a hot
 * search under the adapter's type code, then opens the screen that type maps to, passing the
 * keyword. The same type string chooses both the reported category and the destination: "1" all
 * results, "2" patent list, "3" brand list, "4" patent assessment list and "5" an analysis web
 * page. This adapter writes no local search history.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.BaseEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.BrandListActivity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.SearchAllResultActivity;
import com.bravidor.ui.activity.SearchPatentAssessListActivity;
import com.bravidor.ui.activity.SearchPatentListActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class SearchHotHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * Compared with equals in onClick, so it must be non-null. A value outside "1" to "5" still
     * reports the keyword but opens no screen.
     */
    private String type;

    /**
     * The list may be null, in which case getCount returns 0 and no rows are shown.
     */
    public SearchHotHistoryAdapter(Context context, List<String> list,String type) {
        this.context = context;
        this.list = list;
        this.type=type;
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
     * Rows reuse the hot-search row layout. The listener is rebound on each call so a recycled row
     * acts on the position it currently shows.
     */
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.listview_hot_search_all_item, null);
        }
        TextView titleTv = (TextView) ViewHolder.get(view, R.id.listview_search_all_item_tv);
        // A null entry gets no text set here.
        if (list.get(position) != null) {
            titleTv.setText(list.get(position));
        }
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    // Sent before navigation for every type, including unmatched ones. The call is
                    // asynchronous, so the next screen opens without waiting for the server.
                    addHotSearch(list.get(position));
                    if (type.equals("1")) {
                        Intent intent = new Intent(context, SearchAllResultActivity.class);
                        intent.putExtra("search", list.get(position));
                        context.startActivity(intent);
                    }else if (type.equals("2")){
                        Intent intent = new Intent(context, SearchPatentListActivity.class);
                        intent.putExtra("search", list.get(position));
                        context.startActivity(intent);
                    }else if (type.equals("3")){
                        Intent intent = new Intent(context, BrandListActivity.class);
                        intent.putExtra("search", list.get(position));
                        context.startActivity(intent);
                    }else if (type.equals("4")){
                        Intent intent = new Intent(context, SearchPatentAssessListActivity.class);
                        intent.putExtra("search", list.get(position));
                        context.startActivity(intent);
                    }else if (type.equals("5")){
                        // For type "5" the web view gets the keyword plus a fixed suffix as its
                        // title and the patAnalyze flag "1". The keyword is URL encoded into the
                        // content query parameter.
                        Intent intent = new Intent(context, IntentWebsActivity.class);
                        intent.putExtra("title", list.get(position) + "知产分析");
                        intent.putExtra("patAnalyze", "1");
                        intent.putExtra("url",  "http://app.sample-host.example/analysis/patAnalyze?content=" + Uri.encode(list.get(position)));
                        context.startActivity(intent);
                    }
                }
            }
        });
        return view;
    }
    /**
     * Sends the keyword with this adapter's type string as the category. The response and any
     * failure are ignored.
     */
    private void addHotSearch(String search) {
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class).addHotSearch(search, type).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String ms) {
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {

            }
        });
    }
}
