/*
 * Binds FaciDetailActivity's view fields and click handler to a layout. Each view is looked up by
 * its id, cast to the field's type and assigned. Six of them (back, save, the three upload images
 * and the city row) get a debouncing click listener that forwards to the activity's onViewClicked.
 * The one-argument constructor binds against the window's decor view, so it must run after the
 * activity's content view has been set. unbind reverses the work: it clears the target, nulls
 * every field, detaches the six listeners, and a second call throws.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class FaciDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value means the bindings have already been cleared.
     */
    private FaciDetailActivity target;

    /**
     * The clickable views are kept here as well as in the target so that unbind can still detach
     * their listeners after the target's fields are nulled.
     */
    private View backIvView;
    private View saveTvView;
    private View uploadOneIvView;
    private View uploadTwoIvView;
    private View uploadThreeIvView;
    private View cityLlView;

    @UiThread
    public FaciDetailActivity_ViewBinding(FaciDetailActivity target) {
        // Uses the decor view as the root for every lookup, so all the ids must be present in the
        // activity's current view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaciDetailActivity_ViewBinding(final FaciDetailActivity target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the id is absent. The text names the field and the method
        // so a layout mismatch points straight at what needs it.
        view = Utils.findRequiredView(source, R.id.faci_detail_back_iv, "field 'faciDetailBackIv' and method 'onViewClicked'");
        target.faciDetailBackIv = Utils.castView(view, R.id.faci_detail_back_iv, "field 'faciDetailBackIv'", ImageView.class);
        backIvView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // been re-enabled on the main thread. Every bound click ends up in the single
        // onViewClicked switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.faci_detail_save_tv, "field 'faciDetailSaveTv' and method 'onViewClicked'");
        target.faciDetailSaveTv = Utils.castView(view, R.id.faci_detail_save_tv, "field 'faciDetailSaveTv'", TextView.class);
        saveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and cast in one call. A view of the wrong
        // type fails here instead of at first use.
        target.faciDetailNameEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_name_et, "field 'faciDetailNameEt'", EditText.class);
        target.faciDetailZiEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_zi_et, "field 'faciDetailZiEt'", EditText.class);
        target.faciDetailZhiEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_zhi_et, "field 'faciDetailZhiEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.faci_detail_upload_one_iv, "field 'faciDetailUploadOneIv' and method 'onViewClicked'");
        target.faciDetailUploadOneIv = Utils.castView(view, R.id.faci_detail_upload_one_iv, "field 'faciDetailUploadOneIv'", ImageView.class);
        uploadOneIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.faciDetailEmployerEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_employer_et, "field 'faciDetailEmployerEt'", EditText.class);
        target.faciDetailEmployerNumberEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_employer_number_et, "field 'faciDetailEmployerNumberEt'", EditText.class);
        target.faciDetailCityTv = Utils.findRequiredViewAsType(source, R.id.faci_detail_city_tv, "field 'faciDetailCityTv'", TextView.class);
        target.faciDetailPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_phone_number_et, "field 'faciDetailPhoneNumberEt'", EditText.class);
        target.faciDetailQqEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_qq_et, "field 'faciDetailQqEt'", EditText.class);
        target.faciDetailEmailEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_email_et, "field 'faciDetailEmailEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.faci_detail_upload_two_iv, "field 'faciDetailUploadTwoIv' and method 'onViewClicked'");
        target.faciDetailUploadTwoIv = Utils.castView(view, R.id.faci_detail_upload_two_iv, "field 'faciDetailUploadTwoIv'", ImageView.class);
        uploadTwoIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.faci_detail_upload_three_iv, "field 'faciDetailUploadThreeIv' and method 'onViewClicked'");
        target.faciDetailUploadThreeIv = Utils.castView(view, R.id.faci_detail_upload_three_iv, "field 'faciDetailUploadThreeIv'", ImageView.class);
        uploadThreeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.faciDetailBandNumberEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_band_number_et, "field 'faciDetailBandNumberEt'", EditText.class);
        target.faciDetailBandOpenEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_band_open_et, "field 'faciDetailBandOpenEt'", EditText.class);
        target.faciDetailBandAddressEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_band_address_et, "field 'faciDetailBandAddressEt'", EditText.class);
        target.faciDetailServiceEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_service_et, "field 'faciDetailServiceEt'", EditText.class);
        target.faciDetailServiceAbstractEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_service_abstract_et, "field 'faciDetailServiceAbstractEt'", EditText.class);
        target.faciDetailOtherEt = Utils.findRequiredViewAsType(source, R.id.faci_detail_other_et, "field 'faciDetailOtherEt'", EditText.class);
        // These two field names differ from their ids. mineDetailLl is the container the activity
        // reveals after loading.
        target.mineDetailSv = Utils.findRequiredViewAsType(source, R.id.faci_detail_sv, "field 'mineDetailSv'", ScrollView.class);
        target.mineDetailLl = Utils.findRequiredViewAsType(source, R.id.faci_detail_ll, "field 'mineDetailLl'", LinearLayout.class);
        // The city row is both a field and a click source, so it is found first and then cast,
        // like the other clickable views.
        view = Utils.findRequiredView(source, R.id.faci_detail_city_ll, "field 'cityLl' and method 'onViewClicked'");
        target.cityLl = Utils.castView(view, R.id.faci_detail_city_ll, "field 'cityLl'", LinearLayout.class);
        cityLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No listener is attached to the radio group here; its checked-change listener is set in
        // the activity's initView.
        target.yearRg = Utils.findRequiredViewAsType(source, R.id.faci_detail_rg, "field 'yearRg'", RadioGroup.class);
        target.unpostRb = Utils.findRequiredViewAsType(source, R.id.faci_detail_unpost_rb, "field 'unpostRb'", RadioButton.class);
        target.postRb = Utils.findRequiredViewAsType(source, R.id.faci_detail_post_rb, "field 'postRb'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaciDetailActivity target = this.target;
        // Guards against a second unbind. Because target is cleared right after, a repeated call
        // always lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is released, including those that never had a listener.
        target.faciDetailBackIv = null;
        target.faciDetailSaveTv = null;
        target.faciDetailNameEt = null;
        target.faciDetailZiEt = null;
        target.faciDetailZhiEt = null;
        target.faciDetailUploadOneIv = null;
        target.faciDetailEmployerEt = null;
        target.faciDetailEmployerNumberEt = null;
        target.faciDetailCityTv = null;
        target.faciDetailPhoneNumberEt = null;
        target.faciDetailQqEt = null;
        target.faciDetailEmailEt = null;
        target.faciDetailUploadTwoIv = null;
        target.faciDetailUploadThreeIv = null;
        target.faciDetailBandNumberEt = null;
        target.faciDetailBandOpenEt = null;
        target.faciDetailBandAddressEt = null;
        target.faciDetailServiceEt = null;
        target.faciDetailServiceAbstractEt = null;
        target.faciDetailOtherEt = null;
        target.mineDetailSv = null;
        target.mineDetailLl = null;
        target.cityLl = null;
        target.yearRg = null;
        target.unpostRb = null;
        target.postRb = null;

        // Listeners are removed through the saved View references, since the target's own fields
        // were nulled just above.
        backIvView.setOnClickListener(null);
        backIvView = null;
        saveTvView.setOnClickListener(null);
        saveTvView = null;
        uploadOneIvView.setOnClickListener(null);
        uploadOneIvView = null;
        uploadTwoIvView.setOnClickListener(null);
        uploadTwoIvView = null;
        uploadThreeIvView.setOnClickListener(null);
        uploadThreeIvView = null;
        cityLlView.setOnClickListener(null);
        cityLlView = null;
    }
}
