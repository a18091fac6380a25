/*
 * Lets the user change a stored phone number. The screen opens with the current number from the
 * "userPhone" extra. When save is tapped, the edited text is checked and then sent to the server
 * together with the user id and the "detailsId" extra. A successful reply hands the new number
 * back to the caller and closes the screen, while a failed request keeps it open. The back icon
 * closes the screen without setting a result.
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

/*
*手机号修改
* */
public class EditPhoneActivity extends BaseActivity {

    @BindView(R.id.edit_phone_back_iv)
    ImageView editPhoneBackIv;
    @BindView(R.id.edit_phone_et)
    ClearEditText editPhoneEt;
    @BindView(R.id.edit_phone_save_tv)
    TextView editPhoneSaveTv;

    /**
     * initView replaces both values with extras from the starting intent.
     */
    private String userPhone = "";
    private String detailsIdStr = "";

    @Override
    public int getViewId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        userPhone = getIntent().getStringExtra("userPhone");
        detailsIdStr = getIntent().getStringExtra("detailsId");
        editPhoneEt.setText(userPhone);
        // Places the cursor after the last character, so editing continues from the end of the
        // number.
        editPhoneEt.setSelection(userPhone.length());
    }


    @OnClick({R.id.edit_phone_back_iv, R.id.edit_phone_save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_phone_back_iv:
                finish();
                break;
            case R.id.edit_phone_save_tv:
                // The keyboard is closed on every save tap, whether or not the input passes the
                // checks.
                ToolUtil.HideKeyboard(view);
                // Two checks run in order: the text must not be empty, and it must pass
                // ToolUtil.checkPhoneNumber. Each failure shows its own toast and leaves the
                // screen open, and only text that passes both is sent.
                if(ToolUtil.StringIsEmpty(editPhoneEt.getText().toString())){
                    ToastUtil.showToastShortMiddle("手机号码不能为空");
                }else if (!ToolUtil.checkPhoneNumber(editPhoneEt.getText().toString())){
                    ToastUtil.showToastShortMiddle("请输入正确的手机号码");
                }else {
                    modifyUsrDetails(MyApplication.getUid(), detailsIdStr, editPhoneEt.getText().toString());
                }
                break;
        }
    }

    /**
     * On success, returns the saved number under "userNumber" with result code 202 and closes. A
     * failed request leaves the screen open and shows a toast.
     */
    private void modifyUsrDetails(String usrId, String detailsId, final String reseField1) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).modifyUsrDetails(usrId, detailsId, reseField1)
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                        ToastUtil.showToastShortMiddle("保存失败，请重试");
                    }

                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                        Intent data = new Intent();
                        // reseField1 is final so the callback can read it; it is the same text
                        // that was checked and sent.
                        data.putExtra("userNumber", reseField1);
                        setResult(202, data);
                        finish();
                    }
                });
    }
}
