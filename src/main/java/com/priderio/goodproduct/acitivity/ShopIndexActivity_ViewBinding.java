/*
 * Attaches the shop home screen's views (tab strip, pager, search box, header texts and images,
 * action links) to fields of ShopIndexActivity, and nulls them again in unbind. The one-argument
 * constructor searches from the activity's window decor view; the two-argument one does the
 * lookups.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.SearchEditText;
import com.priderio.goodproduct.view.TabLayout;

public class ShopIndexActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; a null value means the bindings are
     * already cleared.
     */
    private ShopIndexActivity target;

    public ShopIndexActivity_ViewBinding(ShopIndexActivity target) {
        // Every field bound below must therefore be present in the layout that is set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public ShopIndexActivity_ViewBinding(ShopIndexActivity target, View source) {
        this.target = target;

        // A required lookup fails with IllegalStateException naming the field if the id is absent
        // or has another type; for example, a plain EditText at R.id.etSearch would fail the
        // SearchEditText check.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.title_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_shoping_viewPager, "field 'mViewPager'", ViewPager.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", SearchEditText.class);
        target.ivShopIndexLogo = Utils.findRequiredViewAsType(source, R.id.ivShopIndexLogo, "field 'ivShopIndexLogo'", ImageView.class);
        target.ivShopIndexName = Utils.findRequiredViewAsType(source, R.id.ivShopIndexName, "field 'ivShopIndexName'", TextView.class);
        target.ivShopIndexShopName = Utils.findRequiredViewAsType(source, R.id.ivShopIndexShopName, "field 'ivShopIndexShopName'", TextView.class);
        target.ivShopIndexShop = Utils.findRequiredViewAsType(source, R.id.ivShopIndexShop, "field 'ivShopIndexShop'", ImageView.class);
        target.ivShopIndexFocus = Utils.findRequiredViewAsType(source, R.id.ivShopIndexFocus, "field 'ivShopIndexFocus'", TextView.class);
        target.tvShopDetails = Utils.findRequiredViewAsType(source, R.id.tvShopDetails, "field 'tvShopDetails'", TextView.class);
        target.tvShopCar = Utils.findRequiredViewAsType(source, R.id.tvShopCar, "field 'tvShopCar'", TextView.class);
        target.tvShopContectServise = Utils.findRequiredViewAsType(source, R.id.tvShopContectServise, "field 'tvShopContectServise'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopIndexActivity target = this.target;
        // Prevents a second unbind from running.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same fields bound in the constructor are nulled here, so a binding added to one list
        // must also be added to the other.
        target.mTabLayout = null;
        target.mViewPager = null;
        target.etSearch = null;
        target.ivShopIndexLogo = null;
        target.ivShopIndexName = null;
        target.ivShopIndexShopName = null;
        target.ivShopIndexShop = null;
        target.ivShopIndexFocus = null;
        target.tvShopDetails = null;
        target.tvShopCar = null;
        target.tvShopContectServise = null;
    }
}
