/*
 * Lists keyword entries, each with its name and edit and delete controls. Edit opens
 * AddPatentActivity with the entry's keywordId and keyword as strings. Delete hands the keywordId
 * string to the MinePatentDeleteOnclick callback given at construction, leaving the removal and
 * any refresh to the caller. The adapter never changes the list itself.
 */
package com.bravidor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.MyPatentEntity;
import com.bravidor.ui.activity.AddPatentActivity;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

/**
 * @des 权利人adapter
 */

public class PatentCompanyAdapter extends BaseAdapter {

    private Context context;
    private List<MyPatentEntity.BodyBean.ListKeywordBean> list;
    /**
     * Called for every delete tap; the adapter does nothing else on delete.
     */
    private MinePatentDeleteOnclick deleteOnClick;

    public PatentCompanyAdapter(Context context, List<MyPatentEntity.BodyBean.ListKeywordBean> list, MinePatentDeleteOnclick deleteOnClick) {
        this.context = context;
        this.list = list;
        this.deleteOnClick = deleteOnClick;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_patent_company_item, null);
        }

        TextView textView = ViewHolder.get(view, R.id.patent_company_item_name_tv);
        TextView editTv = ViewHolder.get(view, R.id.patent_company_item_edit_tv);
        TextView deleteTv = ViewHolder.get(view, R.id.patent_company_item_delete_tv);

        // Only the name is filled for a non-null entry, while both listeners are set on every
        // bind.
        if (list.get(position) != null) {
            textView.setText(list.get(position).getSelKeyword());
        }

        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtil.isFastDoubleClick()) {
                    return;
                }
                // 编辑
                Intent intent = new Intent(context, AddPatentActivity.class);
                // Appending "" turns each value into a string, and a null keyword becomes the text
                // "null".
                intent.putExtra("keywordId", list.get(position).getKeywordId() + "");
                intent.putExtra("keywordName", list.get(position).getSelKeyword() + "");
                context.startActivity(intent);
            }
        });

        // There is no fast-click check here, so every tap on delete reaches the callback.
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is sent as a string by the same concatenation used for edit, so the
                // callback and the edit screen get the same form of id.
                deleteOnClick.onDeleteOnClick(list.get(position).getKeywordId() + "");
            }
        });

        return view;
    }

    /**
     * Implemented by the owner of the list, which decides how a delete is carried out.
     */
    public interface MinePatentDeleteOnclick {
        void onDeleteOnClick(String id);
    }
}
