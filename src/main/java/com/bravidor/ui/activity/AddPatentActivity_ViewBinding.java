/*
 * Binds AddPatentActivity's view fields to views found by id and routes back-button clicks to
 * onViewClicked through a debouncing listener. unbind may run only once: it clears the fields,
 * detaches the click listener and throws if called again.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravidor.R;

public class AddPatentActivity_ViewBinding implements Unbinder {
  private AddPatentActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view2131231544;

  @UiThread
  public AddPatentActivity_ViewBinding(AddPatentActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPatentActivity_ViewBinding(final AddPatentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.mine_patent_add_back_iv, "field 'minePatentAddBackIv' and method 'onViewClicked'");
    target.minePatentAddBackIv = Utils.castView(view, R.id.mine_patent_add_back_iv, "field 'minePatentAddBackIv'", ImageView.class);
    view2131231544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.minePatentAddEt = Utils.findRequiredViewAsType(source, R.id.mine_patent_add_et, "field 'minePatentAddEt'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.mine_patent_add_tv, "field 'titleTv'", TextView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.mine_patent_add_lv, "field 'pullToRefresh'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPatentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the exception above.
    this.target = null;

    target.minePatentAddBackIv = null;
    target.minePatentAddEt = null;
    target.titleTv = null;
    target.pullToRefresh = null;

    view2131231544.setOnClickListener(null);
    view2131231544 = null;
  }
}
