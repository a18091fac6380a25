// Stand-in for the tag flow layout library (com.zhy.view.flowlayout), which no registry serves:
// a FlowLayout of the adapter's tags; a click on a tag toggles its selection (checked state) and
// reports the selected positions to the OnSelectListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter<?> mTagAdapter;
    private OnSelectListener mOnSelectListener;
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnSelectedListChangedListener(new TagAdapter.OnSelectedListChangedListener() {
            @Override
            public void onSelectedListChanged() {
                applySelection();
            }
        });
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = createTagView(adapter, i);
            final TagView tagViewContainer = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
            if (tagParams != null) {
                // Margins the tag declares are kept between tags.
                tagViewContainer.setLayoutParams(generateLayoutParams(tagParams));
            }
            tagViewContainer.addView(tagView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(tagViewContainer);
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(tagViewContainer, position);
                }
            });
        }
        applySelection();
    }

    private static <T> View createTagView(TagAdapter<T> adapter, FlowLayout parent, int position) {
        return adapter.getView(parent, position, adapter.getItem(position));
    }

    private View createTagView(TagAdapter<?> adapter, int position) {
        return createTagView(adapter, this, position);
    }

    private void applySelection() {
        mSelectedView.clear();
        for (int i = 0; i < getChildCount(); i++) {
            boolean checked = mTagAdapter.getPreCheckedList().contains(i);
            ((TagView) getChildAt(i)).setChecked(checked);
            if (checked) {
                mSelectedView.add(i);
            }
        }
    }

    /**
     * A click here can select any number of tags, and the adapter is not told. The library's
     * TagFlowLayout also honours a max_select count, and it calls the adapter's onSelected and
     * unSelected for the clicked tag view; this stub does neither.
     */
    private void toggle(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            mSelectedView.remove(position);
        } else {
            tagView.setChecked(true);
            mSelectedView.add(position);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }
}
