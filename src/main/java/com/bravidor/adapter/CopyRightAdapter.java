package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.CopyRightEntity;
import com.bravidor.ui.activity.CopyRightDetailActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * 版权列表适配器
 */
public class CopyRightAdapter extends BaseAdapter{
	
	private Context context;
	private List<CopyRightEntity.BodyBean.ListBean> list;

	public CopyRightAdapter(Context context,List<CopyRightEntity.BodyBean.ListBean> list){
		this.context = context;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows. The other methods index the list without a null check and
		// rely on this count to guard them.
		return list == null ? 0 :list.size();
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
	public View getView(final int position, View convertView, ViewGroup arg2) {
		
		// The layout is inflated only when no recycled row is offered. The fields are rebound on
		// every call.
		if(convertView ==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_copyright_item, null);
		}
		
		TextView titleTv = ViewHolder.get(convertView, R.id.listview_copyright_item_title_tv);
		TextView typeTv = ViewHolder.get(convertView, R.id.listview_copyright_item_type_tv);
		TextView nameTv = ViewHolder.get(convertView, R.id.listview_copyright_item_simple_name_tv);
		TextView numberTv = ViewHolder.get(convertView, R.id.listview_copyright_item_number_tv);
		TextView timeTv = ViewHolder.get(convertView, R.id.listview_copyright_item_time_tv);
		TextView finishTimeTv = ViewHolder.get(convertView, R.id.listview_copyright_item_finish_time_tv);
		TextView createTimeTv = ViewHolder.get(convertView, R.id.listview_copyright_item_create_time_tv);

		// For a null entry nothing is rebound, so a recycled row keeps the previous entry's texts,
		// while the click handler still targets this position.
		if(list.get(position) != null){
			titleTv.setText(list.get(position).getCopyName());
			typeTv.setText("类型："+list.get(position).getClassType());
			nameTv.setText("软件简称："+list.get(position).getShortName());
			numberTv.setText("登记号："+list.get(position).getRegisterNum());
			timeTv.setText("登记日期："+list.get(position).getRegisterDate());
			finishTimeTv.setText("完成日期："+list.get(position).getCreateDate());
			createTimeTv.setText("首次发表日期："+list.get(position).getPublishDate());

		}
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps that arrive too soon after the last one are dropped, so the detail screen
				// is not opened twice.
				if (!ToolUtil.isFastDoubleClick()) {
					Intent it = new Intent(context, CopyRightDetailActivity.class);
					// The entry is cast to Parcelable for the intent extra, so ListBean must
					// implement Parcelable or the tap throws ClassCastException.
					it.putExtra("copyInfo", (Parcelable) list.get(position));
					context.startActivity(it);
				}
			}
		});
		
		return convertView;
	}

}
