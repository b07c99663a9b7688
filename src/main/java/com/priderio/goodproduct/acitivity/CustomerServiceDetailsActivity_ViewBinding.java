/*
 * Binds each view field of CustomerServiceDetailsActivity to its layout view and later clears
 * them, as a ButterKnife Unbinder. The one-argument constructor searches the activity window's
 * decor view; the two-argument one looks each id up under source, checks its class and assigns it
 * to the matching field. unbind releases the target and nulls the same fields, so the activity
 * must not use them after that.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class CustomerServiceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind then throws.
     */
    private CustomerServiceDetailsActivity target;

    public CustomerServiceDetailsActivity_ViewBinding(CustomerServiceDetailsActivity target) {
        // Searches the whole window, so the activity's layout must already be set for the views to
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerServiceDetailsActivity_ViewBinding(CustomerServiceDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent under source or the view has another
        // class; the quoted field name goes into that error message.
        target.ivTitleLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_title_left_back, "field 'ivTitleLeftBack'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        target.ivTitleRightImg = Utils.findRequiredViewAsType(source, R.id.iv_title_right_img, "field 'ivTitleRightImg'", ImageView.class);
        target.idIvLogo = Utils.findRequiredViewAsType(source, R.id.id_iv_logo, "field 'idIvLogo'", ImageView.class);
        target.tvItemsChild = Utils.findRequiredViewAsType(source, R.id.tv_items_child, "field 'tvItemsChild'", TextView.class);
        target.tvItemsChildDesc = Utils.findRequiredViewAsType(source, R.id.tv_items_child_desc, "field 'tvItemsChildDesc'", TextView.class);
        target.idLlNormal = Utils.findRequiredViewAsType(source, R.id.id_ll_normal, "field 'idLlNormal'", LinearLayout.class);
        target.idTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_discount_price, "field 'idTvDiscountPrice'", TextView.class);
        target.idTvCountNow = Utils.findRequiredViewAsType(source, R.id.id_tv_count_now, "field 'idTvCountNow'", TextView.class);
        target.CustomerDetailsGoodStatus = Utils.findRequiredViewAsType(source, R.id.CustomerDetailsGoodStatus, "field 'CustomerDetailsGoodStatus'", TextView.class);
        target.llCustomerGoodStatus = Utils.findRequiredViewAsType(source, R.id.llCustomerGoodStatus, "field 'llCustomerGoodStatus'", LinearLayout.class);
        target.CustomerDetailsTk = Utils.findRequiredViewAsType(source, R.id.CustomerDetailsTk, "field 'CustomerDetailsTk'", TextView.class);
        target.llCustomerOrderTk = Utils.findRequiredViewAsType(source, R.id.llCustomerOrderTk, "field 'llCustomerOrderTk'", LinearLayout.class);
        target.CustomerDetailsPrice = Utils.findRequiredViewAsType(source, R.id.CustomerDetailsPrice, "field 'CustomerDetailsPrice'", TextView.class);
        target.CustomerDetailsPriceHint = Utils.findRequiredViewAsType(source, R.id.CustomerDetailsPriceHint, "field 'CustomerDetailsPriceHint'", TextView.class);
        target.CustomerDetailsEdit = Utils.findRequiredViewAsType(source, R.id.CustomerDetailsEdit, "field 'CustomerDetailsEdit'", EditText.class);
        target.addImg = Utils.findRequiredViewAsType(source, R.id.addImg, "field 'addImg'", RelativeLayout.class);
        target.ivContactAddPic = Utils.findRequiredViewAsType(source, R.id.ivContactAddPic, "field 'ivContactAddPic'", ImageView.class);
        target.tvCustomerMustSummit = Utils.findRequiredViewAsType(source, R.id.tvCustomerMustSummit, "field 'tvCustomerMustSummit'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerServiceDetailsActivity target = this.target;
        // target is cleared just below, so a repeated unbind fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views.
        target.ivTitleLeftBack = null;
        target.titleNameText = null;
        target.ivTitleRightImg = null;
        target.idIvLogo = null;
        target.tvItemsChild = null;
        target.tvItemsChildDesc = null;
        target.idLlNormal = null;
        target.idTvDiscountPrice = null;
        target.idTvCountNow = null;
        target.CustomerDetailsGoodStatus = null;
        target.llCustomerGoodStatus = null;
        target.CustomerDetailsTk = null;
        target.llCustomerOrderTk = null;
        target.CustomerDetailsPrice = null;
        target.CustomerDetailsPriceHint = null;
        target.CustomerDetailsEdit = null;
        target.addImg = null;
        target.ivContactAddPic = null;
        target.tvCustomerMustSummit = null;
    }
}
