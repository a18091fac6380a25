// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh.library), which no registry serves:
// the header (pull down) or footer (pull up) strip; shows the pull / release / refreshing label and the last-updated label.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library's loading layout, this one holds only two text labels: no arrow or progress
 * image, and no animation between states.
 */
class LoadingLayout extends LinearLayout implements ILoadingLayout {

    static final int STATE_PULL = 0;
    static final int STATE_RELEASE = 1;
    static final int STATE_REFRESHING = 2;

    private final TextView mLabel;
    private final TextView mSubLabel;
    private CharSequence mPullLabel = "Pull to refresh";
    private CharSequence mReleaseLabel = "Release to refresh";
    private CharSequence mRefreshingLabel = "Refreshing";
    private int mState = STATE_PULL;

    LoadingLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mLabel = new TextView(context);
        mLabel.setGravity(Gravity.CENTER);
        mSubLabel = new TextView(context);
        mSubLabel.setGravity(Gravity.CENTER);
        mSubLabel.setVisibility(GONE);
        addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mSubLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts gone; the library instead keeps the strip laid out and reveals it by scrolling.
        setVisibility(GONE);
        showState(STATE_PULL);
    }

    void showState(int state) {
        mState = state;
        if (state == STATE_RELEASE) {
            mLabel.setText(mReleaseLabel);
        } else if (state == STATE_REFRESHING) {
            mLabel.setText(mRefreshingLabel);
        } else {
            mLabel.setText(mPullLabel);
        }
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mSubLabel.setText(label);
        mSubLabel.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
        showState(mState);
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
        showState(mState);
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
        showState(mState);
    }
}
