/*
 * Renders patent search results from ContentBean items as rich list rows: image, validity, kind
 * label, highlighted title, publication number and date, and applicant. Tapping a row opens a web
 * page, chosen by the type field. The three-argument constructor leaves type at 0, which leads to
 * a login-gated in-app detail page with share data. Any non-zero value from the four-argument
 * constructor opens an external patent query page keyed by the application number. Rows are
 * recycled, so getView sets every text field on each bind and uses an empty label when data is
 * missing.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravidor.R;
import com.bravidor.bean.ContentBean;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class SearchPatentAdapter extends BaseAdapter {
    private Context context;
    private List<ContentBean> list;
    private String searchStr;
    /**
     * Stays 0 when the three-argument constructor is used; onClick only checks 0 versus non-zero.
     */
    private int type;

    public SearchPatentAdapter(Context context, List<ContentBean> list, String searchStr) {
        this.context = context;
        this.list = list;
        this.searchStr = searchStr;
    }

    public SearchPatentAdapter(Context context, List<ContentBean> list, String searchStr, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.searchStr = searchStr;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.listview_search_patent_new, null);
        }
        ImageView logoIv = (ImageView) ViewHolder.get(view, R.id.listview_search_patent_item_iv);
        TextView typeTv = (TextView) ViewHolder.get(view, R.id.listview_search_patent_item_type_tv);
        TextView titleTv = (TextView) ViewHolder.get(view, R.id.listview_search_patent_item_title_tv);
        TextView statusTv = (TextView) ViewHolder.get(view, R.id.listview_search_patent_item_status_tv);
        TextView noTv = (TextView) ViewHolder.get(view, R.id.listview_search_patent_number_tv);
        TextView remarkTv = (TextView) ViewHolder.get(view, R.id.listview_search_patent_item_remark_tv);
        TextView personTv = (TextView) ViewHolder.get(view, R.id.listview_search_patent_item_person_tv);
        if (list.get(position) != null) {
            // The bundled error image is requested as a thumbnail, so it shows in logoIv until the
            // GIF_URL image has loaded.
            Glide.with(context).load(list.get(position).getGIF_URL())
                    .thumbnail(Glide.with(context).load(R.mipmap.img_load_error))
                    .into(logoIv);
            // Each branch below sets some text, so a recycled row never keeps the previous item's
            // label.
            if (!ToolUtil.StringIsEmpty(list.get(position).getPKIND_S())) {
                // PKIND_S codes map to three labels: A/B/C, U/Y and D/S. Any other non-empty code
                // shows the bare label.
                if (list.get(position).getPKIND_S().equals("A") || list.get(position).getPKIND_S().equals("B") || list.get(position).getPKIND_S().equals("C")) {
                    statusTv.setText("类型：发明专利");
                } else if (list.get(position).getPKIND_S().equals("U") || list.get(position).getPKIND_S().equals("Y")) {
                    statusTv.setText("类型：实用新型");
                } else if (list.get(position).getPKIND_S().equals("D") || list.get(position).getPKIND_S().equals("S")) {
                    statusTv.setText("类型：外观专利");
                } else {
                    statusTv.setText("类型：");
                }
            } else {
                statusTv.setText("类型：");
            }
            // VALID is shown as-is without a prefix; an empty value clears the field instead of
            // leaving recycled text.
            if (!ToolUtil.StringIsEmpty(list.get(position).getVALID())) {
                typeTv.setText(list.get(position).getVALID());
            } else {
                typeTv.setText("");
            }
            // Colors the first occurrence of searchStr in the title: the span starts at indexOf
            // and runs searchStr.length() characters.
            if (list.get(position).getTITLE().contains(searchStr)) {
                SpannableStringBuilder builder = new SpannableStringBuilder(list.get(position).getTITLE());
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#fe6246"));
                builder.setSpan(blackSpan, list.get(position).getTITLE().indexOf(searchStr), list.get(position).getTITLE().indexOf(searchStr) + searchStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                titleTv.setText(builder);
            } else {
                titleTv.setText(list.get(position).getTITLE());
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getPN())) {
                noTv.setText("公开号：" + list.get(position).getPN());
            } else {
                noTv.setText("公开号：");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getPBD())) {
                remarkTv.setText("公开日期：" + list.get(position).getPBD());
            } else {
                remarkTv.setText("公开日期：");
            }
            if (!ToolUtil.StringIsEmpty(list.get(position).getAN())) {
                if (list.get(position).getAN().contains(searchStr)) {
                    // The offset is taken from the prefixed string, so the 4-character label
                    // prefix is already counted. For example, applicant "Acme" with search text
                    // "Acme" is colored from 4 to 8.
                    SpannableStringBuilder builder = new SpannableStringBuilder("申请人：" + list.get(position).getAN());
                    ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#fe6246"));
                    builder.setSpan(blackSpan, ("申请人：" + list.get(position).getAN()).indexOf(searchStr), ("申请人：" + list.get(position).getAN()).indexOf(searchStr) + searchStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    personTv.setText(builder);
                } else {
                    personTv.setText("申请人：" + list.get(position).getAN());
                }
            } else {
                personTv.setText("申请人：");
            }
        }

        // Rebound on every bind so the captured position matches the row's current item.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!ToolUtil.isFastDoubleClick()) {
                    if (type == 0) {
                        // With no user from MyApplication.getUser_2(), the login screen opens with
                        // the "Login" extra set to 1 instead of the detail page.
                        if (MyApplication.getUser_2() == null) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("Login", 1);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, IntentWebsActivity.class);
                            intent.putExtra("title", "专利详情");
                            intent.putExtra("type", "1");
                            // The viewing URL carries the user id from MyApplication.getUid(). The
                            // share URL omits it and adds share=1, so a shared link does not
                            // include the viewer's id.
                            intent.putExtra("url", "http://app.sample-host.example/patent/info?app=1&techId=" + list.get(position).getID() + "&usrId=" + MyApplication.getUid() + "&PKINDS=" + list.get(position).getPKIND_S() + "&physicDb=" + list.get(position).getPHYSIC_DB());
                            intent.putExtra("shareUrl", "http://app.sample-host.example/patent/info?app=1&techId=" + list.get(position).getID() + "&PKINDS=" + list.get(position).getPKIND_S() + "&physicDb=" + list.get(position).getPHYSIC_DB() + "&share=1");
                            intent.putExtra("shareType", "2");
                            intent.putExtra("shareTitle", list.get(position).getTITLE());
                            intent.putExtra("shareContent", list.get(position).getAN() + "   点击查看详情");
                            // Only a fixed path under external storage is passed on; this adapter
                            // does not create the image file.
                            intent.putExtra("shareImage", Environment.getExternalStorageDirectory().getPath() + "/hengguan/" + "patentshare.png");
                            context.startActivity(intent);
                        }
                    } else {
                        // Non-zero type skips the login check and the share extras entirely.
                        Intent intent = new Intent(context, IntentWebsActivity.class);
                        intent.putExtra("title", "专利查询");
                        intent.putExtra("type", "1");
                        // Builds the query from the application number with dots and "CN" removed,
                        // so "CN201510012345.6" becomes "2015100123456". The flowno parameter gets
                        // the current time in milliseconds, so each tap produces a different URL.
                        intent.putExtra("url", "http://cpquery.sipo.gov.cn/txnQueryOrdinaryPatents.do?select-key:shenqingh=" + list.get(position).getAPN().replace(".", "").replace("CN", "") + "&select-key:zhuanlimc=&select-key:shenqingrxm=&select-key:zhuanlilx=&select-key:shenqingr_from=&select-key:shenqingr_to=&inner-flag:open-type=window&inner-flag:flowno=" + System.currentTimeMillis() + "");
                        context.startActivity(intent);
                    }

                }
            }
        });
        return view;
    }

}
