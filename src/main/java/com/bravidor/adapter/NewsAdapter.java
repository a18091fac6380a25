/*
 * Backs the message list: each row shows a message's title, content and time, plus an unread
 * marker that is visible unless the read status is "1". Tapping a row sends a modifyMsg request
 * through Retrofit and at once opens NewsDetailActivity with the message as a Serializable extra.
 * The request runs in the background. When a non-null result arrives, the adapter marks that entry
 * read and refreshes, which hides the marker.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.NewsEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.NewsDetailActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;

/**
 * 消息列表
 */
public class NewsAdapter extends BaseAdapter {

    private Context context;
    private List<NewsEntity.BodyBean.ListBean> list;

    public NewsAdapter(Context context, List<NewsEntity.BodyBean.ListBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_news_item, null);
        }

        final TextView titleTv = ViewHolder.get(convertView, R.id.news_item_title_tv);
        final TextView contentTv = ViewHolder.get(convertView, R.id.news_item_content_tv);
        final TextView timeTv = ViewHolder.get(convertView, R.id.news_item_time_tv);
        final ImageView newsIv = ViewHolder.get(convertView, R.id.news_item_new_iv);

        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getMsgTitle());
            contentTv.setText(list.get(position).getMsgContent());
            timeTv.setText(list.get(position).getCreateTime());

            // Only the exact value "1" hides the marker and any other status shows it; both
            // branches set visibility so recycled rows do not keep the previous message's state.
            if(list.get(position).getReadStatus().equals("1")){
                newsIv.setVisibility(View.GONE);
            }else {
                newsIv.setVisibility(View.VISIBLE);
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    // The status update is asynchronous, so the detail screen opens before any
                    // reply; the user id comes from MyApplication.getUid and "1" is sent as the
                    // delFlag value.
                    modifyMsg(list.get(position).getMsgId()+"", MyApplication.getUid(),"1",position);
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("data", (Serializable) list.get(position));
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }



    /**
     * 修改状态
     */
    private void modifyMsg(String msgId, String usrId,String delFlag,final int position) {
        // Builds the RequestApi service from the shared Retrofit instance and enqueues the call,
        // so the callbacks below run after the request finishes, not inside this method.
        RetrofitManager.getInstance().getRetrofit()
                .create(RequestApi.class)
                .modifyMsg(msgId,usrId,delFlag)
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                        // Changing the bean in place and calling notifyDataSetChanged runs getView
                        // again, which hides the marker at this position; a null result leaves the
                        // row unread.
                        if (result != null) {
                            list.get(position).setReadStatus("1");
                            notifyDataSetChanged();
                        }
                    }

                    // Failures are ignored, so the entry keeps its current read status.
                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {

                    }
                });
    }
}
