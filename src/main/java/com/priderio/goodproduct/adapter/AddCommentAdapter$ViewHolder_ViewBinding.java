/*
 * Looks up the five views of one add-comment row in the inflated row view and stores them in the
 * holder's fields; unbind sets those fields back to null. Each lookup carries the field's name, so
 * a row layout lacking one of these ids, or holding a view of another type, fails in the
 * constructor with that name in the message.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class AddCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared, so a
   * second unbind call throws instead of clearing again.
   */
  private AddCommentAdapter.ViewHolder target;

  public AddCommentAdapter$ViewHolder_ViewBinding(AddCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCommentGoodComment = Utils.findRequiredViewAsType(source, R.id.ivCommentGoodComment, "field 'ivCommentGoodComment'", ImageView.class);
    target.tvCommentGoodComment = Utils.findRequiredViewAsType(source, R.id.tvCommentGoodComment, "field 'tvCommentGoodComment'", TextView.class);
    target.tvCommentNormalComment = Utils.findRequiredViewAsType(source, R.id.tvCommentNormalComment, "field 'tvCommentNormalComment'", TextView.class);
    target.tvCommentBadComment = Utils.findRequiredViewAsType(source, R.id.tvCommentBadComment, "field 'tvCommentBadComment'", TextView.class);
    target.etCommentComment = Utils.findRequiredViewAsType(source, R.id.etCommentComment, "field 'etCommentComment'", EditText.class);
  }

  @Override
  public void unbind() {
    AddCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommentGoodComment = null;
    target.tvCommentGoodComment = null;
    target.tvCommentNormalComment = null;
    target.tvCommentBadComment = null;
    target.etCommentComment = null;
  }
}
