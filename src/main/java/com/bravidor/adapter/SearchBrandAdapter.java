/*
 * Lists hot-search keywords. A tap records the keyword in a comma-separated history stored under
 * "SearchBrand", reports it through addHotSearch and opens BrandListActivity with the keyword as
 * the "search" extra. Rows are recycled, and each bind attaches a fresh click listener tied to
 * that row's position, guarded by ToolUtil.isFastDoubleClick.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.HotSearchEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.BrandListActivity;
import com.bravidor.util.SharedPreferencesUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class SearchBrandAdapter extends BaseAdapter{

    private Context context;
    private List<HotSearchEntity.BodyBean.ListBean> list;

    public SearchBrandAdapter(Context context, List<HotSearchEntity.BodyBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
            // The keyword is shown as plain text, with no part highlighted.
            titleTv.setText(list.get(position).getKeyword());
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()){
                    // With no stored history the keyword alone is written; otherwise it is
                    // prepended unless it is already present near the front.
                    if (!SharedPreferencesUtil.getInstance().readString(context,"SearchBrand","").equals("")){
                        String searchStr = SharedPreferencesUtil.getInstance().readString(context,"SearchBrand","");
                        String[] aa = searchStr.split(",");
                        boolean hasSearch = false;
                        // Only the first ten entries (indexes 0 to 9) are checked for a match. For
                        // example, stored "x,y" with keyword "y" leaves the history unchanged,
                        // while keyword "z" stores "z,x,y". The history is never trimmed here, so
                        // it can grow past ten entries.
                        for (int i = 0;i<aa.length;i++){
                            if (list.get(position).getKeyword().equals(aa[i])){
                                if (i<=9){
                                    hasSearch = true;
                                }
                            }
                        }
                        if (!hasSearch){
                            searchStr = list.get(position).getKeyword() + "," + searchStr;
                            SharedPreferencesUtil.getInstance().write(context,"SearchBrand",searchStr);
                        }
                    }else {
                        SharedPreferencesUtil.getInstance().write(context,"SearchBrand",
                                list.get(position).getKeyword());
                    }
                    // Reported on every accepted tap, even when the history did not change.
                    addHotSearch(list.get(position).getKeyword());
                    Intent intent = new Intent(context, BrandListActivity.class);
                    intent.putExtra("search",list.get(position).getKeyword());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Sends the keyword with the fixed type "3" asynchronously and ignores the outcome, since both
     * callbacks are empty.
     */
    private void addHotSearch(String word) {
        (((RequestApi)RetrofitManager.getInstance().getRetrofit().create(RequestApi.class))
                .addHotSearch(word,"3")).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String ms) {
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
            }
        });
    }
}
