package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravidor.R;
import com.bravidor.bean.BrandEntity;
import com.bravidor.bean.ContentBean;
import com.bravidor.bean.CopyRightCrEntity;
import com.bravidor.bean.CopyRightWorksEntity;
import com.bravidor.ui.activity.CopyRightDetailActivity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements are held as plain Objects so the four bean classes can share one list, and
 * getItemViewType recovers each element's kind with instanceof checks.
 */
public class CompanyAllAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the elements in insertion order; an index here is the adapter position used by
     * getItem, getView and the click listener.
     */
    private List<Object> list = new ArrayList<>();
    /**
     * ListView needs view type ids from 0 to getViewTypeCount() - 1, so these four ids run 0 to 3
     * and the count returned below is 4.
     */
    private final int TYPE1 = 0;
    private final int TYPE2 = 1;
    private final int TYPE3 = 2;
    private final int TYPE4 = 3;

    public CompanyAllAdapter(Context context) {
        this.context = context;
    }

    //添加数据
    public void addPatentData(List<ContentBean> data) {
        // Appends without calling notifyDataSetChanged, so the ListView only redraws once a caller
        // notifies it; deleteData, by contrast, notifies at once.
        list.addAll(data);
    }

    public void addBrandData(List<BrandEntity.BodyBean.ResultsBean> data) {
        list.addAll(data);
    }

    public void addCopyData(List<CopyRightCrEntity.BodyBean.ResultBean.CrListBean> data) {
        list.addAll(data);
    }

    public void addCopyData2(List<CopyRightWorksEntity.BodyBean.ResultBean.WorksListBean> data) {
        list.addAll(data);
    }

    //清空数据
    public void deleteData() {
        // Clearing and notifying together makes the ListView drop every row immediately.
        list.clear();
        notifyDataSetChanged();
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
        // The id is just the position, so an id names a different item after deleteData and a new
        // batch.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, and an element that matches none of the four classes is
        // reported as TYPE1.
        if (list.get(position) instanceof ContentBean) {
            return TYPE1;
        }else if (list.get(position) instanceof BrandEntity.BodyBean.ResultsBean) {
            return TYPE2;
        }else if (list.get(position) instanceof CopyRightCrEntity.BodyBean.ResultBean.CrListBean){
            return TYPE3;
        }else if (list.get(position) instanceof CopyRightWorksEntity.BodyBean.ResultBean.WorksListBean){
            return TYPE4;
        }else {
            return TYPE1;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The type is computed once and reused for inflating, for binding and, through the
        // listener, for choosing what a tap opens.
        int type = getItemViewType(position);//获取当前需要渲染视图类型
        final int type1 = type;
        if (convertView == null) {
            switch (type){
                case TYPE1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_search_patent, null);
                    break;
                case TYPE2:
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_search_brand, null);
                    break;
                case TYPE3:
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_copyright_item, null);
                    break;
                case TYPE4:
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_copyright_item, null);
                    break;
            }
        }
        switch (type){
            case TYPE1:
                // The patent row is inflated again on every call, so its views start from the
                // layout defaults each time and keep nothing from an earlier item.
                convertView= LayoutInflater.from(context).inflate(R.layout.listview_search_patent, null);
                ImageView logoIv1 = ViewHolder.get(convertView, R.id.listview_search_patent_item_iv);
                TextView typeTv1 = ViewHolder.get(convertView, R.id.listview_search_patent_item_type_tv);
                TextView titleTv1 = ViewHolder.get(convertView, R.id.listview_search_patent_item_title_tv);
                TextView statusTv1 = ViewHolder.get(convertView, R.id.listview_search_patent_item_status_tv);
                TextView numberTv1 = ViewHolder.get(convertView, R.id.listview_search_patent_number_tv);
                TextView timeTv1 = ViewHolder.get(convertView, R.id.listview_search_patent_item_remark_tv);
                TextView personTv1 = ViewHolder.get(convertView, R.id.listview_search_patent_item_person_tv);
                // When the element is null the fresh row stays as inflated.
                if (list.get(position) != null) {
                    final ContentBean data = (ContentBean) list.get(position);
                    // Maps the kind code to a label: A, B or C give 发明专利, U or Y give 实用新型, D or S
                    // give 外观专利, so "U" shows 类型：实用新型. An empty code shows just 类型：, and any other
                    // non-empty code sets nothing, leaving the layout's text.
                    if(ToolUtil.StringIsEmpty(data.getPKIND_S())) {
                        statusTv1.setText("类型：");
                    }else {
                        if(data.getPKIND_S().equals("A")||data.getPKIND_S().equals("B")
                                ||data.getPKIND_S().equals("C")){
                            statusTv1.setText("类型："+"发明专利");
                        }else if(data.getPKIND_S().equals("U")||data.getPKIND_S().equals("Y")){
                            statusTv1.setText("类型："+"实用新型");
                        }else if(data.getPKIND_S().equals("D")||data.getPKIND_S().equals("S")){
                            statusTv1.setText("类型："+"外观专利");
                        }
                    }

                    // The bundled error image is requested as a Glide thumbnail, so it is shown
                    // while the GIF_URL image loads.
                    Glide.with(context).load(data.getGIF_URL()).thumbnail(Glide.with(context).load(R.mipmap.img_load_error)).into(logoIv1);
                    // VALID has no else branch, so an empty value leaves typeTv1 with the layout's
                    // text.
                    if(!ToolUtil.StringIsEmpty(data.getVALID())){
                        typeTv1.setText(data.getVALID());
                    }
                    if(!ToolUtil.StringIsEmpty(data.getTITLE())){
                        titleTv1.setText(data.getTITLE());
                    }else {
                        titleTv1.setText("");
                    }
                    // Empty fields fall back to their bare label, so an empty PN still shows 公开号：.
                    if(!ToolUtil.StringIsEmpty(data.getPN())){
                        numberTv1.setText("公开号："+data.getPN());
                    }else {
                        numberTv1.setText("公开号：");
                    }
                    if(!ToolUtil.StringIsEmpty(data.getPBD())) {
                        timeTv1.setText("公开日期："+data.getPBD());
                    }else {
                        timeTv1.setText("公开日期：");
                    }
                    if(!ToolUtil.StringIsEmpty(data.getAN())) {
                        personTv1.setText("申请人："+data.getAN());
                    }else {
                        personTv1.setText("申请人：");
                    }
                }
                break;
            case TYPE2:
                // Unlike TYPE1, this branch reuses convertView, so if the element is null the row
                // keeps an earlier trademark's text in every view except the fixed 商标 label set
                // below.
                TextView typeTv = ViewHolder.get(convertView, R.id.listview_patent_item_type_tv);
                TextView typesTv = ViewHolder.get(convertView, R.id.listview_brand_item_type_tv);
                TextView titleTv = ViewHolder.get(convertView, R.id.listview_patent_item_title_tv);
                TextView statusTv = ViewHolder.get(convertView, R.id.listview_patent_item_status_tv);
                TextView numberTv = ViewHolder.get(convertView, R.id.listview_patent_item_number_tv);
                TextView timeTv = ViewHolder.get(convertView, R.id.listview_patent_item_time_tv);
                ImageView logoIv = ViewHolder.get(convertView, R.id.listview_patent_item_iv);
                typeTv.setText("商标");
                if (list.get(position) != null) {
                   final BrandEntity.BodyBean.ResultsBean data = (BrandEntity.BodyBean.ResultsBean) list.get(position);
                    Glide.with(context).load(data.getTmImg()).thumbnail(Glide.with(context).load(R.mipmap.img_load_error)).into(logoIv);
                    // Brand fields are joined straight into the labels without empty checks, so a
                    // null field shows as the text null after its label.
                    titleTv.setText(data.getTmName());
                    statusTv.setText("状态："+data.getCurrentStatus());
                    numberTv.setText("注册号："+data.getRegNo());
                    timeTv.setText("申请时间："+data.getAppDate());
                   // IntCls is compared as text, so only "1" to "45" match; a value such as "01"
                   // does not. An unmatched class shows the label with no class name.
                   if(data.getIntCls().equals("1")) {
                       typesTv.setText("商标类型："+"第1类 化学原料");
                   }else if(data.getIntCls().equals("2")){
                       typesTv.setText("商标类型："+"第2类 颜料油漆");
                   }else if(data.getIntCls().equals("3")){
                       typesTv.setText("商标类型："+"第3类 日化用品");
                   }else if(data.getIntCls().equals("4")){
                       typesTv.setText("商标类型："+"第4类 燃料油脂");
                   }else if(data.getIntCls().equals("5")){
                       typesTv.setText("商标类型："+"第5类 医药");
                   }else if(data.getIntCls().equals("6")){
                       typesTv.setText("商标类型："+"第6类 金属材料");
                   }else if(data.getIntCls().equals("7")){
                       typesTv.setText("商标类型："+"第7类 机械设备");
                   }else if(data.getIntCls().equals("8")){
                       typesTv.setText("商标类型："+"第8类 手工器械");
                   }else if(data.getIntCls().equals("9")){
                       typesTv.setText("商标类型："+"第9类 科学仪器");
                   }else if(data.getIntCls().equals("10")){
                       typesTv.setText("商标类型："+"第10类 医疗器械");
                   }else if(data.getIntCls().equals("11")){
                       typesTv.setText("商标类型："+"第11类 灯具空调");
                   }else if(data.getIntCls().equals("12")){
                       typesTv.setText("商标类型："+"第12类 运输工具");
                   }else if(data.getIntCls().equals("13")){
                       typesTv.setText("商标类型："+"第13类 军火烟火");
                   }else if(data.getIntCls().equals("14")){
                       typesTv.setText("商标类型："+"第14类 珠宝钟表");
                   }else if(data.getIntCls().equals("15")){
                       typesTv.setText("商标类型："+"第15类 乐器");
                   }else if(data.getIntCls().equals("16")){
                       typesTv.setText("商标类型："+"第16类 办公用品");
                   }else if(data.getIntCls().equals("17")){
                       typesTv.setText("商标类型："+"第17类 橡胶制品");
                   }else if(data.getIntCls().equals("18")){
                       typesTv.setText("商标类型："+"第18类 皮革制品");
                   }else if(data.getIntCls().equals("19")){
                       typesTv.setText("商标类型："+"第19类 建筑材料");
                   }else if(data.getIntCls().equals("20")){
                       typesTv.setText("商标类型："+"第20类 家具");
                   }else if(data.getIntCls().equals("21")){
                       typesTv.setText("商标类型："+"第21类 厨房洁具");
                   }else if(data.getIntCls().equals("22")){
                       typesTv.setText("商标类型："+"第22类 绳网袋篷");
                   }else if(data.getIntCls().equals("23")){
                       typesTv.setText("商标类型："+"第23类 纱线丝");
                   }else if(data.getIntCls().equals("24")){
                       typesTv.setText("商标类型："+"第24类 布料床单");
                   }else if(data.getIntCls().equals("25")){
                       typesTv.setText("商标类型："+"第25类 服装鞋帽");
                   }else if(data.getIntCls().equals("26")){
                       typesTv.setText("商标类型："+"第26类 纽扣拉链");
                   }else if(data.getIntCls().equals("27")){
                       typesTv.setText("商标类型："+"第27类 地毯席垫");
                   }else if(data.getIntCls().equals("28")){
                       typesTv.setText("商标类型："+"第28类 健身器材");
                   }else if(data.getIntCls().equals("29")){
                       typesTv.setText("商标类型："+"第29类 食品");
                   }else if(data.getIntCls().equals("30")){
                       typesTv.setText("商标类型："+"第30类 方便食品");
                   }else if(data.getIntCls().equals("31")){
                       typesTv.setText("商标类型："+"第31类 饲料种子");
                   }else if(data.getIntCls().equals("32")){
                       typesTv.setText("商标类型："+"第32类 啤酒饮料");
                   }else if(data.getIntCls().equals("33")){
                       typesTv.setText("商标类型："+"第33类 酒");
                   }else if(data.getIntCls().equals("34")){
                       typesTv.setText("商标类型："+"第34类 烟草烟具");
                   }else if(data.getIntCls().equals("35")){
                       typesTv.setText("商标类型："+"第35类 广告销售");
                   }else if(data.getIntCls().equals("36")){
                       typesTv.setText("商标类型："+"第36类 金融物管");
                   }else if(data.getIntCls().equals("37")){
                       typesTv.setText("商标类型："+"第37类 建筑修理");
                   }else if(data.getIntCls().equals("38")){
                       typesTv.setText("商标类型："+"第38类 通讯服务");
                   }else if(data.getIntCls().equals("39")){
                       typesTv.setText("商标类型："+"第39类 运输储藏");
                   }else if(data.getIntCls().equals("40")){
                       typesTv.setText("商标类型："+"第40类 材料加工");
                   }else if(data.getIntCls().equals("41")){
                       typesTv.setText("商标类型："+"第41类 教育娱乐");
                   }else if(data.getIntCls().equals("42")){
                       typesTv.setText("商标类型："+"第42类 网站服务");
                   }else if(data.getIntCls().equals("43")){
                       typesTv.setText("商标类型："+"第43类 餐饮住宿");
                   }else if(data.getIntCls().equals("44")){
                       typesTv.setText("商标类型："+"第44类 医疗园艺");
                   }else if(data.getIntCls().equals("45")){
                       typesTv.setText("商标类型："+"第45类 社会服务");
                   }else {
                       // Writing the bare label here keeps a recycled row from showing the class
                       // name of an earlier trademark.
                       typesTv.setText("商标类型：");
                   }

                }

                break;
            case TYPE3:
                TextView titleTv2 = ViewHolder.get(convertView, R.id.listview_copyright_item_title_tv);
                TextView typeTv2 = ViewHolder.get(convertView, R.id.listview_copyright_item_type_tv);
                TextView nameTv2 = ViewHolder.get(convertView, R.id.listview_copyright_item_simple_name_tv);
                TextView numberTv2 = ViewHolder.get(convertView, R.id.listview_copyright_item_number_tv);
                TextView timeTv2 = ViewHolder.get(convertView, R.id.listview_copyright_item_time_tv);
                TextView finishTimeTv2 = ViewHolder.get(convertView, R.id.listview_copyright_item_finish_time_tv);
                TextView createTimeTv2 = ViewHolder.get(convertView, R.id.listview_copyright_item_create_time_tv);
                TextView stateTv2 = ViewHolder.get(convertView, R.id.listview_copyright_item_state_tv);
                // These three views are hidden on every bind because a CrListBean row shows only
                // the title, owner, number and two dates.
                createTimeTv2.setVisibility(View.GONE);
                typeTv2.setVisibility(View.GONE);
                finishTimeTv2.setVisibility(View.GONE);
                if (list.get(position) != null) {
                    final CopyRightCrEntity.BodyBean.ResultBean.CrListBean data = (CopyRightCrEntity.BodyBean.ResultBean.CrListBean) list.get(position);
                    titleTv2.setText(data.getName());
                    nameTv2.setText("拥有者："+data.getOwner());
                    numberTv2.setText("登记号："+data.getNumber());
                    // The record date is shown without a label, and the post date goes into the
                    // state view.
                    timeTv2.setText(data.getRecordDate());
                    stateTv2.setText(data.getPostDate());

                }
                break;
            case TYPE4:
                TextView titleTv3 = ViewHolder.get(convertView, R.id.listview_copyright_item_title_tv);
                TextView typeTv3 = ViewHolder.get(convertView, R.id.listview_copyright_item_type_tv);
                TextView nameTv3 = ViewHolder.get(convertView, R.id.listview_copyright_item_simple_name_tv);
                TextView numberTv3 = ViewHolder.get(convertView, R.id.listview_copyright_item_number_tv);
                TextView timeTv3 = ViewHolder.get(convertView, R.id.listview_copyright_item_time_tv);
                TextView finishTimeTv3 = ViewHolder.get(convertView, R.id.listview_copyright_item_finish_time_tv);
                TextView createTimeTv3 = ViewHolder.get(convertView, R.id.listview_copyright_item_create_time_tv);
                // TYPE4 hides the same three views but never writes the state view, so it keeps
                // whatever the layout defines.
                createTimeTv3.setVisibility(View.GONE);
                typeTv3.setVisibility(View.GONE);
                finishTimeTv3.setVisibility(View.GONE);
                if (list.get(position) != null) {
                    final CopyRightWorksEntity.BodyBean.ResultBean.WorksListBean data = (CopyRightWorksEntity.BodyBean.ResultBean.WorksListBean) list.get(position);
                    titleTv3.setText(data.getName());
                    nameTv3.setText("拥有者："+data.getOwner());
                    numberTv3.setText("登记号："+data.getNumber());
                    // Works entries show a single date, prefixed with 时间：.
                    timeTv3.setText("时间："+data.getDate());

                }
                break;
        }


//        添加点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is acted on only when ToolUtil.isFastDoubleClick() returns false;
                // otherwise the click does nothing.
                if(!ToolUtil.isFastDoubleClick()) {
                    // The branch is chosen by the type captured at bind time, while the element
                    // itself is read from the list again when the tap happens.
                    switch (type) {
                        case TYPE1:
                            //                    跳到专利详细页面
                            if (MyApplication.getUser_2() == null) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("Login", 1);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, IntentWebsActivity.class);
                                intent.putExtra("title", "专利详情");
                                intent.putExtra("type", "1");
                                // The detail URL adds the user id from MyApplication.getUid() to
                                // the item's ID, PKIND_S and PHYSIC_DB, sent as techId, PKINDS and
                                // physicDb; the share URL below leaves out usrId and ends with
                                // share=1.
                                intent.putExtra("url", "http://app.example/patent/info?app=1" + "&techId=" + ((ContentBean) list.get(position)).getID() +
                                        "&usrId=" + MyApplication.getUid() +
                                        "&PKINDS=" + ((ContentBean) list.get(position)).getPKIND_S() +
                                        "&physicDb=" + ((ContentBean) list.get(position)).getPHYSIC_DB());
                                intent.putExtra("shareUrl", "http://app.example/patent/info?app=1" + "&techId=" + ((ContentBean) list.get(position)).getID() +
                                        "&PKINDS=" + ((ContentBean) list.get(position)).getPKIND_S() +
                                        "&physicDb=" + ((ContentBean) list.get(position)).getPHYSIC_DB() +
                                        "&share=1");
//                    分享需要的字段
                                intent.putExtra("shareType", "2");
                                // shareContent is the applicant name followed by a fixed prompt to
                                // open the details.
                                intent.putExtra("shareTitle", ((ContentBean) list.get(position)).getTITLE());
                                intent.putExtra("shareContent", ((ContentBean) list.get(position)).getAN()+"   点击查看详情");
                                // Only a file path under the external storage root is passed;
                                // nothing in this adapter writes that file.
                                intent.putExtra("shareImage", Environment.getExternalStorageDirectory().getPath() + "/hengguan/patentshare.png");

                                context.startActivity(intent);
                            }
                            break;
                        case TYPE2:
                            if (MyApplication.getUser_2() == null) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("Login", 1);
                                context.startActivity(intent);
                            } else {
                                Intent intent1 = new Intent(context, IntentWebsActivity.class);
                                // Trademark details are keyed by registration number and class,
                                // plus the user id, and no share extras are added for this type.
                                intent1.putExtra("url", "http://app.example/trademark/info" + "?regNo=" + ((BrandEntity.BodyBean.ResultsBean) list.get(position)).getRegNo() +
                                        "&intCls=" + ((BrandEntity.BodyBean.ResultsBean) list.get(position)).getIntCls()
                                        + "&usrId=" + MyApplication.getUid());
                                intent1.putExtra("title", "商标详情");
                                intent1.putExtra("type", "2");
                                context.startActivity(intent1);
                            }
                            break;
                        case TYPE3:
                            // The whole bean goes into the intent under crInfo, so CrListBean has
                            // to be one of the types Intent.putExtra accepts for this call to
                            // compile.
                            final CopyRightCrEntity.BodyBean.ResultBean.CrListBean data = (CopyRightCrEntity.BodyBean.ResultBean.CrListBean) list.get(position);
                            Intent i = new Intent(context, CopyRightDetailActivity.class);
                            i.putExtra("crInfo", data);
                            i.putExtra("type", type1);
                            context.startActivity(i);
                            break;
                        case TYPE4:
                            final CopyRightWorksEntity.BodyBean.ResultBean.WorksListBean data2 = (CopyRightWorksEntity.BodyBean.ResultBean.WorksListBean) list.get(position);
                            Intent intent2 = new Intent(context, CopyRightDetailActivity.class);
                            // Works entries use the key copyInfo instead of crInfo and carry type1
                            // equal to 3 rather than 2.
                            intent2.putExtra("copyInfo", data2);
                            intent2.putExtra("type", type1);
                            context.startActivity(intent2);
                            break;
                    }
                }

                }

        });

        // The row returned is the one inflated or reused above, with its listener already
        // attached.
        return convertView;
    }

}
