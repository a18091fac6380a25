/*
 * Lists names suggested for a typed search and colors the first match of the search text in each
 * name. Tapping a row records the name in a comma-separated history kept in SharedPreferences
 * under "SearchAll". It then reports the name through addHotSearch and opens
 * SearchAllResultActivity with the name as the "search" extra. All of this runs only when
 * ToolUtil.isFastDoubleClick returns false.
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
import com.bravidor.bean.SearchAllResultEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.SearchAllResultActivity;
import com.bravidor.util.SharedPreferencesUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class SearchAllAboutAdapter extends BaseAdapter{

    private Context context;
    private List<SearchAllResultEntity.BodyBean> list;
    /**
     * The text to highlight, fixed at construction; there is no setter, so a different query needs
     * a new adapter.
     */
    private String searchStr;

    public SearchAllAboutAdapter(Context context, List<SearchAllResultEntity.BodyBean> list,String searchStr) {
        this.context = context;
        this.list = list;
        this.searchStr = searchStr;
    }

    @Override
    public int getCount() {
        return list == null?0:list.size();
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
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_hot_search_all_item,null);
        }

        TextView titleTv = ViewHolder.get(convertView,R.id.listview_search_all_item_tv);


        if (list.get(position) != null){
            titleTv.setText(list.get(position).getAN());

            // Only the first occurrence is colored, because the span starts at indexOf(searchStr)
            // and runs for searchStr.length() characters. For example, name "ABC Tech" with search
            // "Tech" colors characters 4 to 8. SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the
            // span's end take the color too.
            if (list.get(position).getAN().contains(searchStr)){
                SpannableStringBuilder msp = new SpannableStringBuilder(list.get(position).getAN());
                //对指定字符串加颜色
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#fe6246")),
                        list.get(position).getAN().indexOf(searchStr),list.get(position).getAN().indexOf(searchStr)+searchStr.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                titleTv.setText(msp);
            }else {
                titleTv.setText(list.get(position).getAN());
            }
        }

        // A new listener is attached on every bind so that it captures this call's position rather
        // than the one the recycled row showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()){
                    // An empty stored value means there is no history yet, and the name alone
                    // becomes the history.
                    if (!SharedPreferencesUtil.getInstance().readString(context,"SearchAll","").equals("")){
                        String searchStr = SharedPreferencesUtil.getInstance().readString(context,"SearchAll","");
                        String[] aa = searchStr.split(",");
                        boolean hasSearch = false;
                        // The name counts as already recorded only if it sits among the first ten
                        // entries (indexes 0 to 9). For example, with "a,b,c" stored, tapping "b"
                        // writes nothing and tapping "d" stores "d,a,b,c". A match at index 10 or
                        // later does not stop a new copy from being prepended.
                        for (int i = 0;i<aa.length;i++){
                            if (list.get(position).getAN().equals(aa[i])){
                                if (i<=9){
                                    hasSearch = true;
                                }
                            }
                        }
                        if (!hasSearch){
                            searchStr = list.get(position).getAN() + "," + searchStr;
                            SharedPreferencesUtil.getInstance().write(context,"SearchAll",searchStr);
                        }
                    }else {
                        SharedPreferencesUtil.getInstance().write(context,"SearchAll",
                                list.get(position).getAN());
                    }
                    // Runs on every accepted tap, whether or not the history changed.
                    addHotSearch(list.get(position).getAN());
                    Intent intent = new Intent(context, SearchAllResultActivity.class);
                    intent.putExtra("search",list.get(position).getAN());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Queues an asynchronous request with the word and the fixed type "1". Both callbacks are
     * empty, so success and failure alike are ignored and the tap never waits on them.
     */
    private void addHotSearch(String word) {
        (((RequestApi)RetrofitManager.getInstance().getRetrofit().create(RequestApi.class))
                .addHotSearch(word,"1")).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String ms) {
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
            }
        });
    }
}
