/*
 * A dialog built entirely in code, with no layout resource. It shows a vertical, centred column
 * with a spinner above a white label on a custom window background.
 */
package com.bravidor.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 等待对话框：转圈和“加载中...”
 */
public class CustomWaitDialog extends Dialog {

    public CustomWaitDialog(Context context) {
        this(context, true);
    }

    /**
     * @param cancelable 能否按返回键或点外面取消
     */
    public CustomWaitDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 20 dp to pixels; on a screen with density 2.0 this gives 40 px of padding on
        // every side.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);
        setContentView(layout);
        // Guarded because getWindow may return null.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0x99000000));
        }
        setCancelable(cancelable);
        // Touching outside never dismisses, even when cancelable is true, so the back key is then
        // the only way to cancel.
        setCanceledOnTouchOutside(false);
    }
}
