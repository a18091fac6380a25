/*
 * A banner that fetches a list of images over the network and shows them in a ViewPager. It turns
 * one page every four seconds, and a row of dots over the bottom centre marks the current page.
 * The constructor builds the pager and the dot row. initData requests the list; if the answer
 * arrives while the view is attached, initUI rebuilds the image views, the dots and the adapter
 * and starts the timer. slideTask runs on a Handler, moves to the next page and reposts itself
 * while there are at least two images. Attaching restarts the timer, and detaching stops it and
 * keeps a late answer from loading.
 */
package com.bravidor.customview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravidor.R;
import com.bravidor.bean.Shuffling;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.util.ToolUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 首页轮播图：从 base/carousel 取图片，自动翻页，下方圆点指示当前页，点击有链接的图片打开网页
 */
public class SlideShowView extends FrameLayout {

    /**
     * Also the delay before the first automatic turn after loading or attaching.
     */
    private static final int INTERVAL = 4000;  // 自动翻页间隔

    private ViewPager viewPager;
    private LinearLayout dotLayout;
    private List<Shuffling.BodyBean> list = new ArrayList<>();
    private List<ImageView> imageViews = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * initData's callback checks this flag before it builds any pages.
     */
    private boolean detached;  // 已离开窗口（再次附着时复位）

    private Runnable slideTask = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 1) {
                // Wraps from the last page to the first: with 3 images, page 2 goes to 0. With 0
                // or 1 image the task ends without reposting, so only initUI or attaching starts
                // it again.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // Adding the pager first lets the dot row, added after it, draw on top.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotLayout = new LinearLayout(context);
        dotLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dp(8);
        addView(dotLayout, dotParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with both automatic and finger-driven page changes.
                showDot(position);
            }
        });
    }

    /**
     * 已加载的图片数量，0表示尚未加载
     */
    public int getNum() {
        return imageViews.size();
    }

    /**
     * 加载轮播图
     */
    public void initData() {
        // The request runs asynchronously, and BeanCallback delivers its answer on the main
        // thread, so the view work below happens there.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).carousel("0")
                .enqueue(new BeanCallback<Shuffling>() {
                    @Override
                    public void onResponse(Shuffling result, int code, String msg) {
                        // 回应到达前已离开窗口（页面已关闭）：不加载图片，也不自动翻页
                        if (result != null && result.getBody() != null && !detached) {
                            // A new answer replaces the list instead of adding to it, so calling
                            // initData again does not duplicate pages.
                            list.clear();
                            list.addAll(result.getBody());
                            initUI();
                        }
                    }

                    // A failed request leaves the current pages as they are.
                    @Override
                    public void onResponseFail(Call<Shuffling> call, Throwable t) {
                    }
                });
    }

    private void initUI() {
        // Stops any running timer before the rebuild, so only one slideTask chain stays posted
        // afterwards.
        handler.removeCallbacks(slideTask);
        imageViews.clear();
        dotLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final Shuffling.BodyBean item = list.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The error image is given as the thumbnail, so it shows until the real image is
            // ready.
            Glide.with(getContext()).load(item.getImgUrl())
                    .thumbnail(Glide.with(getContext()).load(R.mipmap.img_load_error)).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores rapid repeat taps and images without a link; the link and title go
                    // to the web page as the "url" and "title" extras.
                    if (!ToolUtil.isFastDoubleClick() && !ToolUtil.StringIsEmpty(item.getLinkUrl())) {
                        Intent intent = new Intent(getContext(), IntentWebsActivity.class);
                        intent.putExtra("url", item.getLinkUrl());
                        intent.putExtra("title", item.getTitle());
                        getContext().startActivity(intent);
                    }
                }
            });
            // An image's index matches its dot's index, which showDot relies on.
            imageViews.add(imageView);

            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            dotLayout.addView(dot, params);
        }
        // The adapter hands out the prebuilt image views themselves as page keys, so
        // isViewFromObject compares them by identity.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(imageViews.get(position));
                return imageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Marks the first dot, since no page-change callback has fired for the new adapter yet.
        showDot(0);
        handler.postDelayed(slideTask, INTERVAL);
    }

    private void showDot(int position) {
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            // Each call gives every dot a new oval: the selected dot is opaque white and the
            // others a paler white.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#80ffffff"));
            dotLayout.getChildAt(i).setBackground(drawable);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to the nearest: 6 dp is 12 px at density 2.0 and 9 px at
        // 1.5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears the flag so a later answer may load again, and restarts the page timer.
        detached = false;
        handler.removeCallbacks(slideTask);
        handler.postDelayed(slideTask, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Set before the timer stops, so a request still in flight sees it and skips building
        // pages.
        detached = true;
        handler.removeCallbacks(slideTask);
        super.onDetachedFromWindow();
    }
}
