/*
 * Fills the @BindView fields of UpdateBindingActivity with views looked up by id under a root
 * view, and clears them again in unbind.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.MyEditText;
import com.priderio.goodproduct.view.TitleBarView;

public class UpdateBindingActivity_ViewBinding implements Unbinder {
  private UpdateBindingActivity target;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content layout can be
   * found.
   */
  public UpdateBindingActivity_ViewBinding(UpdateBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateBindingActivity_ViewBinding(UpdateBindingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etUpdateBindPhone = Utils.findRequiredViewAsType(source, R.id.etUpdateBindPhone, "field 'etUpdateBindPhone'", MyEditText.class);
    target.btnUpdateBindPhoneVeri = Utils.findRequiredViewAsType(source, R.id.btnUpdateBindPhoneVeri, "field 'btnUpdateBindPhoneVeri'", Button.class);
    target.etUpdateBindPhoneVeri = Utils.findRequiredViewAsType(source, R.id.etUpdateBindPhoneVeri, "field 'etUpdateBindPhoneVeri'", MyEditText.class);
    target.btnUpdateBindPhone = Utils.findRequiredViewAsType(source, R.id.btnUpdateBindPhone, "field 'btnUpdateBindPhone'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateBindingActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its bound views.
    target.titleBar = null;
    target.etUpdateBindPhone = null;
    target.btnUpdateBindPhoneVeri = null;
    target.etUpdateBindPhoneVeri = null;
    target.btnUpdateBindPhone = null;
  }
}
