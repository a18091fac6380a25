package com.bravidor.ui.activity;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.FindTabAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.event.CopyRightContentEvent;
import com.bravidor.event.CopyRightNumEvent;
import com.bravidor.event.CopyRightOpusNumEvent;
import com.bravidor.ui.fragment.CopyRightAppFragment;
import com.bravidor.ui.fragment.CopyRightOpusFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompanyCopyListActivity extends BaseActivity {
    @BindView(R.id.company_copy_back_iv)
    ImageView searchBrandResultBackIv;
    @BindView(R.id.company_copy_title_iv)
    TextView titleTv;
    @BindView(R.id.search_copy_right_tb)
    TabLayout searchCopyTb;
    @BindView(R.id.search_copy_right_vp)
    ViewPager searchCopyVp;
    private FindTabAdapter findTabAdapter;
    /**
     * Index 0 is the software fragment and index 1 the works fragment. titleList keeps the same
     * order, which the count events rely on.
     */
    private List<Fragment> fragmentList;
    private CopyRightAppFragment copyRightAppFragment;
    private CopyRightOpusFragment copyRightOpusFragment;
    private List<String> titleList;
    /**
     * Latest counts from the two events; they are only read to pick which tab to show.
     */
    private int leftNum = 0;
    private int rightNum = 0;

    @Override
    public int getViewId() {
        return R.layout.activity_company_copy;
    }

    @Override
    protected void initView() {
        titleTv.setText(getIntent().getStringExtra("title"));
        EventBus.getDefault().register(this);
        initSystemBarTint(true);
        copyRightOpusFragment = new CopyRightOpusFragment();
        copyRightAppFragment = new CopyRightAppFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(copyRightAppFragment);
        fragmentList.add(copyRightOpusFragment);
        titleList = new ArrayList<>();
        titleList.add("软件著作权");
        titleList.add("作品著作权");
        searchCopyTb.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager below rebuilds the tabs from the adapter, so these two addTab calls
        // only matter until it runs.
        searchCopyTb.addTab(searchCopyTb.newTab().setText(titleList.get(0)));
        searchCopyTb.addTab(searchCopyTb.newTab().setText(titleList.get(1)));
        findTabAdapter = new FindTabAdapter(getSupportFragmentManager(), fragmentList, titleList);
        searchCopyVp.setAdapter(findTabAdapter);
        searchCopyTb.setupWithViewPager(searchCopyVp);
        // Posted so the margins are set after the tabs exist and the current layout pass has
        // finished.
        searchCopyTb.post(new Runnable() {
            @Override
            public void run() {
                setTabMargin(searchCopyTb, 20, 20);
            }
        });
        // Each fragment gets the title by a direct method call rather than through EventBus, right
        // after it is created.
        copyRightOpusFragment.CopyRightContentEvent(new CopyRightContentEvent(getIntent().getStringExtra("title"), "拥有者"));
        copyRightAppFragment.CopyRightContentEvent(new CopyRightContentEvent(getIntent().getStringExtra("title"), "拥有者"));
    }

    /**
     * @param tabs 设置TabLayout中item的margin值
     * @param left     dp值
     * @param right    dp值
     */
    public static void setTabMargin(TabLayout tabs, int left, int right) {
        // Reads the private field "slidingTabIndicator" (support 28) by reflection, so this depends on the internals of
        // TabLayout's class.
        Class<?> tabLayout = tabs.getClass();
        // Gets the LinearLayout that holds the tab views from the private field named below; the
        // margins are then applied to its children.
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        int leftDip = left;
        int rightDip = right;
        // Converts dp to pixels with the system display metrics. For example, 20 dp on a screen of
        // density 2.0 gives 40 px.
        left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                Resources.getSystem().getDisplayMetrics());
        right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes every tab share the strip's width equally, with the
            // margins taken out of each share. Padding is zeroed so only the margins space the
            // tabs apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @OnClick({R.id.company_copy_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_copy_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void CopyRightNumEvent(CopyRightNumEvent copyRightNumEvent) {
        leftNum = copyRightNumEvent.getAppNum();
        // The list given to FindTabAdapter is changed in place and the adapter is notified, which
        // makes TabLayout rebuild its tab views. That is why the margins are posted again
        // afterwards.
        titleList.set(0, "软件著作权(" + copyRightNumEvent.getAppNum() + ")");
        if (findTabAdapter != null) {
            findTabAdapter.notifyDataSetChanged();
        }
        if (leftNum == 0) {
            searchCopyVp.setCurrentItem(1);
        }
        searchCopyTb.post(new Runnable() {
            @Override
            public void run() {
                setTabMargin(searchCopyTb, 20, 20);
            }
        });
    }

    @Subscribe
    public void CopyRightOpusNumEvent(CopyRightOpusNumEvent copyRightOpusNumEvent) {
        rightNum = copyRightOpusNumEvent.getOpusNum();
        titleList.set(1, "作品著作权(" + copyRightOpusNumEvent.getOpusNum() + ")");
        if (findTabAdapter != null) {
            findTabAdapter.notifyDataSetChanged();
        }
        // Mirrors the software case: with no works, the software tab is shown.
        if (rightNum == 0) {
            searchCopyVp.setCurrentItem(0);
        }
        searchCopyTb.post(new Runnable() {
            @Override
            public void run() {
                setTabMargin(searchCopyTb, 20, 20);
            }
        });
    }
}
