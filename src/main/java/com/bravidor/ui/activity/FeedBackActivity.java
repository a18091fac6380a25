/*
 * Lets the user type feedback and send it to the server, or leave through the back image. Both
 * clicks go to onViewClicked, which ignores quick repeats, checks the text and then calls
 * feedback. feedback posts the text with the current user id; on success it clears the field and
 * closes the screen.
 */
package com.bravidor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import retrofit2.Call;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.feedback_iv)
    ImageView feedbackIv;
    @BindView(R.id.feedback_tv)
    TextView feedbackTv;
    @BindView(R.id.feedback_et)
    EditText feedbackEt;


    @Override
    public int getViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
    }


    @OnClick({R.id.feedback_iv, R.id.feedback_tv})
    public void onViewClicked(View view) {
        // Taps that ToolUtil reports as fast double clicks are ignored, which keeps a quick double
        // tap from sending twice.
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.feedback_iv:
                    finish();
                    break;
                case R.id.feedback_tv:
                    // Empty text gets a prompt; text over 200 chars gets another, so 200 chars are
                    // sent and 201 are refused. Length counts Java chars, not visible symbols.
                    if (feedbackEt.getText().toString().isEmpty()) {
                        ToastUtil.showToastShortMiddle("反馈意见不能为空");
                    } else if (feedbackEt.getText().toString().length() > 200) {
                        ToastUtil.showToastShortMiddle("请输入200字符以内的意见");
                    } else {
                        // Only text that passed both checks reaches the network call.
                        feedback(feedbackEt.getText().toString());
                    }
                    break;
            }
        }
    }

    /**
     * 意见反馈
     */
    private void feedback(String feedbackInfo) {
        // The request is queued and returns at once; success and failure are handled in the
        // callback below.
        RetrofitManager
                .getInstance().getRetrofit().create(RequestApi.class)
                .feedback(feedbackInfo, MyApplication.getUid())
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                        // Clears the field before finishing, so nothing stays in the text box once
                        // the send succeeds.
                        feedbackEt.setText("");
                        ToastUtil.showToastShortMiddle("你的反馈我们会认真查看，并尽快修复或完善");
                        finish();
                    }
                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                        // On failure the stack trace is printed and a message is shown, and the
                        // screen stays open with the text kept.
                        t.printStackTrace();
                        ToastUtil.showToastShortMiddle("反馈提交失败，请稍后重试");
                    }
                });
    }
}
