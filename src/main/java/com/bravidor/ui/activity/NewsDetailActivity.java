/*
 * Shows one system message. initView reads the serialized message stored under the intent extra
 * "data" and puts its title and content into two text views; without that extra, the views keep
 * the text the layout gives them. The back image closes the screen.
 */
package com.bravidor.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.NewsEntity;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.about_back_iv)
    ImageView aboutBackIv;
    @BindView(R.id.news_detail_title)
    TextView newsDetailTitle;
    @BindView(R.id.news_detail_content)
    TextView newsDetailContent;

    @Override
    public int getViewId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);

        if (getIntent().hasExtra("data")){
            // The extra must hold a NewsEntity.BodyBean.ListBean, or this cast throws.
            NewsEntity.BodyBean.ListBean listBean = (NewsEntity.BodyBean.ListBean) getIntent().getSerializableExtra("data");

            newsDetailTitle.setText(listBean.getMsgTitle());
            newsDetailContent.setText(listBean.getMsgContent());
        }
    }


    @OnClick(R.id.about_back_iv)
    public void onViewClicked() {
        finish();
    }
}
