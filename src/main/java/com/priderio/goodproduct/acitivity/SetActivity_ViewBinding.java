/*
 * Binds the settings screen's views into SetActivity fields by looking each id up in a source
 * view, and clears those fields on unbind. The one-argument constructor uses the activity window's
 * decor view as the source. Unbind works only once: a second call finds the target null and
 * throws.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as finished.
   */
  private SetActivity target;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type,
    // findRequiredViewAsType throws, and the message names the field.
    target.switchTrack = Utils.findRequiredViewAsType(source, R.id.switchTrack, "field 'switchTrack'", SwitchCompat.class);
    target.tvUserCache = Utils.findRequiredViewAsType(source, R.id.tvUserCache, "field 'tvUserCache'", TextView.class);
    target.llUserCache = Utils.findRequiredViewAsType(source, R.id.llUserCache, "field 'llUserCache'", LinearLayout.class);
    target.llUserLogout = Utils.findRequiredViewAsType(source, R.id.llUserLogout, "field 'llUserLogout'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    target.llUserUpdateWord = Utils.findRequiredViewAsType(source, R.id.llUserUpdateWord, "field 'llUserUpdateWord'", LinearLayout.class);
    target.llUserFeedback = Utils.findRequiredViewAsType(source, R.id.llUserFeedback, "field 'llUserFeedback'", LinearLayout.class);
    target.llUserAboutOur = Utils.findRequiredViewAsType(source, R.id.llUserAboutOur, "field 'llUserAboutOur'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Guards against a second unbind, since the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views while the activity object
    // itself may still live.
    target.switchTrack = null;
    target.tvUserCache = null;
    target.llUserCache = null;
    target.llUserLogout = null;
    target.titleBar = null;
    target.llUserInfo = null;
    target.llUserUpdateWord = null;
    target.llUserFeedback = null;
    target.llUserAboutOur = null;
  }
}
