/*
 * Looks up six views of an order-payment screen by resource id and stores them in the matching
 * fields of an OrderPayActivity, then clears those fields again on unbind. The one-argument
 * constructor searches under the window's decor view, and the two-argument one under any given
 * root. Each lookup uses Butter Knife's required-view helper, which throws if the id is absent or
 * the view has another type. unbind works once only, because it drops the held target before
 * clearing the fields.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Delegates with the whole window as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    target.tvPayTopTime = Utils
        .findRequiredViewAsType(source, R.id.tv_pay_top_time, "field 'tvPayTopTime'",
            TextView.class);
    target.tvPayTopSure = Utils
        .findRequiredViewAsType(source, R.id.tv_pay_top_sure, "field 'tvPayTopSure'",
            TextView.class);
    target.ivSelectPayWeixin = Utils
        .findRequiredViewAsType(source, R.id.iv_select_pay_weixin, "field 'ivSelectPayWeixin'",
            ImageView.class);
    target.ivSelectPayAli = Utils
        .findRequiredViewAsType(source, R.id.iv_select_pay_ali, "field 'ivSelectPayAli'",
            ImageView.class);
    target.tvPaySure = Utils
        .findRequiredViewAsType(source, R.id.tv_pay_sure, "field 'tvPaySure'", TextView.class);
    target.titleBar = Utils
        .findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first means a second unbind call finds null and throws instead of
    // clearing the fields twice.
    this.target = null;

    target.tvPayTopTime = null;
    target.tvPayTopSure = null;
    target.ivSelectPayWeixin = null;
    target.ivSelectPayAli = null;
    target.tvPaySure = null;
    target.titleBar = null;
  }
}
