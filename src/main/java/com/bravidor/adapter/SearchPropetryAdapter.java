/*
 * Shows hot-search keywords as a list and turns a tapped row into a search. A tap prepends the
 * keyword to a comma-separated history kept in shared preferences under "SearchPropetry", reports
 * the keyword to the server through addHotSearch, and then opens IntentWebsActivity on an analysis
 * page for that keyword. Each tap is ignored while ToolUtil.isFastDoubleClick() reports a repeat
 * click.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.util.SharedPreferencesUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class SearchPropetryAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports zero rows, but getItem and getView index it
     * directly.
     */
    private List<HotSearchEntity.BodyBean.ListBean> list;
    private Context context;

    public SearchPropetryAdapter(Context context, List<HotSearchEntity.BodyBean.ListBean> list) {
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
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_hot_search_all_item, null);
        }
        TextView titleTv = ViewHolder.get(convertView, R.id.listview_search_all_item_tv);

        // A null entry skips setText, so the TextView keeps whatever text it already had.
        if (list.get(position) != null) {
            titleTv.setText(list.get(position).getKeyword());
        }
        // A new listener is attached on every getView call, replacing the one on a recycled view,
        // and it captures this call's position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    // An empty or missing history takes the else branch and stores the keyword
                    // alone, with no comma.
                    if (!SharedPreferencesUtil.getInstance().readString(context, "SearchPropetry", "").equals("")) {
                        String searchStr = SharedPreferencesUtil.getInstance().readString(context, "SearchPropetry", "");
                        // Example: the stored value "b,a" splits into ["b","a"]. Tapping "c" finds
                        // no match and stores "c,b,a". Tapping "a" matches at index 1 and leaves
                        // the value unchanged.
                        String[] stringArray = searchStr.split(",");
                        boolean hasSearch = false;
                        // A keyword counts as already stored only if it matches an entry at history
                        // index 9 or less. A keyword found only at index 10 or later is prepended
                        // again.
                        for (int i = 0; i < stringArray.length; i++) {
                            if (list.get(position).getKeyword().equals(stringArray[i])) {
                                if (i <= 9) {
                                    hasSearch = true;
                                }
                            }
                        }
                        if (!hasSearch) {
                            // New keywords go to the front, so the history reads newest first.
                            // Nothing here trims its length.
                            searchStr = list.get(position).getKeyword() + "," + searchStr;
                            SharedPreferencesUtil.getInstance().write(context, "SearchPropetry", searchStr);
                        }
                    } else {
                        SharedPreferencesUtil.getInstance().write(context, "SearchPropetry", list.get(position).getKeyword());
                    }
                    // The keyword is reported on every accepted tap, whether or not the history
                    // changed.
                    addHotSearch(list.get(position).getKeyword());
                    Intent intent = new Intent(context, IntentWebsActivity.class);
                    // The page title is the keyword followed by a fixed suffix. The "patAnalyze"
                    // extra is always "1" here.
                    intent.putExtra("title", list.get(position).getKeyword() + "知产分析");
                    intent.putExtra("patAnalyze", "1");
                    // The keyword is URL encoded before it is appended to the query.
                    intent.putExtra("url", "http://app.patent-portal.example/analysis/patAnalyze?content=" + Uri.encode(list.get(position).getKeyword()));
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Builds the Retrofit service on each call and sends the keyword with the fixed argument "5".
     * The call is queued asynchronously, and both callbacks are empty, so success and failure are
     * both ignored.
     */
    private void addHotSearch(String keyWord) {
        RequestApi mApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);

        Call<BaseEntity> call = mApi.addHotSearch(keyWord, "5");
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
