/*
 * Binds the image and three text views of a MyCollectGoodAdapter row holder to the views in an
 * inflated row, and clears them on unbind. The constructor fills the holder's fields by resource
 * id. unbind nulls those fields and the target, so a second unbind throws.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class MyCollectGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectGoodAdapter.ViewHolder target;

  @UiThread
  public MyCollectGoodAdapter$ViewHolder_ViewBinding(MyCollectGoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // ivCollectGood must be an ImageView, and the other three ids, ivCollectGoodInto included,
    // must be TextViews, or the lookup throws with the field name in its message.
    target.ivCollectGood = Utils.findRequiredViewAsType(source, R.id.ivCollectGood, "field 'ivCollectGood'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivCollectGoodInto = Utils.findRequiredViewAsType(source, R.id.ivCollectGoodInto, "field 'ivCollectGoodInto'", TextView.class);
    target.ivCollectGoodPrice = Utils.findRequiredViewAsType(source, R.id.ivCollectGoodPrice, "field 'ivCollectGoodPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectGoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCollectGood = null;
    target.title = null;
    target.ivCollectGoodInto = null;
    target.ivCollectGoodPrice = null;
  }
}
