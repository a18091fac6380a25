/*
 * A row that slides left to reveal a second child sitting just past the right edge of the first.
 * Measuring gives the first child the full row width and gives the second child the first child's
 * height. Layout places the second child off to the right, so it shows only when the view scrolls.
 * The intercept step claims horizontal drags from child views. onTouchEvent then moves the scroll
 * offset with the finger, between 0 and the second child's width, and on release snaps fully open
 * or closed. Both touch methods share downX, lastX and isDragging.
 */
package com.bravidor.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑条目：第一个子View为内容（占满宽度），第二个子View为操作按钮（如删除），
 * 向左滑动露出操作按钮，向右滑动或调用close()收回。
 */
public class DragView extends ViewGroup {

    /**
     * Smallest finger travel in pixels that the platform treats as a drag, scaled to screen
     * density and read once in the constructor.
     */
    private int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean isDragging;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildAt(0);
        if (content != null) {
            // Forcing the content to exactly the row width is what keeps the menu wholly outside
            // the row while the scroll offset is 0.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        View menu = getChildAt(1);
        if (menu != null) {
            // 操作按钮与内容同高
            measureChild(menu, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        if (content != null) {
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        View menu = getChildAt(1);
        if (menu != null && content != null) {
            // The menu starts at the content's right edge, so it only comes into view as scrollX
            // grows toward the menu width.
            int left = content.getMeasuredWidth();
            menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    private int getMenuWidth() {
        View menu = getChildAt(1);
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Only a move past the slop that is more horizontal than vertical is claimed;
                // returning true sends the rest of the gesture to onTouchEvent, while vertical
                // moves stay with the children and the parent.
                if (dx > touchSlop && dx > dy) {
                    // 横向滑动由本控件处理，列表不再拦截
                    isDragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                return true;
            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                // The new offset is the old offset plus how far the finger moved left since the
                // last event: scrollX 50, lastX 300 and a finger at 260 give 90. The clamp keeps
                // it between 0 (closed) and the menu width (fully open).
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap with no move leaves isDragging false and releases without snapping. With a
                // 200 px menu, a release at offset 101 opens and 100 closes.
                if (isDragging) {
                    // 滑过一半则展开，否则收回
                    if (getScrollX() > getMenuWidth() / 2) {
                        open();
                    } else {
                        close();
                    }
                    isDragging = false;
                }
                // Hands interception back to the parent so the next gesture can scroll the list
                // again.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void open() {
        scrollTo(getMenuWidth(), 0);
    }

    /**
     * 收回侧滑
     */
    public void close() {
        scrollTo(0, 0);
    }
}
