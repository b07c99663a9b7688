/*
 * Connects five fields of a FeedbackActivity to views in its layout, and later releases them. The
 * constructor looks up each view by id and stores it in the matching field of the target. Unbind
 * drops the held target and sets those fields back to null, so binding has to happen first, and
 * unbind works only once.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * With no root given, lookups search the activity window's decor view, so the content view has
   * to be set before this runs.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view is not of the given
    // type. The quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvContactText = Utils.findRequiredViewAsType(source, R.id.tvContactText, "field 'tvContactText'", EditText.class);
    target.tvContactAddPic = Utils.findRequiredViewAsType(source, R.id.tvContactAddPic, "field 'tvContactAddPic'", TextView.class);
    target.etContactUs = Utils.findRequiredViewAsType(source, R.id.etContactUs, "field 'etContactUs'", EditText.class);
    target.ivContactAddPic = Utils.findRequiredViewAsType(source, R.id.ivContactAddPic, "field 'ivContactAddPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvContactText = null;
    target.tvContactAddPic = null;
    target.etContactUs = null;
    target.ivContactAddPic = null;
  }
}
