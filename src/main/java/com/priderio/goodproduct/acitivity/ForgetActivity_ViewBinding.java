/*
 * Binds the six input and button views of a ForgetActivity to its fields by id, and releases them
 * in unbind. Both password fields are looked up as MyLoginEditText, so the layout must use that
 * type for those ids or the lookup throws.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.MyLoginEditText;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // With no explicit root, lookups search the activity window's decor view, which requires the
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
    this.target = target;

    target.EtForgetPhone = Utils.findRequiredViewAsType(source, R.id.EtForgetPhone, "field 'EtForgetPhone'", EditText.class);
    target.EtForgetVeri = Utils.findRequiredViewAsType(source, R.id.EtForgetVeri, "field 'EtForgetVeri'", EditText.class);
    target.tvForgetGetVeri = Utils.findRequiredViewAsType(source, R.id.tvForgetGetVeri, "field 'tvForgetGetVeri'", TextView.class);
    target.EtForgetword = Utils.findRequiredViewAsType(source, R.id.EtForgetword, "field 'EtForgetword'", MyLoginEditText.class);
    target.EtForgetwordAgain = Utils.findRequiredViewAsType(source, R.id.EtForgetwordAgain, "field 'EtForgetwordAgain'", MyLoginEditText.class);
    target.tvForgetSure = Utils.findRequiredViewAsType(source, R.id.tvForgetSure, "field 'tvForgetSure'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw. The field reset after it stops the
    // activity from holding the views.
    this.target = null;

    target.EtForgetPhone = null;
    target.EtForgetVeri = null;
    target.tvForgetGetVeri = null;
    target.EtForgetword = null;
    target.EtForgetwordAgain = null;
    target.tvForgetSure = null;
  }
}
