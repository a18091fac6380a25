/*
 * Lets the user pick up to ten foreign regions from a list by toggling each entry's check flag.
 * Each tap recounts the checked entries, flips or refuses the tapped entry, redraws the list and
 * posts ChoosePantentChinaCityEvent. setAllChecked and getAllIsCheck support a select-all control.
 * getCheckListId builds the string of chosen codes for the caller.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.CountryEntity;
import com.bravidor.event.ChoosePantentChinaCityEvent;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地区适配器
 */
public class ChooseForignCityAdapter extends BaseAdapter{
	
	private Context context;
	private List<CountryEntity> list;

	public ChooseForignCityAdapter(Context context, List<CountryEntity> list) {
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

		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_choose_foreign_item,null);
		}
		final CheckBox titleTv = ViewHolder.get(convertView, R.id.choose_city_item_title_tv);
		final TextView titlesTv = ViewHolder.get(convertView, R.id.choose_city_item_titles_tv);

		// This layout uses only the plain text view. The checkbox is kept hidden.
		titleTv.setVisibility(View.GONE);
		titlesTv.setVisibility(View.VISIBLE);

		// The tag stores this row's position, so the click handler reads the index from the view
		// it was bound to.
		titlesTv.setTag(position);

		if(list.get(position) != null){
			titlesTv.setText(list.get(position).getName());
			if(list.get(position).ischeck()){
				titlesTv.setTextColor(Color.parseColor("#fe6246"));
			}else{
				titlesTv.setTextColor(Color.parseColor("#666666"));
			}
		}

		titlesTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				int i = 0;
				boolean isAllChecked = true;
				for(int j=0;j<list.size();j++){
					if(list.get(j).ischeck()){
						i = i +1;
					}else{
						isAllChecked = false;
					}
				}
				// The count is taken before the change. With ten already checked, the tapped entry
				// is set unchecked whatever its state, and the limit toast is shown. With nine
				// checked, tapping an unchecked entry makes it the tenth.
				if(i >= 10){
					list.get((int) titlesTv.getTag()).setIscheck(false);
					ToastUtil.showToastShortMiddle("最多只能选择十个地区");

				}else if(list.get((int) titlesTv.getTag()).ischeck()){
					list.get((int) titlesTv.getTag()).setIscheck(false);
				}else{
					list.get((int) titlesTv.getTag()).setIscheck(true);
				}
				notifyDataSetChanged();
				// The event carries the all-checked state after this click.
				EventBus.getDefault().post(new ChoosePantentChinaCityEvent(getAllIsCheck(),0));
			}
		});

		return convertView;
	}
	//获取选中的ID拼接
	public String getCheckListId(){
		StringBuffer sb = new StringBuffer();

		for(int i=0;i<list.size();i++){
			if(list.get(i).ischeck()){
				// Each chosen code is followed by a space, so codes X and Y give "X Y ". No
				// selection gives an empty string.
				sb.append(list.get(i).getCode())
				.append(" ");
			}
		}
		return sb.toString();
	}

	// 全选反选方法
	public void setAllChecked(boolean ischeck) {
		for (int i = 0;i<list.size();i++) {
			list.get(i).setIscheck(ischeck);
		}
		notifyDataSetChanged();
	}

	// 判断是否选择全部
	public boolean getAllIsCheck(){
		// An empty list counts as all checked and returns true.
		boolean isAllChecked = true;
		for(int j=0;j<list.size();j++){
			if(!list.get(j).ischeck()){
				isAllChecked = false;
			}
		}
		return isAllChecked;
	}


}
