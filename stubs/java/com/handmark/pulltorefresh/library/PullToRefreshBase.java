// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh.library), which no registry serves.
// A vertical LinearLayout: header strip, the refreshable view, footer strip. A touch drag downward
// while the refreshable view is at its top (or upward while at its bottom), as far as the mode
// allows, past the release distance, calls OnRefreshListener2 and stays refreshing until
// onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Raw finger travel is divided by this before it is compared with the release distance. */
    private static final float FRICTION = 2.0f;
    /** Distance, in dp, the (damped) pull must reach to refresh on release. */
    private static final int RELEASE_DISTANCE_DP = 60;

    /**
     * Four modes only; the library's Mode also has MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mTouchSlop;
    private final float mReleaseDistance;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener;
    private boolean mRefreshing;

    private float mInitialY;
    private boolean mBeingDragged;
    private boolean mPullingFromStart;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 60 dp threshold, where the library compares the pull with the header or footer's
        // own height.
        mReleaseDistance = RELEASE_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        mHeaderLayout = new LoadingLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mFooterLayout = new LoadingLayout(context);
        // addViewInLayout, not addView: subclasses may route addView to the refreshable view.
        addViewInLayout(mHeaderLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addViewInLayout(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addViewInLayout(mFooterLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its first content, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows its last content, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        if (mode != mMode) {
            mMode = mode;
            mBeingDragged = false;
            if (!mRefreshing) {
                resetLoadingLayouts();
            }
        }
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Hides both strips at once, where the library scrolls them back out with an animation.
     */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mBeingDragged = false;
        resetLoadingLayouts();
    }

    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        LoadingLayoutProxy proxy = new LoadingLayoutProxy();
        if (includeStart) {
            proxy.add(mHeaderLayout);
        }
        if (includeEnd) {
            proxy.add(mFooterLayout);
        }
        return proxy;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, touches go to the content, so it can scroll; the library by default
        // swallows them until the refresh completes.
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    checkStartOfPull(event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if ((allowsStart() && isReadyForPullStart()) || (allowsEnd() && isReadyForPullEnd())) {
                    mInitialY = event.getY();
                    mBeingDragged = false;
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    checkStartOfPull(event.getY());
                }
                if (mBeingDragged) {
                    LoadingLayout layout = mPullingFromStart ? mHeaderLayout : mFooterLayout;
                    // The strip just becomes visible and the content does not move; the library
                    // scrolls the whole view with the finger to drag the strip in.
                    layout.setVisibility(VISIBLE);
                    layout.showState(pulledPastRelease(event.getY())
                            ? LoadingLayout.STATE_RELEASE : LoadingLayout.STATE_PULL);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && pulledPastRelease(event.getY())) {
                        startRefreshing(mPullingFromStart);
                    } else {
                        resetLoadingLayouts();
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void checkStartOfPull(float y) {
        float dy = y - mInitialY;
        if (dy > mTouchSlop && allowsStart() && isReadyForPullStart()) {
            mBeingDragged = true;
            mPullingFromStart = true;
        } else if (dy < -mTouchSlop && allowsEnd() && isReadyForPullEnd()) {
            mBeingDragged = true;
            mPullingFromStart = false;
        }
    }

    private boolean pulledPastRelease(float y) {
        float travel = mPullingFromStart ? y - mInitialY : mInitialY - y;
        return travel / FRICTION >= mReleaseDistance;
    }

    private void startRefreshing(boolean fromStart) {
        mRefreshing = true;
        LoadingLayout layout = fromStart ? mHeaderLayout : mFooterLayout;
        layout.showState(LoadingLayout.STATE_REFRESHING);
        layout.setVisibility(VISIBLE);
        if (mOnRefreshListener != null) {
            if (fromStart) {
                mOnRefreshListener.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private void resetLoadingLayouts() {
        mHeaderLayout.showState(LoadingLayout.STATE_PULL);
        mHeaderLayout.setVisibility(GONE);
        mFooterLayout.showState(LoadingLayout.STATE_PULL);
        mFooterLayout.setVisibility(GONE);
    }

    private boolean allowsStart() {
        return mMode == Mode.PULL_FROM_START || mMode == Mode.BOTH;
    }

    private boolean allowsEnd() {
        return mMode == Mode.PULL_FROM_END || mMode == Mode.BOTH;
    }
}
