/*
 * Counts down on a TextView, showing the whole seconds left, such as "59s", on each tick and the
 * finish text at the end. Built with the one-argument constructor, it also makes the view
 * unclickable while counting.
 */
package com.bravidor.customview;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时：在TextView上显示剩余秒数，结束后显示结束文字
 */
public class MyCountTimer extends CountDownTimer {

    private TextView textView;
    private String finishText;
    private boolean lockClick;  // 获取验证码按钮倒计时期间不可点击

    /**
     * 获取验证码按钮：60秒倒计时，期间不可点击，结束后显示“重新获取”
     */
    public MyCountTimer(TextView textView) {
        this(60000, 1000, textView, "重新获取");
        this.lockClick = true;
    }

    public MyCountTimer(long millisInFuture, long countDownInterval, TextView textView, String finishText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (lockClick) {
            textView.setClickable(false);
        }
        // Integer division truncates: 59,400 ms left shows as 59s.
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(finishText);
        if (lockClick) {
            textView.setClickable(true);
        }
    }
}
