/*
 * Shows hot search keywords, one per row. A tap that passes ToolUtil.isFastDoubleClick records the
 * keyword through addHotSearch and posts a BuyPatentHotEvent carrying it on the default EventBus.
 * The request is asynchronous and its result is ignored, so the event goes out right away either
 * way.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.HotSearchEntity;
import com.bravidor.event.BuyPatentHotEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 热门搜索词适配器
 */

public class BuyPatentHotAdapter extends BaseAdapter {
    private Context context;
    private List<HotSearchEntity.BodyBean.ListBean> list;

    public BuyPatentHotAdapter(Context context, List<HotSearchEntity.BodyBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows. Other methods assume a non-null list for the positions they
        // are given.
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

        // A null entry leaves the row's text as it was, which on a recycled row is the earlier
        // keyword.
        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getKeyword());
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToolUtil.isFastDoubleClick()) {
                    //添加搜索热词
                    addHotSearch(list.get(position).getKeyword());
                    // This adapter always posts BuyPatentHotEvent, unlike BuyPatentAboutAdapter,
                    // which picks the event by its type.
                    EventBus.getDefault().post(new BuyPatentHotEvent(list.get(position).getKeyword()));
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
        // Builds a new API proxy on every call and sends the keyword with the fixed second
        // argument "6".
        RequestApi api = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        Call<BaseEntity> call = api.addHotSearch(searchStr, "6");
        // Both callbacks are empty, so the outcome of the request is dropped.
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
