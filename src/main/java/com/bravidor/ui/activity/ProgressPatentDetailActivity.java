/*
 * Shows a patent examination progress screen with a back image and a list view. initView only
 * applies the status bar tint, and tapping the image closes the activity.
 */
package com.bravidor.ui.activity;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.ProgressPatentDetailAdapter;
import com.bravidor.base.BaseActivity;

import java.util.ArrayList;

/**
 * 专利审查进度详情详情
 */

public class ProgressPatentDetailActivity extends BaseActivity {


    @BindView(R.id.progress_patent_detail_iv)
    ImageView progressPatentDetailIv;
    @BindView(R.id.progress_patent_detail_lv)
    ListView progressPatentDetailLv;
    ProgressPatentDetailAdapter progressPatentDetailAdapter;

    @Override
    public int getViewId() {
        return R.layout.activity_progress_patent_detail;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        new ArrayList<>();

    }

    /**
     * Bound to the back image alone, so the handler needs no view argument.
     */
    @OnClick(R.id.progress_patent_detail_iv)
    public void onViewClicked() {
        finish();
    }
}
