/*
 * A LinearLayout that keeps at most one of its RadioButtons checked, even when they sit inside
 * nested layouts. Each view added through addView is walked recursively, and every RadioButton
 * found is remembered and given one shared listener. When any of them turns checked, the listener
 * unchecks all the others. The protectFromCheckedChange flag stops the listener from reacting to
 * changes the group makes itself.
 */
package com.bravidor.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 可嵌套布局的单选组：RadioButton可以放在子布局中（如多行排列），组内始终最多选中一个
 */
public class FNRadioGroup extends LinearLayout {

    private List<RadioButton> buttons = new ArrayList<>();
    private boolean protectFromCheckedChange = false;

    private CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a button turning checked starts a sweep; callbacks that fire during a sweep or
            // during clearCheck are skipped.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            protectFromCheckedChange = true;
            for (RadioButton button : buttons) {
                if (button != buttonView) {
                    button.setChecked(false);
                }
            }
            protectFromCheckedChange = false;
        }
    };

    public FNRadioGroup(Context context) {
        super(context);
    }

    public FNRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only views added through this method are scanned, and the scan sees the child's subtree
        // as it is at this moment.
        collectRadioButtons(child);
    }

    private void collectRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            buttons.add(button);
            button.setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectRadioButtons(group.getChildAt(i));
            }
        }
    }

    /**
     * 取消组内所有（包括嵌套的）RadioButton的选中状态
     */
    public void clearCheck() {
        protectFromCheckedChange = true;
        for (RadioButton button : buttons) {
            button.setChecked(false);
        }
        protectFromCheckedChange = false;
    }
}
