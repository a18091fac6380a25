/*
 * Binds five ChooseCityActivity views and forwards clicks on the back icon, the nationwide entry
 * and the current-address row to onViewClicked, the same three ids listed in the activity's
 * @OnClick. The constructor finds and casts each view under a root view and keeps the three
 * clickable ones so that unbind can detach their listeners. unbind nulls the activity fields and
 * those listeners, and throws IllegalStateException if it is called a second time.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  /**
   * This and the two fields below hold the three views that got click listeners, kept only so
   * unbind can clear them.
   */
  private View view2131230925;

  private View view2131230931;

  private View view2131230924;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    // Looks up views under the window's decor view, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose_city_back_iv, "field 'chooseCityBackIv' and method 'onViewClicked'");
    target.chooseCityBackIv = Utils.castView(view, R.id.choose_city_back_iv, "field 'chooseCityBackIv'", ImageView.class);
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The current-address text has no listener of its own; only its enclosing row is wired below.
    target.chooseCityNowAdressTv = Utils.findRequiredViewAsType(source, R.id.choose_city_now_adress_tv, "field 'chooseCityNowAdressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_city_all_adress_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.choose_city_all_adress_tv, "field 'allTv'", TextView.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_city_now_adress_ll, "field 'chooseCityNowAdressLl' and method 'onViewClicked'");
    target.chooseCityNowAdressLl = Utils.castView(view, R.id.choose_city_now_adress_ll, "field 'chooseCityNowAdressLl'", LinearLayout.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseCityElv = Utils.findRequiredViewAsType(source, R.id.choose_city_elv, "field 'chooseCityElv'", ExpandableListView.class);
  }

  /**
   * target is checked and nulled first, so a repeated call throws before anything else runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseCityBackIv = null;
    target.chooseCityNowAdressTv = null;
    target.allTv = null;
    target.chooseCityNowAdressLl = null;
    target.chooseCityElv = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
  }
}
