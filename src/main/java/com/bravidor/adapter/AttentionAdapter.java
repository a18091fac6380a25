/*
 * Binds a list of address and department entries to rows that each carry a follow toggle and a red
 * unread dot. The same list is shared by getView and three Retrofit callbacks. Taps send the
 * follow, unfollow or mark-as-viewed request. When a request succeeds, its callback edits the
 * matching list item in place and calls notifyDataSetChanged, so the rows redraw from that item's
 * new state. Failed requests are ignored, which leaves the row unchanged.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.AttentionInfo;
import com.bravidor.bean.AttentionNewEntity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.ApplyMoneyActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class AttentionAdapter extends BaseAdapter {
    private Context context;
    /**
     * The stored reference is the caller's own list, so the callbacks below change the caller's
     * items directly (attention state, id and flag).
     */
    private List<AttentionNewEntity.BodyBean.ResultBean> list;


    public AttentionAdapter(Context context, List<AttentionNewEntity.BodyBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of throwing.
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
            // Only a new row is inflated. A recycled row keeps its views, and the code below
            // re-binds them and replaces both click listeners for the current position.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_attention_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.attention_item_title);
        View redView = ViewHolder.get(convertView, R.id.attention_item_red_view);
        ImageView attentionTv = ViewHolder.get(convertView, R.id.attention_item_fuction);
        LinearLayout attentionLl = ViewHolder.get(convertView, R.id.attention_item_fuction_ll);
        if (list.get(position) != null) {
            // The address name and department name are joined with no separator, so "A" and "B"
            // show as "AB", and a null part prints as "null".
            titleTv.setText(list.get(position).getAddrName() + list.get(position).getDepartName());
            // The icon follows isAttention: false shows img_item_attention and true shows
            // img_item_not_attention.
            if (!list.get(position).isAttention()) {
                attentionTv.setImageResource(R.mipmap.img_item_attention);
            } else {
                attentionTv.setImageResource(R.mipmap.img_item_not_attention);
            }
            // Flag "0" shows the red dot. Any other value, including null, hides it with
            // INVISIBLE, so the dot keeps its space in the layout.
            if ("0".equals(list.get(position).getFlag())) {
                redView.setVisibility(View.VISIBLE);
            }else{
                redView.setVisibility(View.INVISIBLE);
            }
        }
        attentionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isAttention is true, a tap sends the add request with the item's codes and
                // names. When it is false, a tap sends the delete request with the item's id
                // turned into a string.
                if (list.get(position).isAttention()) {
                    addNoticed(list.get(position).getAddrCode(), list.get(position).getAddrName(), list.get(position).getDepartCode(), list.get(position).getDepartName(), position);
                } else {
                    delNoticed(list.get(position).getId() + "", position);
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an unviewed row (flag "0"), the mark-as-viewed request is fired. The detail
                // screen opens right away without waiting for that reply, and it receives
                // addrName, departName and departCode as extras.
                if ("0".equals(list.get(position).getFlag())) {
                    addUsrnewnoti(MyApplication.getUid(), list.get(position).getAddrName(), list.get(position).getDepartName(), position);
                }
                Intent intent = new Intent(context, ApplyMoneyActivity.class);
                intent.putExtra("addrName", list.get(position).getAddrName());
                intent.putExtra("departName", list.get(position).getDepartName());
                intent.putExtra("departCode", list.get(position).getDepartCode());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 添加关注
     *
     * @param addrCode
     * @param addrName
     * @param departCode
     * @param departName
     */
    private void addNoticed(String addrCode, String addrName, String departCode, String departName, final int position) {
        // A reply with a non-null body sets isAttention to false and stores the body as the item's
        // id. The delete request later sends that id.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).addNoticed(addrCode, addrName, departCode, departName, MyApplication.getUid())
                .enqueue(new BeanCallback<AttentionInfo>() {
                    @Override
                    public void onResponse(AttentionInfo result, int code, String msg) {
                        if (result != null && result.getBody() != null) {
                            list.get(position).setAttention(false);
                            list.get(position).setId(result.getBody());
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<AttentionInfo> call, Throwable t) {

                    }
                });
    }

    /**
     * 取消关注
     *
     * @param id
     */
    private void delNoticed(String id, final int position) {
        // A reply with a non-null body sets isAttention back to true. The stored id is left as it
        // was.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).delNoticed(id, MyApplication.getUid())
                .enqueue(new BeanCallback<AttentionInfo>() {
                    @Override
                    public void onResponse(AttentionInfo result, int code, String msg) {
                        if (result != null && result.getBody() != null) {
                            list.get(position).setAttention(true);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<AttentionInfo> call, Throwable t) {

                    }
                });
    }

    /**
     * 标记为已查看
     *
     * @param usrId
     * @param addr
     * @param source
     * @param position
     */
    private void addUsrnewnoti(String usrId, String addr, String source, final int position) {
        // Any non-null reply sets the flag to "1", so the red dot is hidden on the next redraw.
        // The reply's content is not checked.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).addUsrnewnoti(usrId, addr, source)
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                        if (result != null) {
                            list.get(position).setFlag("1");
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {

                    }
                });
    }
}
