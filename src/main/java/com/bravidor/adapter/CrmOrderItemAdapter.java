/*
 * Shows one icon per order item, chosen by the item's type label. The adapter only displays the
 * icons and holds no state.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bravidor.R;
import com.bravidor.bean.CommodityEntity;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * 订单中的商品图标（按商品类型），不可点击
 */
public class CrmOrderItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * Order-item beans; only getType is read.
     */
    private List<CommodityEntity.BodyBean.ListBean.ListOrderInfoBean> list;

    public CrmOrderItemAdapter(Context context, List<CommodityEntity.BodyBean.ListBean.ListOrderInfoBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_crmorder_img_item, null);
        }
        ImageView logoIv = ViewHolder.get(convertView, R.id.crmorder_img_item_iv);
        // Both a null entry and a null type fall through to clearing the image.
        if (list.get(position) != null && list.get(position).getType() != null) {
            // Labels are compared exactly with the literals 商标, 版权 and 专利; any other value, even
            // with extra spaces, shows no icon.
            if (list.get(position).getType().equals("商标")) {
                logoIv.setImageResource(R.mipmap.img_car_tye_brand);
            } else if (list.get(position).getType().equals("版权")) {
                logoIv.setImageResource(R.mipmap.img_car_tye_copy);
            } else if (list.get(position).getType().equals("专利")) {
                logoIv.setImageResource(R.mipmap.img_car_tye_patent);
            } else {
                // The drawable is cleared because the view may be recycled from a row that showed
                // an icon.
                logoIv.setImageDrawable(null);
            }
        } else {
            logoIv.setImageDrawable(null);
        }
        return convertView;
    }
}
