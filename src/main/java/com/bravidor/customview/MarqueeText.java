/*
 * A text view that, once started, draws its own text at a horizontal offset that a repeating task
 * moves leftward. run() adds 2 pixels to step every 30 ms and repaints. onDraw puts the text's
 * left edge at viewWidth - step, so the text enters from the right edge. When step passes
 * viewWidth plus the text width, the text has fully left and step goes back to 0. init sets the
 * width and resets step, startScroll and stopScroll turn the loop on and off, and attach and
 * detach resume or cancel posted runs.
 */
package com.bravidor.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 跑马灯文字：文字从右向左循环滚动
 */
public class MarqueeText extends AppCompatTextView implements Runnable {

    private float viewWidth = 0f;   // 可滚动宽度（控件宽度，未布局时取屏幕宽度）
    private float step = 0f;        // 已滚动的距离
    private boolean isStarting = false;

    public MarqueeText(Context context) {
        super(context);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化滚动宽度
     */
    public void init(WindowManager windowManager) {
        // Before layout getWidth() is 0, so the screen width in pixels is used instead when a
        // WindowManager is given.
        viewWidth = getWidth();
        if (viewWidth <= 0 && windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            viewWidth = metrics.widthPixels;
        }
        step = 0f;
    }

    public void startScroll() {
        isStarting = true;
        // Removing first keeps a second start from running two loops at double speed.
        removeCallbacks(this);
        post(this);
    }

    public void stopScroll() {
        isStarting = false;
        removeCallbacks(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!isStarting) {
            super.onDraw(canvas);
            return;
        }
        String text = getText().toString();
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // This baseline puts the midpoint between ascent and descent at the view's vertical
        // centre.
        float y = (getHeight() - paint.descent() - paint.ascent()) / 2;
        canvas.drawText(text, viewWidth - step, y, paint);
    }

    @Override
    public void run() {
        if (!isStarting) {
            return;
        }
        if (getWidth() > 0) {
            viewWidth = getWidth();
        }
        step += 2;
        // The text has left at the left edge: start again from the right edge.
        if (step > viewWidth + getPaint().measureText(getText().toString())) {
            step = 0f;
        }
        invalidate();
        postDelayed(this, 30);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isStarting) {
            removeCallbacks(this);
            post(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
