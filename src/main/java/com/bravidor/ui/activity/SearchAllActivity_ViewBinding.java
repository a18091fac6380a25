/*
 * Connects a SearchAllActivity to seven views of its layout and sends clicks on the cancel text
 * and the history delete icon to its onViewClicked handler. The constructor finds and casts each
 * view by id and keeps the two clickable ones so unbind can detach their listeners. unbind clears
 * all seven activity fields and may run only once.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;
import com.bravidor.customview.ClearEditText;

public class SearchAllActivity_ViewBinding implements Unbinder {
    private SearchAllActivity target;

    private View view2131231790;
    private View view2131231793;

    @UiThread
    public SearchAllActivity_ViewBinding(SearchAllActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws here, and the text names the field in the
        // error.
        target.searchAllEt = Utils.findRequiredViewAsType(source, R.id.search_all_et, "field 'searchAllEt'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.search_all_cacle_tv, "field 'searchAllCacleTv' and method 'onViewClicked'");
        target.searchAllCacleTv = Utils.castView(view, R.id.search_all_cacle_tv, "field 'searchAllCacleTv'", TextView.class);
        // Kept only so that unbind can remove this listener.
        view2131231790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchTitleTv = Utils.findRequiredViewAsType(source, R.id.search_all_hot_title_tv, "field 'searchTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_all_hot_delete_iv, "field 'deleteIv' and method 'onViewClicked'");
        target.deleteIv = Utils.castView(view, R.id.search_all_hot_delete_iv, "field 'deleteIv'", ImageView.class);
        view2131231793 = view;
        // Debounced so that a further click arriving before the current one is handled is dropped,
        // and it forwards the clicked view so the shared handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.pullToRefreshLv = Utils.findRequiredViewAsType(source, R.id.search_all_hot_lv, "field 'pullToRefreshLv'", ListView.class);
        target.aboutLv = Utils.findRequiredViewAsType(source, R.id.search_all_about_lv, "field 'aboutLv'", ListView.class);
        target.aboutLl = Utils.findRequiredViewAsType(source, R.id.search_all_history_ll, "field 'aboutLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAllActivity target = this.target;
        // A second call fails because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchAllEt = null;
        target.searchAllCacleTv = null;
        target.searchTitleTv = null;
        target.deleteIv = null;
        target.pullToRefreshLv = null;
        target.aboutLv = null;
        target.aboutLl = null;

        // Each anonymous listener captured the activity, so detaching the listeners releases it.
        view2131231790.setOnClickListener(null);
        view2131231790 = null;
        view2131231793.setOnClickListener(null);
        view2131231793 = null;
    }
}
