// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh.library), which no registry serves:
// hands each label on to the chosen loading layouts (start, end or both).
package com.handmark.pulltorefresh.library;

import java.util.ArrayList;
import java.util.List;

class LoadingLayoutProxy implements ILoadingLayout {

    private final List<LoadingLayout> mLayouts = new ArrayList<>();

    void add(LoadingLayout layout) {
        mLayouts.add(layout);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        for (LoadingLayout layout : mLayouts) {
            layout.setLastUpdatedLabel(label);
        }
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        for (LoadingLayout layout : mLayouts) {
            layout.setPullLabel(pullLabel);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        for (LoadingLayout layout : mLayouts) {
            layout.setRefreshingLabel(refreshingLabel);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        for (LoadingLayout layout : mLayouts) {
            layout.setReleaseLabel(releaseLabel);
        }
    }
}
