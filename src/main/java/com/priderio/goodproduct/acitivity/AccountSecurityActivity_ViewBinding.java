/*
 * Looks up the account security screen's title bar and nine row views by id and assigns them to
 * the activity's fields. When no root view is given, it searches the window's decor view. Every
 * lookup is required: a missing id or a view of another type throws at bind time, so layout
 * changes must keep these ids and types. unbind nulls each field and drops the target, so the
 * activity must not touch these views afterward.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    // The quoted field name in each message tells which binding failed when a view is missing.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvUserUpdateBindingPhone = Utils.findRequiredViewAsType(source, R.id.tvUserUpdateBindingPhone, "field 'tvUserUpdateBindingPhone'", TextView.class);
    target.llUserUpdateBindingPhone = Utils.findRequiredViewAsType(source, R.id.llUserUpdateBindingPhone, "field 'llUserUpdateBindingPhone'", LinearLayout.class);
    target.tvUserUpdateBindingQQ = Utils.findRequiredViewAsType(source, R.id.tvUserUpdateBindingQQ, "field 'tvUserUpdateBindingQQ'", TextView.class);
    target.llUserUpdateBindingQQ = Utils.findRequiredViewAsType(source, R.id.llUserUpdateBindingQQ, "field 'llUserUpdateBindingQQ'", LinearLayout.class);
    target.tvUserUpdateBindingWeixin = Utils.findRequiredViewAsType(source, R.id.tvUserUpdateBindingWeixin, "field 'tvUserUpdateBindingWeixin'", TextView.class);
    target.llUserUpdateBindingWeixin = Utils.findRequiredViewAsType(source, R.id.llUserUpdateBindingWeixin, "field 'llUserUpdateBindingWeixin'", LinearLayout.class);
    target.tvUserUpdateWord = Utils.findRequiredViewAsType(source, R.id.tvUserUpdateWord, "field 'tvUserUpdateWord'", TextView.class);
    target.tvUserUpdateWordHint = Utils.findRequiredViewAsType(source, R.id.tvUserUpdateWordHint, "field 'tvUserUpdateWordHint'", TextView.class);
    target.llUserUpdateWord = Utils.findRequiredViewAsType(source, R.id.llUserUpdateWord, "field 'llUserUpdateWord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // Calling unbind twice throws, because only the first call finds a non-null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity no longer holds them after unbind.
    target.titleBar = null;
    target.tvUserUpdateBindingPhone = null;
    target.llUserUpdateBindingPhone = null;
    target.tvUserUpdateBindingQQ = null;
    target.llUserUpdateBindingQQ = null;
    target.tvUserUpdateBindingWeixin = null;
    target.llUserUpdateBindingWeixin = null;
    target.tvUserUpdateWord = null;
    target.tvUserUpdateWordHint = null;
    target.llUserUpdateWord = null;
  }
}
