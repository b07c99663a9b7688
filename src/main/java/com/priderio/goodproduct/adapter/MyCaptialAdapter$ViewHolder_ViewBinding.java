/*
 * Binds the four TextViews of a MyCaptialAdapter row holder to the views in an inflated row, and
 * clears them on unbind. The constructor fills the holder's fields by resource id. unbind nulls
 * those fields and drops the target, so it works only once per binding.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class MyCaptialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCaptialAdapter.ViewHolder target;

  @UiThread
  public MyCaptialAdapter$ViewHolder_ViewBinding(MyCaptialAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view there is not a
    // TextView, so the row layout must contain all four ids.
    target.tvCaptialType = Utils.findRequiredViewAsType(source, R.id.tvCaptialType, "field 'tvCaptialType'", TextView.class);
    target.tvCaptialTime = Utils.findRequiredViewAsType(source, R.id.tvCaptialTime, "field 'tvCaptialTime'", TextView.class);
    target.tvCaptialPrice = Utils.findRequiredViewAsType(source, R.id.tvCaptialPrice, "field 'tvCaptialPrice'", TextView.class);
    target.tvCaptialUse = Utils.findRequiredViewAsType(source, R.id.tvCaptialUse, "field 'tvCaptialUse'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCaptialAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaptialType = null;
    target.tvCaptialTime = null;
    target.tvCaptialPrice = null;
    target.tvCaptialUse = null;
  }
}
