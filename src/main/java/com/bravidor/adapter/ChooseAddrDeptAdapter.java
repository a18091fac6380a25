/*
 * Shows the departments under a region, marks selected and flagged entries, and lets a logged-in
 * user follow or unfollow each one. getView sets the text colour, a dot and a follow icon from
 * each DeptItem's flags. Tapping the follow area either sends the user to login or calls
 * addNoticed or delNoticed. Both methods queue a request. On a reply with a non-null body, they
 * update the same DeptItem, redraw the list and post RefreshAttentionListEvent so that subscribers
 * holding followed items can reload.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.AttentionInfo;
import com.bravidor.bean.DeptItem;
import com.bravidor.event.RefreshAttentionListEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 地区部门列表，可添加/取消关注
 */
public class ChooseAddrDeptAdapter extends BaseAdapter {
	
	private Context context;
	private List<DeptItem> list;
	private boolean isShow;

	public ChooseAddrDeptAdapter(Context context,List<DeptItem> list) {
		this.context = context;
		this.list = list;
		this.isShow = false;
	}

	@Override
	public int getCount() {
		return list ==null?0:list.size();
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
		
		if(convertView ==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_add_patent_item, null);
		}
		
		TextView textTv = (TextView) ViewHolder.get(convertView, R.id.listview_add_patent_item_tv);
		View pointView = ViewHolder.get(convertView, R.id.listview_add_patent_item_view);
		ImageView iv = ViewHolder.get(convertView,R.id.listview_add_patent_attention_tv);
		LinearLayout ll_attention = ViewHolder.get(convertView,R.id.listview_add_patent_attention_ll);

		// INVISIBLE is used instead of GONE, so the follow area keeps its space and rows stay the
		// same width whether or not it is shown.
		if(isShow){
			ll_attention.setVisibility(View.VISIBLE);
		}else{
			ll_attention.setVisibility(View.INVISIBLE);
		}

		// A null entry skips all binding, so a recycled row keeps the text, colour and icons it
		// showed before.
		if(list.get(position) != null){
			textTv.setText(list.get(position).getDepartName());
			if(list.get(position).isCheck()){
				textTv.setTextColor(Color.parseColor("#fe6246"));
			}else{
				textTv.setTextColor(Color.parseColor("#666666"));
			}
			if(list.get(position).isRed()){
				pointView.setVisibility(View.VISIBLE);
			}else{
				pointView.setVisibility(View.INVISIBLE);
			}

			if(list.get(position).isAttention()){
				iv.setImageResource(R.mipmap.img_item_attention);
			}else{
				iv.setImageResource(R.mipmap.img_item_not_attention);
			}
		}


		//关注
		ll_attention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A null user from getUser_2 counts as not logged in. The tap then opens the login
				// screen instead of changing any follow state.
				if(MyApplication.getUser_2() == null){
					//未登录
					Intent it = new Intent(context, LoginActivity.class);
					it.putExtra("Login", 1);
					context.startActivity(it);
				}else {
					// The entry's current flag picks the request. A followed entry is removed by
					// its stored attention id. An unfollowed one is added by its region and
					// department codes and names.
					if (list.get(position).isAttention()) {
						delNoticed(list.get(position).getAttentionId(),position);
					} else {
						addNoticed(list.get(position).getAddrCode(),list.get(position).getAddrName(),list.get(position).getDepartCode(),list.get(position).getDepartName(),position);
					}
				}
			}
		});

		return convertView;
	}
	/**
	 * Only stores the flag. Rows already on screen change only after notifyDataSetChanged is
	 * called.
	 */
	public void setIsShow(boolean isShow) {
		this.isShow = isShow;
	}
	//添加关注
	private void addNoticed(String addrCode,String addrName, String departCode, String departName,final int position) {
		RequestApi requestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
		Call<AttentionInfo> call = requestApi.addNoticed(addrCode,addrName,departCode,departName, MyApplication.getUid());
		call.enqueue(new BeanCallback<AttentionInfo>() {
			@Override
			public void onResponse(AttentionInfo result, int code, String msg) {
				// The reply body is stored as the entry's attention id, which delNoticed later
				// sends to unfollow it. Replies without a body, and failed requests, leave the
				// entry unchanged and show no message.
				if(result !=null && result.getBody() !=null){
					list.get(position).setAttention(true);
					list.get(position).setAttentionId(result.getBody());
					notifyDataSetChanged();
					EventBus.getDefault().post(new RefreshAttentionListEvent());
				}
			}
			@Override
			public void onResponseFail(Call<AttentionInfo> call, Throwable t) {
			}
		});
	}
	//取消关注
	private void delNoticed(String id,final int position) {
		RequestApi requestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
		Call<AttentionInfo> call = requestApi.delNoticed(id,MyApplication.getUid());
		call.enqueue(new BeanCallback<AttentionInfo>() {
			@Override
			public void onResponse(AttentionInfo result, int code, String msg) {
				if(result !=null && result.getBody() !=null){
					list.get(position).setAttention(false);
					// The id is cleared to match the unfollowed state. The next tap takes the add
					// path because isAttention is now false.
					list.get(position).setAttentionId("");
					notifyDataSetChanged();
					EventBus.getDefault().post(new RefreshAttentionListEvent());
				}
			}
			@Override
			public void onResponseFail(Call<AttentionInfo> call, Throwable t) {
			}
		});
	}
	
}
