/*
 * Shows patent search results as selectable rows: each row loads an image with Glide, maps the
 * kind code to a type label, shows validity, publication number and date, and colours the first
 * match of the search text in the title and applicant. Selection lives in each ContentBean's
 * isCkeck flag, not in the CheckBox. A row tap flips the flag and redraws the list, and a new
 * selection is refused once previously added patents plus checked rows already reach 100.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravidor.R;
import com.bravidor.bean.ContentBean;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * 功能:          添加出售专利
 */
public class AddSalePatentAdapter extends BaseAdapter {

    private Context context;
    private List<ContentBean> list;
    /**
     * Text to highlight; the title and applicant lines call contains and indexOf on it.
     */
    private String searchStr;
    private String type;
    /**
     * Only its size is read here, as part of the 100-item cap.
     */
    private List<ContentBean> listHistory;//存放进来的专利


    public AddSalePatentAdapter(Context context, List<ContentBean> list,String searchStr,String type,List<ContentBean> listHistory) {
        this.context = context;
        this.list = list;
        this.searchStr = searchStr;
        this.type = type;
        this.listHistory = listHistory;
    }

    @Override public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override public Object getItem(int position) {
        return list.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_add_patent, null);
        }

        ImageView logoIv = ViewHolder.get(convertView,R.id.add_patent_item_iv);
        TextView typeTv = ViewHolder.get(convertView,R.id.add_patent_item_type_tv);
        TextView titleTv = ViewHolder.get(convertView,R.id.add_patent_item_title_tv);
        TextView statusTv = ViewHolder.get(convertView,R.id.add_patent_item_status_tv);
        TextView numberTv = ViewHolder.get(convertView,R.id.add_patent_number_tv);
        TextView timeTv = ViewHolder.get(convertView,R.id.add_patent_item_remark_tv);
        TextView personTv = ViewHolder.get(convertView,R.id.add_patent_item_person_tv);
        final CheckBox patentCb = ViewHolder.get(convertView, R.id.add_patent_item_cb);
        // Disabled and unfocusable so the CheckBox does not take the tap itself; the click
        // listener on the whole row does the toggling.
        patentCb.setEnabled(false);
        patentCb.setFocusable(false);
        patentCb.setTag(position);

        if (list.get(position)!= null){
            Glide.with(context)
                    .load(list.get(position).getGIF_URL())
                    .thumbnail(Glide.with(context).load(R.mipmap.img_load_error))
                    .into(logoIv);
            // Checked state is taken from the bean on each bind, so a recycled row does not keep
            // the previous row's tick.
            patentCb.setChecked(list.get(position).isCkeck());

            //类型:发明专利，实用新型，外观专利
            if (!ToolUtil.StringIsEmpty(list.get(position).getPKIND_S())){
                // Kind codes are grouped as A/B/C, U/Y and D/S. Any other non-empty code shows the
                // bare label.
                if (list.get(position).getPKIND_S().equals("A") ||list.get(position).getPKIND_S().equals("B")||list.get(position).getPKIND_S().equals("C")){
                    statusTv.setText("类型：发明专利");
                }else if (list.get(position).getPKIND_S().equals("U")||list.get(position).getPKIND_S().equals("Y")){
                    statusTv.setText("类型：实用新型");
                }else if (list.get(position).getPKIND_S().equals("D")||list.get(position).getPKIND_S().equals("S")){
                    statusTv.setText("类型：外观专利");
                }else {
                    statusTv.setText("类型：");
                }
            }else {
                // A null or empty kind code gets the same bare label as an unknown one.
                statusTv.setText("类型：");
            }

            if (!ToolUtil.StringIsEmpty(list.get(position).getVALID())){
                typeTv.setText(list.get(position).getVALID());
            }else {
                typeTv.setText("");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getTITLE())){
                if (list.get(position).getTITLE().contains(searchStr)){
                    SpannableStringBuilder str = new SpannableStringBuilder(list.get(position).getTITLE());
                    // Only the first match is coloured, because indexOf gives the first index:
                    // title "A锁B" with search "锁" colours the range 1 to 2. An empty search string
                    // matches at 0 and gives an empty span, so nothing is coloured.
                    str.setSpan(new ForegroundColorSpan(Color.parseColor("#fe6246")), list.get(position).getTITLE().indexOf(searchStr), list.get(position).getTITLE().indexOf(searchStr)+searchStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    titleTv.setText(str);
                }else {
                    titleTv.setText(list.get(position).getTITLE());
                }
            }else {
                titleTv.setText("");
            }

            if (!ToolUtil.StringIsEmpty(list.get(position).getPN())){
                numberTv.setText("公开号："+list.get(position).getPN());
            }else {
                numberTv.setText("公开号："+"");
            }

            if (!ToolUtil.StringIsEmpty(list.get(position).getPBD())){
                timeTv.setText("公开日期："+list.get(position).getPBD());
            }else {
                timeTv.setText("公开日期："+"");
            }

            if (!ToolUtil.StringIsEmpty(list.get(position).getAN())){
                //高亮显示
                if (list.get(position).getAN().contains(searchStr)){
                    SpannableStringBuilder str = new SpannableStringBuilder("申请人："+list.get(position).getAN());
                    // Offsets are taken in the prefixed string, so the four characters of "申请人："
                    // are counted: applicant "某公司" with search "公司" gives index 5 and colours 5 to
                    // 7.
                    str.setSpan(new ForegroundColorSpan(Color.parseColor("#fe6246")), ("申请人："+list.get(position).getAN()).indexOf(searchStr), ("申请人："+list.get(position).getAN()).indexOf(searchStr)+searchStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    personTv.setText(str);
                }else {
                    personTv.setText("申请人："+list.get(position).getAN());
                }
            }else {
                personTv.setText("申请人："+"");
            }

        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).isCkeck()) {//选中的状态 点击之后变为未选中
                    list.get(position).setCkeck(false);
                } else { //未选中的状态，点击之后变为选中状态
                    // The tapped row is still unchecked here, so num counts only the other checked
                    // rows in this list.
                    int num = 0;
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).isCkeck()) {
                            num++;
                        }
                    }
                    // The cap counts history plus checked rows: with 98 in history and 2 checked,
                    // 100 >= 100 refuses the tap; with 1 checked, 99 passes and the new tick
                    // brings the total to 100.
                    if (listHistory.size() + num >= 100) {
                        ToastUtil.showToastShortMiddle("最多添加100项专利");
                        list.get(position).setCkeck(false);
                    } else {
                        list.get(position).setCkeck(true);
                    }
                }
                // Redrawing rebinds the visible rows, which copies the flags back into their
                // CheckBoxes.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }


}
