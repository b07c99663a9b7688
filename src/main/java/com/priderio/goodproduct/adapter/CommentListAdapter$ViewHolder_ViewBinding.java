/*
 * Finds the four text views of one comment row in the row view and assigns them to the holder:
 * name, content, time and spec. unbind nulls them again and refuses a second call. A missing id or
 * a view of the wrong type fails in the constructor with a message naming the field.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, so this binder no longer holds the holder once its views are released.
   */
  private CommentListAdapter.ViewHolder target;

  public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCommentListName = Utils.findRequiredViewAsType(source, R.id.tvCommentListName, "field 'tvCommentListName'", TextView.class);
    target.tvCommentListContext = Utils.findRequiredViewAsType(source, R.id.tvCommentListContext, "field 'tvCommentListContext'", TextView.class);
    target.tvCommentListTime = Utils.findRequiredViewAsType(source, R.id.tvCommentListTime, "field 'tvCommentListTime'", TextView.class);
    target.tvCommentListType = Utils.findRequiredViewAsType(source, R.id.tvCommentListType, "field 'tvCommentListType'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentListName = null;
    target.tvCommentListContext = null;
    target.tvCommentListTime = null;
    target.tvCommentListType = null;
  }
}
