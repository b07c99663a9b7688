/*
 * Attaches the shop details screen's views to fields of ShopDetailsActivity and later detaches
 * them. The one-argument constructor takes the activity's window decor view as the search root and
 * hands off to the two-argument constructor, which finds each id under that root and stores the
 * typed view in the matching field. unbind nulls the same fields and can run only once. The layout
 * must already be set on the activity before construction, since every lookup here is required and
 * fails if its view is absent.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.SelectableRoundedImageView;
import com.priderio.goodproduct.view.TitleBarView;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity; it is nulled in unbind, and that null is what marks
     * the bindings as cleared.
     */
    private ShopDetailsActivity target;

    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // The decor view is the window's top view, so any id in the activity's content layout can
        // be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not the
        // given class; the quoted text only names the field in that message. If R.id.title_bar
        // were missing, construction would stop here and no later field would be set.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.ivShopIndexFocus = Utils.findRequiredViewAsType(source, R.id.ivShopIndexFocus, "field 'ivShopIndexFocus'", TextView.class);
        target.tvShopDetailAllshop = Utils.findRequiredViewAsType(source, R.id.tvShopDetailAllshop, "field 'tvShopDetailAllshop'", TextView.class);
        target.llShopDetailAllshop = Utils.findRequiredViewAsType(source, R.id.llShopDetailAllshop, "field 'llShopDetailAllshop'", LinearLayout.class);
        target.tvShopDetailNewshop = Utils.findRequiredViewAsType(source, R.id.tvShopDetailNewshop, "field 'tvShopDetailNewshop'", TextView.class);
        target.llShopDetailNewshop = Utils.findRequiredViewAsType(source, R.id.llShopDetailNewshop, "field 'llShopDetailNewshop'", LinearLayout.class);
        target.tvShopDetailHotshop = Utils.findRequiredViewAsType(source, R.id.tvShopDetailHotshop, "field 'tvShopDetailHotshop'", TextView.class);
        target.llShopDetailHotshop = Utils.findRequiredViewAsType(source, R.id.llShopDetailHotshop, "field 'llShopDetailHotshop'", LinearLayout.class);
        target.rlShopDetialOnlineServise = Utils.findRequiredViewAsType(source, R.id.rlShopDetialOnlineServise, "field 'rlShopDetialOnlineServise'", RelativeLayout.class);
        target.rlShopDetialIdInfo = Utils.findRequiredViewAsType(source, R.id.rlShopDetialIdInfo, "field 'rlShopDetialIdInfo'", RelativeLayout.class);
        target.rlShopDetialShopIntroduce = Utils.findRequiredViewAsType(source, R.id.rlShopDetialShopIntroduce, "field 'rlShopDetialShopIntroduce'", RelativeLayout.class);
        target.rlShopDetialStartShopingTime = Utils.findRequiredViewAsType(source, R.id.rlShopDetialStartShopingTime, "field 'rlShopDetialStartShopingTime'", RelativeLayout.class);
        target.tvShopDetialIdInfoAArea = Utils.findRequiredViewAsType(source, R.id.tvShopDetialIdInfoAArea, "field 'tvShopDetialIdInfoAArea'", TextView.class);
        target.tvShopDetialIdInfoTime = Utils.findRequiredViewAsType(source, R.id.tvShopDetialIdInfoTime, "field 'tvShopDetialIdInfoTime'", TextView.class);
        // The layout's view for this id must be a SelectableRoundedImageView or a subclass of it,
        // or the type check fails.
        target.ivShopIndex = Utils.findRequiredViewAsType(source, R.id.ivShopIndex, "field 'ivShopIndex'", SelectableRoundedImageView.class);
        target.tvShopDetailsName = Utils.findRequiredViewAsType(source, R.id.tvShopDetailsName, "field 'tvShopDetailsName'", TextView.class);
        target.tvShopDetailsIntro = Utils.findRequiredViewAsType(source, R.id.tvShopDetailsIntro, "field 'tvShopDetailsIntro'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the check above even though the
        // fields are nulled afterwards.
        this.target = null;

        // Every field set in the constructor is nulled here, which releases the activity's
        // references to the views; a new binding needs a line in both places.
        target.titleBar = null;
        target.ivShopIndexFocus = null;
        target.tvShopDetailAllshop = null;
        target.llShopDetailAllshop = null;
        target.tvShopDetailNewshop = null;
        target.llShopDetailNewshop = null;
        target.tvShopDetailHotshop = null;
        target.llShopDetailHotshop = null;
        target.rlShopDetialOnlineServise = null;
        target.rlShopDetialIdInfo = null;
        target.rlShopDetialShopIntroduce = null;
        target.rlShopDetialStartShopingTime = null;
        target.tvShopDetialIdInfoAArea = null;
        target.tvShopDetialIdInfoTime = null;
        target.ivShopIndex = null;
        target.tvShopDetailsName = null;
        target.tvShopDetailsIntro = null;
    }
}
