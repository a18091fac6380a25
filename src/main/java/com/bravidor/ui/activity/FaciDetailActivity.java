/*
 * Loads the current user's service-person profile from the server into an editable form and sends
 * every field back in one save request. The form can also take three replacement images and a new
 * city. initView starts the load. The response fills the text fields, keeps the raw image paths in
 * imgOne/imgTwo/imgThree, the address code in addrCode and the status in annualStatus, then shows
 * the form container. Photo and city choices come back through onActivityResult under request
 * codes 107–109 and 101, which upload the picked image or update the city. Saving reads the text
 * views at tap time plus those remembered fields, so they hold whatever the load or a later choice
 * last stored, or their empty-string defaults.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.FaciDetailEntity;
import com.bravidor.bean.UploadEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.net.convert.GsonConverterFactory;
import com.bravidor.util.CLog;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 服务人员详细信息
 */
public class FaciDetailActivity extends BaseActivity {


    @BindView(R.id.faci_detail_back_iv)
    ImageView faciDetailBackIv;
    @BindView(R.id.faci_detail_save_tv)
    TextView faciDetailSaveTv;
    @BindView(R.id.faci_detail_name_et)
    EditText faciDetailNameEt;
    @BindView(R.id.faci_detail_zi_et)
    EditText faciDetailZiEt;
    @BindView(R.id.faci_detail_zhi_et)
    EditText faciDetailZhiEt;
    @BindView(R.id.faci_detail_upload_one_iv)
    ImageView faciDetailUploadOneIv;
    @BindView(R.id.faci_detail_employer_et)
    EditText faciDetailEmployerEt;
    @BindView(R.id.faci_detail_employer_number_et)
    EditText faciDetailEmployerNumberEt;
    @BindView(R.id.faci_detail_city_tv)
    TextView faciDetailCityTv;
    @BindView(R.id.faci_detail_phone_number_et)
    EditText faciDetailPhoneNumberEt;
    @BindView(R.id.faci_detail_qq_et)
    EditText faciDetailQqEt;
    @BindView(R.id.faci_detail_email_et)
    EditText faciDetailEmailEt;
    @BindView(R.id.faci_detail_upload_two_iv)
    ImageView faciDetailUploadTwoIv;
    @BindView(R.id.faci_detail_upload_three_iv)
    ImageView faciDetailUploadThreeIv;
    @BindView(R.id.faci_detail_band_number_et)
    EditText faciDetailBandNumberEt;
    @BindView(R.id.faci_detail_band_open_et)
    EditText faciDetailBandOpenEt;
    @BindView(R.id.faci_detail_band_address_et)
    EditText faciDetailBandAddressEt;
    @BindView(R.id.faci_detail_service_et)
    EditText faciDetailServiceEt;
    @BindView(R.id.faci_detail_service_abstract_et)
    EditText faciDetailServiceAbstractEt;
    @BindView(R.id.faci_detail_other_et)
    EditText faciDetailOtherEt;
    /**
     * Bound to faci_detail_sv even though the field name says mine; only the binding assigns and
     * releases it.
     */
    @BindView(R.id.faci_detail_sv)
    ScrollView mineDetailSv;
    /**
     * Container that the load response makes visible once a response body arrives.
     */
    @BindView(R.id.faci_detail_ll)
    LinearLayout mineDetailLl;
    @BindView(R.id.faci_detail_city_ll)
    LinearLayout cityLl;
    /**
     * Its checked-change listener, attached in initView, is what keeps annualStatus in step with
     * the two radio buttons.
     */
    @BindView(R.id.faci_detail_rg)
    RadioGroup yearRg;

    @BindView(R.id.faci_detail_unpost_rb)
    RadioButton unpostRb;
    @BindView(R.id.faci_detail_post_rb)
    RadioButton postRb;

    /**
     * Image paths as the server returns them, without the image host prefix. The prefix is added
     * only when an image is displayed, and these raw paths are what the save request sends. They
     * are replaced by the load response or by a finished upload.
     */
    String imgOne="";
    String imgTwo="";
    String imgThree="";


    /**
     * Set from the loaded profile's dwell address or from the "id" extra returned by the city
     * picker, and sent as dwellAddr on save.
     */
    String addrCode="";//地址编码

    /**
     * "0" means unpostRb is checked, and any other checked button gives "1". The loaded profile
     * overwrites the "0" default with its own value.
     */
    String annualStatus="0";


    @Override
    public int getViewId() {
        return R.layout.activity_faci_detail;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // The request is asynchronous, so the listener below is already attached when the response
        // checks a radio button. If that check changes the selection, the listener runs and
        // rewrites annualStatus.
        getMineFaci();

        yearRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only the unpost button maps to "0"; any other checked id, including postRb, maps
                // to "1".
                if (checkedId==unpostRb.getId()){
                    annualStatus="0";
                }else{
                    annualStatus="1";
                }
            }
        });
    }


    /**
     * One handler for the six clickable views. The binding class wires each of them to this
     * method.
     */
    @OnClick({R.id.faci_detail_back_iv, R.id.faci_detail_city_ll, R.id.faci_detail_save_tv, R.id.faci_detail_upload_one_iv, R.id.faci_detail_upload_three_iv, R.id.faci_detail_upload_two_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.faci_detail_back_iv:
                finish();
                break;
            case R.id.faci_detail_city_ll:
                // The picker is launched only when ToolUtil.isFastDoubleClick() returns false.
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(this, ChooseCityActivity.class);
                    intent.putExtra("visi", "1");
                    // Request code 101 is matched in onActivityResult, which copies the returned
                    // title and id into the city text and addrCode.
                    startActivityForResult(intent, 101);
                }

                break;
            case R.id.faci_detail_save_tv:
                // Text is read from the views at tap time. The three image paths, the address code
                // and annualStatus come from fields, so an untouched image is sent as the path
                // last loaded or uploaded.
                saveMineFaci(MyApplication.getUid(), faciDetailNameEt.getText().toString(),
                        faciDetailZiEt.getText().toString(), faciDetailZhiEt.getText().toString(),
                        imgOne, faciDetailEmployerEt.getText().toString(),
                        faciDetailEmployerNumberEt.getText().toString(), addrCode,
                        faciDetailPhoneNumberEt.getText().toString(), faciDetailQqEt.getText().toString(),
                        faciDetailEmailEt.getText().toString(), imgTwo,
                        imgThree, faciDetailBandNumberEt.getText().toString(),
                        faciDetailBandOpenEt.getText().toString(), faciDetailBandAddressEt.getText().toString(),
                        faciDetailServiceEt.getText().toString(), faciDetailServiceAbstractEt.getText().toString(),
                        faciDetailOtherEt.getText().toString(), annualStatus);
                break;
            case R.id.faci_detail_upload_one_iv:
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(this, SelectPhotoActivity.class);
                    // Each upload view uses its own request code so onActivityResult can route the
                    // picked photo back. Code 107 is for the first image, 108 for upload_two_iv
                    // and 109 for upload_three_iv, whatever order the cases appear in.
                    startActivityForResult(intent, 107);
                }


                break;
            case R.id.faci_detail_upload_three_iv:
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(this, SelectPhotoActivity.class);
                    startActivityForResult(intent, 109);
                }

                break;
            case R.id.faci_detail_upload_two_iv:
                if (!ToolUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(this, SelectPhotoActivity.class);
                    startActivityForResult(intent, 108);
                }

                break;
        }
    }


    /**
     * 获取服务人员详细信息
     */
    private void getMineFaci() {
        // Fetches the profile for MyApplication.getUid() through the shared RetrofitManager
        // instance. onResponse fills the form, and onResponseFail only shows a toast.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).getFaci(MyApplication.getUid()).enqueue(new BeanCallback<FaciDetailEntity>() {
            @Override
            public void onResponse(FaciDetailEntity result, int code, String msg) {
                // A screen left before its answer came is destroyed, and Glide refuses it.
                if (result != null && result.getBody() != null && !isDestroyed()) {

                    // If the body has no faci part, every field keeps its default and only the
                    // container is revealed.
                    if (result.getBody().getFaci() != null) {
                        faciDetailNameEt.setText(result.getBody().getFaci().getRealName());
                        faciDetailZiEt.setText(result.getBody().getFaci().getQualCertNo());
                        faciDetailZhiEt.setText(result.getBody().getFaci().getPractCertNo());

                        // The stored path is relative, so the image host is prepended for display
                        // only. The img_add thumbnail request shows in the view until the full
                        // image has loaded.
                        Glide.with(FaciDetailActivity.this).load("http://img.sample-service.example" + result.getBody().getFaci().getCredUrl())
                                .thumbnail(Glide.with(FaciDetailActivity.this).load(R.mipmap.img_add)).into(faciDetailUploadOneIv);
                        // The raw path is kept, not the prefixed one, so saving without a new
                        // upload resends exactly what the server gave.
                        imgOne = result.getBody().getFaci().getCredUrl();

                        faciDetailEmployerEt.setText(result.getBody().getFaci().getCompanyName());
                        faciDetailEmployerNumberEt.setText(result.getBody().getFaci().getOrganNo());

                        // The city name is read from the body's addr part, while the matching code
                        // comes from the faci part's dwell address.
                        faciDetailCityTv.setText(result.getBody().getAddr().getCityName());
                        addrCode = result.getBody().getFaci().getDwellAddr();

                        faciDetailPhoneNumberEt.setText(result.getBody().getFaci().getMobilePhone());
                        faciDetailQqEt.setText(result.getBody().getFaci().getQq());
                        faciDetailEmailEt.setText(result.getBody().getFaci().getEmail());

                        Glide.with(FaciDetailActivity.this).load("http://img.sample-service.example" + result.getBody().getFaci().getFileUrl1())
                                .thumbnail(Glide.with(FaciDetailActivity.this).load(R.mipmap.img_add)).into(faciDetailUploadTwoIv);

                        Glide.with(FaciDetailActivity.this).load("http://img.sample-service.example" + result.getBody().getFaci().getFileUrl2())
                                .thumbnail(Glide.with(FaciDetailActivity.this).load(R.mipmap.img_add)).into(faciDetailUploadThreeIv);

                        imgTwo = result.getBody().getFaci().getFileUrl1();
                        imgThree = result.getBody().getFaci().getFileUrl2();
                        faciDetailBandNumberEt.setText(result.getBody().getFaci().getBankCardNo());
                        faciDetailBandOpenEt.setText(result.getBody().getFaci().getBankOpen());
                        faciDetailBandAddressEt.setText(result.getBody().getFaci().getBankLocale());
                        faciDetailServiceEt.setText(result.getBody().getFaci().getServeManifesto());
                        faciDetailServiceAbstractEt.setText(result.getBody().getFaci().getServeBrief());
                        faciDetailOtherEt.setText(result.getBody().getFaci().getOrtherInfo());
                        // The raw server value is stored first. The radio check below can then
                        // rewrite it through the listener, for example a value other than "0" or
                        // "1" becomes "1" if the check moves the selection to postRb.
                        annualStatus = result.getBody().getFaci().getAnnualStatus();


                        // "0" checks the unpost button; every other value checks the post button.
                        if (result.getBody().getFaci().getAnnualStatus().equals("0")) {
                            unpostRb.setChecked(true);
                        } else {
                            postRb.setChecked(true);
                        }

                    }
                    // Runs whenever the body is non-null, even when the faci part was missing.
                    mineDetailLl.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onResponseFail(Call<FaciDetailEntity> call, Throwable t) {
                // On failure the container's visibility is left as it was, and the form fields
                // stay empty.
                ToastUtil.showToastShortMiddle("信息加载失败,请稍候再试");


            }
        });
    }

    /**
     * 保存个人信息
     */
    private void saveMineFaci(String usrId, String realName, String qualCertNo, String practCertNo,
                              String credUrl, String companyName, String organNo, String dwellAddr,
                              String mobilePhone, String qq, String email, String fileUrl1,
                              String fileUrl2, String bankCardNo, String bankOpen, String bankLocale,
                              String serveManifesto, String serveBrief, String ortherInfo, String annualStatus) {

        // All twenty values are passed by position, so their order here has to follow
        // faciaddOrModify's declared parameter order. Swapping two adjacent strings would still
        // compile.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).faciaddOrModify(usrId, realName, qualCertNo,
                practCertNo, credUrl, companyName, organNo, dwellAddr, mobilePhone, qq,
                email, fileUrl1, fileUrl2, bankCardNo, bankOpen, bankLocale,
                serveManifesto, serveBrief, ortherInfo, annualStatus).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                // The screen closes only on a non-null result that reports success. Otherwise it
                // stays open, so the user's edits remain for another try.
                if (result != null && result.getSuccess()) {
                    finish();
                } else {
                    ToastUtil.showToastShortMiddle("保存失败,请稍候再试");
                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("保存失败,请稍候再试");


            }
        });
    }


    /**
     * 上传图片
     */
    private void uploadImage(Intent data,ImageView view,int codes){
        // The dialog is shown before the list is checked, so every path out of this method has to
        // dismiss it: after a response, after a failure, or when nothing was picked.
        final CustomWaitDialog dialog = new CustomWaitDialog(this, true);
        dialog.show();
        // The picker returns its choices under "share_image_list", and only the first path is
        // uploaded, even if several were chosen.
        ArrayList<String> imageList = data.getStringArrayListExtra("share_image_list");
        if (null != imageList&& imageList.size() >=1){
            // Turns that first path into the multipart part map that headEdit takes, under the
            // name "fileName".
            Map<String, RequestBody> map = ToolUtil.imagParms(imageList.get(0), "fileName");
            // A separate Retrofit client is built for each upload instead of using
            // RetrofitManager. It adds ServerInterceptor and header-level logging, retries on
            // connection failure, and allows 60 s to connect and write and 40 s to read.
            new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(new OkHttpClient.Builder()
                            .addInterceptor(new com.bravidor.net.ServerInterceptor())
                            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS))
                            .retryOnConnectionFailure(true)
                            .readTimeout(40, TimeUnit.SECONDS)
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .build())
                    .baseUrl("http://app.sample-service.example/")
                    .build()
                    .create(RequestApi.class).headEdit(map).enqueue(new BeanCallback<UploadEntity>() {
                @Override
                public void onResponse(UploadEntity result, int code, String msg) {

                    // A screen left while the photo was uploading is destroyed, and Glide refuses it.
                    if (result.getBody()!=null && !isDestroyed()){
                        // The prefixed path is only displayed. codes picks which field keeps the
                        // raw path, and a code outside 107–109 would change the image without
                        // changing anything that gets saved.
                        Glide.with(FaciDetailActivity.this).load("http://img.sample-service.example"+ result.getBody().getPath())
                                .thumbnail(Glide.with(FaciDetailActivity.this).load(R.mipmap.img_add)).into(view);
                        if (codes==107){
                            imgOne=result.getBody().getPath();
                        }else if (codes==108){
                            imgTwo=result.getBody().getPath();
                        }else if (codes==109){
                            imgThree=result.getBody().getPath();
                        }
                    }
                    // Dismissed whether or not the body was usable, so a response without a body
                    // also ends the wait.
                    dialog.dismiss();
                }

                @Override
                public void onResponseFail(Call<UploadEntity> call, Throwable t) {
                    ToastUtil.showToastShortMiddle("图片上传失败,请稍候再试");
                    dialog.dismiss();
                }
            });
        }else{
            // An empty or absent list skips the request, logs, and dismisses the dialog that was
            // already shown.
            CLog.d("AA","没有选择图片");
            dialog.dismiss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any return that carries a data intent is handled, and one
        // without data is ignored.
        if (null != data) {
            if (107 == requestCode) {
                // The target view and request code are passed along so the upload callback knows
                // which image and which path field to update.
                uploadImage(data,faciDetailUploadOneIv,107);

            }else if (108 == requestCode){
                uploadImage(data,faciDetailUploadTwoIv,108);
               }else if (109 == requestCode){
                uploadImage(data,faciDetailUploadThreeIv,109);
           }
            else if (requestCode==101){
                // Each extra is applied on its own. A returned title without an id changes the
                // displayed city but leaves the old addrCode, which is what gets saved.
                if (data.getStringExtra("title")!=null){
                    faciDetailCityTv.setText(data.getStringExtra("title"));
                }
                if (data.getStringExtra("id")!=null){
                   addrCode=data.getStringExtra("id");
                }
               }

        }
    }


}
