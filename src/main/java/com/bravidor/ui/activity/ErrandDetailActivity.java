/*
 * Shows one errand passed in through the "errand" intent extra and lets the viewer act on it
 * through a single action button whose label stands for the errand's state. initView registers
 * with EventBus and calls getData, which fills the views and picks that label from three things:
 * whether the current uid owns the errand, the isRobOrder flag and an optional "type" extra.
 * onViewClicked later dispatches on that same label text. Grabbing runs verifyPhone and then
 * robErrand over Retrofit, and the phone row goes through a dialog to callPhone. The shared
 * dataInfo field stays null until getData finds the extra, and the click branches that read it
 * check for that first.
 */
package com.bravidor.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.ErrandEntity;
import com.bravidor.bean.VerifyPhoneEntity;
import com.bravidor.event.CloseErrandDetailEvent;
import com.bravidor.event.RefreshMinePublishListEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * 差事详情
 */

public class ErrandDetailActivity extends BaseActivity {

    @BindView(R.id.errand_detail_back_iv)
    ImageView errandDetailBackIv;
    @BindView(R.id.errand_detail_zx_iv)
    ImageView errandDetailZxIv;
    @BindView(R.id.errand_detail_user_type_tv)
    TextView errandDetailUserTypeTv;
    @BindView(R.id.errand_detail_tittle_tv)
    TextView errandDetailTittleTv;
    @BindView(R.id.errand_detail_money_tv)
    TextView errandDetailMoneyTv;
    @BindView(R.id.errand_detail_get_tv)
    TextView errandDetailGetTv;
    @BindView(R.id.errand_detail_employer_tv)
    TextView errandDetailEmployerTv;
    @BindView(R.id.errand_detail_address_tv)
    TextView errandDetailAddressTv;
    @BindView(R.id.errand_detail_time_tv)
    TextView errandDetailTimeTv;
    @BindView(R.id.errand_detail_type_tv)
    TextView errandDetailTypeTv;
    @BindView(R.id.errand_detail_business_tv)
    TextView errandDetailBusinessTv;
    @BindView(R.id.errand_detail_classify_tv)
    TextView errandDetailClassifyTv;
    @BindView(R.id.errand_detail_classify_rl)
    RelativeLayout errandDetailClassifyRl;
    @BindView(R.id.errand_detail_message_tv)
    TextView errandDetailMessageTv;
    @BindView(R.id.errand_detail_faci_rl)
    RelativeLayout faciRl;
    @BindView(R.id.errand_detail_faci_tv)
    TextView faciTv;
    @BindView(R.id.errand_detail_phone_tv)
    TextView phoneTv;

    /**
     * Set once in getData from the intent. robErrand later changes its isRobOrder in place, and
     * this same object is what the edit, handle and progress intents carry.
     */
    ErrandEntity dataInfo;

    @Override
    public int getViewId() {
        return R.layout.activity_errand_detail;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. The two @Subscribe methods only receive events
        // while the activity is registered, and without the unregister the bus would keep a
        // reference to a finished activity.
        EventBus.getDefault().register(this);

        initSystemBarTint(true);
        getData();
    }

    @OnClick({R.id.errand_detail_back_iv, R.id.errand_detail_zx_iv, R.id.errand_detail_get_tv,
            R.id.errand_detail_faci_rl, R.id.errand_detail_phone_tv})
    public void onViewClicked(View view) {
        // A second guard on top of the binding's DebouncingOnClickListener. If ToolUtil reports a
        // fast repeat, the whole click is dropped for every button.
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.errand_detail_back_iv:
                    finish();
                    break;
                case R.id.errand_detail_zx_iv:
                    Intent intentZx=new Intent(this, IntentWebsActivity.class);
                    intentZx.putExtra("url","https://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn");
                    intentZx.putExtra("title", "咨询平台");
                    startActivity(intentZx);
                    break;
                case R.id.errand_detail_get_tv:
                    // With no user from getUser_2, the tap only opens LoginActivity with "Login"
                    // set to 1, and none of the label actions run.
                    if (MyApplication.getUser_2() == null) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("Login", 1);
                        startActivity(intent);
                    } else {
                        if (dataInfo != null) {
                            // The dispatch compares the button text with the exact labels set in
                            // getData. If a label is changed in one place but not the other, the
                            // tap does nothing.
                            if (errandDetailGetTv.getText().toString().equals("抢单")) {
                                // The grab itself happens only inside verifyPhone's callback,
                                // after the server answers "1".
                                verifyPhone(dataInfo.getErrandId() + "");
                            } else if (errandDetailGetTv.getText().toString().equals("修改")) {
                                Intent intent = new Intent(this, EditPublishErrandActivity.class);
                                if (dataInfo != null) {
                                    intent.putExtra("data", dataInfo);
                                }
                                // A Class object goes along as a Serializable extra under
                                // "activity".
                                intent.putExtra("activity",MinePublishErrandActivity.class);
                                startActivity(intent);

                            } else if (errandDetailGetTv.getText().toString().equals("办理")) {
                                // Handling is refused while the status equals "CSZT01-03". Any
                                // other status opens DealProgressActivity.
                                if (dataInfo.getErrandStatus().equals("CSZT01-03")) {
                                    ToastUtil.showToastShortMiddle("雇主还没付款，不能办理");
                                } else {
                                    Intent intent = new Intent(this, DealProgressActivity.class);
                                    if (dataInfo != null) {
                                        intent.putExtra("errand", dataInfo);
                                    }
                                    startActivity(intent);
                                }
                            } else if (errandDetailGetTv.getText().toString().equals("查看进度")) {
                                Intent intent = new Intent(this, QueryProgressActivity.class);
                                if (dataInfo != null) {
                                    intent.putExtra("errand", dataInfo);
                                    intent.putExtra("type", "minePublish");
                                }
                                startActivity(intent);
                            }
                        }
                    }
                    break;
                case R.id.errand_detail_faci_rl:
                    if (dataInfo != null) {
                        Intent intent = new Intent(this, IntentWebsActivity.class);
                        // The faciId is appended directly into the query string, and the remaining
                        // parameters are sent empty.
                        intent.putExtra("url", "http://app.agency.example/faci/faciInfo?faciId=" + dataInfo.getFaciId() + "&phone=&code=&code1=");
                        intent.putExtra("title", "代理人详情");
                        startActivity(intent);
                    }
                    break;
                case R.id.errand_detail_phone_tv:
                    if (dataInfo != null) {
                        // Picks which number is editable. If the viewer posted the errand (uid
                        // "42" matches usrId 42 + ""), reseFiel1 prefills the dialog and
                        // mobilePhone is the fixed second argument. Otherwise the two are swapped.
                        if(MyApplication.getUid().equals(dataInfo.getUsrId()+"")){
                            showDialog(dataInfo.getReseFiel1(),dataInfo.getMobilePhone());
                        }else{
                            showDialog(dataInfo.getMobilePhone(),dataInfo.getReseFiel1());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Does nothing when the intent has no "errand" extra, which leaves dataInfo null and every
     * view at its layout default. Null text fields are skipped, so the layout text stays in place
     * for them.
     */
    public void getData() {
        if (getIntent().hasExtra("errand")) {
            dataInfo = (ErrandEntity) getIntent().getSerializableExtra("errand");
            // The "[官方]" tag is shown only when reseFiel2 is present and not "0". Otherwise the
            // layout text stays.
            if (dataInfo.getReseFiel2() != null && !dataInfo.getReseFiel2().equals("0")) {
                errandDetailUserTypeTv.setText("[官方]");
            }
            if (dataInfo.getErrandTitle() != null) {
                errandDetailTittleTv.setText(dataInfo.getErrandTitle());
            }

            // faciRl is shown only for a non-empty faciName, so the faci click can only be reached
            // then.
            if (dataInfo.getFaciName() != null && !ToolUtil.StringIsEmpty(dataInfo.getFaciName())) {
                faciTv.setText(dataInfo.getFaciName());
                faciRl.setVisibility(View.VISIBLE);
            } else {
                faciRl.setVisibility(View.GONE);
            }

            // The price becomes text through string concatenation, with no number formatting.
            errandDetailMoneyTv.setText(dataInfo.getPrice() + "");
            if (dataInfo.getUsrName() != null) {
                errandDetailEmployerTv.setText(dataInfo.getUsrName());
            }
            if (dataInfo.getDwellAddrName() != null) {
                errandDetailAddressTv.setText(dataInfo.getDwellAddrName());
            }
            if (dataInfo.getCreateTime() != null) {
                errandDetailTimeTv.setText(dataInfo.getCreateTime());
            }
            if (dataInfo.getDomainName() != null) {
                errandDetailClassifyTv.setText(dataInfo.getDomainName());
            }
            if (dataInfo.getBusiTypeName() != null) {
                errandDetailBusinessTv.setText(dataInfo.getBusiTypeName());
            }
            if (dataInfo.getErrandTypeName() != null) {
                errandDetailTypeTv.setText(dataInfo.getErrandTypeName());
            }

            // Only these four type codes are handled. "YWLX01-04" shows the classify row, the
            // other three hide it, and any other code leaves its layout visibility unchanged.
            if (dataInfo.getErrandType() != null) {
                if (dataInfo.getErrandType().equals("YWLX01-04")) {
                    errandDetailClassifyRl.setVisibility(View.VISIBLE);
                } else if (dataInfo.getErrandType().equals("YWLX01-05")) {
                    errandDetailClassifyRl.setVisibility(View.GONE);
                } else if (dataInfo.getErrandType().equals("YWLX01-06")) {
                    errandDetailClassifyRl.setVisibility(View.GONE);
                } else if (dataInfo.getErrandType().equals("YWLX01-07")) {
                    errandDetailClassifyRl.setVisibility(View.GONE);
                }
            }

            if (dataInfo.getRemark() != null) {
                errandDetailMessageTv.setText(dataInfo.getRemark());
            }

            // The uid string is compared with usrId + "", so usrId 42 matches uid "42". For the
            // owner, "0" gives "修改" and "1" gives "查看进度", both enabled. Any other isRobOrder value
            // leaves the label and its enabled state as they were.
            if ((dataInfo.getUsrId() + "").equals(MyApplication.getUid())) {
                if (dataInfo.getIsRobOrder().equals("0")) {
                    errandDetailGetTv.setText("修改");
                    errandDetailGetTv.setEnabled(true);
                } else if (dataInfo.getIsRobOrder().equals("1")) {
                    errandDetailGetTv.setText("查看进度");
                    errandDetailGetTv.setEnabled(true);
                }
            } else {
                // Non-owners always see "抢单", and it is enabled only while isRobOrder is "0". For
                // example, "1" gives a disabled "抢单" that can't be tapped.
                errandDetailGetTv.setText("抢单");
                if (dataInfo.getIsRobOrder().equals("0")) {
                    errandDetailGetTv.setEnabled(true);
                } else if (dataInfo.getIsRobOrder().equals("1")) {
                    errandDetailGetTv.setEnabled(false);
                }
            }

            // Runs after the ownership branch, so a "type" extra of "Rob" overrides whatever that
            // branch chose with an enabled "办理".
            if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("Rob")) {
                errandDetailGetTv.setText("办理");
                errandDetailGetTv.setEnabled(true);
            }
            // The phone row appears only once isRobOrder is "1".
            if(dataInfo.getIsRobOrder().equals("1")){
                phoneTv.setVisibility(View.VISIBLE);
            }else{
                phoneTv.setVisibility(View.GONE);
            }
        }
    }

    //抢单
    private void verifyPhone(final String errandId) {
        // Each request builds a new RequestApi proxy from the shared Retrofit instance.
        RequestApi mRequestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        mRequestApi.verifyPhone(MyApplication.getUid()).enqueue(new BeanCallback<VerifyPhoneEntity>() {
            @Override
            public void onResponseFail(Call<VerifyPhoneEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("网络异常，请稍后重试");

            }

            @Override
            public void onResponse(VerifyPhoneEntity result, int code, String msg) {
                if (result != null) {
                    // Body "1" goes on to the grab, sending the user's alias as faciName along
                    // with the title, poster id and price from dataInfo. "0" only shows a toast
                    // and "-1" opens the no-argument dialog. Any other body, or a null result,
                    // does nothing.
                    if (result.getBody().equals("1")) {
                        robErrand(errandId, MyApplication.getUser_2().getUsrAlias(), dataInfo.getErrandTitle(), dataInfo.getUsrId() + "", dataInfo.getPrice() + "");
                    } else if (result.getBody().equals("0")) {
                        ToastUtil.showToastShortMiddle("审核中，请耐心等待");
                    } else if (result.getBody().equals("-1")) {
                        showDialog();
                    }
                }
            }
        });
    }

    private void robErrand(String errandId, String faciName, String errandTitle, String usrId, String price) {
        RequestApi mRequestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        // The literal "0" is passed through as the third argument unchanged.
        mRequestApi.addOrModifyRobORder(errandId, MyApplication.getUid(), "0", faciName, errandTitle, usrId, price).enqueue(new BeanCallback<VerifyPhoneEntity>() {
            @Override
            public void onResponseFail(Call<VerifyPhoneEntity> call, Throwable t) {

            }

            @Override
            public void onResponse(VerifyPhoneEntity result, int code, String msg) {
                if (result != null) {
                    // Both outcomes mark the local copy as grabbed and disable the button, so a
                    // second tap can't send the request again. Only the toast differs, and the
                    // label keeps its "抢单" text.
                    if (result.getSuccess()) {
                        dataInfo.setIsRobOrder("1");
                        errandDetailGetTv.setEnabled(false);
                        ToastUtil.showToastShortMiddle("抢单成功");
                    } else {
                        dataInfo.setIsRobOrder("1");
                        errandDetailGetTv.setEnabled(false);
                        ToastUtil.showToastShortMiddle("该差事已被抢");
                    }

                }
            }
        });
    }

    /**
     * Opened when verification returns "-1". The confirm button opens a web page with the current
     * uid appended and then closes the dialog.
     */
    private void showDialog() {
        final Dialog selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_not_login, null);
        TextView sureTv = (TextView) view.findViewById(R.id.dialog_not_login_sure_tv);

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(ErrandDetailActivity.this, IntentWebsActivity.class);
                    intent.putExtra("url", "http://app.agency.example/faci/join?usrId=" + MyApplication.getUid());
                    intent.putExtra("title", "成为代理人");
                    startActivity(intent);
                    selectorDialog.dismiss();
                }
            }
        });
        selectorDialog.show();
        selectorDialog.setContentView(view);
    }

    /**
     * The phone argument prefills the editable field, and call is passed unchanged to callPhone.
     * The dialog stays open while the input is empty or fails checkPhoneNumber, so the user can
     * correct it.
     */
    private void showDialog(final String phone,final String call) {
        final Dialog selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_agents_phone, null);
        final TextView sureTv = (TextView) view.findViewById(R.id.dialog_agents_sure_tv);
        final EditText phoneEt = (EditText) view.findViewById(R.id.dialog_agents_phone_et);
        phoneEt.setText(phone);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToolUtil.isFastDoubleClick()) {
                    // Emptiness is tested on the trimmed text, while the format check and the
                    // value sent use the text exactly as typed.
                    if (phoneEt.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToastShortMiddle("请输入您的手机号码");
                    } else if (!ToolUtil.checkPhoneNumber(phoneEt.getText().toString())) {
                        ToastUtil.showToastShortMiddle("请输入正确的手机号码");
                    } else {
                        callPhone(phoneEt.getText().toString(),call);
                        selectorDialog.dismiss();
                    }
                }
            }
        });
        selectorDialog.show();
        selectorDialog.setContentView(view);
    }

    /**
     * Sends the edited number together with the fixed one. Every onResponse shows the wait toast,
     * whatever the result holds.
     */
    public void callPhone(String phone,String call) {
        RequestApi mRequestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        mRequestApi.callPhone(phone,call).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {

            }

            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                ToastUtil.showToastShortMiddle("请稍后...");
            }
        });
    }

    /**
     * Both subscribers simply finish the activity, so posting either event closes every detail
     * screen currently registered.
     */
    @Subscribe
    public void RefreshList(RefreshMinePublishListEvent event) {
        finish();
    }

    @Subscribe
    public void CloseErrandDetailEvent(CloseErrandDetailEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which keeps the subscription alive through the parent's
        // teardown.
        EventBus.getDefault().unregister(this);
    }
}
