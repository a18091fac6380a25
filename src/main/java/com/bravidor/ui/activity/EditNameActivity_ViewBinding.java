/*
 * Binds an EditNameActivity to its layout. It looks up the back icon, the name input and the save
 * label by id and stores them in the activity's fields, and it sends taps on the back icon and the
 * save label to the activity's onViewClicked. The two tappable views are also kept here so that
 * unbind can remove their listeners. Binding must happen after the layout is set, and unbind may
 * run only once.
 */
package com.bravidor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravidor.R;
import com.bravidor.customview.ClearEditText;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View view2131231064;

  private View view2131231066;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    // With no root given, the search runs from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so
    // binding fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.edit_name_back_iv, "field 'editNameBackIv' and method 'onViewClicked'");
    target.editNameBackIv = Utils.castView(view, R.id.edit_name_back_iv, "field 'editNameBackIv'", ImageView.class);
    view2131231064 = view;
    // The debouncing listener lets only one tap from a quick burst reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNameEt = Utils.findRequiredViewAsType(source, R.id.edit_name_et, "field 'editNameEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_name_save_tv, "field 'editNameSaveTv' and method 'onViewClicked'");
    target.editNameSaveTv = Utils.castView(view, R.id.edit_name_save_tv, "field 'editNameSaveTv'", TextView.class);
    view2131231066 = view;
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
    EditNameActivity target = this.target;
    // The target is cleared before the fields, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNameBackIv = null;
    target.editNameEt = null;
    target.editNameSaveTv = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
  }
}
