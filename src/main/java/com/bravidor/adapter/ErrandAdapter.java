/*
 * Binds errand entries to list rows, each showing price, an official label, title, type text,
 * address, time and a grab button whose state depends on ownership and on the entry's grab flag. A
 * row tap opens the errand detail screen, or the login screen when no user is signed in. A grab
 * tap first runs verifyPhone, whose response either calls robErrand, shows a toast, or opens a
 * dialog. robErrand updates the entry's grab flag and refreshes the list, so the row is rebound
 * with a disabled button.
 */
package com.bravidor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.ErrandEntity;
import com.bravidor.bean.VerifyPhoneEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.ErrandDetailActivity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;

public class ErrandAdapter extends BaseAdapter {

    private Context context;
    private List<ErrandEntity> list;

    public ErrandAdapter(Context context, List<ErrandEntity> list) {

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

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.listview_errand_item, null);
        }

        TextView moneyTv = ViewHolder.get(convertView, R.id.errand_item_money_tv);

        TextView titleTv = ViewHolder.get(convertView, R.id.errand_item_title_tv);

        TextView userTypeTv = ViewHolder.get(convertView, R.id.errand_item_user_type_tv);

        TextView contentTv = ViewHolder.get(convertView, R.id.errand_item_content_tv);

        TextView addressTv = ViewHolder.get(convertView, R.id.errand_item_address_tv);

        TextView timeTv = ViewHolder.get(convertView, R.id.errand_item_time_tv);

        TextView qiangTv = ViewHolder.get(convertView, R.id.errand_item_qiang_tv);

        if (list.get(position) != null) {

            moneyTv.setText(list.get(position).getPrice()+"");

            // A value of "0" or an empty value clears the label, and any other value shows
            // "[官方]".
            if (!ToolUtil.StringIsEmpty(list.get(position).getReseFiel2())){

                if (list.get(position).getReseFiel2().equals("0")){
                    userTypeTv.setText("");
                }else {
                    userTypeTv.setText("[官方]");
                }
            }else {
                userTypeTv.setText("");
            }

            titleTv.setText(list.get(position).getErrandTitle());

            // The domain, errand type and business type names are joined with no separator.
            contentTv.setText(list.get(position).getDomainName()+list.get(position).getErrandTypeName()+list.get(position).getBusiTypeName());

            addressTv.setText(list.get(position).getDwellAddrName());

            timeTv.setText(list.get(position).getTime() + "发布");

            // The poster's user id, turned into a string, is compared with the signed-in uid. An
            // entry posted by the current user gets a grey, disabled "我的差事" label instead of the
            // grab button.
            if ((list.get(position).getUsrId()+"").equals(MyApplication.getUid())){

                qiangTv.setText("我的差事");
                qiangTv.setEnabled(false);
                qiangTv.setTextColor(Color.parseColor("#666666"));

            }else {
                qiangTv.setText("抢单");
                // A grab flag of "0" means the errand is still open, so the button is enabled in
                // white. A flag of "1" means it is already taken, so the button is disabled in
                // grey.
                if (list.get(position).getIsRobOrder().equals("0")){

                    qiangTv.setEnabled(true);
                    qiangTv.setTextColor(Color.parseColor("#ffffff"));

                }else if (list.get(position).getIsRobOrder().equals("1")){
                    qiangTv.setEnabled(false);
                    qiangTv.setTextColor(Color.parseColor("#666666"));
                }
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ToolUtil.isFastDoubleClick()) {

                    // With no signed-in user, the tap opens the login screen with Login=1 instead
                    // of the detail screen. The grab button below uses the same check.
                    if (MyApplication.getUser_2() == null) {

                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("Login", 1);
                        context.startActivity(intent);

                    } else {
                        Intent intent = new Intent(context, ErrandDetailActivity.class);
                        intent.putExtra("errand",(Serializable) list.get(position));
                        context.startActivity(intent);
                    }
                }
            }
        });

        qiangTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ToolUtil.isFastDoubleClick()) {

                    if (MyApplication.getUser_2() == null) {

                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("Login", 1);
                        context.startActivity(intent);

                    } else {

                        // The check runs only while the button reads "抢单", so a tap on an
                        // own-errand label never starts it.
                        if (qiangTv.getText().toString().equals("抢单")){

                            // The position is passed along so that robErrand can update this same
                            // list entry when the response arrives.
                            verifyPhone(list.get(position),position);
                        }

                    }
                }
            }
        });



        return convertView;
    }

    private void showDialog() {
        // Opens a full-screen dialog whose confirm button leads to the web page for becoming an
        // agent.
        final Dialog selectorDialog = new Dialog(context,
                R.style.Push_Dialog_Fullscreen);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_not_login, null);



        TextView sureTv = view.findViewById(R.id.dialog_not_login_sure_tv);



        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current uid is sent as the usrId query parameter of the page address.
                Intent intent = new Intent(context, IntentWebsActivity.class);
                intent.putExtra("url", "http://app.example/faci/join?usrId=" + MyApplication.getUid());
                intent.putExtra("title", "成为代理人");
                context.startActivity(intent);
                selectorDialog.dismiss();
            }
        });
        selectorDialog.show();
        selectorDialog.setContentView(view);

    }

    /**
     * The response body decides the next step. "1" submits the grab, "0" shows an under-review
     * toast, and "-1" shows the dialog. Any other body or a null body does nothing; a failed call
     * shows a toast.
     */
    private void verifyPhone(final ErrandEntity errandEntity, final int p) {

        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .verifyPhone(MyApplication.getUid()).enqueue(new BeanCallback<VerifyPhoneEntity>() {
            @Override
            public void onResponse(VerifyPhoneEntity result, int code, String msg) {

                if (result != null && result.getBody() != null) {

                    if (result.getBody().equals("1")){

                        // The signed-in user's alias is read when the response arrives and is sent
                        // as the name of the user grabbing the errand.
                        robErrand(errandEntity.getErrandId()+"",p,MyApplication.getUser_2().getUsrAlias(),errandEntity.getErrandTitle(),errandEntity.getUsrId()+"",errandEntity.getPrice()+"");

                    }else if (result.getBody().equals("0")){

                        ToastUtil.showToastShortMiddle("审核中，请耐心等待");

                    }else if (result.getBody().equals("-1")){

                        showDialog();
                    }
                }
            }

            @Override
            public void onResponseFail(Call<VerifyPhoneEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("网络异常，请稍后重试");
            }

        });
    }

    /**
     * Sends the grab request with a fixed "0" argument. Both a success and a failure response set
     * the entry's grab flag to "1" and refresh the list; only the toast differs. A call that fails
     * outright changes nothing.
     */
    private void robErrand(String id, final int p, String faciName, String errandTitle, String usrId, String price){

        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .addOrModifyRobORder(id,MyApplication.getUid(),"0",faciName,errandTitle,usrId,price).enqueue(new BeanCallback<VerifyPhoneEntity>() {
            @Override
            public void onResponse(VerifyPhoneEntity result, int code, String msg) {

                if (result != null){

                    if (result.getSuccess()){

                        // notifyDataSetChanged rebinds the rows, and the "1" flag turns this row's
                        // button grey and disabled.
                        list.get(p).setIsRobOrder("1");
                        notifyDataSetChanged();
                        ToastUtil.showToastShortMiddle("抢单成功");


                    }else {
                        list.get(p).setIsRobOrder("1");
                        notifyDataSetChanged();
                        ToastUtil.showToastShortMiddle("该差事已被抢");

                    }
                }
            }

            @Override
            public void onResponseFail(Call<VerifyPhoneEntity> call, Throwable t) {

            }
        });
    }
}
