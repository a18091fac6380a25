/*
 * Wires views in a BuyPatentActivity layout into the activity's fields and sends clicks on six of
 * them to the activity's single onViewClicked method. The constructor looks up each view by id
 * under a root view and casts it to the field's declared type. For each clickable view it also
 * keeps a reference in a private field so that unbind can later detach the listener. unbind clears
 * every activity field it set and every stored listener, and works once per binding: a second call
 * throws IllegalStateException.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bravidor.R;
import com.bravidor.customview.ClearEditText;
import com.bravidor.customview.ScrollableListView;

public class BuyPatentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private BuyPatentActivity target;

  /**
   * This and the five fields below hold the views that were given click listeners, so unbind can
   * remove those listeners. Views bound without a listener are not kept here.
   */
  private View view2131230884;

  private View view2131230898;

  private View view2131230895;

  private View view2131230883;

  private View view2131230891;

  private View view2131230892;

  @UiThread
  public BuyPatentActivity_ViewBinding(BuyPatentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyPatentActivity_ViewBinding(final BuyPatentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buy_patent_back_iv, "field 'buyPatentBackIv' and method 'onViewClicked'");
    target.buyPatentBackIv = Utils.castView(view, R.id.buy_patent_back_iv, "field 'buyPatentBackIv'", ImageView.class);
    view2131230884 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has been released on the main thread, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, so that method has to tell the
        // views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_patent_search_tv, "field 'buyPatentSearchTv' and method 'onViewClicked'");
    target.buyPatentSearchTv = Utils.castView(view, R.id.buy_patent_search_tv, "field 'buyPatentSearchTv'", TextView.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_patent_post_tv, "field 'buyPatentPostTv' and method 'onViewClicked'");
    target.buyPatentPostTv = Utils.castView(view, R.id.buy_patent_post_tv, "field 'buyPatentPostTv'", TextView.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_patent_add_tv, "field 'buyPatentAddTv' and method 'onViewClicked'");
    target.buyPatentAddTv = Utils.castView(view, R.id.buy_patent_add_tv, "field 'buyPatentAddTv'", TextView.class);
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no listener are found and cast in one call, and no reference is kept in this
    // class.
    target.buyPatentEt = Utils.findRequiredViewAsType(source, R.id.buy_patent_et, "field 'buyPatentEt'", ClearEditText.class);
    // Field names and ids differ here: buyPatentLv is bound to buy_patent_gv, buyPatentSv to
    // buy_patent_gsv and salePatentSv to buy_patent_sv, so look up these views by id, not by field
    // name, in the layout.
    target.buyPatentLv = Utils.findRequiredViewAsType(source, R.id.buy_patent_gv, "field 'buyPatentLv'", ScrollableListView.class);
    target.buyPatentSv = Utils.findRequiredViewAsType(source, R.id.buy_patent_gsv, "field 'buyPatentSv'", PullToRefreshScrollView.class);
    target.salePatentSv = Utils.findRequiredViewAsType(source, R.id.buy_patent_sv, "field 'salePatentSv'", PullToRefreshScrollView.class);
    // The two RadioButtons are also wired to onViewClicked, like the text and image views above.
    view = Utils.findRequiredView(source, R.id.buy_patent_mine_buy_tv, "field 'buyPatentMineBuyTv' and method 'onViewClicked'");
    target.buyPatentMineBuyTv = Utils.castView(view, R.id.buy_patent_mine_buy_tv, "field 'buyPatentMineBuyTv'", RadioButton.class);
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_patent_mine_sale_tv, "field 'buyPatentMineSaleTv' and method 'onViewClicked'");
    target.buyPatentMineSaleTv = Utils.castView(view, R.id.buy_patent_mine_sale_tv, "field 'buyPatentMineSaleTv'", RadioButton.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.buy_patent_name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.buy_patent_phone_et, "field 'phoneEt'", EditText.class);
    target.patentRg = Utils.findRequiredViewAsType(source, R.id.buy_patent_mine_buy_rg, "field 'patentRg'", RadioGroup.class);
    target.addLv = Utils.findRequiredViewAsType(source, R.id.buy_patent_add_lv, "field 'addLv'", ScrollableListView.class);
    target.saleLv = Utils.findRequiredViewAsType(source, R.id.buy_patent_sale_lv, "field 'saleLv'", ScrollableListView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.search_head_title_tv, "field 'titleTv'", TextView.class);
    target.saleLl = Utils.findRequiredViewAsType(source, R.id.buy_patent_sale_ll, "field 'saleLl'", LinearLayout.class);
    target.putLl = Utils.findRequiredViewAsType(source, R.id.sale_put_patent_add_ll, "field 'putLl'", LinearLayout.class);
  }

  /**
   * The order matters: check and clear target first, then null the activity's fields, then detach
   * the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyPatentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other work makes a second unbind call throw instead of
    // dereferencing the views, which are nulled below.
    this.target = null;

    target.buyPatentBackIv = null;
    target.buyPatentSearchTv = null;
    target.buyPatentPostTv = null;
    target.buyPatentAddTv = null;
    target.buyPatentEt = null;
    target.buyPatentLv = null;
    target.buyPatentSv = null;
    target.salePatentSv = null;
    target.buyPatentMineBuyTv = null;
    target.buyPatentMineSaleTv = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.patentRg = null;
    target.addLv = null;
    target.saleLv = null;
    target.titleTv = null;
    target.saleLl = null;
    target.putLl = null;

    // Each anonymous listener captured target, so removing it stops the view from holding a
    // reference to the activity after unbinding.
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
  }
}
