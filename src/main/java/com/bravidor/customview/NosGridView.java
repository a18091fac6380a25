/*
 * A GridView measured with a huge AT_MOST height, so it grows to the full height of all its rows
 * inside a list row.
 */
package com.bravidor.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部内容的GridView（用于列表条目中）
 */
public class NosGridView extends GridView {

    public NosGridView(Context context) {
        super(context);
    }

    public NosGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NosGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size must fit in the other 30;
        // Integer.MAX_VALUE >> 2 is the largest that does.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
