/*
 * Connects a comment screen's fields to its layout views. The constructor looks each view up by id
 * and casts it to the field's type, and unbind clears the fields again so the activity no longer
 * holds its views.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.StarLinearLayout;
import com.priderio.goodproduct.view.TitleBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.StarGood = Utils.findRequiredViewAsType(source, R.id.StarGood, "field 'StarGood'", StarLinearLayout.class);
    target.StarStore = Utils.findRequiredViewAsType(source, R.id.StarStore, "field 'StarStore'", StarLinearLayout.class);
    target.StarWuliu = Utils.findRequiredViewAsType(source, R.id.StarWuliu, "field 'StarWuliu'", StarLinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.btnAddComment = Utils.findRequiredViewAsType(source, R.id.btnAddComment, "field 'btnAddComment'", Button.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.StarGood = null;
    target.StarStore = null;
    target.StarWuliu = null;
    target.mRecyclerView = null;
    target.btnAddComment = null;
  }
}
