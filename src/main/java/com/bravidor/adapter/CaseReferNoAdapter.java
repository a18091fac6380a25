/*
 * Lists the user's case numbers. Each row opens a progress screen for its case or deletes it on
 * the server. getView binds the case number and sets two click handlers. The delete handler calls
 * initData, which shows a wait dialog and sends the delete request with the case number and the
 * current user id. On a successful reply, initData removes the entry from the shared list and
 * redraws it. The context passed in must be an Activity, because the constructor casts it.
 */
package com.bravidor.adapter;

import android.app.Activity;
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
import com.bravidor.bean.CaseNoEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.MineCaseProgressActivity;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class CaseReferNoAdapter extends BaseAdapter {

	private Context context;
	private Activity activity;
	private List<CaseNoEntity.BodyBean> list;
	private int type;

	/**
	 * The cast throws ClassCastException if the context is not an Activity, for example an
	 * application context.
	 */
	public CaseReferNoAdapter(Context context,List<CaseNoEntity.BodyBean> list,int type) {
		this.context = context;
		this.list = list;
		this.type = type;
		activity = (Activity) context;
	}


	@Override
	public int getCount() {
		// A null list yields zero rows. getItem and getView index the list without a null check,
		// so they depend on this count to keep them from being called when the list is null.
		return list ==null?0:list.size();
	}

	@Override
	public CaseNoEntity.BodyBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Rows are recycled, so the layout is inflated only when no old row is offered. The
		// listeners below are replaced on every call, so a reused row acts on its new position.
		if(convertView ==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_caserefer_no_item,null);
		}
		TextView nameTv = ViewHolder.get(convertView,R.id.order_brand_data_tv);
		TextView deleteTv = ViewHolder.get(convertView,R.id.tv_delete);
		ImageView orderImg = ViewHolder.get(convertView, R.id.order_brand_type_logo);

		if(list.get(position) !=null){
			nameTv.setText("案件号："+list.get(position).getCaseRefer());
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The fast-double-click check drops repeated taps, so the progress screen is not
				// opened twice.
				if (!ToolUtil.isFastDoubleClick()) {
					Intent it = new Intent(context, MineCaseProgressActivity.class);
					it.putExtra("key", list.get(position).getCaseRefer());
					context.startActivity(it);
				}
			}
		});
		deleteTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the case number of the row as it was last drawn. initData uses the same
				// position to fetch the entry it will remove.
				initData(list.get(position).getCaseRefer(),position);
			}
		});

		return convertView;
	}
	//删除案件号
	private void initData(String caseReferNo, final int position) {
		final CustomWaitDialog waitdialog = new CustomWaitDialog(context, true);
		waitdialog.show();
		final CaseNoEntity.BodyBean item = list.get(position);
		RequestApi requestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
		Call<BaseEntity> call = requestApi.delCaseReferByUser(caseReferNo, MyApplication.getUid());
		call.enqueue(new BeanCallback<BaseEntity>() {
			@Override
			public void onResponse(BaseEntity result, int code, String msg) {
				// Both callbacks dismiss the dialog before doing anything else, so it closes on
				// success, on a rejected request and on a failed call.
				waitdialog.dismiss();
				if(result.getSuccess()){
					ToastUtil.show("删除成功");
					// Removes the item captured at click time, not its index, so replies to other
					// deletes in between cannot shift it.
					list.remove(item);
					notifyDataSetChanged();
				}else {
					ToastUtil.show("删除失败");
				}
			}

			@Override
			public void onResponseFail(Call<BaseEntity> call, Throwable t) {
				waitdialog.dismiss();
				System.out.println("shibai");
				ToastUtil.show("删除失败");
			}
		});
	}
}
