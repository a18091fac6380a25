/*
 * Binds AgentsDetailActivity's view fields to views looked up by id under a source view, and
 * routes clicks on four of them (back, buy, phone and comment row) to the activity's
 * onViewClicked. The constructor fills every field and keeps each clickable view so that unbind
 * can later detach its listener. unbind nulls all fields and listeners, and a second call throws.
 * The constructor must run before the activity reads these fields.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravidor.R;
import com.bravidor.customview.MyGridView;
import com.bravidor.customview.ScrollableListView;

/**
 * 代理人详情
 */

public class AgentsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private AgentsDetailActivity target;

  /**
   * The back view, kept only so unbind can remove its click listener; the next three fields do the
   * same for buy, phone and the comment row.
   */
  private View view2131230766;

  private View view2131230768;

  private View view2131230777;

  private View view2131230769;

  @UiThread
  public AgentsDetailActivity_ViewBinding(AgentsDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentsDetailActivity_ViewBinding(final AgentsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.agent_detail_back_iv, "field 'agentDetailBackIv' and method 'onViewClicked'");
    target.agentDetailBackIv = Utils.castView(view, R.id.agent_detail_back_iv, "field 'agentDetailBackIv'", ImageView.class);
    view2131230766 = view;
    // Debounces repeated taps, then hands the clicked view to onViewClicked, which tells the
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts, and fails if the view is missing or of a
    // different type.
    target.agentDetailPhotoIv = Utils.findRequiredViewAsType(source, R.id.agent_detail_photo_iv, "field 'agentDetailPhotoIv'", RoundedImageView.class);
    target.agentDetailNameTv = Utils.findRequiredViewAsType(source, R.id.agent_detail_name_tv, "field 'agentDetailNameTv'", TextView.class);
    target.agentDetailIntegralTv = Utils.findRequiredViewAsType(source, R.id.agent_detail_integral_tv, "field 'agentDetailIntegralTv'", RatingBar.class);
    target.agentDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.agent_detail_address_tv, "field 'agentDetailAddressTv'", TextView.class);
    target.agentDetailAbstractTv = Utils.findRequiredViewAsType(source, R.id.agent_detail_abstract_tv, "field 'agentDetailAbstractTv'", TextView.class);
    target.agentDetailDomainGv = Utils.findRequiredViewAsType(source, R.id.agent_detail_domain_gv, "field 'agentDetailDomainGv'", MyGridView.class);
    target.agentDetailErrandtypeGv = Utils.findRequiredViewAsType(source, R.id.agent_detail_errandtype_gv, "field 'agentDetailErrandtypeGv'", MyGridView.class);
    target.businessGv = Utils.findRequiredViewAsType(source, R.id.agent_detail_busitype_gv, "field 'businessGv'", MyGridView.class);
    target.agentDetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.agent_detail_money_tv, "field 'agentDetailMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agent_detail_buy_tv, "field 'agentDetailBuyTv' and method 'onViewClicked'");
    target.agentDetailBuyTv = Utils.castView(view, R.id.agent_detail_buy_tv, "field 'agentDetailBuyTv'", TextView.class);
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_detail_phone_tv, "field 'agentDetailPhoneTv' and method 'onViewClicked'");
    target.agentDetailPhoneTv = Utils.castView(view, R.id.agent_detail_phone_tv, "field 'agentDetailPhoneTv'", TextView.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.agent_detail_comment_tv, "field 'commentTv'", TextView.class);
    target.saleMoneyTv = Utils.findRequiredViewAsType(source, R.id.agent_detail_sale_money_tv, "field 'saleMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agent_detail_comment_ll, "field 'commentLl' and method 'onViewClicked'");
    target.commentLl = Utils.castView(view, R.id.agent_detail_comment_ll, "field 'commentLl'", LinearLayout.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agentDetailLv = Utils.findRequiredViewAsType(source, R.id.agent_detail_lv, "field 'agentDetailLv'", ScrollableListView.class);
    // The scroll view wrapping the detail content.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.agent_detail_sv, "field 'pullToRefresh'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentsDetailActivity target = this.target;
    // Catches a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call reaches the exception above.
    this.target = null;

    target.agentDetailBackIv = null;
    target.agentDetailPhotoIv = null;
    target.agentDetailNameTv = null;
    target.agentDetailIntegralTv = null;
    target.agentDetailAddressTv = null;
    target.agentDetailAbstractTv = null;
    target.agentDetailDomainGv = null;
    target.agentDetailErrandtypeGv = null;
    target.businessGv = null;
    target.agentDetailMoneyTv = null;
    target.agentDetailBuyTv = null;
    target.agentDetailPhoneTv = null;
    target.commentTv = null;
    target.saleMoneyTv = null;
    target.commentLl = null;
    target.agentDetailLv = null;
    target.pullToRefresh = null;

    // Removing each listener drops the reference from the view to a listener that captured target.
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
  }
}
