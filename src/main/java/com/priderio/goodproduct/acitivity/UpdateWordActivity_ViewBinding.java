/*
 * Binds the five views of UpdateWordActivity from a root view into its @BindView fields, and nulls
 * them in unbind.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.MyLoginEditText;
import com.priderio.goodproduct.view.TitleBarView;

public class UpdateWordActivity_ViewBinding implements Unbinder {
  private UpdateWordActivity target;

  /**
   * Defaults the root to the window's decor view, which holds the activity's whole content layout.
   */
  public UpdateWordActivity_ViewBinding(UpdateWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateWordActivity_ViewBinding(UpdateWordActivity target, View source) {
    this.target = target;

    // Throws if a required id is absent or its view is of another class; the quoted label names
    // the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.EtUpdatewordOld = Utils.findRequiredViewAsType(source, R.id.EtUpdatewordOld, "field 'EtUpdatewordOld'", MyLoginEditText.class);
    target.EtUpdateword = Utils.findRequiredViewAsType(source, R.id.EtUpdateword, "field 'EtUpdateword'", MyLoginEditText.class);
    target.EtUpdatewordAgain = Utils.findRequiredViewAsType(source, R.id.EtUpdatewordAgain, "field 'EtUpdatewordAgain'", MyLoginEditText.class);
    target.btnUpdateword = Utils.findRequiredViewAsType(source, R.id.btnUpdateword, "field 'btnUpdateword'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateWordActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.EtUpdatewordOld = null;
    target.EtUpdateword = null;
    target.EtUpdatewordAgain = null;
    target.btnUpdateword = null;
  }
}
