/*
 * Extends AppCompatEditText so the right compound drawable acts as a clear button. init, called by
 * each constructor, picks and sizes the icon and installs a text watcher that shows it only while
 * there is text. onTouchEvent treats a release inside the right drawable's strip as a request to
 * empty the field. setClearIconVisible swaps only the right slot, leaving the other three
 * drawables as set.
 */
package com.bravidor.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Kept even while hidden, because hiding removes it from the right slot and showing puts this
     * same instance back.
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A drawableRight given in the layout is used as the icon, else the system clear icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        // Sized square to the text size in pixels, for example 42 for 14sp at density 3, because
        // setCompoundDrawables uses the bounds as given.
        int size = (int) getTextSize();
        mClearDrawable.setBounds(0, 0, size, size);
        // Matches the starting state to any text given in the layout, before the watcher exists.
        setClearIconVisible(length() > 0);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText("") from a tap, which hides the icon
                // again.
                setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is checked, and only while the icon is showing, so with empty text the
        // touch falls through to normal handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // A tap on the icon area at the right edge empties the field.
            boolean touchIcon = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            // With width 600, total right padding 80 and plain right padding 16, only x strictly
            // between 520 and 584 counts; returning true consumes the release so the base class
            // does not also handle it.
            if (touchIcon) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Reads the current drawables first so the left, top and bottom slots keep whatever the
        // layout set.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
