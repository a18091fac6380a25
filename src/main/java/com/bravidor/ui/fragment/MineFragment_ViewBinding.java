/*
 * Connects a MineFragment to the views of its inflated layout and sends their taps back to it. The
 * constructor looks up each view by resource id under the given root. It casts the view to the
 * declared widget type and stores it in the fragment's field. For clickable views it also installs
 * a DebouncingOnClickListener that passes the tapped view to target.onViewClicked, and keeps that
 * same view in a private field here so unbind can later detach the listener. unbind must come
 * after the constructor and only once, because a second call throws.
 */
package com.bravidor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravidor.R;

/**
 * Holds the fragment only between construction and unbind; a null in target marks a binding that
 * has already been released.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of these 28 fields keeps the exact view that received a click listener, including the
   * three rows that have no matching fragment field. This lets unbind remove every listener
   * without searching the layout again.
   */
  private View settingTvView;
  private View newsIvView;
  private View photoIvView;
  private View cbView;
  private View robTvView;
  private View publishTvView;
  private View commentTvView;
  private View payTvView;
  private View giveCommentLlView;
  private View robLlView;
  private View publishLlView;
  private View publishOrderLlView;
  private View nearbyLlView;
  private View parentLlView;
  private View aboutLlView;
  private View svView;
  private View citysLlView;
  private View serviceLlView;
  private View saleLlView;
  private View rpcLlView;
  private View messageLlView;
  private View allMoneyLlView;
  private View agencyView;
  private View phoneView;
  private View qqView;
  private View wxView;
  private View allNianfeiLlView;
  private View caseNoLlView;

  /**
   * Must run on the main thread, as the annotation marks, because it reads views and sets
   * listeners. source is the root to search. If an id is not found beneath it, or is found with an
   * incompatible widget class, the matching Utils call throws with the quoted field description. A
   * layout change that drops or retypes a view therefore fails here, at bind time, rather than
   * later inside the fragment.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch reference. In every clickable block below, the view is fetched into it, cast
    // into the fragment's field, copied to its own private field and then given a listener, in
    // that order.
    View view;
    // findRequiredView returns a plain View, so the same object can be cast for the fragment field
    // and also kept untyped for listener bookkeeping. The quoted string only feeds the exception
    // message.
    view = Utils.findRequiredView(source, R.id.tab_mine_setting_tv, "field 'tabMineSettingTv' and method 'onViewClicked'");
    target.tabMineSettingTv = Utils.castView(view, R.id.tab_mine_setting_tv, "field 'tabMineSettingTv'", TextView.class);
    settingTvView = view;
    // The listener is an anonymous class that captures the target parameter, so this view keeps
    // the fragment reachable until unbind clears it. The debouncing base class ignores a further
    // click that arrives before the previous one has been released, so a rapid double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this constructor forwards to this same method with the view that
        // was tapped. onViewClicked must tell the sources apart from p0 itself, so adding a new
        // clickable view here also needs matching handling there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_news_iv, "field 'tabMineNewsIv' and method 'onViewClicked'");
    target.tabMineNewsIv = Utils.castView(view, R.id.tab_mine_news_iv, "field 'tabMineNewsIv'", ImageView.class);
    newsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_photo_iv, "field 'tabMinePhotoIv' and method 'onViewClicked'");
    // Cast to RoundedImageView from the rounded image library rather than to ImageView, so the
    // layout must declare that class, or a subclass, at this id.
    target.tabMinePhotoIv = Utils.castView(view, R.id.tab_mine_photo_iv, "field 'tabMinePhotoIv'", RoundedImageView.class);
    photoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: findRequiredViewAsType does the lookup and the cast in one step. No
    // listener is set and no private copy is kept, so unbind only has to null the fragment field.
    target.tabMineNameTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_name_tv, "field 'tabMineNameTv'", TextView.class);
    target.tabMineIntegralTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_integral_tv, "field 'tabMineIntegralTv'", TextView.class);
    target.tabMineFinishErrandNumTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_finish_errand_num_tv, "field 'tabMineFinishErrandNumTv'", TextView.class);
    target.tabMineProceedErrandNumTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_proceed_errand_num_tv, "field 'tabMineProceedErrandNumTv'", TextView.class);
    // The checkbox gets an ordinary click listener. On Android a CompoundButton flips its checked
    // state inside performClick before the listener runs, so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.tab_mine_cb, "field 'tabMineCb' and method 'onViewClicked'");
    target.tabMineCb = Utils.castView(view, R.id.tab_mine_cb, "field 'tabMineCb'", CheckBox.class);
    cbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_rob_tv, "field 'tabMineRobTv' and method 'onViewClicked'");
    target.tabMineRobTv = Utils.castView(view, R.id.tab_mine_rob_tv, "field 'tabMineRobTv'", TextView.class);
    robTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tabMineRobNumsTv here and tabMineRobNumTv further down are bound from two different ids, so
    // text set on one does not show on the other.
    target.tabMineRobNumsTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_rob_nums_tv, "field 'tabMineRobNumsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_mine_publish_tv, "field 'tabMinePublishTv' and method 'onViewClicked'");
    target.tabMinePublishTv = Utils.castView(view, R.id.tab_mine_publish_tv, "field 'tabMinePublishTv'", TextView.class);
    publishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabMinePublishNumsTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_publish_nums_tv, "field 'tabMinePublishNumsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_mine_comment_tv, "field 'tabMineCommentTv' and method 'onViewClicked'");
    target.tabMineCommentTv = Utils.castView(view, R.id.tab_mine_comment_tv, "field 'tabMineCommentTv'", TextView.class);
    commentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabMineCommentNumsTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_comment_nums_tv, "field 'tabMineCommentNumsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_mine_pay_tv, "field 'tabMinePayTv' and method 'onViewClicked'");
    target.tabMinePayTv = Utils.castView(view, R.id.tab_mine_pay_tv, "field 'tabMinePayTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabMinePayNumsTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_pay_nums_tv, "field 'tabMinePayNumsTv'", TextView.class);
    target.tabMineCityTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_city_tv, "field 'tabMineCityTv'", TextView.class);
    target.tabMineAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_all_money_tv, "field 'tabMineAllMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_mine_give_comment_ll, "field 'tabMineGiveCommentLl' and method 'onViewClicked'");
    target.tabMineGiveCommentLl = Utils.castView(view, R.id.tab_mine_give_comment_ll, "field 'tabMineGiveCommentLl'", LinearLayout.class);
    giveCommentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabMineRobNumTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_rob_num_tv, "field 'tabMineRobNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_mine_rob_ll, "field 'tabMineRobLl' and method 'onViewClicked'");
    target.tabMineRobLl = Utils.castView(view, R.id.tab_mine_rob_ll, "field 'tabMineRobLl'", LinearLayout.class);
    robLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabMinePublishNumTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_publish_num_tv, "field 'tabMinePublishNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_mine_publish_ll, "field 'tabMinePublishLl' and method 'onViewClicked'");
    target.tabMinePublishLl = Utils.castView(view, R.id.tab_mine_publish_ll, "field 'tabMinePublishLl'", LinearLayout.class);
    publishLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_publish_order_ll, "field 'tabMinePublishOrderLl' and method 'onViewClicked'");
    target.tabMinePublishOrderLl = Utils.castView(view, R.id.tab_mine_publish_order_ll, "field 'tabMinePublishOrderLl'", LinearLayout.class);
    publishOrderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabMineNearbyNumTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_nearby_num_tv, "field 'tabMineNearbyNumTv'", TextView.class);
    // The field name evaluateNumTv does not follow its id tab_mine_evaluate_num_tv, so search by
    // the id when tracing this view in the layout.
    target.evaluateNumTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_evaluate_num_tv, "field 'evaluateNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_mine_nearby_ll, "field 'tabMineNearbyLl' and method 'onViewClicked'");
    target.tabMineNearbyLl = Utils.castView(view, R.id.tab_mine_nearby_ll, "field 'tabMineNearbyLl'", LinearLayout.class);
    nearbyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id has a doubled mine segment while the field name drops it. Both must stay exactly as
    // written for the lookup and the field assignment to keep matching.
    view = Utils.findRequiredView(source, R.id.tab_mine_mine_parent_ll, "field 'tabMineParentLl' and method 'onViewClicked'");
    target.tabMineParentLl = Utils.castView(view, R.id.tab_mine_mine_parent_ll, "field 'tabMineParentLl'", LinearLayout.class);
    parentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_about_ll, "field 'tabMineAboutLl' and method 'onViewClicked'");
    target.tabMineAboutLl = Utils.castView(view, R.id.tab_mine_about_ll, "field 'tabMineAboutLl'", LinearLayout.class);
    aboutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pull-to-refresh scroll view is only bound; the address row's taps go to the same
    // onViewClicked as the buttons (svView holds the address row).
    target.tabMineSv = Utils.findRequiredViewAsType(source, R.id.tab_mine_sv, "field 'tabMineSv'", PullToRefreshScrollView.class);
    // The description has only a method part, so the fragment gets no reference to this row and
    // its listener can be removed only through the private field.
    view = Utils.findRequiredView(source, R.id.tab_mine_addre_ll, "method 'onViewClicked'");
    svView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jiedanRl is bound for display only, unlike the surrounding LinearLayout rows, so this class
    // does not route taps on it to onViewClicked.
    target.jiedanRl = Utils.findRequiredViewAsType(source, R.id.tab_mine_jiedan_rl, "field 'jiedanRl'", RelativeLayout.class);
    // The field is cityLl, the private copy is citysLlView and the id is tab_mine_citys_ll. This
    // is a different view from tabMineCityTv, which is bound earlier.
    view = Utils.findRequiredView(source, R.id.tab_mine_citys_ll, "field 'cityLl' and method 'onViewClicked'");
    target.cityLl = Utils.castView(view, R.id.tab_mine_citys_ll, "field 'cityLl'", LinearLayout.class);
    citysLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_service_ll, "field 'serviceLl' and method 'onViewClicked'");
    target.serviceLl = Utils.castView(view, R.id.tab_mine_service_ll, "field 'serviceLl'", LinearLayout.class);
    serviceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // saleLl is bound to a parent container id. A tap inside that container that no child consumes
    // reaches this listener and so onViewClicked.
    view = Utils.findRequiredView(source, R.id.tab_mine_mine_sale_parent_ll, "field 'saleLl' and method 'onViewClicked'");
    target.saleLl = Utils.castView(view, R.id.tab_mine_mine_sale_parent_ll, "field 'saleLl'", LinearLayout.class);
    saleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_rpc_ll, "field 'rpcLl' and method 'onViewClicked'");
    target.rpcLl = Utils.castView(view, R.id.tab_mine_rpc_ll, "field 'rpcLl'", LinearLayout.class);
    rpcLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_message_ll, "field 'messageLl' and method 'onViewClicked'");
    target.messageLl = Utils.castView(view, R.id.tab_mine_message_ll, "field 'messageLl'", LinearLayout.class);
    messageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_all_money_ll, "field 'allMoneyLl' and method 'onViewClicked'");
    target.allMoneyLl = Utils.castView(view, R.id.tab_mine_all_money_ll, "field 'allMoneyLl'", LinearLayout.class);
    allMoneyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_message_tv, "field 'messageTv'", TextView.class);
    // Unlike every other id in this constructor, this one lacks the tab_mine prefix. It is still
    // looked up under source, so it must sit inside this fragment's layout.
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'adminTv'", TextView.class);
    // The four icons agency, phone, qq and wx are each kept twice, as a typed ImageView field on
    // the fragment and as a plain View here for the listener.
    view = Utils.findRequiredView(source, R.id.tab_mine_agency, "field 'agencyIv' and method 'onViewClicked'");
    target.agencyIv = Utils.castView(view, R.id.tab_mine_agency, "field 'agencyIv'", ImageView.class);
    agencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_phone, "field 'phoneIv' and method 'onViewClicked'");
    target.phoneIv = Utils.castView(view, R.id.tab_mine_phone, "field 'phoneIv'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_qq, "field 'qqIv' and method 'onViewClicked'");
    target.qqIv = Utils.castView(view, R.id.tab_mine_qq, "field 'qqIv'", ImageView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_wx, "field 'wxIv' and method 'onViewClicked'");
    target.wxIv = Utils.castView(view, R.id.tab_mine_wx, "field 'wxIv'", ImageView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the address row, this row and the next one are click targets only. The fragment has no
    // field for them, and the private fields here are their only handle.
    view = Utils.findRequiredView(source, R.id.tab_mine_all_nianfei_ll, "method 'onViewClicked'");
    allNianfeiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_case_no_ll, "method 'onViewClicked'");
    caseNoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the method clear this.target straight away while still
    // holding the reference needed to null the fragment's fields.
    MineFragment target = this.target;
    // A second call finds target already null and throws, so each binding may be released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references into the view tree. Fragment code
    // that reads these fields after unbind gets null and has to check before use.
    target.tabMineSettingTv = null;
    target.tabMineNewsIv = null;
    target.tabMinePhotoIv = null;
    target.tabMineNameTv = null;
    target.tabMineIntegralTv = null;
    target.tabMineFinishErrandNumTv = null;
    target.tabMineProceedErrandNumTv = null;
    target.tabMineCb = null;
    target.tabMineRobTv = null;
    target.tabMineRobNumsTv = null;
    target.tabMinePublishTv = null;
    target.tabMinePublishNumsTv = null;
    target.tabMineCommentTv = null;
    target.tabMineCommentNumsTv = null;
    target.tabMinePayTv = null;
    target.tabMinePayNumsTv = null;
    target.tabMineCityTv = null;
    target.tabMineAllMoneyTv = null;
    target.tabMineGiveCommentLl = null;
    target.tabMineRobNumTv = null;
    target.tabMineRobLl = null;
    target.tabMinePublishNumTv = null;
    target.tabMinePublishLl = null;
    target.tabMinePublishOrderLl = null;
    target.tabMineNearbyNumTv = null;
    target.evaluateNumTv = null;
    target.tabMineNearbyLl = null;
    target.tabMineParentLl = null;
    target.tabMineAboutLl = null;
    target.tabMineSv = null;
    target.jiedanRl = null;
    target.cityLl = null;
    target.serviceLl = null;
    target.saleLl = null;
    target.rpcLl = null;
    target.messageLl = null;
    target.allMoneyLl = null;
    target.messageTv = null;
    target.adminTv = null;
    target.agencyIv = null;
    target.phoneIv = null;
    target.qqIv = null;
    target.wxIv = null;

    // Setting each listener to null breaks the path from the view back to the fragment through the
    // captured target, and nulling the private field drops this binding's own hold on the view.
    // The fields are dereferenced without null checks. That holds because the constructor either
    // assigned all of them or threw before this object could be used.
    settingTvView.setOnClickListener(null);
    settingTvView = null;
    newsIvView.setOnClickListener(null);
    newsIvView = null;
    photoIvView.setOnClickListener(null);
    photoIvView = null;
    cbView.setOnClickListener(null);
    cbView = null;
    robTvView.setOnClickListener(null);
    robTvView = null;
    publishTvView.setOnClickListener(null);
    publishTvView = null;
    commentTvView.setOnClickListener(null);
    commentTvView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
    giveCommentLlView.setOnClickListener(null);
    giveCommentLlView = null;
    robLlView.setOnClickListener(null);
    robLlView = null;
    publishLlView.setOnClickListener(null);
    publishLlView = null;
    publishOrderLlView.setOnClickListener(null);
    publishOrderLlView = null;
    nearbyLlView.setOnClickListener(null);
    nearbyLlView = null;
    parentLlView.setOnClickListener(null);
    parentLlView = null;
    aboutLlView.setOnClickListener(null);
    aboutLlView = null;
    svView.setOnClickListener(null);
    svView = null;
    citysLlView.setOnClickListener(null);
    citysLlView = null;
    serviceLlView.setOnClickListener(null);
    serviceLlView = null;
    saleLlView.setOnClickListener(null);
    saleLlView = null;
    rpcLlView.setOnClickListener(null);
    rpcLlView = null;
    messageLlView.setOnClickListener(null);
    messageLlView = null;
    allMoneyLlView.setOnClickListener(null);
    allMoneyLlView = null;
    agencyView.setOnClickListener(null);
    agencyView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    // The two click-only rows, and svView above, appear in this listener teardown but not in the
    // field clearing, because the fragment never had fields for them.
    allNianfeiLlView.setOnClickListener(null);
    allNianfeiLlView = null;
    caseNoLlView.setOnClickListener(null);
    caseNoLlView = null;
  }
}
