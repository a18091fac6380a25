// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh.library), which no registry serves:
// the labels of the header/footer shown while pulling, as the app sets them.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
