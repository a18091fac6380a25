/*
 * Hosts a two-tab errand screen. A ViewPager holds a find-errands fragment and a publish-errands
 * fragment, and a TabLayout bound to it switches between them. initView builds the title and
 * fragment lists in matching order, attaches them through FindTabAdapter, and shows the selector
 * text only while the first page is selected. Tapping that text asks the find fragment to show its
 * dialog. The activity registers with the default EventBus in initView, unregisters in onDestroy,
 * and finishes when a CloseOtherEvent is posted.
 */
package com.bravidor.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.FindTabAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.event.CloseOtherEvent;
import com.bravidor.ui.fragment.OtherFindErrandFragment;
import com.bravidor.ui.fragment.OtherPublishErrandFragment;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ErrandActivity extends BaseActivity {

    @BindView(R.id.errand_back_iv)
    ImageView errandBackIv;
    @BindView(R.id.errand_selector_tv)
    TextView selectorTv;
    @BindView(R.id.find_errand_tb)
    TabLayout errandTb;
    @BindView(R.id.find_errand_vp)
    ViewPager errandVp;

    /**
     * Tab titles; index i labels fragmentList entry i, so the two lists must stay in the same
     * order.
     */
    private List<String> titleLists;
    private List<Fragment> fragmentList;
    private OtherFindErrandFragment findErrandFragment;
    private OtherPublishErrandFragment publishErrandFragment;
    private FindTabAdapter findTabAdapter;

    @Override
    public int getViewId() {
        return R.layout.activity_errand;
    }

    @Override
    protected void initView() {
        // Registration is paired with the unregister in onDestroy. The @Subscribe method below
        // gives EventBus a handler to register, without which register would throw.
        EventBus.getDefault().register(this);
        initSystemBarTint(true);
        titleLists = new ArrayList<>();
        titleLists.add("找差事");
        titleLists.add("去发差事");

        findErrandFragment = new OtherFindErrandFragment();
        publishErrandFragment = new OtherPublishErrandFragment();

        fragmentList = new ArrayList<>();
        fragmentList.add(findErrandFragment);
        fragmentList.add(publishErrandFragment);

        errandTb.setTabMode(TabLayout.MODE_FIXED);
        errandTb.addTab(errandTb.newTab().setText(titleLists.get(0)));
        errandTb.addTab(errandTb.newTab().setText(titleLists.get(1)));

        findTabAdapter = new FindTabAdapter(getSupportFragmentManager(), fragmentList, titleLists);
        errandVp.setAdapter(findTabAdapter);
        errandTb.setupWithViewPager(errandVp);
        // Deferred with post so the margin call runs after this setup returns, once the tabs
        // created by setupWithViewPager exist.
        errandTb.post(new Runnable() {
            @Override
            public void run() {
                CopyrightListActivity.setTabMargin(errandTb,20,20);
            }
        });
        errandVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only page 0, the find-errands page, offers the selector. Selecting page 1 sets
                // GONE, so the text also stops taking up layout space.
                if (i == 0) {
                    selectorTv.setVisibility(View.VISIBLE);
                } else {
                    selectorTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.errand_back_iv, R.id.errand_selector_tv})
    public void onViewClicked(View view) {
        // Returns early when ToolUtil reports a rapid repeat, so a double tap cannot run finish or
        // open the dialog twice.
        if (ToolUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.errand_back_iv:
                finish();
                break;
            case R.id.errand_selector_tv:
                // Relies on findErrandFragment having been created in initView; before that it is
                // null.
                findErrandFragment.showDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 关闭页面
     */
    @Subscribe
    public void CloseOtherEvent(CloseOtherEvent closeOtherEvent) {
        finish();
    }
}
