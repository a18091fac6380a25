/*
 * Draws a base ring whose stroke is a twelfth of the smaller side. Over it goes a coloured arc
 * sweeping clockwise from the top by progress/max of a full turn, then the progress value centred
 * inside. setMax and setProgress only store the value and repaint, and onDraw works out all
 * geometry from the current size.
 */
package com.bravidor.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上按 progress/max 画出进度弧，中间显示进度数值。
 * 进度弧颜色取布局中的 android:textColor（默认 #fec900）。
 */
public class RoundProgressBar extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private int roundColor = Color.parseColor("#e5e5e5");
    private int progressColor = Color.parseColor("#fec900");
    private int max = 100;
    private double progress = 0;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Reads the layout's android:textColor into the arc colour; without that attribute the
            // default stays.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
            progressColor = a.getColor(0, progressColor);
            a.recycle();
        }
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float roundWidth = size / 12f;
        // The radius pulls in by half the stroke so the stroke's outer edge meets the view edge:
        // size 120 gives stroke 10 and radius 55.
        float radius = size / 2f - roundWidth / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        // 底环
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);

        // 进度弧，从顶部顺时针
        paint.setColor(progressColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // With max at 0 or below no arc is drawn; otherwise progress 25 of 100 sweeps 90 degrees.
        if (max > 0) {
            canvas.drawArc(oval, -90, (float) (360 * progress / max), false, paint);
        }

        // 中间的数值
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(size / 4f);
        // Whole values print without a decimal part (25.0 shows as 25); others print as Java's
        // double string, such as 25.5.
        String text = progress == (long) progress ? String.valueOf((long) progress) : String.valueOf(progress);
        float textWidth = paint.measureText(text);
        // Centred horizontally by half the measured width, and vertically by moving the baseline
        // down by half the negative ascent plus descent.
        canvas.drawText(text, cx - textWidth / 2, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
