/*
 * Connects a RateActivity to the views of its layout and routes clicks on four of them to its
 * onViewClicked method. The constructor finds each view by id under the given root, casts it to
 * the field's type and assigns it to the activity. It also keeps the four clickable views in its
 * own fields so their listeners can be removed later. unbind reverses this by clearing the
 * activity's view fields and detaching the listeners, and it may run only once per binding. Both
 * steps are marked for the UI thread.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class RateActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null also marks the binding as cleared.
     */
    private RateActivity target;

    /**
     * Each of these four fields keeps one clickable view only so that unbind can detach its
     * listener.
     */
    private View view2131231272;
    private View view2131231761;
    private View view2131231767;
    private View view2131231763;

    @UiThread
    public RateActivity_ViewBinding(RateActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RateActivity_ViewBinding(final RateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view under the root has this id, and the description text
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.img_show, "field 'imgShowIv' and method 'onViewClicked'");
        target.imgShowIv = Utils.castView(view, R.id.img_show, "field 'imgShowIv'", ImageView.class);
        view2131231272 = view;
        // The debouncing listener drops a further click that arrives before the current one has
        // been handled. All four views forward to the same onViewClicked, which receives the
        // clicked view so it can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_back_iv, "field 'rateBackIv' and method 'onViewClicked'");
        target.rateBackIv = Utils.castView(view, R.id.rate_back_iv, "field 'rateBackIv'", ImageView.class);
        view2131231761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_search_iv, "field 'searchIv' and method 'onViewClicked'");
        target.searchIv = Utils.castView(view, R.id.rate_search_iv, "field 'searchIv'", ImageView.class);
        view2131231767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_get_money_tv, "field 'rateGetMoneyTv' and method 'onViewClicked'");
        target.rateGetMoneyTv = Utils.castView(view, R.id.rate_get_money_tv, "field 'rateGetMoneyTv'", TextView.class);
        view2131231763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views get no listener. findRequiredViewAsType finds and casts in one step,
        // and it throws if the id is missing or the view is of another type.
        target.rateAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.rate_all_money_tv, "field 'rateAllMoneyTv'", TextView.class);
        target.rateUseMoneyTv = Utils.findRequiredViewAsType(source, R.id.rate_use_money_tv, "field 'rateUseMoneyTv'", TextView.class);
        target.rateNameEt = Utils.findRequiredViewAsType(source, R.id.rate_name_et, "field 'rateNameEt'", EditText.class);
        target.rateNumberEt = Utils.findRequiredViewAsType(source, R.id.rate_number_et, "field 'rateNumberEt'", EditText.class);
        target.rateBankEt = Utils.findRequiredViewAsType(source, R.id.rate_bank_et, "field 'rateBankEt'", EditText.class);
        target.rateAddressEt = Utils.findRequiredViewAsType(source, R.id.rate_address_et, "field 'rateAddressEt'", EditText.class);
        target.rateMoneyEt = Utils.findRequiredViewAsType(source, R.id.rate_money_et, "field 'rateMoneyEt'", EditText.class);
        target.bankCardLl = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCardLl'", LinearLayout.class);
        target.bankCardEditLl = Utils.findRequiredViewAsType(source, R.id.bank_card_edit_ll, "field 'bankCardEditLl'", LinearLayout.class);
        target.bankCardSp = Utils.findRequiredViewAsType(source, R.id.bank_card_sp, "field 'bankCardSp'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RateActivity target = this.target;
        // A second call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the activity's fields are nulled, so the binding holds no reference to
        // the activity afterwards.
        this.target = null;

        target.imgShowIv = null;
        target.rateBackIv = null;
        target.searchIv = null;
        target.rateGetMoneyTv = null;
        target.rateAllMoneyTv = null;
        target.rateUseMoneyTv = null;
        target.rateNameEt = null;
        target.rateNumberEt = null;
        target.rateBankEt = null;
        target.rateAddressEt = null;
        target.rateMoneyEt = null;
        target.bankCardLl = null;
        target.bankCardEditLl = null;
        target.bankCardSp = null;

        // Each anonymous listener captured the activity as target, so removing the listeners also
        // drops those references.
        view2131231272.setOnClickListener(null);
        view2131231272 = null;
        view2131231761.setOnClickListener(null);
        view2131231761 = null;
        view2131231767.setOnClickListener(null);
        view2131231767 = null;
        view2131231763.setOnClickListener(null);
        view2131231763 = null;
    }
}
