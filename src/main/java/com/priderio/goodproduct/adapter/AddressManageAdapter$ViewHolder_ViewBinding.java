/*
 * Finds the six views of one address row in the inflated row view and assigns them to the holder:
 * name, details, phone, the default marker, and the delete and edit buttons. unbind sets them back
 * to null. A missing id or a view of the wrong type makes the constructor fail with a message
 * naming the field.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class AddressManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws instead of clearing again.
   */
  private AddressManageAdapter.ViewHolder target;

  public AddressManageAdapter$ViewHolder_ViewBinding(AddressManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description string is used only in the error raised when the id is absent or the view
    // has another type.
    target.tvManageName = Utils.findRequiredViewAsType(source, R.id.tvManageName, "field 'tvManageName'", TextView.class);
    target.tvManageDetails = Utils.findRequiredViewAsType(source, R.id.tvManageDetails, "field 'tvManageDetails'", TextView.class);
    target.tvManagePhone = Utils.findRequiredViewAsType(source, R.id.tvManagePhone, "field 'tvManagePhone'", TextView.class);
    target.ivManageDefualt = Utils.findRequiredViewAsType(source, R.id.ivManageDefualt, "field 'ivManageDefualt'", ImageView.class);
    target.tvManageAddressDelete = Utils.findRequiredViewAsType(source, R.id.tvManageAddressDelete, "field 'tvManageAddressDelete'", TextView.class);
    target.tvManageAddressEdit = Utils.findRequiredViewAsType(source, R.id.tvManageAddressEdit, "field 'tvManageAddressEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressManageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManageName = null;
    target.tvManageDetails = null;
    target.tvManagePhone = null;
    target.ivManageDefualt = null;
    target.tvManageAddressDelete = null;
    target.tvManageAddressEdit = null;
  }
}
