/*
 * Lets the user request a withdrawal to a bank card. It shows the total and withdrawable balance
 * and fills the name, bank, location and card-number fields from the saved profile and the stored
 * card list. initView starts three independent requests: balance, profile and card list. It then
 * sets up a popup and a spinner that both copy data from one shared card adapter into the form.
 * The money amount and the "ids" value arrive through the intent. Submitting checks that the four
 * bank fields are filled, sends them with the amount, and on success opens the expense record
 * screen and closes this one.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.BankCardAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.CardEntity;
import com.bravidor.bean.SoldPayEntity;
import com.bravidor.bean.UserCenterEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RateActivity extends BaseActivity {
    @BindView(R.id.rate_number_et)
    EditText rateNumberEt;
    @BindView(R.id.rate_back_iv)
    ImageView rateBackIv;
    @BindView(R.id.rate_use_money_tv)
    TextView rateUseMoneyTv;
    @BindView(R.id.rate_all_money_tv)
    TextView rateAllMoneyTv;
    @BindView(R.id.rate_name_et)
    EditText rateNameEt;
    @BindView(R.id.rate_bank_et)
    EditText rateBankEt;
    @BindView(R.id.rate_address_et)
    EditText rateAddressEt;
    @BindView(R.id.rate_money_et)
    EditText rateMoneyEt;
    @BindView(R.id.rate_get_money_tv)
    TextView rateGetMoneyTv;
    @BindView(R.id.rate_search_iv)
    ImageView searchIv;
    @BindView(R.id.img_show)
    ImageView imgShowIv;
    @BindView(R.id.bank_card_sp)
    Spinner bankCardSp;
    @BindView(R.id.bank_card)
    LinearLayout bankCardLl;
    @BindView(R.id.bank_card_edit_ll)
    LinearLayout bankCardEditLl;

    /**
     * Card picker anchored under the card-number field; opened by tapping img_show.
     */
    private ListPopupWindow listPopupWindow;
    private BankCardAdapter adapter;
    /**
     * Card list shared with the adapter, so the popup and the spinner listener read from it by
     * position.
     */
    private List<CardEntity.BodyBean.ListBean> list = new ArrayList<>();
    /**
     * Amount passed in by the launching screen; 0.00 when the extra is missing.
     */
    private double money = 0.00;
    /**
     * Value from the "ids" extra, sent as the first argument of the withdrawal request.
     */
    private String ids = "";

    @Override
    public int getViewId() {
        return R.layout.activity_rate;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // Both requests start before the amount, adapter and popup are set up, but their callbacks
        // only fill text views, which were bound before initView.
        querySoldPay(MyApplication.getUid());
        getMineInfo();
        money = getIntent().getDoubleExtra("money", 0.00);
        // The double is turned into text by concatenation, so an extra of 12.5 shows "12.5" and a
        // missing extra shows "0.0".
        rateMoneyEt.setText(money + "");
        ids = getIntent().getStringExtra("ids");
        adapter = new BankCardAdapter(RateActivity.this, list);
        listPopupWindow = new ListPopupWindow(RateActivity.this);
        listPopupWindow.setAdapter(adapter);
        // Modal, so a touch outside closes the popup instead of reaching the form underneath.
        listPopupWindow.setAnchorView(rateNumberEt);
        listPopupWindow.setModal(true);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Selecting a card fills all four bank fields from that card, including the card
                // number.
                listPopupWindow.dismiss();
                CardEntity.BodyBean.ListBean bean = adapter.getItem(i);
                rateNameEt.setText(bean.getUsrRealName());
                rateBankEt.setText(bean.getBankOpen());
                rateAddressEt.setText(bean.getBankLocal());
                rateNumberEt.setText(bean.getBankCardNo());
            }
        });
        // The profile and card-list requests both write the bank fields, so whichever response
        // arrives last decides what is shown.
        getCards();
        bankCardSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner fills name, bank and location from the card at that position but
                // leaves the card number field as it is.
                CardEntity.BodyBean.ListBean bean = adapter.getItem(position);
                rateNameEt.setText(bean.getUsrRealName());
                rateBankEt.setText(bean.getBankOpen());
                rateAddressEt.setText(bean.getBankLocal());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void getCards() {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).getCards(MyApplication.getUid()).enqueue(new BeanCallback<CardEntity>() {
            @Override
            public void onResponse(CardEntity result, int code, String msg) {
                // Appends to the list without clearing it, so it is expected to run once per
                // screen.
                List<CardEntity.BodyBean.ListBean> data = result.getBody().getList();
                list.addAll(data);
                adapter.notifyDataSetChanged();
                // With at least one card, the edit area is shown and the form is filled from the
                // first card in the list.
                if (list.size() > 0) {
                    bankCardEditLl.setVisibility(View.VISIBLE);
                    rateNameEt.setText(list.get(0).getUsrRealName());
                    rateBankEt.setText(list.get(0).getBankOpen());
                    rateAddressEt.setText(list.get(0).getBankLocal());
                    rateNumberEt.setText(list.get(0).getBankCardNo());
                }
            }

            @Override
            public void onResponseFail(Call<CardEntity> call, Throwable t) {
            }
        });
    }

    @OnClick({R.id.rate_back_iv, R.id.rate_get_money_tv, R.id.img_show, R.id.rate_search_iv})
    public void onViewClicked(View view) {
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.rate_back_iv:
                    finish();
                    break;
                case R.id.rate_get_money_tv:
                    // Checks run in this order and the first empty field gets its own toast; the
                    // amount field is not checked here.
                    if (rateNameEt.getText().toString().isEmpty()) {
                        ToastUtil.showToastShortMiddle("请输入提现人姓名");
                    } else if (rateNumberEt.getText().toString().isEmpty()) {
                        ToastUtil.showToastShortMiddle("请输入储蓄卡号");
                    } else if (rateBankEt.getText().toString().isEmpty()) {
                        ToastUtil.showToastShortMiddle("请输入银行名称");
                    } else if (rateAddressEt.getText().toString().isEmpty()) {
                        ToastUtil.showToastShortMiddle("请输入银行归属地");
                    } else {
                        // The literal "1" is sent as the type argument; the amount is whatever
                        // text is in the money field, which may have been edited.
                        rateMoney(MyApplication.getUid(), rateNumberEt.getText().toString(), rateBankEt.getText().toString(), rateAddressEt.getText().toString(), rateNameEt.getText().toString(), "1", rateMoneyEt.getText().toString());
                    }
                    break;
                case R.id.img_show:
                    listPopupWindow.show();
                    break;
                default:
                    break;
            }
        }
    }

    private void rateMoney(String usrId, String bankCardNo, String bankOpen, String bankLocal, String usrRealName, String type, String money) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).addOrModifySold(ids, usrId, bankCardNo, bankOpen, bankLocal, usrRealName, type, money).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                // Success requires both a result and getSuccess() being true; otherwise the screen
                // stays open.
                if (result != null && result.getSuccess()) {
                    ToastUtil.showToastShortMiddle("已成功提交申请");
                    Intent intent = new Intent(RateActivity.this, ExpendRecordActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Shows the server's info message when a result exists, or the callback
                    // message; appending "" turns a null into the text "null" instead of passing
                    // null.
                    ToastUtil.showToastShortMiddle((result != null ? result.getInfo() : msg) + "");
                    rateGetMoneyTv.setEnabled(true);
                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
            }
        });
    }

    private void querySoldPay(String usrId) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).querySoldPay(usrId).enqueue(new BeanCallback<SoldPayEntity>() {
            @Override
            public void onResponse(SoldPayEntity result, int code, String msg) {
                rateAllMoneyTv.setText(result.getBody().getSoldPay() + "");
                // Withdrawable amount is the total minus the amount not yet withdrawable, for
                // example 100 and 30 give "(可提现70)" next to a total of 100.
                rateUseMoneyTv.setText("(可提现" + (result.getBody().getSoldPay() - result.getBody().getUnWithdrawPrice()) + ")");
            }

            @Override
            public void onResponseFail(Call<SoldPayEntity> call, Throwable t) {
            }
        });
    }

    private void getMineInfo() {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryPersonByUsrId(MyApplication.getUid()).enqueue(new BeanCallback<UserCenterEntity>() {
            @Override
            public void onResponse(UserCenterEntity result, int code, String msg) {
                // Returns early when the result, body or facility is missing, so those fields keep
                // their previous text.
                if (result == null || result.getBody() == null || result.getBody().getFaci() == null) {
                    return;
                }
                // Each field is set only when the profile value is neither null nor empty under
                // ToolUtil.StringIsEmpty, so blank profile values do not wipe card data. The
                // location value comes from getBankLocale here but from getBankLocal on card
                // entries.
                if (result.getBody().getFaci().getBankCardNo() != null && !ToolUtil.StringIsEmpty(result.getBody().getFaci().getBankCardNo())) {
                    rateNumberEt.setText(result.getBody().getFaci().getBankCardNo());
                }
                if (result.getBody().getFaci().getBankOpen() != null && !ToolUtil.StringIsEmpty(result.getBody().getFaci().getBankOpen())) {
                    rateBankEt.setText(result.getBody().getFaci().getBankOpen());
                }
                if (result.getBody().getFaci().getBankLocale() != null && !ToolUtil.StringIsEmpty(result.getBody().getFaci().getBankLocale())) {
                    rateAddressEt.setText(result.getBody().getFaci().getBankLocale());
                }
            }

            @Override
            public void onResponseFail(Call<UserCenterEntity> call, Throwable t) {
            }
        });
    }
}
