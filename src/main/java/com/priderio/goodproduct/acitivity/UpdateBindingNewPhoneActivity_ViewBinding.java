/*
 * Looks up each view of UpdateBindingNewPhoneActivity by id and stores it in the matching
 * @BindView field; unbind clears those fields again. The submit control and the hint are both
 * looked up as TextView, matching their field types, while the code control is a Button.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.MyLoginEditText;
import com.priderio.goodproduct.view.TitleBarView;

public class UpdateBindingNewPhoneActivity_ViewBinding implements Unbinder {
  private UpdateBindingNewPhoneActivity target;

  /**
   * Binds against the decor view of the activity's window, which contains the whole content
   * layout.
   */
  public UpdateBindingNewPhoneActivity_ViewBinding(UpdateBindingNewPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateBindingNewPhoneActivity_ViewBinding(UpdateBindingNewPhoneActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class does not match; the quoted
    // description names the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etNewUpdateBindPhone = Utils.findRequiredViewAsType(source, R.id.etNewUpdateBindPhone, "field 'etNewUpdateBindPhone'", MyLoginEditText.class);
    target.etNewUpdateBindPhoneVeri = Utils.findRequiredViewAsType(source, R.id.etNewUpdateBindPhoneVeri, "field 'etNewUpdateBindPhoneVeri'", MyLoginEditText.class);
    target.btnNewUpdateBindPhoneVeri = Utils.findRequiredViewAsType(source, R.id.btnNewUpdateBindPhoneVeri, "field 'btnNewUpdateBindPhoneVeri'", Button.class);
    target.btnNewUpdateBindPhoneHint = Utils.findRequiredViewAsType(source, R.id.btnNewUpdateBindPhoneHint, "field 'btnNewUpdateBindPhoneHint'", TextView.class);
    target.btnNewUpdateBindPhone = Utils.findRequiredViewAsType(source, R.id.btnNewUpdateBindPhone, "field 'btnNewUpdateBindPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateBindingNewPhoneActivity target = this.target;
    // A second unbind call throws here, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any of its bound views, and the binding
    // holds no activity.
    target.titleBar = null;
    target.etNewUpdateBindPhone = null;
    target.etNewUpdateBindPhoneVeri = null;
    target.btnNewUpdateBindPhoneVeri = null;
    target.btnNewUpdateBindPhoneHint = null;
    target.btnNewUpdateBindPhone = null;
  }
}
