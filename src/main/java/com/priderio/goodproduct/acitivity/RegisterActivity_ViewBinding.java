/*
 * Wires a RegisterActivity to its layout by finding seven required views by id and assigning them
 * to the activity's fields. The get-code and confirm views also get click listeners that call the
 * activity's two click handlers. References to those two views are kept so that unbind can detach
 * the listeners after clearing every field. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own field is nulled first, so it
   * can't be used for that.
   */
  private View tvRegisterGetVeriView;

  private View tvRegisterSureView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.EtRegisterPhone = Utils
        .findRequiredViewAsType(source, R.id.EtRegisterPhone, "field 'EtRegisterPhone'",
            EditText.class);
    target.EtRegiterVeri = Utils
        .findRequiredViewAsType(source, R.id.EtRegiterVeri, "field 'EtRegiterVeri'",
            EditText.class);
    // The view is found untyped first because the same instance is both cast into the field and
    // given a click listener.
    view = Utils
        .findRequiredView(source, R.id.tvRegisterGetVeri, "field 'tvRegisterGetVeri' and method 'onTvRegisterGetVeriClicked'");
    target.tvRegisterGetVeri = Utils
        .castView(view, R.id.tvRegisterGetVeri, "field 'tvRegisterGetVeri'", TextView.class);
    tvRegisterGetVeriView = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables itself on the
    // next main-thread pass, so a rapid double tap sends one SMS request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterGetVeriClicked();
      }
    });
    target.EtRegiterword = Utils
        .findRequiredViewAsType(source, R.id.EtRegiterword, "field 'EtRegiterword'",
            EditText.class);
    view = Utils
        .findRequiredView(source, R.id.tvRegisterSure, "field 'tvRegisterSure' and method 'onTvRegisterSureClicked'");
    target.tvRegisterSure = Utils
        .castView(view, R.id.tvRegisterSure, "field 'tvRegisterSure'", TextView.class);
    tvRegisterSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterSureClicked();
      }
    });
    target.etInvitationCode = Utils
        .findRequiredViewAsType(source, R.id.etInvitationCode, "field 'etInvitationCode'",
            EditText.class);
    target.titleBar = Utils
        .findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.EtRegisterPhone = null;
    target.EtRegiterVeri = null;
    target.tvRegisterGetVeri = null;
    target.EtRegiterword = null;
    target.tvRegisterSure = null;
    target.etInvitationCode = null;
    target.titleBar = null;

    // Removing the listeners stops a late click from calling into an activity whose fields are now
    // null.
    tvRegisterGetVeriView.setOnClickListener(null);
    tvRegisterGetVeriView = null;
    tvRegisterSureView.setOnClickListener(null);
    tvRegisterSureView = null;
  }
}
