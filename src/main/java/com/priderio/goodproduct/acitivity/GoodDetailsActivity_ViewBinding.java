/*
 * Connects the product detail screen's fields to views in its layout. The constructor searches the
 * whole window for each id and casts the found view to the field's class, so every field is set
 * before the activity uses it. unbind reverses this by clearing the same fields, which drops the
 * references the activity keeps to its views. The two steps must run in that order, and unbind
 * only once.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.LoopViewPager;
import com.priderio.goodproduct.view.RoundImageView;
import com.priderio.goodproduct.view.SlideDetailsLayout;

public class GoodDetailsActivity_ViewBinding implements Unbinder {
  private GoodDetailsActivity target;

  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target) {
    // The one-argument form searches from the decor view, the root of everything the activity
    // shows, rather than from a single layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target, View source) {
    // Kept so unbind knows which activity to clear; null afterwards marks the binding as spent.
    this.target = target;

    // Each call throws if the id is not found under source or the view cannot be cast to the given
    // class. The quoted field name appears in that message and shows which assignment broke.
    target.mLoopViewPagerDetails = Utils.findRequiredViewAsType(source, R.id.mLoopViewPagerDetails, "field 'mLoopViewPagerDetails'", LoopViewPager.class);
    // LoopViewPager, SlideDetailsLayout and, further down, RoundImageView are the app's own view
    // classes. The layout must declare these classes or subclasses of them for the cast to
    // succeed.
    target.mSlideDetailsLayout = Utils.findRequiredViewAsType(source, R.id.mSlideDetailsLayout, "field 'mSlideDetailsLayout'", SlideDetailsLayout.class);
    // The lookups run one at a time, so a single missing id throws and leaves every later field in
    // this constructor unset.
    target.svGoogdDetails = Utils.findRequiredViewAsType(source, R.id.sv_googd_details, "field 'svGoogdDetails'", ScrollView.class);
    target.tvShopShoping = Utils.findRequiredViewAsType(source, R.id.tvShopShoping, "field 'tvShopShoping'", TextView.class);
    // Must be an android.webkit.WebView or a subclass in the layout.
    target.wvGoodDetails = Utils.findRequiredViewAsType(source, R.id.wvGoodDetails, "field 'wvGoodDetails'", WebView.class);
    target.ivGoodDetailsCar = Utils.findRequiredViewAsType(source, R.id.ivGoodDetailsCar, "field 'ivGoodDetailsCar'", ImageView.class);
    target.tvGoodDetailsMore = Utils.findRequiredViewAsType(source, R.id.tvGoodDetailsMore, "field 'tvGoodDetailsMore'", TextView.class);
    target.mGoodsDetailsPrice = Utils.findRequiredViewAsType(source, R.id.mGoodsDetailsPrice, "field 'mGoodsDetailsPrice'", TextView.class);
    target.mGoodsDetailsOldPrice = Utils.findRequiredViewAsType(source, R.id.mGoodsDetailsOldPrice, "field 'mGoodsDetailsOldPrice'", TextView.class);
    target.mGoodsDetailsShare = Utils.findRequiredViewAsType(source, R.id.mGoodsDetailsShare, "field 'mGoodsDetailsShare'", ImageView.class);
    target.mGoodsDetailsName = Utils.findRequiredViewAsType(source, R.id.mGoodsDetailsName, "field 'mGoodsDetailsName'", TextView.class);
    target.tvShopMustFocus = Utils.findRequiredViewAsType(source, R.id.tvShopMustFocus, "field 'tvShopMustFocus'", TextView.class);
    target.tvShopMustServise = Utils.findRequiredViewAsType(source, R.id.tvShopMustServise, "field 'tvShopMustServise'", TextView.class);
    target.ivDetialShopImg = Utils.findRequiredViewAsType(source, R.id.ivDetialShopImg, "field 'ivDetialShopImg'", ImageView.class);
    // Bound as a TextView despite its iv prefix; the class in the layout decides what works, not
    // the name.
    target.ivDetialShopName = Utils.findRequiredViewAsType(source, R.id.ivDetialShopName, "field 'ivDetialShopName'", TextView.class);
    target.ivDetialShopDetailsIntro = Utils.findRequiredViewAsType(source, R.id.ivDetialShopDetailsIntro, "field 'ivDetialShopDetailsIntro'", TextView.class);
    target.tvGoodDetialInToShop = Utils.findRequiredViewAsType(source, R.id.tvGoodDetialInToShop, "field 'tvGoodDetialInToShop'", TextView.class);
    // RoundImageView is checked by class too, so a plain ImageView in the layout would fail here.
    target.rivGoodsDetailsComment = Utils.findRequiredViewAsType(source, R.id.rivGoodsDetailsComment, "field 'rivGoodsDetailsComment'", RoundImageView.class);
    target.tvGoodsDetailsCommentPhone = Utils.findRequiredViewAsType(source, R.id.tvGoodsDetailsCommentPhone, "field 'tvGoodsDetailsCommentPhone'", TextView.class);
    target.tvGoodsDetailsCommentContext = Utils.findRequiredViewAsType(source, R.id.tvGoodsDetailsCommentContext, "field 'tvGoodsDetailsCommentContext'", TextView.class);
    target.tvGoodsDetailsCommentLook = Utils.findRequiredViewAsType(source, R.id.tvGoodsDetailsCommentLook, "field 'tvGoodsDetailsCommentLook'", TextView.class);
    target.llgoodsDetailsComment = Utils.findRequiredViewAsType(source, R.id.llgoodsDetailsComment, "field 'llgoodsDetailsComment'", LinearLayout.class);
    // Also a TextView, though the name starts with rl.
    target.rlGoodsDetailsAllCommentNum = Utils.findRequiredViewAsType(source, R.id.rlGoodsDetailsAllCommentNum, "field 'rlGoodsDetailsAllCommentNum'", TextView.class);
    target.tvGoodDetialStoreHint = Utils.findRequiredViewAsType(source, R.id.tvGoodDetialStoreHint, "field 'tvGoodDetialStoreHint'", TextView.class);
    target.tvGoodDetialAllGoods = Utils.findRequiredViewAsType(source, R.id.tvGoodDetialAllGoods, "field 'tvGoodDetialAllGoods'", TextView.class);
    target.tvGoodDetialNewGoods = Utils.findRequiredViewAsType(source, R.id.tvGoodDetialNewGoods, "field 'tvGoodDetialNewGoods'", TextView.class);
    target.tvGoodDetialFocus = Utils.findRequiredViewAsType(source, R.id.tvGoodDetialFocus, "field 'tvGoodDetialFocus'", TextView.class);
    // These three are LinearLayouts, so changing any of them to another container class in the
    // layout fails the cast here.
    target.llGoodDetialAllGoods = Utils.findRequiredViewAsType(source, R.id.llGoodDetialAllGoods, "field 'llGoodDetialAllGoods'", LinearLayout.class);
    target.llGoodDetialNewGoods = Utils.findRequiredViewAsType(source, R.id.llGoodDetialNewGoods, "field 'llGoodDetialNewGoods'", LinearLayout.class);
    target.llGoodDetialFocus = Utils.findRequiredViewAsType(source, R.id.llGoodDetialFocus, "field 'llGoodDetialFocus'", LinearLayout.class);
    target.mGoodsDetailsExpress = Utils.findRequiredViewAsType(source, R.id.mGoodsDetailsExpress, "field 'mGoodsDetailsExpress'", TextView.class);
    target.mGoodsDetailsSale = Utils.findRequiredViewAsType(source, R.id.mGoodsDetailsSale, "field 'mGoodsDetailsSale'", TextView.class);
    target.mGoodsDetailsAddress = Utils.findRequiredViewAsType(source, R.id.mGoodsDetailsAddress, "field 'mGoodsDetailsAddress'", TextView.class);
    // These two must be RelativeLayouts.
    target.rlGoodsDetailspParameter = Utils.findRequiredViewAsType(source, R.id.rlGoodsDetailspParameter, "field 'rlGoodsDetailspParameter'", RelativeLayout.class);
    target.rlGoodsDetailspProperty = Utils.findRequiredViewAsType(source, R.id.rlGoodsDetailspProperty, "field 'rlGoodsDetailspProperty'", RelativeLayout.class);
    // If an id appears more than once under the decor view, the lookup returns the first match
    // found.
    target.tvShopCar = Utils.findRequiredViewAsType(source, R.id.tvShopCar, "field 'tvShopCar'", TextView.class);
    target.tvShopMustPay = Utils.findRequiredViewAsType(source, R.id.tvShopMustPay, "field 'tvShopMustPay'", TextView.class);
    target.tvShopIndexBottom = Utils.findRequiredViewAsType(source, R.id.tvShopIndexBottom, "field 'tvShopIndexBottom'", TextView.class);
    // Another TextView with an iv prefix.
    target.ivGoodDetailsTitle = Utils.findRequiredViewAsType(source, R.id.ivGoodDetailsTitle, "field 'ivGoodDetailsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first, which makes a second call find null and
    // throw.
    GoodDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, in the same order, so the activity stops
    // referencing its views. Using any of them after this gives a NullPointerException.
    target.mLoopViewPagerDetails = null;
    target.mSlideDetailsLayout = null;
    target.svGoogdDetails = null;
    target.tvShopShoping = null;
    target.wvGoodDetails = null;
    target.ivGoodDetailsCar = null;
    target.tvGoodDetailsMore = null;
    target.mGoodsDetailsPrice = null;
    target.mGoodsDetailsOldPrice = null;
    target.mGoodsDetailsShare = null;
    target.mGoodsDetailsName = null;
    target.tvShopMustFocus = null;
    target.tvShopMustServise = null;
    target.ivDetialShopImg = null;
    target.ivDetialShopName = null;
    target.ivDetialShopDetailsIntro = null;
    target.tvGoodDetialInToShop = null;
    target.rivGoodsDetailsComment = null;
    target.tvGoodsDetailsCommentPhone = null;
    target.tvGoodsDetailsCommentContext = null;
    target.tvGoodsDetailsCommentLook = null;
    target.llgoodsDetailsComment = null;
    target.rlGoodsDetailsAllCommentNum = null;
    target.tvGoodDetialStoreHint = null;
    target.tvGoodDetialAllGoods = null;
    target.tvGoodDetialNewGoods = null;
    target.tvGoodDetialFocus = null;
    target.llGoodDetialAllGoods = null;
    target.llGoodDetialNewGoods = null;
    target.llGoodDetialFocus = null;
    target.mGoodsDetailsExpress = null;
    target.mGoodsDetailsSale = null;
    target.mGoodsDetailsAddress = null;
    target.rlGoodsDetailspParameter = null;
    target.rlGoodsDetailspProperty = null;
    target.tvShopCar = null;
    target.tvShopMustPay = null;
    target.tvShopIndexBottom = null;
    target.ivGoodDetailsTitle = null;
  }
}
