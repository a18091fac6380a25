/*
 * Shows related search results as titles and colors the first occurrence of the search string in
 * each title. A tap that passes the fast-click check records the title as a hot search term and
 * then posts one of three EventBus events, picked by type. The search string and type are set only
 * in the constructor, so a different search string needs a new adapter. addHotSearch does not wait
 * for an answer and its callbacks are empty, so the event is posted whatever the request's
 * outcome.
 */
package com.bravidor.adapter;

import android.content.Context;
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
import com.bravidor.event.BuyAddPatentHotEvent;
import com.bravidor.event.BuyPatentHotEvent;
import com.bravidor.event.QueryPatentHotEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 相关搜索结果适配器，高亮搜索词
 */

public class BuyPatentAboutAdapter extends BaseAdapter {
    private Context context;
    private List<ContentBean> list;
    /**
     * The text to highlight in each title. It is compared exactly, with case and width as given.
     */
    private String searchStr;
    //点击后发送的事件：0是BuyPatentHotEvent，1是BuyAddPatentHotEvent，2是QueryPatentHotEvent
    private int type;

    public BuyPatentAboutAdapter(Context context, List<ContentBean> list, String searchStr, int type) {
        this.context = context;
        this.list = list;
        this.searchStr = searchStr;
        this.type = type;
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
        TextView titleTv = ViewHolder.get(convertView, R.id.listview_search_all_item_tv);

        if (list.get(position) != null) {
            // Only the first match is colored, from indexOf up to indexOf plus the search length.
            // For example, the title "智能锁专利" with search "锁" colors the characters from index 2 to
            // 3, that is "锁" alone.
            if (list.get(position).getTITLE().contains(searchStr)) {
                SpannableStringBuilder style = new SpannableStringBuilder(list.get(position).getTITLE());
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#fe6246")), list.get(position).getTITLE().indexOf(searchStr),
                        list.get(position).getTITLE().indexOf(searchStr) + searchStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                titleTv.setText(style);
            } else {
                // Setting plain text here also removes a highlight left on a recycled row by an
                // earlier title.
                titleTv.setText(list.get(position).getTITLE());
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hot-term request is started first but runs asynchronously, so the event
                // below does not wait for it.
                if (!ToolUtil.isFastDoubleClick()) {
                    //添加搜索热词
                    addHotSearch(list.get(position).getTITLE());

                    // A type other than 0, 1 or 2 still records the term but posts no event.
                    if (type == 0) {
                        EventBus.getDefault().post(new BuyPatentHotEvent(list.get(position).getTITLE()));
                    } else if (type == 1) {
                        EventBus.getDefault().post(new BuyAddPatentHotEvent(list.get(position).getTITLE()));
                    } else if (type == 2) {
                        EventBus.getDefault().post(new QueryPatentHotEvent(list.get(position).getTITLE()));
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * 添加搜索热词
     *
     * @param searchStr 关键词
     */
    private void addHotSearch(String searchStr) {
        // A new API proxy is created from RetrofitManager's Retrofit instance on every call.
        RequestApi api = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        // The second argument is the fixed string "6", the same value BuyPatentHotAdapter sends.
        Call<BaseEntity> call = api.addHotSearch(searchStr, "6");
        // Both callbacks are empty, so success and failure alike are ignored and nothing reaches
        // the user.
        call.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {

            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {

            }
        });
    }
}
