/*
 * Shows agents with name, province and city, unit price in yuan, a star rating and their classify
 * names, and turns the row's call button into a call-back request. A tap from a user with no
 * stored user object opens LoginActivity. Otherwise a dialog asks for the user's own mobile number
 * and, once it passes the checks, sends that number together with the agent's number to the
 * callPhone endpoint. The request's result is not shown to the user.
 */
package com.bravidor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.AgentEntity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class AgentListAdapter extends BaseAdapter {

    private Context context;
    private List<AgentEntity> list;
    private String slow;

    public AgentListAdapter(Context context, List<AgentEntity> list, String slow) {
        this.context = context;
        this.list = list;
        this.slow = slow;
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

    @Override public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_agent_list_item, null);
        }

        final TextView nameTv = ViewHolder.get(convertView,R.id.agent_list_item_name_tv);
        final TextView addressTv = ViewHolder.get(convertView,R.id.agent_list_item_address_tv);
        final TextView typesTv = ViewHolder.get(convertView,R.id.agent_list_item_types_tv);
        final TextView phoneTv = ViewHolder.get(convertView,R.id.agent_list_item_qiang_tv);
        final TextView priceTv = ViewHolder.get(convertView,R.id.agent_list_item_price_tv);
        final RatingBar ratingBar = ViewHolder.get(convertView,R.id.agent_list_item_rb);

        if (list.get(position)!= null){
            if (!ToolUtil.StringIsEmpty(list.get(position).getFacilitatorName())){
                nameTv.setText(list.get(position).getFacilitatorName());
            }else {
                nameTv.setText("");
            }

            // Province and city are joined with no separator.
            addressTv.setText(list.get(position).getProvinceName()+list.get(position).getCityName());

            // Unit price is printed as it is, with "元" appended.
            priceTv.setText(list.get(position).getUnitPrice()+"元");

            // 星级取服务评分的最后一位字符
            if (!ToolUtil.StringIsEmpty(list.get(position).getStarService())){
                // The last character must be text parseFloat accepts: a value ending in "4" gives
                // four stars.
                ratingBar.setRating(Float.parseFloat(list.get(position).getStarService().substring(list.get(position).getStarService().length()-1,list.get(position).getStarService().length())));
            }else {
                ratingBar.setRating(0);
            }

            if (list.get(position).getQueryListClassify() == null || list.get(position).getQueryListClassify().isEmpty()){
                typesTv.setText("");
            }else {
                StringBuffer sb = new StringBuffer();
                for (int k = 0; k < list.get(position).getQueryListClassify().size(); k++) {
                    // Every name, the last included, is followed by " | ": names A and B give "A |
                    // B | ".
                    sb.append(list.get(position).getQueryListClassify().get(k).getClassifyName()+" | ");
                }
                typesTv.setText(sb.toString());
            }
        }



        phoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is ignored when isFastDoubleClick returns true.
                if (!ToolUtil.isFastDoubleClick()) {
                    // A null user sends the tap to the login screen, tagged with a Login extra of
                    // 1; the dialog is shown only for a non-null user.
                    if (MyApplication.getUser_2() == null){
                        Intent intent = new Intent(context,LoginActivity.class);
                        intent.putExtra("Login", 1);
                        context.startActivity(intent);
                    }else {
                        // The agent's mobile number is captured now and passed through the dialog
                        // on to callPhone as its second argument.
                        showDialog(list.get(position).getMobilePhone());
                    }
                }

            }
        });

        return convertView;
    }

    private void showDialog(final String call) {
        // A new dialog is built on each tap; it stays open until a valid number is entered, since
        // only the success branch dismisses it.
        final Dialog selectorDialog = new Dialog(context,R.style.Push_Dialog_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agents_phone, null);

        final TextView sureTv = (TextView) view.findViewById(R.id.dialog_agents_sure_tv);
        final EditText phoneEt = (EditText) view.findViewById(R.id.dialog_agents_phone_et);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptiness is tested on trimmed text, but checkPhoneNumber and the request get
                // the untrimmed text.
                if (phoneEt.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToastShortMiddle("请输入您的手机号码");
                } else if (!ToolUtil.checkPhoneNumber(phoneEt.getText().toString())) {
                    ToastUtil.showToastShortMiddle("请输入正确的手机号码");
                } else {
                    callPhone(phoneEt.getText().toString(),call);
                    selectorDialog.dismiss();
                }
            }
        });
        selectorDialog.show();
        // The content view is set after show, so the layout is attached to a dialog that is
        // already showing.
        selectorDialog.setContentView(view);

    }

    /**
     * The user's number is sent first and the agent's second; both callbacks are empty, so neither
     * success nor failure is reported.
     */
    public void callPhone(String phone,String call) {
        Call<BaseEntity> callDate = RetrofitManager.getInstance().getRetrofit()
            .create(RequestApi.class)
            .callPhone(phone, call);
        callDate.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int errCode, String errMsg) {

            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {

            }
        });
    }


}
