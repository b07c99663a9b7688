/*
 * Connects the five view fields of an InfomationHotListAdapter.ViewHolder to a row view and
 * detaches them again. The constructor resolves each id in source and stores the view in the
 * matching holder field. unbind drops the holder reference and nulls every field, so the row's
 * views are no longer held through it.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class InfomationHotListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfomationHotListAdapter.ViewHolder target;

  public InfomationHotListAdapter$ViewHolder_ViewBinding(InfomationHotListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, if the id is missing from source or
    // the found view has the wrong class.
    target.ivInfoHotImg = Utils.findRequiredViewAsType(source, R.id.ivInfoHotImg, "field 'ivInfoHotImg'", ImageView.class);
    target.tvInfoHotTitle = Utils.findRequiredViewAsType(source, R.id.tvInfoHotTitle, "field 'tvInfoHotTitle'", TextView.class);
    target.tvInfoHotAuthor = Utils.findRequiredViewAsType(source, R.id.tvInfoHotAuthor, "field 'tvInfoHotAuthor'", TextView.class);
    target.tvInfoHotComment = Utils.findRequiredViewAsType(source, R.id.tvInfoHotComment, "field 'tvInfoHotComment'", TextView.class);
    target.tvInfoHotTime = Utils.findRequiredViewAsType(source, R.id.tvInfoHotTime, "field 'tvInfoHotTime'", TextView.class);
  }

  @Override
  public void unbind() {
    InfomationHotListAdapter.ViewHolder target = this.target;
    // unbind may run only once; a later call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInfoHotImg = null;
    target.tvInfoHotTitle = null;
    target.tvInfoHotAuthor = null;
    target.tvInfoHotComment = null;
    target.tvInfoHotTime = null;
  }
}
