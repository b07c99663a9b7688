/*
 * Connects the views of AddAddressActivity's layout to its annotated fields and later clears them.
 * The one-argument constructor looks up views under the window's decor view, while the
 * two-argument one takes any root view. Each lookup finds the view by id and casts it to the
 * field's type, failing with a message that names the field if the view is missing. unbind drops
 * both the activity reference and every view field, so it can run only once.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Needs the activity's content view already set, since views are searched under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    target.tvAddManageSave = Utils.findRequiredViewAsType(source, R.id.tvAddManageSave, "field 'tvAddManageSave'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.llAddAddressCity = Utils.findRequiredViewAsType(source, R.id.llAddAddressCity, "field 'llAddAddressCity'", LinearLayout.class);
    target.tvAddAddressCity = Utils.findRequiredViewAsType(source, R.id.tvAddAddressCity, "field 'tvAddAddressCity'", TextView.class);
    target.tvAddManageName = Utils.findRequiredViewAsType(source, R.id.tvAddManageName, "field 'tvAddManageName'", EditText.class);
    target.tvAddManagePhone = Utils.findRequiredViewAsType(source, R.id.tvAddManagePhone, "field 'tvAddManagePhone'", EditText.class);
    target.tvAddManageStreet = Utils.findRequiredViewAsType(source, R.id.tvAddManageStreet, "field 'tvAddManageStreet'", EditText.class);
    target.tvAddManageZipcode = Utils.findRequiredViewAsType(source, R.id.tvAddManageZipcode, "field 'tvAddManageZipcode'", EditText.class);
    target.tvAddManageDetial = Utils.findRequiredViewAsType(source, R.id.tvAddManageDetial, "field 'tvAddManageDetial'", EditText.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddManageSave = null;
    target.titleBar = null;
    target.llAddAddressCity = null;
    target.tvAddAddressCity = null;
    target.tvAddManageName = null;
    target.tvAddManagePhone = null;
    target.tvAddManageStreet = null;
    target.tvAddManageZipcode = null;
    target.tvAddManageDetial = null;
  }
}
