/*
 * A form screen that collects an errand post (title, contact name, phone, location, optional
 * service domain, price, remark, order number) and sends it through one of two Retrofit requests.
 * initView reads the launch Intent extras to preset the address code, type and business codes, the
 * header label and whether the domain spinner is shown, and starts background loads of the user's
 * account and, when isPatent is set, the service list. Child screens started for a result (city
 * picker, assignee list, order search) write back into addressId, faciId and the order TextView
 * through onActivityResult, and a location listener can fill addressId through getCodeByName. The
 * publish click validates every field in a fixed order and then picks the agent or the normal
 * request; both success paths post CloseOtherEvent and finish.
 */
package com.bravidor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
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

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bravidor.R;
import com.bravidor.adapter.ServicsAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.CityEntity;
import com.bravidor.bean.ServicsEntity;
import com.bravidor.bean.UserCenterEntity;
import com.bravidor.event.CloseOtherEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.LocationService;
import com.bravidor.util.MPermissionUtils;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class PublishErrandActivity extends BaseActivity {

    @BindView(R.id.errand_publish_address_ll)
    LinearLayout addressLl;
    @BindView(R.id.errand_publish_domain_ll)
    LinearLayout domainLl;
    @BindView(R.id.errand_publish_address_iv)
    ImageView addressIv;
    @BindView(R.id.errand_publish_address_tv)
    TextView errandPublishAddressTv;
    @BindView(R.id.errand_publish_back_iv)
    ImageView errandPublishBackIv;
    @BindView(R.id.errand_publish_name_et)
    EditText errandPublishNameEt;
    @BindView(R.id.errand_publish_order_tv)
    TextView errandPublishOrderTv;
    @BindView(R.id.errand_publish_order_ll)
    LinearLayout errandPublishOrderLl;
    @BindView(R.id.errand_publish_tv)
    TextView errandPublishTv;
    @BindView(R.id.errand_publish_ye_tv)
    TextView errandPublishYeTv;
    @BindView(R.id.errand_publish_message_et)
    EditText messageEt;
    @BindView(R.id.errand_publish_sale_et)
    EditText saleEt;
    @BindView(R.id.errand_publish_phone_number_et)
    EditText phoneNumberEt;
    @BindView(R.id.errand_publish_territory_sp)
    Spinner errandPublishTerritorySp;
    @BindView(R.id.errand_publish_assign_ll)
    LinearLayout assignLl;
    @BindView(R.id.errand_publish_assign_tv)
    TextView assignTv;
    @BindView(R.id.errand_publish_tittle_et)
    EditText errandPublishTittleEt;
    @BindView(R.id.errand_publish_sv)
    ScrollView errandSv;

    /**
     * Holds the service entries returned by getServics, in the same order as the spinner's
     * adapter, so a spinner position indexes straight into it. It stays empty when isPatent is
     * false or the request fails.
     */
    private List<ServicsEntity.BodyBean> servicsList = new ArrayList<>();
    private ServicsAdapter servicspeAdapter;

    /**
     * Sent as classifyDomain. It stays "" unless servicsList is non-empty at submit time.
     */
    String domainCode = "";
    /**
     * Last spinner position. The default of 0 means the first service is used if no selection
     * event has arrived.
     */
    private int servicsId = 0;
    /**
     * Address code sent as dwellAddr. It comes from the "AddressCode" extra, the city picker's
     * "id", or a getCodeByName lookup, and an empty value blocks submission.
     */
    private String addressId = "";
    private String TypeCode = "";
    private String BusinessCode = "";
    /**
     * Assignee id returned by PublishAgentListActivity. When it is non-empty and the uid is "220",
     * submission takes the agent path.
     */
    private String faciId = "";
    /**
     * A value of "Other" makes a successful normal publish open MinePublishErrandActivity before
     * finishing.
     */
    private String from = "";
    private String orderNo = "";
    private boolean isAdmin = false;

    @Override
    public int getViewId() {
        return R.layout.activity_errand_publish;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // Fills the phone field asynchronously from the user's account.
        getMineInfo();
        getAnmin();
        from = getIntent().getStringExtra("from");
        orderNo = getIntent().getStringExtra("OrderNumber");
        // The same uid check in onViewClicked chooses the agent path, so the assignee row is shown
        // only where it can be used.
        if (MyApplication.getUid().equals("220")) {
            assignLl.setVisibility(View.VISIBLE);
        }
        // addressId takes the raw extra in both branches, so "FOREIGN" also passes the later
        // addressId check. "FOREIGN" disables the address row, hides its icon and shows fixed
        // text. Any other value keeps the row tappable for the city picker.
        if (getIntent().hasExtra("AddressCode")) {
            addressId = getIntent().getStringExtra("AddressCode");
            if (getIntent().getStringExtra("AddressCode").equals("FOREIGN")) {
                addressIv.setVisibility(View.GONE);
                errandPublishAddressTv.setText("国际");
                errandPublishAddressTv.setPadding(10, 10, 0, 10);
                addressLl.setEnabled(false);
            } else {
                addressLl.setEnabled(true);
                addressIv.setVisibility(View.VISIBLE);
                errandPublishAddressTv.setText("国内");
            }
        }
        // Without isPatent the service list is never loaded, so domainCode is sent as "".
        if (getIntent().getBooleanExtra("isPatent", false)) {
            domainLl.setVisibility(View.VISIBLE);
            getServics();
        } else {
            domainLl.setVisibility(View.GONE);
        }
        BusinessCode = getIntent().getStringExtra("BusinessCode");
        TypeCode = getIntent().getStringExtra("TypeCode");
        // The caller must pass BusinessName, because equals is called on it directly. The label is
        // TypeName, with BusinessName appended when that is non-empty: TypeName "A" with
        // BusinessName "B" shows "AB".
        if (getIntent().getStringExtra("BusinessName").equals("")) {
            errandPublishYeTv.setText(getIntent().getStringExtra("TypeName"));
        } else {
            errandPublishYeTv.setText(getIntent().getStringExtra("TypeName") + getIntent().getStringExtra("BusinessName"));
        }

        // Only the position is stored here; it is turned into a dictionary code at submit time.
        errandPublishTerritorySp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                servicsId = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Preset from the "OrderNumber" extra; a later order search result replaces it.
        errandPublishOrderTv.setText(orderNo);

        // Posting defers the scroll until the pending layout pass has run, so fullScroll works on
        // measured content and the form opens at its top.
        errandSv.post(new Runnable() {
            @Override
            public void run() {
                errandSv.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @OnClick({R.id.errand_publish_back_iv, R.id.errand_publish_address_ll, R.id.errand_publish_tv,
            R.id.errand_publish_order_ll, R.id.errand_publish_assign_ll, R.id.errand_publish_assign_tv
    })
    public void onViewClicked(View view) {
        // 用来判断是否重复点击
        if (ToolUtil.isFastDoubleClickPublish()) {
            // A click rejected by the publish debounce is dropped for every bound view, not only
            // the publish button.
            return;
        }
        switch (view.getId()) {
            case R.id.errand_publish_back_iv:
                finish();
                break;
            case R.id.errand_publish_address_ll:
                Intent intent = new Intent(this, ChooseCityActivity.class);
                startActivityForResult(intent, 104);
                break;
            case R.id.errand_publish_tv:
                // A user who is not logged in is sent to LoginActivity with Login=1, and nothing
                // is published.
                if (MyApplication.getUser_2() == null) {
                    Intent intent3 = new Intent(this, LoginActivity.class);
                    intent3.putExtra("Login", 1);
                    startActivity(intent3);
                } else {
                    // The first failing check shows its toast and stops. The order is title, name,
                    // phone empty, phone format, address text (skipped for FOREIGN), addressId,
                    // price empty, then price range.
                    if (errandPublishTittleEt.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToastShortMiddle("请输入标题");
                    } else if (errandPublishNameEt.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToastShortMiddle("请输入您的称呼");
                    } else if (phoneNumberEt.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToastShortMiddle("请输入您的手机号码");
                    } else if (!ToolUtil.checkPhoneNumber(phoneNumberEt.getText().toString())) {
                        ToastUtil.showToastShortMiddle("请输入正确的手机号码");
                    } else if (!"FOREIGN".equals(getIntent().getStringExtra("AddressCode")) &&
                            errandPublishAddressTv.getText().toString().trim().isEmpty()) {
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
                        if (!servicsList.isEmpty()) {
                            // Maps the spinner position to the service's dictionary code. The
                            // guard keeps an empty list from being indexed.
                            domainCode = servicsList.get(servicsId).getDictionaryCode();
                        }
                        // The agent request carries no order number and sends the assignee's
                        // displayed name as faciName along with faciId.
                        if (MyApplication.getUid().equals("220") && !ToolUtil.StringIsEmpty(faciId)) {//代发帖
                            publishAgentErrand(errandPublishTittleEt.getText().toString().trim(), MyApplication.getUid(),
                                    errandPublishNameEt.getText().toString().trim(), addressId, domainCode, TypeCode, BusinessCode,
                                    saleEt.getText().toString().trim(), messageEt.getText().toString(), assignTv.getText().toString(),
                                    faciId, phoneNumberEt.getText().toString());
                        } else {
                            // Reads the TextView rather than the orderNo field, so a number picked
                            // in SearchOrderActivity overrides the one from the Intent.
                            String orderNo = errandPublishOrderTv.getText().toString().trim();
                            publishErrand(orderNo, errandPublishTittleEt.getText().toString().trim(), MyApplication.getUid(),
                                    errandPublishNameEt.getText().toString().trim(), addressId, domainCode, TypeCode, BusinessCode, saleEt.getText().toString().trim(),
                                    messageEt.getText().toString(), phoneNumberEt.getText().toString());
                        }

                    }
                }
                break;
            case R.id.errand_publish_assign_ll:
            // Both the row and its text open the assignee picker with request 1011, whose result
            // is handled in onActivityResult.
            case R.id.errand_publish_assign_tv://指派人
                Intent intent5 = new Intent(this, PublishAgentListActivity.class);
                startActivityForResult(intent5, 1011);
                break;
            case R.id.errand_publish_order_ll://订单号搜索
                Intent intent7 = new Intent(this, SearchOrderActivity.class);
                // Request 1099 is matched with RESULT_OK in onActivityResult to fill the order
                // number.
                startActivityForResult(intent7, 1099);
                break;

        }
    }

    //  获取服务列表
    private void getServics() {
        // Loads services for the fixed code "FWFL01-01". On success it appends them to servicsList
        // and binds a new ServicsAdapter over the same body list, which keeps positions aligned. A
        // failure is silent and leaves the list empty.
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .getServics("FWFL01-01")
                .enqueue(new BeanCallback<ServicsEntity>() {
                    @Override
                    public void onResponse(ServicsEntity result, int code, String msg) {
                        if (result != null && result.getBody() != null) {
                            servicsList.addAll(result.getBody());
                            servicspeAdapter = new ServicsAdapter(PublishErrandActivity.this, result.getBody());
                            // The spinner reference is checked before the adapter is attached.
                            if (errandPublishTerritorySp != null) {
                                errandPublishTerritorySp.setAdapter(servicspeAdapter);
                            }
                        }
                    }

                    @Override
                    public void onResponseFail(Call<ServicsEntity> call, Throwable t) {
                    }
                });
    }

    private void getAnmin() {
    }

    /**
     * Shows a blocking wait dialog, then sends the form with the fixed values "1" and "" and the
     * logged-in user's isInside flag. The success path ignores the result body and code.
     */
    private void publishErrand(String orderNo, String errandTitle, String usrId, String usrName, String dwellAddr, String classifyDomain,
                               String errandType, String busiType, String price, String remark, String reseField1) {
        final CustomWaitDialog dialog = new CustomWaitDialog(this, true);
        dialog.show();
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .publishErrand(errandTitle, usrId, usrName, dwellAddr, classifyDomain, errandType, busiType, price,
                        remark, "1", "", orderNo, reseField1, MyApplication.getUser_2().getIsInside())
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {

                        dialog.dismiss();
                        // Subscribers to CloseOtherEvent on the default EventBus get this before
                        // the screen finishes.
                        EventBus.getDefault().post(new CloseOtherEvent());
                        if ("Other".equals(from)) {
                            Intent intent = new Intent(PublishErrandActivity.this, MinePublishErrandActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }

                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {

                        dialog.dismiss();
                        t.printStackTrace();
                        ToastUtil.showToastShortMiddle("发布失败,请检查网络");
                        // Re-enables the publish button so the user can retry after the failure
                        // toast.
                        errandPublishTv.setClickable(true);
                    }
                });
    }

    /**
     * Same flow as publishErrand, but with no wait dialog. It sends the assignee name and id in
     * place of the fixed "" and the order number, and on success it always opens
     * MineUnPayActivity.
     */
    private void publishAgentErrand(String errandTitle, String usrId, String usrName, String dwellAddr, String classifyDomain,
                                    String errandType, String busiType, String price, String remark, String faciName, String faciId,
                                    String reseField1) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .publishAgentErrand(errandTitle, usrId, usrName, dwellAddr, classifyDomain, errandType, busiType, price,
                        remark, "1", faciName, faciId, reseField1, MyApplication.getUser_2().getIsInside())
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {

                        EventBus.getDefault().post(new CloseOtherEvent());
                        Intent intent = new Intent(PublishErrandActivity.this, MineUnPayActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {

                        t.printStackTrace();
                        ToastUtil.showToastShortMiddle("发布失败,请检查网络");
                        errandPublishTv.setClickable(true);
                    }
                });
    }

    //  获取定位权限
    private void getLocation() {
        // Requests request code 1 for phone, camera, location and storage permissions. On denial
        // it shows the tips dialog; on grant it does nothing further.
        MPermissionUtils.requestPermissionsResult(this, 1,
                new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest
                        .permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(PublishErrandActivity.this);
                    }
                });

        // The location service is started right after the request is issued, without waiting for
        // the grant callback.
        locationService = MyApplication.getLocationService();
        locationService.registerListener(mListener);
        locationService.start();
    }

    private LocationService locationService;
    /**
     * Ignores null fixes and server-error fixes. A fix without a city restarts the service to try
     * again. A city name is passed to getCodeByName on the UI thread, which then sets addressId
     * and the label.
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                if (ToolUtil.StringIsEmpty(location.getCity())) {
                    locationService.start();
                } else {
                    sb.append(location.getCity());
                    Log.e("AA",sb.toString());
                    PublishErrandActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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
    protected void onStop() {
        // Unregisters and stops here so locating does not continue while the screen is hidden.
        // onDestroy repeats the same steps.
        if (null != locationService) {
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (null != locationService) {
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
        super.onDestroy();
    }

    /**
     * Looks up an address code for a city name with the fixed second argument "3". On success it
     * sets both addressId and the displayed name; on failure both are left unchanged.
     */
    private void getCodeByName(String name) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .getCodeByName(name, "3")
                .enqueue(new BeanCallback<CityEntity>() {
                    @Override
                    public void onResponse(CityEntity result, int code, String msg) {
                        if (result != null && result.getBody() != null) {
                            addressId = result.getBody().getAddrCode();
                            errandPublishAddressTv.setText(result.getBody().getAddrName());
                        }
                    }

                    @Override
                    public void onResponseFail(Call<CityEntity> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // City picker result 104/102: a title updates the label. A missing id clears addressId
            // and starts a lookup by title, so submit is blocked with the location toast until
            // that lookup succeeds.
            if (requestCode == 104 && resultCode == 102) {
                if (data.getStringExtra("title") != null) {
                    errandPublishAddressTv.setText(data.getStringExtra("title"));
                }
                if (data.getStringExtra("id") != null) {
                    addressId = data.getStringExtra("id");
                } else {
                    addressId = "";
                    getCodeByName(data.getStringExtra("title"));
                }
            } else if (requestCode == 1011 && resultCode == 1012) {//接收选中的指派人
                // The presence of faciName gates the update, and faciId is copied from the same
                // result.
                if (data.getStringExtra("faciName") != null) {
                    faciId = data.getStringExtra("faciId");
                    assignTv.setText(data.getStringExtra("faciName"));
                }
            } else if (requestCode == 1099 && resultCode == Activity.RESULT_OK) {
                String orderNo = data.getStringExtra("orderNo");
                errandPublishOrderTv.setText(orderNo);
            }
        }
    }

    /**
     * 获取个人中心信息
     */
    private void getMineInfo() {
        // Queries the user record by uid and, when the account string is non-empty, writes it into
        // the phone field. This overwrites whatever the user has typed if the response arrives
        // later. A failure leaves the field untouched.
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(RequestApi.class)
                .queryPersonByUsrId(MyApplication.getUid())
                .enqueue(new BeanCallback<UserCenterEntity>() {
                    @Override
                    public void onResponse(UserCenterEntity result, int code, String msg) {
                        if (result != null && result.getBody() != null
                                && result.getBody().getUsr() != null && result.getBody().getUsr().getUsrAccount() != null
                                && !ToolUtil.StringIsEmpty(result.getBody().getUsr().getUsrAccount())) {
                            phoneNumberEt.setText(result.getBody().getUsr().getUsrAccount());
                        }
                    }

                    @Override
                    public void onResponseFail(Call<UserCenterEntity> call, Throwable t) {
                    }
                });
    }
}
