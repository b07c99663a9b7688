/*
 * Binds the four WebActivity views by resource id into the activity's package-visible fields, and
 * clears them again on unbind.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wvWebAddShare, "field 'wvWeb'", WebView.class);
    target.tvWebAddShareFunctionTitle = Utils.findRequiredViewAsType(source, R.id.tvWebAddShareFunctionTitle, "field 'tvWebAddShareFunctionTitle'", TextView.class);
    target.progressBarwebView = Utils.findRequiredViewAsType(source, R.id.progressBarwebView, "field 'progressBarwebView'", ProgressBar.class);
    target.ivWebAddShareFunction = Utils.findRequiredViewAsType(source, R.id.ivWebAddShareFunction, "field 'ivWebAddShareFunction'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Because the first unbind clears target, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvWeb = null;
    target.tvWebAddShareFunctionTitle = null;
    target.progressBarwebView = null;
    target.ivWebAddShareFunction = null;
  }
}
