/*
 * Lets the user type a company name and lists matching names returned by the server. Each text
 * change that leaves the field non-empty starts a queryListCompany request, and clearing the field
 * empties the list at once. A response is applied only if its query still equals the current text,
 * so late replies cannot overwrite newer results. When started with a keywordId extra, the screen
 * switches to edit mode: it prefills the field and hands the id to the adapter.
 */
package com.bravidor.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;
import com.bravidor.adapter.AddPatentAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.AddPatentEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 搜索公司
 */

public class AddPatentActivity extends BaseActivity {
    @BindView(R.id.mine_patent_add_back_iv)
    ImageView minePatentAddBackIv;
    @BindView(R.id.mine_patent_add_et)
    EditText minePatentAddEt;
    @BindView(R.id.mine_patent_add_tv)
    TextView titleTv;
    @BindView(R.id.mine_patent_add_lv)
    PullToRefreshListView pullToRefresh;
    private AddPatentAdapter addPatentAdapter;
    /**
     * The adapter is built on this same list, so clearing or filling it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_mine_patent_search;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        // In edit mode the keywordName extra prefills the field. The text watcher is attached only
        // after this setText, so no search runs for the prefilled name.
        if (getIntent().hasExtra("keywordId")) {
            titleTv.setText("修改");
            minePatentAddEt.setText(getIntent().getStringExtra("keywordName"));
            addPatentAdapter = new AddPatentAdapter(this, list, getIntent().getStringExtra("keywordId"));
            pullToRefresh.setAdapter(addPatentAdapter);
        } else {
            addPatentAdapter = new AddPatentAdapter(this, list);
            pullToRefresh.setAdapter(addPatentAdapter);
        }
        // Pull gestures are disabled, so the loading labels set below only show if the mode is
        // changed later.
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefresh.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        pullToRefresh.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
        pullToRefresh.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        pullToRefresh.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        pullToRefresh.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
        pullToRefresh.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");

        minePatentAddEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each keystroke sends its own request, so typing abc queries a, ab and abc in
                // turn.
                if (!minePatentAddEt.getText().toString().isEmpty()) {
                    queryListCompany(minePatentAddEt.getText().toString());
                } else {
                    // An emptied field drops the results immediately. A late reply for an earlier
                    // query is then discarded by the check in onResponse.
                    list.clear();
                    if (addPatentAdapter != null) {
                        addPatentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void queryListCompany(final String companyName) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .queryListCompany(companyName)
                .enqueue(new BeanCallback<AddPatentEntity>() {
                    @Override
                    public void onResponse(AddPatentEntity result, int code, String msg) {
                        // Drops the reply if the views are already unbound or the text has changed
                        // since the request, for example a reply for ab arriving after the user
                        // typed abc.
                        if (minePatentAddEt == null || !companyName.equals(minePatentAddEt.getText().toString())) {
                            return;
                        }
                        // Old rows are cleared even when the body is null or empty, so a query
                        // with no matches shows an empty list.
                        list.clear();
                        if (result != null && result.getBody() != null && !result.getBody().isEmpty()) {
                            list.addAll(result.getBody());
                        }
                        if (addPatentAdapter != null) {
                            addPatentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponseFail(Call<AddPatentEntity> call, Throwable t) {

                    }
                });
    }

    @OnClick(R.id.mine_patent_add_back_iv)
    public void onViewClicked() {
        finish();
    }
}
