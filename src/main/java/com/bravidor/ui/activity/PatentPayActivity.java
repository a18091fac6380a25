/*
 * Collects an annual-fee order for a patent: contact name and phone, patent number, applicant,
 * address, invoice details, remark, and whether to pay the current year or all years. A tap on the
 * send text runs the checks in onViewClicked in order and stops at the first failure with a toast.
 * Only when all checks pass does it call addAnnualFeeOrder, which sends the order with the current
 * user id and closes the screen on success. Both clicks go through ToolUtil.isFastDoubleClick
 * first, so a quick repeat tap is ignored.
 */
package com.bravidor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.CarOrderEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import retrofit2.Call;

/**
 * 专利年费：填写联系人、专利号、申请人等信息，提交年费缴纳订单
 */
public class PatentPayActivity extends BaseActivity {

    @BindView(R.id.patent_pay_iv)
    ImageView aboutBackIv;
    @BindView(R.id.pay_patent_name_et)
    EditText payPatentNameEt;
    @BindView(R.id.pay_patent_phone_et)
    EditText payPatentPhoneEt;
    @BindView(R.id.pay_patent_number_et)
    EditText payPatentNumberEt;
    @BindView(R.id.pay_patent_apply_name_et)
    EditText payPatentApplyNameEt;
    @BindView(R.id.pay_patent_money_et)
    EditText payPatentMoneyEt;
    @BindView(R.id.pay_patent_now_rb)
    RadioButton payPatentNowRb;
    @BindView(R.id.pay_patent_all_rb)
    RadioButton payPatentAllRb;
    @BindView(R.id.pay_patent_address_et)
    EditText payPatentAddressEt;
    @BindView(R.id.pay_patent_fapiao_et)
    EditText payPatentFapiaoEt;
    @BindView(R.id.pay_patent_remark_et)
    EditText payPatentRemarkEt;
    @BindView(R.id.pay_patent_send_tv)
    TextView payPatentSendTv;

    @Override
    public int getViewId() {
        return R.layout.activity_patent_pay;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
    }

    @OnClick({R.id.patent_pay_iv, R.id.pay_patent_send_tv})
    public void onViewClicked(View view) {
        if (ToolUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.patent_pay_iv:
                finish();
                break;
            case R.id.pay_patent_send_tv:
                // Only the phone is trimmed before its empty check, so a name of only spaces
                // passes here, while a phone of only spaces gets the enter-phone toast.
                if (payPatentNameEt.getText().toString().isEmpty()) {
                    ToastUtil.showToastShortMiddle("请输入您的称呼");
                } else if (payPatentPhoneEt.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToastShortMiddle("请输入您的手机号码");
                } else if (!ToolUtil.checkPhoneNumber(payPatentPhoneEt.getText().toString())) {
                    ToastUtil.showToastShortMiddle("请输入正确的手机号码");
                } else if (payPatentNumberEt.getText().toString().isEmpty()) {
                    ToastUtil.showToastShortMiddle("请输入专利号");
                } else if (payPatentApplyNameEt.getText().toString().isEmpty()) {
                    ToastUtil.showToastShortMiddle("请输入申请人名称");
                } else {
                    // feeType: "0" 缴纳当年年费, "1" 缴纳全部年费
                    String feeType = payPatentAllRb.isChecked() ? "1" : "0";
                    // Address, remark and invoice are not checked and may be sent empty; the
                    // arguments must follow addAnnualFeeOrder's parameter order, where the patent
                    // number goes in as applyNo.
                    addAnnualFeeOrder(feeType, payPatentPhoneEt.getText().toString(), payPatentNameEt.getText().toString(),
                            payPatentApplyNameEt.getText().toString(), payPatentAddressEt.getText().toString(),
                            payPatentNumberEt.getText().toString(), payPatentRemarkEt.getText().toString(),
                            payPatentFapiaoEt.getText().toString());
                }
                break;
        }
    }

    /**
     * 提交年费订单
     */
    private void addAnnualFeeOrder(String feeType, String contactPhone, String contactName, String applyName,
                                   String address, String applyNo, String remark, String invoice) {
        // The user id from MyApplication comes first, then the fields in the same order this
        // method takes them.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .addAnnualFeeOrder(MyApplication.getUid(), feeType, contactPhone, contactName, applyName,
                        address, applyNo, remark, invoice)
                .enqueue(new BeanCallback<CarOrderEntity>() {
                    @Override
                    public void onResponse(CarOrderEntity result, int code, String msg) {
                        // A null result shows nothing and leaves the screen open; a result whose
                        // success flag is false shows the server's info text.
                        if (result != null && result.getSuccess()) {
                            ToastUtil.showToastShortMiddle("提交成功，我们会尽快与您联系");
                            finish();
                        } else if (result != null) {
                            ToastUtil.showToastShortMiddle(result.getInfo() + "");
                        }
                    }

                    @Override
                    public void onResponseFail(Call<CarOrderEntity> call, Throwable t) {
                        // On a network failure the screen stays open with the input kept, so the
                        // user can tap send again.
                        t.printStackTrace();
                        ToastUtil.showToastShortMiddle("提交失败，请检查网络后重试");
                    }
                });
    }
}
