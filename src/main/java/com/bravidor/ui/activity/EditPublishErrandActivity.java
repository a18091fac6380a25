/*
 * Edits one of the user's existing errands. The errand arrives serialized under the "data" extra.
 * getData copies its fields into the form and seeds addressId, domainCode and errandId, which the
 * address picker, the service-domain spinner and the later requests then update. On save, the
 * inputs are checked in a fixed order; if all pass, publishErrand resubmits the errand with its
 * original errand type and business type. A successful save or delete posts a
 * RefreshMinePublishListEvent and closes the screen, and deleting goes through a confirmation
 * dialog first.
 */
package com.bravidor.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.ServicsAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.CityEntity;
import com.bravidor.bean.ErrandEntity;
import com.bravidor.bean.ServicsEntity;
import com.bravidor.event.RefreshMinePublishListEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/*
 * 修改差事
 * */
public class EditPublishErrandActivity extends BaseActivity {

    @BindView(R.id.errand_publish_back_iv)
    ImageView errandPublishBackIv;
    @BindView(R.id.errand_publish_tv)
    TextView errandPublishTv;
    @BindView(R.id.errand_publish_tittle_et)
    EditText errandPublishTittleEt;
    @BindView(R.id.errand_publish_name_et)
    EditText errandPublishNameEt;
    @BindView(R.id.errand_publish_address_tv)
    TextView errandPublishAddressTv;
    @BindView(R.id.errand_publish_territory_sp)
    Spinner errandPublishTerritorySp;
    @BindView(R.id.errand_publish_ye_tv)
    TextView errandPublishYeTv;
    @BindView(R.id.errand_publish_sale_et)
    EditText saleEt;
    @BindView(R.id.errand_publish_message_et)
    EditText messageEt;
    @BindView(R.id.errand_publish_phone_number_et)
    EditText phoneNumberEt;
    @BindView(R.id.errand_publish_domain_ll)
    LinearLayout domainLl;
    @BindView(R.id.errand_publish_address_ll)
    LinearLayout addressLl;
    @BindView(R.id.errand_publish_address_iv)
    ImageView addressIv;
    @BindView(R.id.errand_publish_title_tv)
    TextView titleTv;

    /**
     * Set only by getData when the intent carries "data". Save reads its errand type and business
     * type from it, and getServics compares the list against its domain.
     */
    ErrandEntity dataInfo;
    @BindView(R.id.errand_publish_delete_iv)
    ImageView deleteIv;
    @BindView(R.id.errand_publish_sv)
    ScrollView errandSv;

    /**
     * Filled by getServics. While it is empty, save keeps domainCode as it is.
     */
    private List<ServicsEntity.BodyBean> servicsList = new ArrayList<>();
    /**
     * Domain code sent on save. It starts as the errand's saved domain.
     */
    private String domainCode = "";
    private ServicsAdapter servicspeAdapter;
    /**
     * Index into servicsList of the chosen domain. It is updated both by spinner picks and by the
     * match in getServics.
     */
    private int servicsId = 0;
    /**
     * City code sent as dwellAddr. An empty value blocks saving.
     */
    private String addressId = "";
    /**
     * The errand id as text, used by both the update request and the delete request.
     */
    private String errandId = "";

    @Override
    public int getViewId() {
        return R.layout.activity_errand_publish;
    }

    @Override
    protected void initView() {
        // The title and the action label are set for editing, and the delete icon is made visible.
        titleTv.setText("修改差事");
        errandPublishTv.setText("修改");
        deleteIv.setVisibility(View.VISIBLE);
        initSystemBarTint(true);

        getData();

        errandPublishTerritorySp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is kept here; the matching domain code is read from
                // servicsList at save time.
                servicsId = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Posting the scroll delays it until after layout, so the form opens at its top after the
        // fields are filled.
        errandSv.post(new Runnable() {
            @Override
            public void run() {
                errandSv.fullScroll(ScrollView.FOCUS_UP);
            }
        });

    }

    /*
     * 初始化数据
     * */
    private void getData() {
        // Without a "data" extra, no field is filled in.
        if (getIntent().hasExtra("data")) {
            dataInfo = (ErrandEntity) getIntent().getSerializableExtra("data");
            errandPublishTittleEt.setText(dataInfo.getErrandTitle());
            errandPublishNameEt.setText(dataInfo.getUsrName());
            errandPublishAddressTv.setText(dataInfo.getDwellAddrName());
            phoneNumberEt.setText(dataInfo.getReseFiel1());
            // For "FOREIGN" the city name is replaced by a fixed label, the picker icon is hidden
            // and the address row stops responding to taps, so the address cannot be changed.
            if (dataInfo.getDwellAddr().equals("FOREIGN")) {
                addressIv.setVisibility(View.GONE);
                errandPublishAddressTv.setText("国际");
                errandPublishAddressTv.setPadding(10, 10, 0, 10);
                addressLl.setEnabled(false);
            } else {
                addressLl.setEnabled(true);
                addressIv.setVisibility(View.VISIBLE);
                errandPublishAddressTv.setText(dataInfo.getDwellAddrName());
            }
            // An empty saved domain hides the domain row and skips loading the list, so
            // servicsList stays empty and the empty domain is kept on save.
            if (dataInfo.getClassifyDomain().equals("")) {
                domainLl.setVisibility(View.GONE);
            } else {
                domainLl.setVisibility(View.VISIBLE);
                getServics();
            }
            // The business type name is shown when it has text; otherwise the errand type name
            // fills the same label.
            if (!ToolUtil.StringIsEmpty(dataInfo.getBusiTypeName())) {
                errandPublishYeTv.setText(dataInfo.getBusiTypeName());
            } else {
                errandPublishYeTv.setText(dataInfo.getErrandTypeName());
            }
            addressId = dataInfo.getDwellAddr();
            domainCode = dataInfo.getClassifyDomain();
            // Adding an empty string turns the numeric price and id into text.
            saleEt.setText(dataInfo.getPrice() + "");
            messageEt.setText(dataInfo.getRemark());
            errandId = dataInfo.getErrandId() + "";
        }
    }

    @OnClick({R.id.errand_publish_address_ll, R.id.errand_publish_back_iv, R.id.errand_publish_delete_iv, R.id.errand_publish_tv})
    public void onViewClicked(View view) {
        // Every button here ignores taps that ToolUtil.isFastDoubleClick flags.
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.errand_publish_back_iv:
                    finish();
                    break;
                case R.id.errand_publish_tv:
                    // Checks run from top to bottom and stop at the first failure, which shows its
                    // own toast; the request is sent only when every check passes.
                    if (errandPublishTittleEt.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToastShortMiddle("请输入标题");
                    } else if (errandPublishNameEt.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToastShortMiddle("请输入您的称呼");
                    } else if (phoneNumberEt.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToastShortMiddle("请输入您的手机号码");
                    } else if ((!ToolUtil.checkPhoneNumber(phoneNumberEt.getText().toString()))) {
                        ToastUtil.showToastShortMiddle("请输入正确的手机号码");
                    } else if (errandPublishAddressTv.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToastShortMiddle("请选择所在地");
                    } else if (ToolUtil.StringIsEmpty(addressId)) {
                        ToastUtil.showToastShortMiddle("当前定位城市错误,请手动选择地址");
                    } else if (saleEt.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToastShortMiddle("请输入出价");
                    } else if (Integer.parseInt(saleEt.getText().toString().trim()) < 400) {
                        ToastUtil.showToastShortMiddle("出价不能低于400元");
                    } else if (Integer.parseInt(saleEt.getText().toString().trim()) > 99999) {
                        ToastUtil.showToastShortMiddle("出价不能高于99999元");
                    } else {
                        // The domain comes from the spinner only when a list was loaded. Otherwise
                        // it keeps its last value, which is the errand's saved domain at start.
                        if (!servicsList.isEmpty())
                            domainCode = servicsList.get(servicsId).getDictionaryCode();
                        // Title, name and price are trimmed, while the remark and phone are sent
                        // as typed. Errand type and business type are taken unchanged from the
                        // loaded errand.
                        publishErrand(errandPublishTittleEt.getText().toString().trim(),
                                MyApplication.getUid(), errandPublishNameEt.getText().toString().trim(),
                                addressId,
                                domainCode, dataInfo.getErrandType(),
                                dataInfo.getBusiType(), saleEt.getText().toString().trim(),
                                messageEt.getText().toString(), errandId, phoneNumberEt.getText().toString());
                    }
                    break;
                case R.id.errand_publish_address_ll:
                    Intent addressIntent = new Intent(this, ChooseCityActivity.class);
                    // Request code 104 links this pick to the handling in onActivityResult.
                    startActivityForResult(addressIntent, 104);
                    break;
                case R.id.errand_publish_delete_iv:
                    showDeleteDialog();
                    break;
            }
        }
    }

    /**
     * Fetches the service-domain list for a fixed category code and fills the spinner. A failed
     * request is ignored and leaves the list empty.
     */
    private void getServics() {
        RetrofitManager
                .getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .getServics("FWFL01-01")
                .enqueue(new BeanCallback<ServicsEntity>() {
                    @Override
                    public void onResponseFail(Call<ServicsEntity> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(ServicsEntity result, int code, String msg) {
                        if (result != null && result.getBody() != null) {
                            // Entries are appended to servicsList, and the adapter is built from
                            // the same reply body.
                            servicsList.addAll(result.getBody());
                            servicspeAdapter = new ServicsAdapter(EditPublishErrandActivity.this, result.getBody());
                            errandPublishTerritorySp.setAdapter(servicspeAdapter);
                            // The loop does not stop at the first match, so if codes repeat, the
                            // last match is selected. If nothing matches, servicsId keeps its
                            // current value.
                            for (int i = 0; i < servicsList.size(); i++) {
                                if (servicsList.get(i).getDictionaryCode().equals(dataInfo.getClassifyDomain())) {
                                    errandPublishTerritorySp.setSelection(i);
                                    servicsId = i;
                                }
                            }
                        }
                    }
                });
    }


    /*
     * 发布差事
     * */
    private void publishErrand(String errandTitle, String usrId, String usrName, String dwellAddr,
                               String classifyDomain, String errandType,
                               String busiType, String price, String remark, String errandID, String userTel) {
        // Sends the form values with the errand id, a fixed "1" and the isInside value from
        // MyApplication.getUser_2().
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .publishErrand(errandTitle, usrId, usrName, dwellAddr, classifyDomain, errandType, busiType, price, remark, "1", errandID, userTel, MyApplication.getUser_2().getIsInside())
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                        t.printStackTrace();
                        // On failure the stack trace is printed and a toast is shown, and the
                        // screen stays open with the user's input.
                        ToastUtil.showToastShortMiddle("修改失败,请检查网络");
                    }

                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                        // The event is posted before finishing, so any subscriber can reload its
                        // list of the user's errands.
                        EventBus.getDefault().post(new RefreshMinePublishListEvent());
                        finish();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 102 for request 104 with data is handled; any other return leaves the
        // address unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // With an "id", the picked code is used directly. Without one, the code is looked up by
        // the title, and addressId stays empty until that reply arrives.
        if (data != null && requestCode == 104 && resultCode == 102) {
            if (data.getStringExtra("title") != null) {
                errandPublishAddressTv.setText(data.getStringExtra("title"));
            }
            if (data.getStringExtra("id") != null) {
                addressId = data.getStringExtra("id");
            } else {
                addressId = "";
                getCodeByName(data.getStringExtra("title"));
            }
        }
    }

    /**
     * Looks up the code for a city name, passing a fixed "3". A reply with a body sets both
     * addressId and the shown name from the server. A failure leaves addressId empty, so saving
     * stays blocked.
     */
    private void getCodeByName(String addrName) {
        RetrofitManager
                .getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .getCodeByName(addrName, "3")
                .enqueue(new BeanCallback<CityEntity>() {
                    @Override
                    public void onResponse(CityEntity results, int code, String msg) {
                        if (results != null && results.getBody() != null) {
                            addressId = results.getBody().getAddrCode();
                            errandPublishAddressTv.setText(results.getBody().getAddrName());
                        }
                    }

                    @Override
                    public void onResponseFail(Call<CityEntity> call, Throwable t) {

                    }
                });
    }

    /*
     * 删除差事
     * */
    private void deleteErrand(String errandId) {
        // Deletes with a fixed "1". A failed request is ignored and the screen stays open.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).deleteErrand(MyApplication.getUid(), errandId, "1")
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                        EventBus.getDefault().post(new RefreshMinePublishListEvent());
                        finish();
                    }
                });
    }

    /*
     * 删除差事提示对话框
     * */
    private void showDeleteDialog() {
        // A new dialog is built on each tap. deleteTv only dismisses it, while sureTv dismisses it
        // and then calls deleteErrand.
        final Dialog selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_errand, null);
        TextView deleteTv = view.findViewById(R.id.dialog_delete_errand_cacle_tv);
        TextView sureTv = view.findViewById(R.id.dialog_delete_errand_sure_tv);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorDialog.dismiss();
                deleteErrand(errandId);
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorDialog.dismiss();
            }
        });
        selectorDialog.show();
        selectorDialog.setContentView(view);
    }
}
