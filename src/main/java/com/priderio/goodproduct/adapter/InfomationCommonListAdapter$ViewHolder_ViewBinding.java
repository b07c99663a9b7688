/*
 * Fills the five view fields of an InfomationCommonListAdapter.ViewHolder and later clears them.
 * The constructor looks up each view in the row layout by id and assigns it to the holder's field.
 * unbind sets those fields back to null, so the holder no longer references the row's views.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class InfomationCommonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfomationCommonListAdapter.ViewHolder target;

  public InfomationCommonListAdapter$ViewHolder_ViewBinding(InfomationCommonListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent from
    // source or the view is not of the given class.
    target.ivInfoHotImg = Utils.findRequiredViewAsType(source, R.id.ivInfoHotImg, "field 'ivInfoHotImg'", ImageView.class);
    target.tvInfoHotTitle = Utils.findRequiredViewAsType(source, R.id.tvInfoHotTitle, "field 'tvInfoHotTitle'", TextView.class);
    target.tvInfoHotAuthor = Utils.findRequiredViewAsType(source, R.id.tvInfoHotAuthor, "field 'tvInfoHotAuthor'", TextView.class);
    target.tvInfoHotComment = Utils.findRequiredViewAsType(source, R.id.tvInfoHotComment, "field 'tvInfoHotComment'", TextView.class);
    target.tvInfoHotTime = Utils.findRequiredViewAsType(source, R.id.tvInfoHotTime, "field 'tvInfoHotTime'", TextView.class);
  }

  @Override
  public void unbind() {
    InfomationCommonListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInfoHotImg = null;
    target.tvInfoHotTitle = null;
    target.tvInfoHotAuthor = null;
    target.tvInfoHotComment = null;
    target.tvInfoHotTime = null;
  }
}
