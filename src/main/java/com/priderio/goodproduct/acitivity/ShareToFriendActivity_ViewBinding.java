/*
 * Binds the invite screen's six views into ShareToFriendActivity fields by id, and nulls them on
 * unbind. The one-argument constructor looks the views up in the activity's decor view, while the
 * two-argument one accepts any root view. A missing id or a wrong view type throws at bind time,
 * and a second unbind throws because the target is already cleared.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class ShareToFriendActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated call is detected.
   */
  private ShareToFriendActivity target;

  public ShareToFriendActivity_ViewBinding(ShareToFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareToFriendActivity_ViewBinding(ShareToFriendActivity target, View source) {
    this.target = target;

    target.tvWebAddShareFunctionTitle = Utils.findRequiredViewAsType(source, R.id.tvWebAddShareFunctionTitle, "field 'tvWebAddShareFunctionTitle'", TextView.class);
    target.ivWebAddShareFunction = Utils.findRequiredViewAsType(source, R.id.ivWebAddShareFunction, "field 'ivWebAddShareFunction'", ImageView.class);
    target.tvQRCode = Utils.findRequiredViewAsType(source, R.id.tvQRCode, "field 'tvQRCode'", ImageView.class);
    target.tvQRCodeText = Utils.findRequiredViewAsType(source, R.id.tvQRCodeText, "field 'tvQRCodeText'", TextView.class);
    target.tvQRCodecontent = Utils.findRequiredViewAsType(source, R.id.tvQRCodecontent, "field 'tvQRCodecontent'", TextView.class);
    target.TvShareFriendSure = Utils.findRequiredViewAsType(source, R.id.TvShareFriendSure, "field 'TvShareFriendSure'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareToFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.tvWebAddShareFunctionTitle = null;
    target.ivWebAddShareFunction = null;
    target.tvQRCode = null;
    target.tvQRCodeText = null;
    target.tvQRCodecontent = null;
    target.TvShareFriendSure = null;
  }
}
