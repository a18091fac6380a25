/*
 * Builds a fixed home menu: each row shows the caller's string at that position and an icon chosen
 * by position, and a tap opens the screen tied to that position. Position is the only link between
 * label, icon and destination, so the caller's list order must match both switch statements, which
 * cover positions 0 to 11. Native screens are opened directly. Web destinations go to
 * IntentWebsActivity with a url extra, plus a title or webType for some entries. The user id and
 * phone are read from MyApplication's static getters at tap time, not at bind time.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.ui.activity.ApplyMoneyActivity;
import com.bravidor.ui.activity.BuyPatentActivity;
import com.bravidor.ui.activity.ErrandActivity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.QueryPatentProgressActivity;
import com.bravidor.ui.activity.SearchBrandActivity;
import com.bravidor.ui.activity.SearchPatentActivity;
import com.bravidor.ui.activity.SearchPatentAssessActivity;
import com.bravidor.ui.activity.SearchPropertyActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

public class HomeAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public HomeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list is never indexed in that case.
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
        if (convertView == null) {
            // Only a missing recycled row is inflated; a reused row keeps its views and gets fresh
            // text, icon and listener below.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_home_item, null);
        }
        TextView title = ViewHolder.get(convertView, R.id.listview_home_title);
        ImageView iv = ViewHolder.get(convertView, R.id.listview_home_iv);
        // Only the label comes from the list; the icon and the destination depend on the position
        // alone.
        title.setText(list.get(position));
        // The icon numbers do not follow the positions; for example, position 0 uses home_icon_04
        // and position 2 uses home_icon_01. A position above 11 matches no case, so no image is
        // set here.
        switch (position) {
            case 0:
                iv.setImageResource(R.mipmap.home_icon_04);
                break;
            case 1:
                iv.setImageResource(R.mipmap.home_icon_02);
                break;
            case 2:
                iv.setImageResource(R.mipmap.home_icon_01);
                break;
            case 3:
                iv.setImageResource(R.mipmap.home_icon_07);
                break;
            case 4:
                iv.setImageResource(R.mipmap.home_icon_05);
                break;
            case 5:
                iv.setImageResource(R.mipmap.home_icon_06);
                break;
            case 6:
                iv.setImageResource(R.mipmap.home_icon_08);
                break;
            case 7:
                iv.setImageResource(R.mipmap.home_icon_03);
                break;
            case 8:
                iv.setImageResource(R.mipmap.home_icon_09);
                break;
            case 9:
                iv.setImageResource(R.mipmap.home_icon_10);
                break;
            case 10:
                iv.setImageResource(R.mipmap.home_icon_11);
                break;
            case 11:
                iv.setImageResource(R.mipmap.home_icon_12);
                break;
        }
        // The listener is replaced on each bind and captures the final position, so a reused row
        // opens the destination of its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All destinations are skipped when ToolUtil reports a rapid repeat click.
                if (!ToolUtil.isFastDoubleClick()) {
                    switch (position) {
                        case 0:
                            //综合专利检索
                            Intent mIntent = new Intent(context, SearchPatentActivity.class);
                            context.startActivity(mIntent);
                            break;
                        case 1:
                            //商标搜索
                            Intent intent11 = new Intent(context, SearchBrandActivity.class);
                            context.startActivity(intent11);
                            break;
                        case 2:
                            // 申请贷款
                            Intent intent1 = new Intent(context, ApplyMoneyActivity.class);
                            context.startActivity(intent1);
                            break;
                        case 3:
                            Intent intent5 = new Intent(context, SearchPropertyActivity.class);
                            context.startActivity(intent5);
                            break;
                        case 4:
                            // 专利进度查询
                            Intent intent2 = new Intent(context, QueryPatentProgressActivity.class);
                            context.startActivity(intent2);
                            break;
                        case 5:
                            // 专利价值评估
                            Intent intent3 = new Intent(context, SearchPatentAssessActivity.class);
                            context.startActivity(intent3);
                            break;
                        case 6:
                            // 购买专利
                            Intent intent4 = new Intent(context, BuyPatentActivity.class);
                            context.startActivity(intent4);
                            break;
                        case 7:
                            // 专利运营资格榜
                            Intent intent12 = new Intent(context, IntentWebsActivity.class);
                            // This web entry gets webType "1" and no title extra, unlike the
                            // registration pages further down.
                            intent12.putExtra("url", "http://app.vendor.example/patent/rankList?");
                            intent12.putExtra("webType", "1");
                            context.startActivity(intent12);
                            break;
                        case 8:
                            // 专利申请
                            getMineInfo();
                            break;
                        case 9:
                            // 商标注册
                            Intent intent6 = new Intent(context, IntentWebsActivity.class);
                            // The user id and phone are appended as-is with no URL encoding. If
                            // either getter returns null, the text "null" ends up in the query.
                            intent6.putExtra("url", "http://app.vendor.example/trademark/regtrade?" + "usrId=" + MyApplication
                                    .getUid() + "&userPhone=" + MyApplication.getUserPhone());
                            intent6.putExtra("title", "商标注册");
                            context.startActivity(intent6);
                            break;
                        case 10:
                            // 版权登记
                            Intent intent7 = new Intent(context, IntentWebsActivity.class);
                            // Built the same way as the trademark page, with a different path and
                            // title.
                            intent7.putExtra("url", "http://app.vendor.example/copy/regcopy?" + "usrId=" + MyApplication
                                    .getUid() + "&userPhone=" + MyApplication.getUserPhone());
                            intent7.putExtra("title", "版权登记");
                            context.startActivity(intent7);
                            break;
                        case 11:
                            // 跑腿任务
                            Intent errandIntent = new Intent(context, ErrandActivity.class);
                            context.startActivity(errandIntent);
                            break;
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * 打开专利申请页面，已登录时附带手机号
     */
    private void getMineInfo() {
        // A null result from getUser_2 takes the branch that sends an empty phone, so that url
        // ends in "&userPhone=". Otherwise the phone from MyApplication is appended. Both branches
        // open the same screen with the same title and the same user id.
        if (MyApplication.getUser_2() == null) {
            Intent intent = new Intent(context, IntentWebsActivity.class);
            intent.putExtra("url", "http://app.vendor.example/patent/regpatent?" + "usrId=" + MyApplication.getUid() +
                    "&userPhone=");
            intent.putExtra("title", "专利申请");
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, IntentWebsActivity.class);
            intent.putExtra("url", "http://app.vendor.example/patent/regpatent?" + "usrId=" + MyApplication.getUid() +
                    "&userPhone=" + MyApplication.getUserPhone());
            intent.putExtra("title", "专利申请");
            context.startActivity(intent);
        }
    }
}
