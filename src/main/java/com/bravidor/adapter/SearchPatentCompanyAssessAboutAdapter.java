/*
 * Shows plain-string suggestions that match the typed term, tinting the first occurrence of that
 * term. A tap is ignored when it counts as a fast double click. Otherwise the string is added to
 * the comma-separated "SearchPatentAssess" history in shared preferences and reported through
 * addHotSearch with the code "4". The type field then decides whether to open
 * SearchPatentAssessListActivity or post an EventBus event.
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
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.SearchPatentAssessListActivity;
import com.bravidor.util.SharedPreferencesUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class SearchPatentCompanyAssessAboutAdapter extends BaseAdapter {

    private List<String> list;
    private Context context;
    private String searchStr;
    /**
     * 0 opens SearchPatentAssessListActivity. Every other value, not just 1, posts
     * BuyAddPatentHotEvent.
     */
    private int type;

    public SearchPatentCompanyAssessAboutAdapter(Context context, List<String> list, String searchStr, int type) {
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
            // Tints only the first match. For "patent" and the term "ten", indexOf gives 2 and the
            // span covers 2 to 5. An empty term matches at 0 and leaves the text effectively
            // untinted.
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

        // The listener is replaced each time the row is bound, so it always reads the string at
        // the current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    // The history key is the same one used by SearchPatentAssessAboutAdapter and
                    // SearchPatentAssessAdapter, so all three feed one newest-first history.
                    if (SharedPreferencesUtil.getInstance().readString(context, "SearchPatentAssess", "").equals("")) {
                        SharedPreferencesUtil.getInstance().write(context, "SearchPatentAssess", list.get(position));
                    } else {
                        // This local shadows the searchStr field and holds the stored history, not
                        // the highlight term.
                        String searchStr = SharedPreferencesUtil.getInstance().readString(context, "SearchPatentAssess", "");
                        String[] str = searchStr.split(",");
                        boolean result = false;
                        for (int i = 0; i < str.length; i++) {
                            if (list.get(position).equals(str[i])) {
                                // Only indices 0 to 9 count as already saved. A string found only
                                // further back is prepended again, giving a second copy.
                                if (i <= 9) {
                                    result = true;
                                }
                            }
                        }

                        if (!result) {
                            searchStr = list.get(position) + "," + searchStr;
                            SharedPreferencesUtil.getInstance().write(context, "SearchPatentAssess", searchStr);
                        }
                    }


                    // Sent before the type branch, so both outcomes report the term.
                    addHotSearch(list.get(position));


                    if (type == 0) {
                        Intent intent = new Intent(context, SearchPatentAssessListActivity.class);
                        intent.putExtra("search", list.get(position));
                        context.startActivity(intent);
                    } else {
                        EventBus.getDefault().post(new BuyAddPatentHotEvent(list.get(position)));
                    }
                }
            }
        });
        return convertView;
    }

    //搜索
    private void addHotSearch(String keyword) {
        // Queues the report asynchronously. The empty callbacks mean neither success nor failure
        // changes anything here.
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
