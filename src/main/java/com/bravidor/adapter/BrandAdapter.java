/*
 * Binds a list of trademark search results to list rows, each showing a logo, name, status,
 * registration number, application date and a class label, and opens a detail web page when a row
 * is tapped. getCount reports zero rows for a null list, and getView reuses the recycled row the
 * list view passes in, finding its child views through ViewHolder.get. The type chosen at
 * construction decides for every row whether the remark area is shown. A tap that passes
 * ToolUtil.isFastDoubleClick starts IntentWebsActivity with a URL built from that row's
 * registration number, class and the current user id.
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

import com.bumptech.glide.Glide;
import com.bravidor.R;
import com.bravidor.bean.BrandEntity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * Keeps the context used for inflating rows, loading images and starting activities, together with
 * the caller's list. The list reference is stored as given and read again on every bind and every
 * click, so both see the list's contents at that moment.
 */
public class BrandAdapter extends BaseAdapter {
    private Context context;
    private List<BrandEntity.BodyBean.ResultsBean> list;
    /**
     * Only 0 hides the remark area; every other value shows it for every row.
     */
    private int type;

    public BrandAdapter(Context context, List<BrandEntity.BodyBean.ResultsBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view shows nothing instead of failing.
        // getItem and getView are only asked for positions below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id keeps pointing to the same entry only while
        // the list order stays the same.
        return position;
    }

    @Override
    public View getView(final int position, View rmconvertView, ViewGroup parent) {
        // A row is inflated only when the list view offers no recycled one. A recycled row still
        // holds the previous entry's texts, image and visibility until the setters below overwrite
        // them.
        if (rmconvertView == null) {
            rmconvertView = LayoutInflater.from(context).inflate(R.layout.listview_search_brand, null);
        }
        TextView titleTv = ViewHolder.get(rmconvertView, R.id.listview_patent_item_title_tv);
        //商标所属类别
        TextView typeTv = ViewHolder.get(rmconvertView, R.id.listview_brand_item_type_tv);
        //状态
        TextView statusTv = ViewHolder.get(rmconvertView, R.id.listview_patent_item_status_tv);
        //注册号
        TextView numberTv = ViewHolder.get(rmconvertView, R.id.listview_patent_item_number_tv);
        //申请时间
        TextView timeTv = ViewHolder.get(rmconvertView, R.id.listview_patent_item_time_tv);
        //类型标签
        TextView typesTv = ViewHolder.get(rmconvertView, R.id.listview_patent_item_type_tv);
        //备注
        LinearLayout remarkLl = ViewHolder.get(rmconvertView, R.id.listview_patent_item_remark_ll);
        ImageView logoIv = ViewHolder.get(rmconvertView, R.id.listview_patent_item_iv);

        // The tag text is the same for every row.
        typesTv.setText("商标");

        // Visibility is set in both branches because a recycled row may arrive with the other
        // state.
        if (type == 0) {
            remarkLl.setVisibility(View.GONE);
        } else {
            remarkLl.setVisibility(View.VISIBLE);
        }
        if (list.get(position) != null) {
            // An image value that already has an http or https scheme is loaded as it is. Any
            // other value is treated as a path on a fixed image host, so "a.jpg" becomes that host
            // prefix followed by "a.jpg". In both cases the error drawable is passed as Glide's
            // thumbnail request, so it stands in until the full image arrives.
            if (list.get(position).getTmImg().startsWith("http://") || list.get(position).getTmImg().startsWith("https://")) {
                Glide.with(context).load(list.get(position).getTmImg()).
                        thumbnail(Glide.with(context).load(R.mipmap.img_load_error)).into(logoIv);
            } else {
                Glide.with(context).load("http://tmpic.tmkoo.com/" + list.get(position).getTmImg()).
                        thumbnail(Glide.with(context).load(R.mipmap.img_load_error)).into(logoIv);
            }
            titleTv.setText(list.get(position).getTmName());
            // Status, registration number and application date get a fixed label prefix. A null
            // value would appear as the text "null" after the label.
            statusTv.setText("状态：" + list.get(position).getCurrentStatus());
            numberTv.setText("注册号：" + list.get(position).getRegNo());
            timeTv.setText("申请时间：" + list.get(position).getAppDate());
            // Maps the class number, compared as a string from "1" to "45", to its label. For
            // example, "25" shows 第25类 服装鞋帽. The match must be exact, so "01" or "46" matches no
            // branch and typeTv is cleared for that row.
            if (list.get(position).getIntCls().equals("1")) {
                typeTv.setText("商标类型：第1类 化学原料");
            } else if (list.get(position).getIntCls().equals("2")) {
                typeTv.setText("商标类型：第2类 颜料油漆");
            } else if (list.get(position).getIntCls().equals("3")) {
                typeTv.setText("商标类型：第3类 日化用品");
            } else if (list.get(position).getIntCls().equals("4")) {
                typeTv.setText("商标类型：第4类 燃料油脂");
            } else if (list.get(position).getIntCls().equals("5")) {
                typeTv.setText("商标类型：第5类 医药");
            } else if (list.get(position).getIntCls().equals("6")) {
                typeTv.setText("商标类型：第6类 金属材料");
            } else if (list.get(position).getIntCls().equals("7")) {
                typeTv.setText("商标类型：第7类 机械设备");
            } else if (list.get(position).getIntCls().equals("8")) {
                typeTv.setText("商标类型：第8类 手工器械");
            } else if (list.get(position).getIntCls().equals("9")) {
                typeTv.setText("商标类型：第9类 科学仪器");
            } else if (list.get(position).getIntCls().equals("10")) {
                typeTv.setText("商标类型：第10类 医疗器械");
            }else if (list.get(position).getIntCls().equals("11")) {
                typeTv.setText("商标类型：第11类 灯具空调");
            } else if (list.get(position).getIntCls().equals("12")) {
                typeTv.setText("商标类型：第12类 运输工具");
            } else if (list.get(position).getIntCls().equals("13")) {
                typeTv.setText("商标类型：第13类 军火烟火");
            } else if (list.get(position).getIntCls().equals("14")) {
                typeTv.setText("商标类型：第14类 珠宝钟表");
            } else if (list.get(position).getIntCls().equals("15")) {
                typeTv.setText("商标类型：第15类 乐器");
            } else if (list.get(position).getIntCls().equals("16")) {
                typeTv.setText("商标类型：第16类 办公用品");
            } else if (list.get(position).getIntCls().equals("17")) {
                typeTv.setText("商标类型：第17类 橡胶制品");
            } else if (list.get(position).getIntCls().equals("18")) {
                typeTv.setText("商标类型：第18类 皮革制品");
            }else if (list.get(position).getIntCls().equals("19")) {
                typeTv.setText("商标类型：第19类 建筑材料");
            } else if (list.get(position).getIntCls().equals("20")) {
                typeTv.setText("商标类型：第20类 家具");
            } else if (list.get(position).getIntCls().equals("21")) {
                typeTv.setText("商标类型：第21类 厨房洁具");
            } else if (list.get(position).getIntCls().equals("22")) {
                typeTv.setText("商标类型：第22类 绳网袋篷");
            } else if (list.get(position).getIntCls().equals("23")) {
                typeTv.setText("商标类型：第23类 纱线丝");
            } else if (list.get(position).getIntCls().equals("24")) {
                typeTv.setText("商标类型：第24类 布料床单");
            } else if (list.get(position).getIntCls().equals("25")) {
                typeTv.setText("商标类型：第25类 服装鞋帽");
            }else if (list.get(position).getIntCls().equals("26")) {
                typeTv.setText("商标类型：第26类 纽扣拉链");
            } else if (list.get(position).getIntCls().equals("27")) {
                typeTv.setText("商标类型：第27类 地毯席垫");
            } else if (list.get(position).getIntCls().equals("28")) {
                typeTv.setText("商标类型：第28类 健身器材");
            } else if (list.get(position).getIntCls().equals("29")) {
                typeTv.setText("商标类型：第29类 食品");
            } else if (list.get(position).getIntCls().equals("30")) {
                typeTv.setText("商标类型：第30类 方便食品");
            } else if (list.get(position).getIntCls().equals("31")) {
                typeTv.setText("商标类型：第31类 饲料种子");
            } else if (list.get(position).getIntCls().equals("32")) {
                typeTv.setText("商标类型：第32类 啤酒饮料");
            }else if (list.get(position).getIntCls().equals("33")) {
                typeTv.setText("商标类型：第33类 酒");
            } else if (list.get(position).getIntCls().equals("34")) {
                typeTv.setText("商标类型：第34类 烟草烟具");
            } else if (list.get(position).getIntCls().equals("35")) {
                typeTv.setText("商标类型：第35类 广告销售");
            } else if (list.get(position).getIntCls().equals("36")) {
                typeTv.setText("商标类型：第36类 金融物管");
            } else if (list.get(position).getIntCls().equals("37")) {
                typeTv.setText("商标类型：第37类 建筑修理");
            } else if (list.get(position).getIntCls().equals("38")) {
                typeTv.setText("商标类型：第38类 通讯服务");
            } else if (list.get(position).getIntCls().equals("39")) {
                typeTv.setText("商标类型：第39类 运输储藏");
            }else if (list.get(position).getIntCls().equals("40")) {
                typeTv.setText("商标类型：第40类 材料加工");
            } else if (list.get(position).getIntCls().equals("41")) {
                typeTv.setText("商标类型：第41类 教育娱乐");
            } else if (list.get(position).getIntCls().equals("42")) {
                typeTv.setText("商标类型：第42类 网站服务");
            } else if (list.get(position).getIntCls().equals("43")) {
                typeTv.setText("商标类型：第43类 餐饮住宿");
            } else if (list.get(position).getIntCls().equals("44")) {
                typeTv.setText("商标类型：第44类 医疗园艺");
            } else if (list.get(position).getIntCls().equals("45")) {
                typeTv.setText("商标类型：第45类 社会服务");
            } else {
                // The label is cleared instead of left alone, because a recycled row could
                // otherwise keep the previous entry's class label.
                typeTv.setText("");
            }
        }

        // A new listener is attached on every bind and replaces the one from the row's previous
        // position. It captures only the position and reads the list when clicked, so it uses
        // whatever entry is at that index at the time of the tap.
        rmconvertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail page opens only when ToolUtil.isFastDoubleClick returns false for
                // this tap.
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(context, IntentWebsActivity.class);
                    // The query values are appended as they are. For example, regNo "123" and
                    // intCls "25" give ".../trademark/info?regNo=123&intCls=25&usrId=" followed by
                    // the value of MyApplication.getUid().
                    intent.putExtra("url", "http://app.ipmall.example/" + "trademark/info?regNo=" + list.get(position).getRegNo() + "&intCls="
                            + list.get(position).getIntCls() + "&usrId=" + MyApplication.getUid());
                    // IntentWebsActivity reads the "url", "title" and "type" extras. This adapter
                    // always sends "type" as the string "2".
                    intent.putExtra("title", "商标详情");
                    intent.putExtra("type", "2");
                    context.startActivity(intent);
                }
            }
        });

        // The returned view may be the recycled one passed in, now rebound to this position.
        return rmconvertView;
    }
}
