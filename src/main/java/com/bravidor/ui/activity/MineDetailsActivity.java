/*
 * Shows the user's profile page (photo, nickname, phone, user id) from values passed in the
 * starting intent, and opens screens that change them. Clicks start the photo picker, name editor
 * or phone binding for a result, and onActivityResult writes the returned values back into views
 * and fields. A picked photo goes through uploadImage; on success the returned path is shown and
 * sent through modifyUser and, for user types other than "0", editModifyPhoto as well. A UserType
 * of "1" also shows the two facilitator rows.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.UploadEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.net.convert.GsonConverterFactory;
import com.bravidor.util.CLog;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.MPermissionUtils;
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

public class MineDetailsActivity extends BaseActivity {
    @BindView(R.id.mine_back_iv)
    ImageView mineBackIv;
    @BindView(R.id.mine_photo_ll)
    RelativeLayout minePhotoLl;
    @BindView(R.id.mine_photo_iv)
    RoundedImageView minePhotoIv;
    @BindView(R.id.mine_photo_arrow_iv)
    ImageView minePhotoArrowIv;
    @BindView(R.id.mine_nickname_tv)
    TextView mineNicknameTv;
    @BindView(R.id.mine_nickname_ll)
    LinearLayout mineNicknameLl;
    @BindView(R.id.mine_phone_number_tv)
    TextView minePhoneNumberTv;
    @BindView(R.id.mine_phone_number_ll)
    LinearLayout minePhoneNumberLl;
    @BindView(R.id.mine_user_number_tv)
    TextView mineUserNumberTv;
    @BindView(R.id.mine_user_number_ll)
    LinearLayout mineUserNumberLl;

    @BindView(R.id.mine_faci_message_ll)
    LinearLayout mineFaciMessageLl;
    @BindView(R.id.mine_faci_business_ll)
    LinearLayout mineFaciBusinessLl;
    /**
     * Profile values taken from the intent and later results; they are forwarded to the name
     * editor and reused when the photo changes, so they must stay in step with what the views
     * show.
     */
    private String userTypeStr = "0";
    private String userNameStr = "";
    private String userPhotoStr = "";
    private String detailsIdStr = "";
    private String facilitatorIdStr = "";

    @Override
    public int getViewId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // UserType decides which rows appear: "1" shows the facilitator message and business rows,
        // and any other value hides them.
        userTypeStr = getIntent().getStringExtra("UserType");
        facilitatorIdStr = getIntent().getStringExtra("facilitatorId");
        if (userTypeStr.equals("1")) {
            mineFaciBusinessLl.setVisibility(View.VISIBLE);
            mineFaciMessageLl.setVisibility(View.VISIBLE);
        } else {
            mineFaciBusinessLl.setVisibility(View.GONE);
            mineFaciMessageLl.setVisibility(View.GONE);
        }
        if (getIntent().hasExtra("detailsId") && !ToolUtil.StringIsEmpty(getIntent().getStringExtra("detailsId"))) {
            detailsIdStr = getIntent().getStringExtra("detailsId");
        }
        if (getIntent().hasExtra("name") && !ToolUtil.StringIsEmpty(getIntent().getStringExtra("name"))) {
            userNameStr = getIntent().getStringExtra("name");
            mineNicknameTv.setText(userNameStr);
        }
        if (getIntent().hasExtra("phone") && !ToolUtil.StringIsEmpty(getIntent().getStringExtra("phone"))) {
            minePhoneNumberTv.setText(getIntent().getStringExtra("phone"));
        } else {
            // This label also marks the unbound state, because the phone row click and the phone
            // result handler compare against the same text.
            minePhoneNumberTv.setText("未绑定");
        }
        // The user id comes from application state, not from the intent.
        mineUserNumberTv.setText(MyApplication.getUid());
        if (getIntent().hasExtra("photoUrl") && !ToolUtil.StringIsEmpty(getIntent().getStringExtra("photoUrl"))) {
            userPhotoStr = getIntent().getStringExtra("photoUrl");
            // Values already starting with "http" load as given; others are relative paths and get
            // the image host prefixed. The img_add resource loads as a thumbnail shown until the
            // real image arrives.
            if (userPhotoStr.startsWith("http")) {
                Glide.with(MineDetailsActivity.this).load(userPhotoStr).thumbnail(Glide.with(MineDetailsActivity.this).load(R.mipmap.img_add)).into(minePhotoIv);
            } else {
                Glide.with(MineDetailsActivity.this).load("http://img.appserver.example" + userPhotoStr).thumbnail(Glide.with(MineDetailsActivity.this).load(R.mipmap.img_add)).into(minePhotoIv);
            }
        }

    }

    @OnClick({R.id.mine_faci_business_ll, R.id.mine_back_iv, R.id.mine_photo_ll, R.id.mine_nickname_ll, R.id.mine_phone_number_ll, R.id.mine_user_number_ll, R.id.mine_faci_message_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_back_iv:
                finish();
                break;
            case R.id.mine_photo_ll:
                // Camera permission is needed before the photo picker opens; if it is refused,
                // only the tips dialog is shown.
                MPermissionUtils.requestPermissionsResult(this, 1, new String[]{"android.permission.CAMERA"},
                        new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(MineDetailsActivity.this, SelectPhotoActivity.class);
                                // Request codes pair with onActivityResult: 107 for the photo
                                // picker, 108 for the name editor, 101 for phone binding.
                                startActivityForResult(intent, 107);
                            }

                            @Override
                            public void onPermissionDenied() {
                                MPermissionUtils.showTipsDialog(MineDetailsActivity.this);
                            }
                        });
                break;
            case R.id.mine_nickname_ll:
                Intent intent = new Intent(this, EditNameActivity.class);
                intent.putExtra("userType", userTypeStr);
                intent.putExtra("userName", userNameStr);
                intent.putExtra("userPhoto", userPhotoStr);
                intent.putExtra("facilitatorId", facilitatorIdStr);
                startActivityForResult(intent, 108);
                break;
            case R.id.mine_phone_number_ll:
                Intent phoneIntent = new Intent(this, PhoneBindActivity.class);
                // The unbound state is read from the label text: type 0 with an empty number asks
                // the binding screen to bind, and type 1 with the shown number asks it to change.
                if (minePhoneNumberTv.getText().toString().trim().equals("未绑定")) {
                    phoneIntent.putExtra("phoneNumber", "");
                    phoneIntent.putExtra("type", 0);
                } else {
                    phoneIntent.putExtra("phoneNumber", minePhoneNumberTv.getText().toString());
                    phoneIntent.putExtra("type", 1);
                }
                startActivityForResult(phoneIntent, 101);
                break;
            case R.id.mine_user_number_ll:
                ToastUtil.showToastShortMiddle("用户ID是用户唯一标识不可修改");
                break;
            case R.id.mine_faci_message_ll:
                Intent faciDetailIntent = new Intent(this, FaciDetailActivity.class);
                startActivity(faciDetailIntent);
                break;
            case R.id.mine_faci_business_ll:
                Intent faciBusinessIntent = new Intent(this, FaciDetailBusinessActivity.class);
                faciBusinessIntent.putExtra("detailsId", detailsIdStr);
                faciBusinessIntent.putExtra("facilitatorId", facilitatorIdStr);
                startActivity(faciBusinessIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, so a cancelled picker or editor changes nothing.
        if (data != null) {
            if (107 == requestCode) {
                uploadImage(data, minePhotoIv, 107);
            } else if (108 == requestCode) {
                userNameStr = data.getStringExtra("userName");
                mineNicknameTv.setText(userNameStr);
            } else if (109 == requestCode) {
                minePhoneNumberTv.setText(data.getStringExtra("userNumber"));
            } else if (102 == resultCode) {
                if (data.getStringExtra("title").equals("绑 定")) {
                    minePhoneNumberTv.setText("未绑定");
                } else {
                    minePhoneNumberTv.setText(data.getStringExtra("phoneNumber"));
                }
            }
        }
    }

    /**
     * Shows a wait dialog first and dismisses it on every path: no selection, success or failure.
     * Only the first selected path is sent, as the multipart part named "fileName".
     */
    private void uploadImage(Intent data, ImageView imageView, int codes) {
        final CustomWaitDialog dialog = new CustomWaitDialog(this, true);
        dialog.show();
        ArrayList<String> mSelectPath = data.getStringArrayListExtra("share_image_list");
        if (mSelectPath != null && mSelectPath.size() >= 1) {
            Map<String, RequestBody> imagMap = ToolUtil.imagParms(mSelectPath.get(0), "fileName");
            // The upload gets its own Retrofit client rather than the shared RetrofitManager
            // instance, with longer timeouts (60 s connect and write, 40 s read), connection retry
            // and header-only logging.
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(new OkHttpClient.Builder()
                            .addInterceptor(new com.bravidor.net.ServerInterceptor())
                            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS))
                            .retryOnConnectionFailure(true)
                            .readTimeout(40, TimeUnit.SECONDS)
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .build())
                    .baseUrl("http://app.appserver.example/")
                    .build();
            RequestApi service = retrofit.create(RequestApi.class);
            Call<UploadEntity> call = service.headEdit(imagMap);
            call.enqueue(new BeanCallback<UploadEntity>() {
                @Override
                public void onResponse(UploadEntity result, int code, String msg) {
                    // A screen closed during the upload (back) takes no answer: Glide can't load into it and its views are unbound.
                    if (result.getBody() != null && !isDestroyed()) {
                        // The bare returned path is stored and sent on to the server; the image
                        // host is prefixed only for display.
                        userPhotoStr = result.getBody().getPath();
                        Glide.with(MineDetailsActivity.this).load("http://img.appserver.example" + userPhotoStr)
                                .thumbnail(Glide.with(MineDetailsActivity.this).load(R.mipmap.img_add)).into(imageView);
                        // Both branches update the user record with the current nickname text and
                        // the new photo path; other user types also update the facilitator record
                        // with facilitatorIdStr.
                        if (userTypeStr.equals("0")) {
                            modifyUser(MyApplication.getUid(), mineNicknameTv.getText().toString(), userPhotoStr);
                        } else {
                            modifyUser(MyApplication.getUid(), mineNicknameTv.getText().toString(), userPhotoStr);
                            editModifyPhoto(MyApplication.getUid(), facilitatorIdStr, userPhotoStr);
                        }
                    }
                    // Dismissed outside the success check, so the dialog closes even when the body
                    // is missing or the screen is gone.
                    dialog.dismiss();
                }

                @Override
                public void onResponseFail(Call<UploadEntity> call, Throwable t) {
                    ToastUtil.showToastShortMiddle("图片上传失败,请稍候再试");
                    dialog.dismiss();
                }
            });
        } else {
            CLog.d("AA", "没有选择图片");
            dialog.dismiss();
        }
    }

    /**
     * Both callbacks are empty, so neither success nor failure is reported to the user and nothing
     * on screen is refreshed.
     */
    private void modifyUser(String usrId, String usrAlias, String portraitUrl) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).modifyUser(usrId, usrAlias, portraitUrl).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Same pattern as modifyUser but for the facilitator record; its outcome is ignored too.
     */
    private void editModifyPhoto(String usrId, String facilitatorId, String portraitUrl) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).editModifyPhoto(usrId, facilitatorId, portraitUrl).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
            }
        });
    }

}
