/*
 * Edits a display name of up to 12 characters and saves it either for the personal profile or for
 * a facilitator plus the profile. initView loads the name, user type, photo and facilitator id
 * from the launching Intent into fields that the save path reads later. The personal save and the
 * facilitator save end in the same modifyUser call, which is the only step that reports the name
 * back to the caller and closes the screen. Network failures and refusals leave the screen open
 * with a message.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.customview.ClearEditText;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import retrofit2.Call;

public class EditNameActivity extends BaseActivity {
    @BindView(R.id.edit_name_back_iv)
    ImageView editNameBackIv;
    @BindView(R.id.edit_name_save_tv)
    TextView editNameSaveTv;
    @BindView(R.id.edit_name_et)
    ClearEditText editNameEt;
    /**
     * These defaults last only until initView overwrites each one with the matching Intent extra.
     */
    private String userTypeStr = "0";
    private String userNameStr = "";
    private String userPhotoStr = "";
    private String facilitatorIdStr = "";

    @Override
    public int getViewId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        userTypeStr = getIntent().getStringExtra("userType");
        userNameStr = getIntent().getStringExtra("userName");
        userPhotoStr = getIntent().getStringExtra("userPhoto");
        facilitatorIdStr = getIntent().getStringExtra("facilitatorId");
        editNameEt.setText(userNameStr);
        // Places the cursor after the last character of the preloaded name.
        editNameEt.setSelection(userNameStr.length());
    }

    @OnClick({R.id.edit_name_back_iv, R.id.edit_name_save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_name_back_iv:
                finish();
                break;
            case R.id.edit_name_save_tv:
                // The keyboard is hidden before validating, so the toast is not covered.
                ToolUtil.HideKeyboard(view);
                // Counts characters of the field's text: 13 are rejected and 12 pass. An empty
                // name also passes this check.
                if (editNameEt.getText().length()>12){
                    ToastUtil.showToastShortMiddle("请输入12个字以内昵称");
                }else{
                    // Type "0" updates only the personal profile. Other types rename the facilitator
                    // first and update the profile once editModifyName succeeds.
                    if (userTypeStr.equals("0")) {
                        modifyUser(MyApplication.getUid(), editNameEt.getText().toString(), userPhotoStr);
                    } else {
                        editModifyName(MyApplication.getUid(), facilitatorIdStr, editNameEt.getText().toString());
                    }
                }
                break;
        }
    }
    /**
     * 个人修改昵称
     */
    private void modifyUser(String usrId, final String usrAlias, String portraitUrl) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).modifyUser(usrId, usrAlias, portraitUrl).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                // A successful reply returns the new name with code 201 and closes the screen. On a
                // refusal or failure the screen stays open and shows a message.
                if (result != null && result.getSuccess()) {
                    Intent intent = new Intent();
                    // Returns the alias that was sent, which is the field text at save time, not a
                    // value read from the reply.
                    intent.putExtra("userName", usrAlias);
                    setResult(201, intent);
                    finish();
                } else if (result != null && result.getInfo() != null) {
                    // A refusal without info text shows nothing and leaves the screen as it is.
                    ToastUtil.showToastShortMiddle(result.getInfo());
                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("保存失败，请检查网络");
            }
        });
    }
    /**
     * 修改服务商昵称
     */
    private void editModifyName(final String usrId, String facilitatorId, final String facilitatorName) {

        // The profile is updated once this call succeeds. Only modifyUser's reply closes the screen.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).editModifyName(usrId, facilitatorId, facilitatorName).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                if (result != null && result.getSuccess()) {
                    // Reuses the photo received at start, so the profile photo is sent back
                    // unchanged along with the new name.
                    modifyUser(usrId, facilitatorName, userPhotoStr);
                } else if (result != null && result.getInfo() != null) {
                    ToastUtil.showToastShortMiddle(result.getInfo());
                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("保存失败，请检查网络");
            }
        });
    }
}
