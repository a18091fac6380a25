/*
 * Connects SearchPropertyActivity's annotated fields to views found by id and routes clicks on the
 * cancel text and the delete icon to its onViewClicked. The one-argument constructor searches the
 * activity window's decor view, while the two-argument one does the lookups against any given
 * root. unbind reverses the work: it nulls the activity's view fields, detaches both click
 * listeners and throws if called a second time.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;
import com.bravidor.customview.ClearEditText;

public class SearchPropertyActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private SearchPropertyActivity target;
    /**
     * Clickable views kept so unbind can remove their listeners.
     */
    private View cacleTvView;
    private View deleteIvView;

    @UiThread
    public SearchPropertyActivity_ViewBinding(SearchPropertyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchPropertyActivity_ViewBinding(final SearchPropertyActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // from the layout or the view has the wrong type.
        target.SearchPropetryEt = Utils.findRequiredViewAsType(source, R.id.search_propetry_et, "field 'SearchPropetryEt'", ClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.search_propetry_cacle_tv, "field 'SearchPropetryCacleTv' and method 'onViewClicked'");
        target.SearchPropetryCacleTv = Utils.castView(view, R.id.search_propetry_cacle_tv, "field 'SearchPropetryCacleTv'", TextView.class);
        cacleTvView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchTitleTv = Utils.findRequiredViewAsType(source, R.id.search_propetry_hot_title_tv, "field 'searchTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_propetry_hot_delete_iv, "field 'deleteIv' and method 'onViewClicked'");
        target.deleteIv = Utils.castView(view, R.id.search_propetry_hot_delete_iv, "field 'deleteIv'", ImageView.class);
        deleteIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.pullToRefreshLv = Utils.findRequiredViewAsType(source, R.id.search_propetry_hot_lv, "field 'pullToRefreshLv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPropertyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call fails the null check above.
        this.target = null;

        target.SearchPropetryEt = null;
        target.SearchPropetryCacleTv = null;
        target.searchTitleTv = null;
        target.deleteIv = null;
        target.pullToRefreshLv = null;

        // Detaching the listeners means clicks after unbind no longer reach the activity.
        cacleTvView.setOnClickListener(null);
        cacleTvView = null;
        deleteIvView.setOnClickListener(null);
        deleteIvView = null;
    }
}
