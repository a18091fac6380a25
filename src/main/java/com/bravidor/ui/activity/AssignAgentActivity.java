/*
 * Collects an errand order and submits it through publishAgentErrand. Price, facility, domain,
 * errand type and business values come from Intent extras in getData, getMineInfo prefills the
 * phone field, and the user adds title, name, remark and city. The city text and addressId are
 * written from three places: location results resolved through getCodeByName, the
 * ChooseCityActivity result, and getCodeByName again when that result has no id. Location starts
 * in initView and is stopped in onStop and onDestroy.
 */
package com.bravidor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.CityEntity;
import com.bravidor.bean.UserCenterEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CLog;
import com.bravidor.util.LocationService;
import com.bravidor.util.MPermissionUtils;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import retrofit2.Call;

/*指派订单*/
public class AssignAgentActivity extends BaseActivity {

    @BindView(R.id.about_back_iv)
    ImageView aboutBackIv;
    @BindView(R.id.assign_agent_title_tv)
    EditText assignAgentTitleTv;
    @BindView(R.id.assign_agent_name_et)
    EditText assignAgentNameEt;
    @BindView(R.id.assign_agent_phone_number_et)
    EditText phoneNumberEt;
    @BindView(R.id.assign_agent_address_tv)
    TextView assignAgentAddressTv;
    @BindView(R.id.assign_agent_address_ll)
    LinearLayout assignAgentAddressLl;
    @BindView(R.id.assign_agent_domain_tv)
    TextView assignAgentDomainTv;
    @BindView(R.id.assign_agent_errand_type_tv)
    TextView assignAgentErrandTypeTv;
    @BindView(R.id.assign_agent_bussiness_tv)
    TextView assignAgentBussinessTv;
    @BindView(R.id.assign_agent_money_tv)
    TextView assignAgentMoneyTv;
    @BindView(R.id.assign_agent_remark_et)
    EditText assignAgentRemarkEt;
    @BindView(R.id.assign_agent_post_tv)
    TextView assignAgentPostTv;
    @BindView(R.id.assign_sv)
    ScrollView assignSv;

    /**
     * Taken from MyApplication in getLocation; onStop and onDestroy dereference it, so getLocation
     * must have run first.
     */
    private LocationService locationService;
    /**
     * These ids stay empty unless the matching Intent extra is present, and are posted unchanged.
     */
    private String domainId = "";
    private String errandTypeId = "";
    private String businessId = "";
    /**
     * Set from the city picker's id, or from getCodeByName after a location fix or a picked title
     * without an id. Post validation checks both the address text and this id.
     */
    private String addressId = "";
    /**
     * Facility id and name from the "faciIds" and "faciName" extras, both posted with the order.
     */
    private String faciId = "";
    private String faciName = "";

    //定位监听
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Results with a server error are ignored, and a result with no city restarts the
            // service to try again. With a city, the text update and the getCodeByName lookup go
            // through runOnUiThread before touching the view. Every such result overwrites the
            // address text and, once the lookup returns, addressId, including a city picked
            // earlier in ChooseCityActivity.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append(location.getCity());
                if (location.getCity() == null) {
                    locationService.start();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            assignAgentAddressTv.setText(sb.toString());
                            getCodeByName(sb.toString());
                        }
                    });
                }
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    };


    @Override
    public int getViewId() {
        return R.layout.activity_assign_agent;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        getLocation();
        getData();
        getMineInfo();
        // Posting runs the scroll after the pending layout pass, so fullScroll acts on measured
        // content and the form opens at the top.
        assignSv.post(new Runnable() {
            @Override
            public void run() {
                assignSv.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Each extra is applied only when non-null; otherwise the field default or layout text stays.
     * A "money" extra of 25 shows as ¥25元, while the raw 25 is what gets posted.
     */
    private void getData() {
        if (getIntent().getStringExtra("money") != null)
            assignAgentMoneyTv.setText("¥" + getIntent().getStringExtra("money") + "元");
        if (getIntent().getStringExtra("faciIds") != null)
            faciId = getIntent().getStringExtra("faciIds");
        if (getIntent().getStringExtra("faciName") != null)
            faciName = getIntent().getStringExtra("faciName");
        if (getIntent().getStringExtra("domainId") != null)
            domainId = getIntent().getStringExtra("domainId");
        if (getIntent().getStringExtra("errandTypeId") != null)
            errandTypeId = getIntent().getStringExtra("errandTypeId");
        if (getIntent().getStringExtra("businessId") != null)
            businessId = getIntent().getStringExtra("businessId");
        if (getIntent().getStringExtra("domainName") != null)
            assignAgentDomainTv.setText(getIntent().getStringExtra("domainName"));
        if (getIntent().getStringExtra("errandTypeName") != null)
            assignAgentErrandTypeTv.setText(getIntent().getStringExtra("errandTypeName"));
        if (getIntent().getStringExtra("businessName") != null)
            assignAgentBussinessTv.setText(getIntent().getStringExtra("businessName"));
    }

    @OnClick({R.id.about_back_iv, R.id.assign_agent_post_tv, R.id.assign_agent_address_ll})
    public void onViewClicked(View view) {
        // Taps that come too close together are dropped for all three views.
        if (ToolUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.about_back_iv:
                finish();
                break;
            case R.id.assign_agent_address_ll:
                //选择所在城市
                Intent intent = new Intent(this, ChooseCityActivity.class);
                // Request code 101 pairs with result code 102 in onActivityResult.
                startActivityForResult(intent, 101);
                break;
            case R.id.assign_agent_post_tv:
                // Checks stop at the first failure and toast it. Only the phone emptiness check
                // trims, so a title or name made of spaces passes, and the format check sees the
                // untrimmed phone.
                if (assignAgentTitleTv.getText().toString().isEmpty()) {
                    ToastUtil.showToastShortMiddle("请输入标题");
                } else if (assignAgentNameEt.getText().toString().isEmpty()) {
                    ToastUtil.showToastShortMiddle("请输入您的称呼");
                } else if (phoneNumberEt.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToastShortMiddle("请输入您的手机号码");
                } else if (!ToolUtil.checkPhoneNumber(phoneNumberEt.getText().toString())) {
                    ToastUtil.showToastShortMiddle("请输入正确的手机号码");
                } else if (assignAgentAddressTv.getText().toString().isEmpty() || addressId == null || addressId.isEmpty()) {
                    ToastUtil.showToastShortMiddle("请选择所在地");
                } else {
                    // Logs every value about to be posted.
                    CLog.e("AA", assignAgentTitleTv.getText().toString() + "===\n" + MyApplication.getUid() + "===\n" +
                            MyApplication.getUser_2().getUsrAlias() + "===\n" + addressId + "===\n" +
                            domainId + "===\n" + errandTypeId + "===\n" + businessId + "===\n" +
                            getIntent().getStringExtra("money") + "===\n" + assignAgentRemarkEt.getText().toString()
                            + "===\n" + faciName + "===\n" + faciId + "===\n" + phoneNumberEt.getText().toString());
                    // The argument order maps addressId to dwellAddr and the phone to reseField1;
                    // the price is the raw "money" extra, not the displayed text.
                    publishAgentErrand(assignAgentTitleTv.getText().toString(), MyApplication.getUid(),
                            MyApplication.getUser_2().getUsrAlias(), addressId,
                            domainId, errandTypeId, businessId, getIntent().getStringExtra("money"),
                            assignAgentRemarkEt.getText().toString(), faciName, faciId, phoneNumberEt.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // A result with an id uses it directly; otherwise the title is resolved by
            // getCodeByName, which is sent even if the title is null.
            if (requestCode == 101 && resultCode == 102) {
                if (data.getStringExtra("title") != null)
                    assignAgentAddressTv.setText(data.getStringExtra("title"));
                if (data.getStringExtra("id") != null)
                    addressId = data.getStringExtra("id");
                else
                    getCodeByName(data.getStringExtra("title"));
            }

        }
    }

    /**
     * On a reply with a body, replaces both addressId and the shown text with the server's code
     * and name, so the posted id and the visible city agree; a failure leaves both unchanged.
     */
    private void getCodeByName(String name) {

        Call<CityEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).getCodeByName(name, "3");
        call.enqueue(new BeanCallback<CityEntity>() {
            @Override
            public void onResponse(CityEntity result, int code, String msg) {
                if (result != null && result.getBody() != null) {
                    addressId = result.getBody().getAddrCode();
                    assignAgentAddressTv.setText(result.getBody().getAddrName());
                }

            }

            @Override
            public void onResponseFail(Call<CityEntity> call, Throwable t) {

            }
        });

    }

    private void getLocation() {
        // The location service starts right after this request rather than from
        // onPermissionGranted, which is empty; a denial only shows the tips dialog.
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA
                , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {

                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(AssignAgentActivity.this);
                    }
                });

        //获取locationservice实例
        locationService = MyApplication.getLocationService();
        //注册监听
        locationService.registerListener(mListener);
        locationService.start();// 启动定位
    }


    /**
     * Besides the form values, sends a fixed "1" and the user's isInside flag. onResponse does not
     * look at result or code, so any reply BeanCallback delivers there counts as submitted: it
     * toasts, opens MineUnPayActivity and finishes. A failure toasts and keeps the form for
     * another try.
     */
    private void publishAgentErrand(String errandTitle, final String usrId, String usrName,
                                    String dwellAddr, String classifyDomain, String errandType, String busiType,
                                    String price, String remark, String faciName, String faciId, final String reseField1) {
        Call<BaseEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).publishAgentErrand(errandTitle
                , usrId, usrName, dwellAddr, classifyDomain, errandType, busiType, price, remark, "1", faciName,
                faciId, reseField1, MyApplication.getUser_2().getIsInside());
        call.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                ToastUtil.showToastShortMiddle("已提交");
                Intent intent = new Intent(AssignAgentActivity.this, MineUnPayActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                t.printStackTrace();
                ToastUtil.showToastShortMiddle("提交失败，请检查网络");
            }
        });

    }

    /**
     * Only getLocation registers the listener and starts the service; onDestroy repeats these two
     * calls after onStop has already made them.
     */
    @Override
    protected void onStop() {
        locationService.unregisterListener(mListener);
        locationService.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        locationService.unregisterListener(mListener);
        locationService.stop();
        super.onDestroy();
    }

    /**
     * Fills the phone field only with a non-empty account, so a missing account leaves it as is; a
     * reply that arrives after the user typed replaces their text.
     */
    private void getMineInfo() {
        Call<UserCenterEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryPersonByUsrId(MyApplication.getUid());
        call.enqueue(new BeanCallback<UserCenterEntity>() {
            @Override
            public void onResponse(UserCenterEntity result, int code, String msg) {
                if (result != null && result.getBody() != null && result.getBody().getUsr() != null &&
                        result.getBody().getUsr().getUsrAccount() != null && !ToolUtil.StringIsEmpty(result.getBody()
                        .getUsr().getUsrAccount())) {
                    phoneNumberEt.setText(result.getBody().getUsr().getUsrAccount());
                }
            }

            @Override
            public void onResponseFail(Call<UserCenterEntity> call, Throwable t) {

            }
        });
    }
}
