// Stand-in for the tag flow layout library (com.zhy.view.flowlayout), which no registry serves:
// supplies the tag views of a TagFlowLayout and the tags selected at start.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    /** Tells the TagFlowLayout showing this adapter that the preselected tags changed. */
    interface OnSelectedListChangedListener {
        void onSelectedListChanged();
    }

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnSelectedListChangedListener mListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Marks these positions selected; null selects none. */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        if (mListener != null) {
            mListener.onSelectedListChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void setOnSelectedListChangedListener(OnSelectedListChangedListener listener) {
        mListener = listener;
    }
}
