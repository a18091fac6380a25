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
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.MonitoringEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class MonitoringAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list reference itself, not a copy. Later changes to that list show up
     * only after the caller calls notifyDataSetChanged, and the monitor toggle changes items in
     * place.
     */
    private List<MonitoringEntity.BodyBean.ListBean> list;

    public MonitoringAdapter(Context context, List<MonitoringEntity.BodyBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and getItem is never
        // reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id stays with a slot, not with a record, once the
        // list changes.
        return position;
    }


    /**
     * These values double as ListView view-type indexes, so they must stay within 0 to
     * getViewTypeCount() - 1.
     */
    private final int TYPE1 = 0;// 专利
    private final int TYPE2 = 1;// 商标
    private final int TYPE3 = 2;// 版权

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct TYPE values. The ListView keeps one recycle pool per
        // type, which is what lets getView reuse a convertView without checking its layout.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps "1" to TYPE1, "2" to TYPE2 and "3" to TYPE3; any other string falls back to TYPE1.
        // For example, "3" gives 2, while "7" gives 0 and is drawn as a patent row.
        return (list.get(position).getMonitorType().equals("1") ? TYPE1 : (list.get(position).getMonitorType().equals("2") ? TYPE2 : list.get(position).getMonitorType().equals("3") ? TYPE3 : TYPE1));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        // Inflation happens only for a fresh row. A recycled convertView already has the layout
        // for this type because the ListView pools views by getItemViewType. TYPE2 and TYPE3
        // inflate the same layout but still sit in separate pools.
        if (convertView == null) {
            switch (type) {
                case TYPE1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_search_monitoring, null);
                    break;
                case TYPE2:
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_search_brand, null);
                    break;
                case TYPE3:
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_search_brand, null);
                    break;
            }
        }

        // A recycled row still shows the previous record's data, so each branch sets visibility
        // and text on every call, including the empty-value cases, to overwrite it.
        switch (type) {
            case TYPE1: {
                TextView typeTv = ViewHolder.get(convertView, R.id.listview_patent_item_type_tv);
                TextView titleTv = ViewHolder.get(convertView, R.id.listview_patent_item_title_tv);
                TextView statusTv = ViewHolder.get(convertView, R.id.listview_patent_item_status_tv);
                TextView numberTv = ViewHolder.get(convertView, R.id.listview_patent_item_number_tv);
                TextView timeTv = ViewHolder.get(convertView, R.id.listview_patent_item_time_tv);
                TextView remarkTv = ViewHolder.get(convertView, R.id.listview_patent_item_remark_tv);
                ImageView logoIv = ViewHolder.get(convertView, R.id.listview_patent_item_iv);
                TextView typesTv = ViewHolder.get(convertView, R.id.listview_brand_item_type_tv);
                TextView personTv = ViewHolder.get(convertView, R.id.listview_brand_item_person_tv);
                TextView montoringTv = ViewHolder.get(convertView, R.id.listview_patent_add_tv);

                // Visibility is reset on every bind, not only at inflation, because a reused row
                // keeps whatever state the last bind gave it.
                typesTv.setVisibility(View.VISIBLE);
                personTv.setVisibility(View.VISIBLE);
                statusTv.setVisibility(View.GONE);
                typeTv.setVisibility(View.GONE);

                if (list.get(position) != null) {

                    // Glide loads the record's image into the logo, using the bundled error image
                    // as a thumbnail request that shows until the remote image arrives.
                    Glide.with(context).load(list.get(position).getImgUrl()).thumbnail(Glide.with(context).load(R.mipmap.img_load_error)).into(logoIv);

                    // Each of the three known business-type codes gets a fixed label. For any
                    // other non-empty code, the text is left unchanged, so a reused row can keep
                    // its old label.
                    if (!(ToolUtil.StringIsEmpty(list.get(position).getBusiType()))) {
                        if (list.get(position).getBusiType().equals("YWLX02-04-01")) {
                            typesTv.setText("类型：发明专利");
                        } else if (list.get(position).getBusiType().equals("YWLX02-04-02")) {
                            typesTv.setText("类型：实用新型");
                        } else if (list.get(position).getBusiType().equals("YWLX02-04-03")) {
                            typesTv.setText("类型：外观专利");
                        }
                    } else {
                        typesTv.setText("类型：");
                    }

                    if (!(ToolUtil.StringIsEmpty(list.get(position).getNewLegal()))) {
                        typeTv.setText(list.get(position).getNewLegal());
                    }

                    if (!(ToolUtil.StringIsEmpty(list.get(position).getTitle()))) {
                        titleTv.setText(list.get(position).getTitle());
                    } else {
                        titleTv.setText("");
                    }
                    if (!(ToolUtil.StringIsEmpty(list.get(position).getPn()))) {
                        numberTv.setText("公开号：" + list.get(position).getPn());
                    } else {
                        numberTv.setText("公开号：");
                    }
                    if (!(ToolUtil.StringIsEmpty(list.get(position).getPbd()))) {
                        timeTv.setText("公开日期：" + list.get(position).getPbd());
                    } else {
                        timeTv.setText("公开日期：");
                    }
                    if (!(ToolUtil.StringIsEmpty(list.get(position).getRemark()))) {
                        remarkTv.setText(list.get(position).getRemark());
                    } else {
                        remarkTv.setText("暂无动态");
                    }

                    if (!(ToolUtil.StringIsEmpty(list.get(position).getCompanyName()))) {
                        personTv.setText("申请人:" + list.get(position).getCompanyName());
                    } else {
                        personTv.setText("申请人:");
                    }
                    // The monitor label is derived from monitorStatus: "1" shows the cancel text
                    // (取消监控) and any other value shows the add text (添加监控). That is why the
                    // failure path can restore the label just by changing the status and
                    // redrawing.
                    if (list.get(position).getMonitorStatus().equals("1")) {
                        montoringTv.setText("取消监控");
                    } else {
                        montoringTv.setText("添加监控");
                    }
                }

                // A new listener replaces the old one on each bind, so the captured position
                // always matches the record this row now shows.
                montoringTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle decides from the label's current text, not from the model. It
                        // switches the label and the item's status first, then sends the request,
                        // so the UI changes before the server answers.
                        if (montoringTv.getText().toString().equals("添加监控")) {
                            montoringTv.setText("取消监控");
                            list.get(position).setMonitorStatus("1");
                            montoringEdit(list.get(position), "1");
                        } else {
                            montoringTv.setText("添加监控");
                            list.get(position).setMonitorStatus("0");
                            montoringEdit(list.get(position), "0");
                        }
                    }
                });

                break;
            }
            case TYPE2: {
                TextView typeTv = ViewHolder.get(convertView, R.id.listview_patent_item_type_tv);
                TextView typesTv = ViewHolder.get(convertView, R.id.listview_brand_item_type_tv);
                TextView titleTv = ViewHolder.get(convertView, R.id.listview_patent_item_title_tv);
                TextView statusTv = ViewHolder.get(convertView, R.id.listview_patent_item_status_tv);
                TextView numberTv = ViewHolder.get(convertView, R.id.listview_patent_item_number_tv);
                TextView timeTv = ViewHolder.get(convertView, R.id.listview_patent_item_time_tv);
                TextView remarkTv = ViewHolder.get(convertView, R.id.listview_patent_item_remark_tv);
                ImageView logoIv = ViewHolder.get(convertView, R.id.listview_patent_item_iv);

                // Trademark rows print fields without the empty checks used for patents, so a
                // missing value produces text such as "状态：null" from string concatenation.
                typeTv.setText("商标");

                if (list.get(position) != null) {

                    Glide.with(context).load(list.get(position).getImgUrl()).thumbnail(Glide.with(context).load(R.mipmap.img_load_error)).into(logoIv);

                    titleTv.setText(list.get(position).getTitle());
                    statusTv.setText("状态：" + list.get(position).getNewLegal());
                    numberTv.setText("注册号：" + list.get(position).getPn());
                    timeTv.setText("申请时间：" + list.get(position).getPbd());

                    // Classes "1" to "45" each map to a fixed label; for example, "25" yields
                    // "商标类型：第25类 服装鞋帽". Any other value clears the text so a reused row does not
                    // keep an old class.
                    if (list.get(position).getIpc().equals("1")) {
                        typesTv.setText("商标类型：第1类 化学原料");
                    } else if (list.get(position).getIpc().equals("2")) {
                        typesTv.setText("商标类型：第2类 颜料油漆");
                    } else if (list.get(position).getIpc().equals("3")) {
                        typesTv.setText("商标类型：第3类 日化用品");
                    } else if (list.get(position).getIpc().equals("4")) {
                        typesTv.setText("商标类型：第4类 燃料油脂");
                    } else if (list.get(position).getIpc().equals("5")) {
                        typesTv.setText("商标类型：第5类 医药");
                    } else if (list.get(position).getIpc().equals("6")) {
                        typesTv.setText("商标类型：第6类 金属材料");
                    } else if (list.get(position).getIpc().equals("7")) {
                        typesTv.setText("商标类型：第7类 机械设备");
                    } else if (list.get(position).getIpc().equals("8")) {
                        typesTv.setText("商标类型：第8类 手工器械");
                    } else if (list.get(position).getIpc().equals("9")) {
                        typesTv.setText("商标类型：第9类 科学仪器");
                    } else if (list.get(position).getIpc().equals("10")) {
                        typesTv.setText("商标类型：第10类 医疗器械");
                    } else if (list.get(position).getIpc().equals("11")) {
                        typesTv.setText("商标类型：第11类 灯具空调");
                    } else if (list.get(position).getIpc().equals("12")) {
                        typesTv.setText("商标类型：第12类 运输工具");
                    } else if (list.get(position).getIpc().equals("13")) {
                        typesTv.setText("商标类型：第13类 军火烟火");
                    } else if (list.get(position).getIpc().equals("14")) {
                        typesTv.setText("商标类型：第14类 珠宝钟表");
                    } else if (list.get(position).getIpc().equals("15")) {
                        typesTv.setText("商标类型：第15类 乐器");
                    } else if (list.get(position).getIpc().equals("16")) {
                        typesTv.setText("商标类型：第16类 办公用品");
                    } else if (list.get(position).getIpc().equals("17")) {
                        typesTv.setText("商标类型：第17类 橡胶制品");
                    } else if (list.get(position).getIpc().equals("18")) {
                        typesTv.setText("商标类型：第18类 皮革制品");
                    } else if (list.get(position).getIpc().equals("19")) {
                        typesTv.setText("商标类型：第19类 建筑材料");
                    } else if (list.get(position).getIpc().equals("20")) {
                        typesTv.setText("商标类型：第20类 家具");
                    } else if (list.get(position).getIpc().equals("21")) {
                        typesTv.setText("商标类型：第21类 厨房洁具");
                    } else if (list.get(position).getIpc().equals("22")) {
                        typesTv.setText("商标类型：第22类 绳网袋篷");
                    } else if (list.get(position).getIpc().equals("23")) {
                        typesTv.setText("商标类型：第23类 纱线丝");
                    } else if (list.get(position).getIpc().equals("24")) {
                        typesTv.setText("商标类型：第24类 布料床单");
                    } else if (list.get(position).getIpc().equals("25")) {
                        typesTv.setText("商标类型：第25类 服装鞋帽");
                    } else if (list.get(position).getIpc().equals("26")) {
                        typesTv.setText("商标类型：第26类 纽扣拉链");
                    } else if (list.get(position).getIpc().equals("27")) {
                        typesTv.setText("商标类型：第27类 地毯席垫");
                    } else if (list.get(position).getIpc().equals("28")) {
                        typesTv.setText("商标类型：第28类 健身器材");
                    } else if (list.get(position).getIpc().equals("29")) {
                        typesTv.setText("商标类型：第29类 食品");
                    } else if (list.get(position).getIpc().equals("30")) {
                        typesTv.setText("商标类型：第30类 方便食品");
                    } else if (list.get(position).getIpc().equals("31")) {
                        typesTv.setText("商标类型：第31类 饲料种子");
                    } else if (list.get(position).getIpc().equals("32")) {
                        typesTv.setText("商标类型：第32类 啤酒饮料");
                    } else if (list.get(position).getIpc().equals("33")) {
                        typesTv.setText("商标类型：第33类 酒");
                    } else if (list.get(position).getIpc().equals("34")) {
                        typesTv.setText("商标类型：第34类 烟草烟具");
                    } else if (list.get(position).getIpc().equals("35")) {
                        typesTv.setText("商标类型：第35类 广告销售");
                    } else if (list.get(position).getIpc().equals("36")) {
                        typesTv.setText("商标类型：第36类 金融物管");
                    } else if (list.get(position).getIpc().equals("37")) {
                        typesTv.setText("商标类型：第37类 建筑修理");
                    } else if (list.get(position).getIpc().equals("38")) {
                        typesTv.setText("商标类型：第38类 通讯服务");
                    } else if (list.get(position).getIpc().equals("39")) {
                        typesTv.setText("商标类型：第39类 运输储藏");
                    } else if (list.get(position).getIpc().equals("40")) {
                        typesTv.setText("商标类型：第40类 材料加工");
                    } else if (list.get(position).getIpc().equals("41")) {
                        typesTv.setText("商标类型：第41类 教育娱乐");
                    } else if (list.get(position).getIpc().equals("42")) {
                        typesTv.setText("商标类型：第42类 网站服务");
                    } else if (list.get(position).getIpc().equals("43")) {
                        typesTv.setText("商标类型：第43类 餐饮住宿");
                    } else if (list.get(position).getIpc().equals("44")) {
                        typesTv.setText("商标类型：第44类 医疗园艺");
                    } else if (list.get(position).getIpc().equals("45")) {
                        typesTv.setText("商标类型：第45类 社会服务");
                    } else {
                        typesTv.setText("");
                    }

                    if (!(ToolUtil.StringIsEmpty(list.get(position).getRemark()))) {
                        remarkTv.setText(list.get(position).getRemark());
                    } else {
                        remarkTv.setText("暂无动态");
                    }
                }

                break;
            }
            case TYPE3: {
                TextView typeTv = ViewHolder.get(convertView, R.id.listview_patent_item_type_tv);
                TextView copyTypeTv = ViewHolder.get(convertView, R.id.listview_brand_item_type_tv);
                TextView titleTv = ViewHolder.get(convertView, R.id.listview_patent_item_title_tv);
                TextView statusTv = ViewHolder.get(convertView, R.id.listview_patent_item_status_tv);
                TextView numberTv = ViewHolder.get(convertView, R.id.listview_patent_item_number_tv);
                TextView timeTv = ViewHolder.get(convertView, R.id.listview_patent_item_time_tv);
                TextView remarkTv = ViewHolder.get(convertView, R.id.listview_patent_item_remark_tv);
                TextView copyNumberTv = ViewHolder.get(convertView, R.id.listview_copy_item_number_tv);
                TextView copyTimeTv = ViewHolder.get(convertView, R.id.listview_copy_item_create_time_tv);
                LinearLayout timeLl = ViewHolder.get(convertView, R.id.listview_copy_item_create_time_ll);
                ImageView logoIv = ViewHolder.get(convertView, R.id.listview_patent_item_iv);

                timeLl.setVisibility(View.GONE);
                logoIv.setVisibility(View.GONE);
                statusTv.setVisibility(View.GONE);
                copyNumberTv.setVisibility(View.VISIBLE);
                copyTimeTv.setVisibility(View.VISIBLE);

                if (list.get(position) != null) {

                    typeTv.setText("版权");

                    if (list.get(position).getIpc().equals("0")) {
                        copyTypeTv.setText("类型：软件著作权");
                    } else {
                        copyTypeTv.setText("类型：作品著作权");
                    }


                    if (!(ToolUtil.StringIsEmpty(list.get(position).getTitle()))) {
                        titleTv.setText(list.get(position).getTitle());
                    } else {
                        titleTv.setText("");
                    }
                    if (!(ToolUtil.StringIsEmpty(list.get(position).getPn()))) {
                        copyNumberTv.setText("登记号：" + list.get(position).getPn());
                    } else {
                        copyNumberTv.setText("登记号：");
                    }
                    if (!(ToolUtil.StringIsEmpty(list.get(position).getPbd()))) {
                        copyTimeTv.setText("首次发表日期：" + list.get(position).getPbd());
                    } else {
                        copyTimeTv.setText("首次发表日期：");
                    }
                    if (!(ToolUtil.StringIsEmpty(list.get(position).getRemark()))) {
                        remarkTv.setText(list.get(position).getRemark());
                    } else {
                        remarkTv.setText("暂无动态");
                    }
                }

                break;
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ToolUtil.isFastDoubleClick reports as too quick are ignored, so a
                // double tap does not open two screens.
                if (!ToolUtil.isFastDoubleClick()) {
                    switch (type) {
                        case TYPE1:
                            // A patent page needs a signed-in user. With no user, the login screen
                            // opens with the extra "Login" set to 1 and no page is shown.
                            if ((MyApplication.getUser_2()) == null) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("Login", 1);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, IntentWebsActivity.class);
                                intent.putExtra("title","费用信息");
                                intent.putExtra("type", "1");
                                // Two URL forms are used. When pn is non-empty, its last character
                                // is passed as PKINDS, so a number ending in "A" sends "PKINDS=A".
                                // Otherwise PKINDS is sent empty and the monitorId is added
                                // instead.
                                if(list.get(position).getPn()!=null&&!list.get(position).getPn().isEmpty()){
                                    intent.putExtra("url","http://app.iphub.example/patent/info?reviewInfo=1&techId=" + list.get(position).getDataId() +"&physicDb="+list.get(position).getDbName()+ "&usrId=" + MyApplication.getUid() + "" +
                                            "&PKINDS=" + list.get(position).getPn().substring(list.get(position).getPn().length() - 1, list.get(position).getPn().length())+"&userPhone="+ MyApplication.getUserPhone());

                                }else {
                                    intent.putExtra("url", "http://app.iphub.example/patent/info?app=1&techId=" + list.get(position).getDataId() + "&usrId=" + MyApplication.getUid() + "" +
                                            "&PKINDS=&monitorId=" + list.get(position).getMonitorId() +"&physicDb="+list.get(position).getDbName() +"&userPhone="+ MyApplication.getUserPhone());

                                }
                                context.startActivity(intent);
                            }
                            break;
                        case TYPE2:
                            // Trademark rows need no login check and always build the page URL
                            // from the registration number, class, user id and monitorId.
                            Intent intent = new Intent(context, IntentWebsActivity.class);
                            intent.putExtra("type", "2");
                            intent.putExtra("url", "http://app.iphub.example/trademark/info?regNo=" + list.get(position).getPn() + "&intCls=" + list.get(position).getIpc() + "&usrId=" + MyApplication.getUid() + "&monitorId=" + list.get(position).getMonitorId());
                            intent.putExtra("title","费用信息");
                            context.startActivity(intent);

                            break;
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Sends the new monitor status for one record without blocking the UI. The item is already
     * updated before this runs, so only failure needs handling.
     */
    private void montoringEdit(final MonitoringEntity.BodyBean.ListBean item, final String monitorStatus) {
        RequestApi api = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        // The record id is turned into a string with + "", and the user id comes from
        // MyApplication when the request is built.
        Call<BaseEntity> call = api.EditPatentData(MyApplication.getUid(), item.getId() + "", monitorStatus);
        call.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                // A null body or a false success flag is routed into onResponseFail, so a
                // server-side rejection triggers the same revert as a failed call.
                if (result == null || !result.getSuccess()) {
                    onResponseFail(null, null);
                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                // Not applied: the row goes back to the state it had before the tap.
                item.setMonitorStatus(monitorStatus.equals("1") ? "0" : "1");
                // Redrawing all rows makes getView rebuild the toggle label from the reverted
                // status; for example, a failed "1" request sets the status back to "0" and the
                // label back to the add text.
                notifyDataSetChanged();
                ToastUtil.showToastShortMiddle("修改失败,请稍候再试");
            }
        });
    }
}
