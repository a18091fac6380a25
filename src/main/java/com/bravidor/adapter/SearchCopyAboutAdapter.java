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
import com.bravidor.bean.CopyRightEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.CopyrightListActivity;
import com.bravidor.util.SharedPreferencesUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class SearchCopyAboutAdapter extends BaseAdapter{

    private Context context;
    private List<CopyRightEntity.BodyBean.ListBean> list;
    /**
     * The query to highlight, set once at construction. The click handler declares a local of the
     * same name for the stored history, which hides this field inside onClick.
     */
    private String searchStr;

    public SearchCopyAboutAdapter(Context context, List<CopyRightEntity.BodyBean.ListBean> list,String searchStr) {
        this.context = context;
        this.list = list;
        this.searchStr = searchStr;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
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

            // The span covers indexOf(searchStr) up to that index plus the query length, so only
            // the first match is colored. For example, name "Big Blue Book" with query "Blue"
            // colors characters 4 to 8. With no match, the name is shown uncolored.
            if (list.get(position).getCopyName().contains(searchStr)){
                SpannableStringBuilder msp = new SpannableStringBuilder(list.get(position).getCopyName());
                //对指定字符串加颜色
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#fe6246")),
                        list.get(position).getCopyName().indexOf(searchStr),list.get(position).getCopyName().indexOf(searchStr)+searchStr.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                titleTv.setText(msp);
            }else {
                titleTv.setText(list.get(position).getCopyName());
            }
        }

        // Rebinding the listener each time keeps the captured position in step with the recycled
        // row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()){
                    // An empty read means there is no history, so the name alone is stored.
                    if (!SharedPreferencesUtil.getInstance().readString(context,"SearchCopyright","").equals("")){
                        String searchStr = SharedPreferencesUtil.getInstance().readString(context,"SearchCopyright","");
                        String[] aa = searchStr.split(",");
                        boolean hasSearch = false;
                        // A name found at index 0 to 9 counts as already recorded, and nothing is
                        // written. Otherwise the name goes to the front; for example, "p,q" with
                        // name "r" becomes "r,p,q". Entries are never removed, so a name sitting
                        // at index 10 or later gets a second copy at the front.
                        for (int i = 0;i<aa.length;i++){
                            if (list.get(position).getCopyName().equals(aa[i])){
                                if (i<=9){
                                    hasSearch = true;
                                }
                            }
                        }
                        if (!hasSearch){
                            searchStr = list.get(position).getCopyName() + "," + searchStr;
                            SharedPreferencesUtil.getInstance().write(context,"SearchCopyright",searchStr);
                        }
                    }else {
                        SharedPreferencesUtil.getInstance().write(context,"SearchCopyright",
                                list.get(position).getCopyName());
                    }
                    // Called whether or not the history changed.
                    addHotSearch(list.get(position).getCopyName());
                    Intent intent = new Intent(context, CopyrightListActivity.class);
                    intent.putExtra("search",list.get(position).getCopyName());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Queues the request with the fixed type "1" and ignores both reply and failure, so the tap
     * flow never depends on it.
     */
    private void addHotSearch(String word) {
        (((RequestApi)RetrofitManager.getInstance().getRetrofit().create(RequestApi.class))
                .addHotSearch(word,"1")).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String ms) {
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
            }
        });
    }
}
