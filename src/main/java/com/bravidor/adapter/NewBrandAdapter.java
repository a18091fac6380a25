/*
 * A ListView adapter that draws one row for each trademark search result and opens that
 * trademark's detail page when a row is tapped. Each row shows a logo loaded through Glide, the
 * name and applicant with the first match of the search text coloured, the status, registration
 * number, application date and a class label. A tap sends a user with no session object to
 * LoginActivity. Otherwise queryPerson fetches the profile asynchronously and opens either a web
 * detail page with share extras or PhoneBindActivity. The constructor inflates one phone-binding
 * dialog view with a countdown timer, and showDialog reuses that view on every call.
 */
package com.bravidor.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravidor.R;
import com.bravidor.bean.BrandEntity;
import com.bravidor.bean.UserCenterEntity;
import com.bravidor.customview.MyCountTimer;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.ui.activity.PhoneBindActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class NewBrandAdapter extends BaseAdapter {
    private Context context;
    /**
     * Rows are held by reference, not copied. getCount treats a null list as empty, while getView
     * and queryPerson call list.get directly.
     */
    private List<BrandEntity.BodyBean.ResultsBean> list;
    /**
     * A value of 0 hides each row's remark block. Any other value shows it.
     */
    private int type;
    /**
     * The text to colour in name and applicant. Matching uses String.contains and indexOf, so it
     * is case-sensitive and only the first occurrence gets a span.
     */
    private String searchStr;
    /**
     * Built on the first showDialog call and kept, so later calls show the same dialog instance.
     */
    private Dialog selectorDialog;
    /**
     * Inflated once in the constructor and reused by every dialog show, so its listeners are wired
     * only once.
     */
    private View dialogView;
    private TextView getCodeTv;
    /**
     * Bound to getCodeTv at construction, so it exists before the get-code click handler can start
     * it.
     */
    private MyCountTimer myCountTimer;

    /**
     * The dialog view is inflated with a null parent, so the root layout's own layout params are
     * not applied until it is set as the dialog's content.
     */
    public NewBrandAdapter(Context context, List<BrandEntity.BodyBean.ResultsBean> list, int type, String searchStr) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.searchStr = searchStr;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_brand_phone, null);
        getCodeTv = (TextView) dialogView.findViewById(R.id.brand_phone_getcode_tv);
        myCountTimer = new MyCountTimer(getCodeTv);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never asks getView for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so every field set below must be set again on each
        // bind, or it keeps the previous row's value.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_search_brand_new, null);
        }
        // Every lookup goes through ViewHolder.get on the row view and runs on each bind, for new
        // and recycled rows alike.
        TextView title = ViewHolder.get(convertView, R.id.listview_patent_item_title_tv);
        TextView typeTv = ViewHolder.get(convertView, R.id.listview_brand_item_person_tv);
        TextView type_ = ViewHolder.get(convertView, R.id.listview_brand_item_type_tv);
        TextView status = ViewHolder.get(convertView, R.id.listview_patent_item_status_tv);
        TextView number = ViewHolder.get(convertView, R.id.listview_patent_item_number_tv);
        TextView time = ViewHolder.get(convertView, R.id.listview_patent_item_time_tv);
        TextView idItem = ViewHolder.get(convertView, R.id.listview_patent_item_type_tv);
        LinearLayout hide = ViewHolder.get(convertView, R.id.listview_patent_item_remark_ll);
        ImageView logoIv = ViewHolder.get(convertView, R.id.listview_patent_item_iv);
        idItem.setText("商标");
        // The same LayoutParams object is read from typeTv and handed to type_, so both views
        // share it. The 14-pixel top margin therefore applies to both, and any later change to one
        // changes the other.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) typeTv.getLayoutParams();
        layoutParams.setMargins(0, 14, 0, 0);
        type_.setLayoutParams(layoutParams);
        typeTv.setVisibility(View.VISIBLE);
        // The remark block's visibility is set on every bind because a recycled row may come from
        // either state.
        if (type == 0) {
            hide.setVisibility(View.GONE);
        } else {
            hide.setVisibility(View.VISIBLE);
        }
        // A null entry skips all of the text and image binding below, so a recycled view keeps the
        // content of the row it last showed.
        if (list.get(position) != null) {
            if (list.get(position).getTmImg().startsWith("http://") || list.get(position).getTmImg().startsWith("https://")) {
                Glide.with(context).load(list.get(position).getTmImg()).thumbnail(Glide.with(context).load(R.mipmap.img_load_error)).into(logoIv);
            } else {
                Glide.with(context).load("http://tmpic.tmkoo.com/" + list.get(position).getTmImg()).thumbnail(Glide.with(context).load(R.mipmap.img_load_error)).into(logoIv);
            }
            // For example, a name of "ABC鞋业" with a search of "鞋" gives indexOf 3, so the span
            // covers 3 to 4 and colours only that character.
            if (list.get(position).getTmName().contains(searchStr)) {
                Spannable spannable = new SpannableStringBuilder(list.get(position).getTmName());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#fe6246"));
                spannable.setSpan(span, list.get(position).getTmName().indexOf(searchStr), list.get(position).getTmName().indexOf(searchStr) + searchStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                title.setText(spannable);
            } else {
                title.setText(list.get(position).getTmName());
            }
            // The offsets are computed on the prefixed string, so they already include the
            // four-character label. For example, "申请人：ABC公司" with a search of "公司" gives indexOf 7
            // and a span of 7 to 9.
            if (list.get(position).getApplicantCn().contains(searchStr)) {
                Spannable spannable = new SpannableStringBuilder("申请人：" + list.get(position).getApplicantCn());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#fe6246"));
                spannable.setSpan(span, ("申请人：" + list.get(position).getApplicantCn()).indexOf(searchStr), ("申请人：" + list.get(position).getApplicantCn()).indexOf(searchStr) + searchStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                typeTv.setText(spannable);
            } else {
                typeTv.setText("申请人：" + list.get(position).getApplicantCn());
            }
            // When StringIsEmpty reports the status as empty, the label is written with no span,
            // because the coloured range would be empty.
            if (!ToolUtil.StringIsEmpty(list.get(position).getCurrentStatus())) {
                // For example, "状态：已注册" is 6 characters long, so the span runs from 3 to 6.
                Spannable spannable = new SpannableStringBuilder("状态：" + list.get(position).getCurrentStatus());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#fe6246"));
                // colour only the status value, after the three-character label
                spannable.setSpan(span, 3, ("状态：" + list.get(position).getCurrentStatus()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                status.setText(spannable);
            } else {
                status.setText("状态：" + list.get(position).getCurrentStatus());
            }
            // The registration number and application date are shown exactly as the entity returns
            // them, with no formatting.
            number.setText("注册号：" + list.get(position).getRegNo());
            time.setText("申请时间：" + list.get(position).getAppDate());
            // Only the strings "1" to "45" set this text. Any other value clears type_.
            // The same class-to-name table is repeated in queryPerson, so the two must be changed
            // together.
            if (list.get(position).getIntCls().equals("1")) {
                type_.setText("商标类型：第1类 化学原料");
            } else if (list.get(position).getIntCls().equals("2")) {
                type_.setText("商标类型：第2类 颜料油漆");
            } else if (list.get(position).getIntCls().equals("3")) {
                type_.setText("商标类型：第3类 日化用品");
            } else if (list.get(position).getIntCls().equals("4")) {
                type_.setText("商标类型：第4类 燃料油脂");
            } else if (list.get(position).getIntCls().equals("5")) {
                type_.setText("商标类型：第5类 医药");
            } else if (list.get(position).getIntCls().equals("6")) {
                type_.setText("商标类型：第6类 金属材料");
            } else if (list.get(position).getIntCls().equals("7")) {
                type_.setText("商标类型：第7类 机械设备");
            } else if (list.get(position).getIntCls().equals("8")) {
                type_.setText("商标类型：第8类 手工器械");
            } else if (list.get(position).getIntCls().equals("9")) {
                type_.setText("商标类型：第9类 科学仪器");
            } else if (list.get(position).getIntCls().equals("10")) {
                type_.setText("商标类型：第10类 医疗器械");
            } else if (list.get(position).getIntCls().equals("11")) {
                type_.setText("商标类型：第11类 灯具空调");
            } else if (list.get(position).getIntCls().equals("12")) {
                type_.setText("商标类型：第12类 运输工具");
            } else if (list.get(position).getIntCls().equals("13")) {
                type_.setText("商标类型：第13类 军火烟火");
            } else if (list.get(position).getIntCls().equals("14")) {
                type_.setText("商标类型：第14类 珠宝钟表");
            } else if (list.get(position).getIntCls().equals("15")) {
                type_.setText("商标类型：第15类 乐器");
            } else if (list.get(position).getIntCls().equals("16")) {
                type_.setText("商标类型：第16类 办公用品");
            } else if (list.get(position).getIntCls().equals("17")) {
                type_.setText("商标类型：第17类 橡胶制品");
            } else if (list.get(position).getIntCls().equals("18")) {
                type_.setText("商标类型：第18类 皮革制品");
            } else if (list.get(position).getIntCls().equals("19")) {
                type_.setText("商标类型：第19类 建筑材料");
            } else if (list.get(position).getIntCls().equals("20")) {
                type_.setText("商标类型：第20类 家具");
            } else if (list.get(position).getIntCls().equals("21")) {
                type_.setText("商标类型：第21类 厨房洁具");
            } else if (list.get(position).getIntCls().equals("22")) {
                type_.setText("商标类型：第22类 绳网袋篷");
            } else if (list.get(position).getIntCls().equals("23")) {
                type_.setText("商标类型：第23类 纱线丝");
            } else if (list.get(position).getIntCls().equals("24")) {
                type_.setText("商标类型：第24类 布料床单");
            } else if (list.get(position).getIntCls().equals("25")) {
                type_.setText("商标类型：第25类 服装鞋帽");
            } else if (list.get(position).getIntCls().equals("26")) {
                type_.setText("商标类型：第26类 纽扣拉链");
            } else if (list.get(position).getIntCls().equals("27")) {
                type_.setText("商标类型：第27类 地毯席垫");
            } else if (list.get(position).getIntCls().equals("28")) {
                type_.setText("商标类型：第28类 健身器材");
            } else if (list.get(position).getIntCls().equals("29")) {
                type_.setText("商标类型：第29类 食品");
            } else if (list.get(position).getIntCls().equals("30")) {
                type_.setText("商标类型：第30类 方便食品");
            } else if (list.get(position).getIntCls().equals("31")) {
                type_.setText("商标类型：第31类 饲料种子");
            } else if (list.get(position).getIntCls().equals("32")) {
                type_.setText("商标类型：第32类 啤酒饮料");
            } else if (list.get(position).getIntCls().equals("33")) {
                type_.setText("商标类型：第33类 酒");
            } else if (list.get(position).getIntCls().equals("34")) {
                type_.setText("商标类型：第34类 烟草烟具");
            } else if (list.get(position).getIntCls().equals("35")) {
                type_.setText("商标类型：第35类 广告销售");
            } else if (list.get(position).getIntCls().equals("36")) {
                type_.setText("商标类型：第36类 金融物管");
            } else if (list.get(position).getIntCls().equals("37")) {
                type_.setText("商标类型：第37类 建筑修理");
            } else if (list.get(position).getIntCls().equals("38")) {
                type_.setText("商标类型：第38类 通讯服务");
            } else if (list.get(position).getIntCls().equals("39")) {
                type_.setText("商标类型：第39类 运输储藏");
            } else if (list.get(position).getIntCls().equals("40")) {
                type_.setText("商标类型：第40类 材料加工");
            } else if (list.get(position).getIntCls().equals("41")) {
                type_.setText("商标类型：第41类 教育娱乐");
            } else if (list.get(position).getIntCls().equals("42")) {
                type_.setText("商标类型：第42类 网站服务");
            } else if (list.get(position).getIntCls().equals("43")) {
                type_.setText("商标类型：第43类 餐饮住宿");
            } else if (list.get(position).getIntCls().equals("44")) {
                type_.setText("商标类型：第44类 医疗园艺");
            } else if (list.get(position).getIntCls().equals("45")) {
                type_.setText("商标类型：第45类 社会服务");
            } else {
                // Clearing the text keeps a recycled row from showing the class label of a
                // previous row.
                type_.setText("");
            }
        }
        // The listener is replaced on every bind so it captures this row's position and not the
        // position of the row the recycled view last held.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result from getUser_2 is treated as having no session. The login screen
                // receives the int extra "Login" set to 1.
                if (MyApplication.getUser_2() == null) {
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    intent1.putExtra("Login", 1);
                    context.startActivity(intent1);
                } else {
                    // Opening the detail page needs the user's account, so it waits on the profile
                    // request.
                    queryPerson(position);
                }
            }
        });
        return convertView;
    }

    /**
     * The callback runs after the network round trip and reads list.get(position) at that time, so
     * it uses whatever row sits at that index when the response arrives. The user id sent comes
     * from MyApplication.getUid.
     */
    private void queryPerson(final int position) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryPersonByUsrId(MyApplication.getUid()).enqueue(new BeanCallback<UserCenterEntity>() {
            @Override
            public void onResponse(UserCenterEntity response, int code, String msg) {
                // A missing response, body or user object ends the tap silently, with no screen
                // opened and no message shown.
                if (response != null && response.getBody() != null && response.getBody().getUsr() != null) {
                    // A non-empty account leads to the detail page. An empty one sends the user to
                    // phone binding first.
                    if (!ToolUtil.StringIsEmpty(response.getBody().getUsr().getUsrAccount())) {
                        // The name stays empty for any class value outside "1" to "45". The URL
                        // then carries an empty tradeTypeName parameter, which is appended as it
                        // is and not passed through Uri.encode.
                        String tradeTypeName = "";
                        if (list.get(position).getIntCls().equals("1")) {
                            tradeTypeName = "化学原料";
                        } else if (list.get(position).getIntCls().equals("2")) {
                            tradeTypeName = "颜料油漆";
                        } else if (list.get(position).getIntCls().equals("3")) {
                            tradeTypeName = "日化用品";
                        } else if (list.get(position).getIntCls().equals("4")) {
                            tradeTypeName = "燃料油脂";
                        } else if (list.get(position).getIntCls().equals("5")) {
                            tradeTypeName = "医药";
                        } else if (list.get(position).getIntCls().equals("6")) {
                            tradeTypeName = "金属材料";
                        } else if (list.get(position).getIntCls().equals("7")) {
                            tradeTypeName = "机械设备";
                        } else if (list.get(position).getIntCls().equals("8")) {
                            tradeTypeName = "手工器械";
                        } else if (list.get(position).getIntCls().equals("9")) {
                            tradeTypeName = "科学仪器";
                        } else if (list.get(position).getIntCls().equals("10")) {
                            tradeTypeName = "医疗器械";
                        } else if (list.get(position).getIntCls().equals("11")) {
                            tradeTypeName = "灯具空调";
                        } else if (list.get(position).getIntCls().equals("12")) {
                            tradeTypeName = "运输工具";
                        } else if (list.get(position).getIntCls().equals("13")) {
                            tradeTypeName = "军火烟火";
                        } else if (list.get(position).getIntCls().equals("14")) {
                            tradeTypeName = "珠宝钟表";
                        } else if (list.get(position).getIntCls().equals("15")) {
                            tradeTypeName = "乐器";
                        } else if (list.get(position).getIntCls().equals("16")) {
                            tradeTypeName = "办公用品";
                        } else if (list.get(position).getIntCls().equals("17")) {
                            tradeTypeName = "橡胶制品";
                        } else if (list.get(position).getIntCls().equals("18")) {
                            tradeTypeName = "皮革制品";
                        } else if (list.get(position).getIntCls().equals("19")) {
                            tradeTypeName = "建筑材料";
                        } else if (list.get(position).getIntCls().equals("20")) {
                            tradeTypeName = "家具";
                        } else if (list.get(position).getIntCls().equals("21")) {
                            tradeTypeName = "厨房洁具";
                        } else if (list.get(position).getIntCls().equals("22")) {
                            tradeTypeName = "绳网袋篷";
                        } else if (list.get(position).getIntCls().equals("23")) {
                            tradeTypeName = "纱线丝";
                        } else if (list.get(position).getIntCls().equals("24")) {
                            tradeTypeName = "布料床单";
                        } else if (list.get(position).getIntCls().equals("25")) {
                            tradeTypeName = "服装鞋帽";
                        } else if (list.get(position).getIntCls().equals("26")) {
                            tradeTypeName = "纽扣拉链";
                        } else if (list.get(position).getIntCls().equals("27")) {
                            tradeTypeName = "地毯席垫";
                        } else if (list.get(position).getIntCls().equals("28")) {
                            tradeTypeName = "健身器材";
                        } else if (list.get(position).getIntCls().equals("29")) {
                            tradeTypeName = "食品";
                        } else if (list.get(position).getIntCls().equals("30")) {
                            tradeTypeName = "方便食品";
                        } else if (list.get(position).getIntCls().equals("31")) {
                            tradeTypeName = "饲料种子";
                        } else if (list.get(position).getIntCls().equals("32")) {
                            tradeTypeName = "啤酒饮料";
                        } else if (list.get(position).getIntCls().equals("33")) {
                            tradeTypeName = "酒";
                        } else if (list.get(position).getIntCls().equals("34")) {
                            tradeTypeName = "烟草烟具";
                        } else if (list.get(position).getIntCls().equals("35")) {
                            tradeTypeName = "广告销售";
                        } else if (list.get(position).getIntCls().equals("36")) {
                            tradeTypeName = "金融物管";
                        } else if (list.get(position).getIntCls().equals("37")) {
                            tradeTypeName = "建筑修理";
                        } else if (list.get(position).getIntCls().equals("38")) {
                            tradeTypeName = "通讯服务";
                        } else if (list.get(position).getIntCls().equals("39")) {
                            tradeTypeName = "运输储藏";
                        } else if (list.get(position).getIntCls().equals("40")) {
                            tradeTypeName = "材料加工";
                        } else if (list.get(position).getIntCls().equals("41")) {
                            tradeTypeName = "教育娱乐";
                        } else if (list.get(position).getIntCls().equals("42")) {
                            tradeTypeName = "网站服务";
                        } else if (list.get(position).getIntCls().equals("43")) {
                            tradeTypeName = "餐饮住宿";
                        } else if (list.get(position).getIntCls().equals("44")) {
                            tradeTypeName = "医疗园艺";
                        } else if (list.get(position).getIntCls().equals("45")) {
                            tradeTypeName = "社会服务";
                        }
                        // IntentWebsActivity receives the page URL, title, share URL, share title
                        // and share text as extras.
                        Intent intent = new Intent(context, IntentWebsActivity.class);
                        // The page URL carries the user's id, account and alias, each encoded so
                        // that a space or '&' in them keeps its place in the query. The share URL
                        // below carries only regNo, intCls and share=1, so the shared link holds
                        // no user fields.
                        intent.putExtra("url", "http://app.example/trademark/info?regNo=" + list.get(position).getRegNo() + "&intCls="
                                + list.get(position).getIntCls() + "&usrId=" + Uri.encode(MyApplication.getUid())
                                + "&usrPhone=" + Uri.encode(response.getBody().getUsr().getUsrAccount())
                                + "&usrName=" + Uri.encode(response.getBody().getUsr().getUsrAlias()) + "&tradeTypeName=" + tradeTypeName);
                        intent.putExtra("title", "商标详情");
                        // The type and shareType extras are Strings, so the receiving activity
                        // must read them with getStringExtra. getIntExtra would return its
                        // default.
                        intent.putExtra("type", "2");
                        intent.putExtra("shareUrl", "http://app.example/trademark/info?regNo=" + list.get(position).getRegNo() + "&intCls="
                                + list.get(position).getIntCls() + "&share=1");
                        intent.putExtra("shareType", "3");
                        // For example, a name of "ABC" and a class of "25" give the share title
                        // "ABC第25类".
                        intent.putExtra("shareTitle", list.get(position).getTmName() + "第" + list.get(position).getIntCls() + "类");
                        // The share text is the applicant name followed by three spaces and a
                        // fixed prompt.
                        intent.putExtra("shareContent", list.get(position).getApplicantCn() + "   点击查看详情");
                        context.startActivity(intent);
                    } else {
                        // Here the type extra is the int 0, unlike the String "2" sent to the
                        // detail page, and the phone number extra is empty.
                        Intent intent = new Intent(context, PhoneBindActivity.class);
                        intent.putExtra("phoneNumber", "");
                        intent.putExtra("type", 0);
                        context.startActivity(intent);
                    }
                }
            }

            // A failed request is ignored, with no message and no retry, so the tap appears to do
            // nothing.
            @Override
            public void onResponseFail(Call<UserCenterEntity> call, Throwable t) {

            }
        });
    }

    /**
     * The first call builds the dialog and attaches the click handlers to the shared dialogView.
     * Later calls only show the existing instance, so typed text and the timer's state carry over
     * between shows.
     */
    private void showDialog() {
        if (selectorDialog == null) {
            selectorDialog = new Dialog(context, R.style.Push_Dialog_Fullscreen);
            // A minimum width larger than any screen makes the content fill as much width as the
            // full-screen dialog style allows.
            dialogView.setMinimumWidth(10000);
            final EditText phoneEt = (EditText) dialogView.findViewById(R.id.brand_phone_number_et);
            final EditText codeEt = (EditText) dialogView.findViewById(R.id.brand_phone_code_et);
            TextView sureTv = (TextView) dialogView.findViewById(R.id.brand_phone_bind_tv);
            // The phone check runs in order: an empty field is reported first, then a number that
            // fails checkPhoneNumber. Only a number that passes both starts the countdown on this
            // button.
            getCodeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ToolUtil.StringIsEmpty(phoneEt.getText().toString())) {
                        ToastUtil.showToastShortMiddle("手机号码不能为空");
                    } else if (!ToolUtil.checkPhoneNumber(phoneEt.getText().toString())) {
                        ToastUtil.showToastShortMiddle("请输入正确的手机号码");
                    } else {
                        myCountTimer.start();
                    }
                }
            });
            // The checks run in order: empty phone, invalid phone, then empty code. Only the first
            // failing check shows a toast.
            sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ToolUtil.StringIsEmpty(phoneEt.getText().toString())) {
                        ToastUtil.showToastShortMiddle("手机号码不能为空");
                    } else if (!ToolUtil.checkPhoneNumber(phoneEt.getText().toString())) {
                        ToastUtil.showToastShortMiddle("请输入正确的手机号码");
                    } else if (ToolUtil.StringIsEmpty(codeEt.getText().toString())) {
                        ToastUtil.showToastShortMiddle("验证码不能为空");
                    }
                }
            });
            // On the first call the dialog is shown before its content view is set, and tapping
            // outside dismisses it. Dismissal keeps the instance, so the next call takes the else
            // branch.
            selectorDialog.show();
            selectorDialog.setCanceledOnTouchOutside(true);
            selectorDialog.setContentView(dialogView);
        } else {
            // The same dialog and view come back with their earlier state intact.
            selectorDialog.show();
        }
    }
}
