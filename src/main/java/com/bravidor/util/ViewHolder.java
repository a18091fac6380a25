/*
 * Caches child lookups per row view in a SparseArray stored as the row's tag, so findViewById runs
 * once per id per row. The tag must hold nothing else, or the cast fails. An id that is not found
 * caches null and is searched again on the next call.
 */
package com.bravidor.util;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表行的控件缓存：按 id 查找一次，存在行 View 的 tag 里。
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
