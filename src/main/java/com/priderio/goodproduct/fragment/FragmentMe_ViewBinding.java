/*
 * Attaches a FragmentMe to the views of an inflated layout and later lets them go. The constructor
 * looks up thirty view ids inside the given root view. It casts each view to its expected type and
 * stores it directly in a field of the fragment. unbind then sets the same thirty fields to null.
 * The binder keeps the fragment in a field between the two calls. That field also records whether
 * unbind has already run, so the calls must come in this order: construct, then unbind exactly
 * once.
 */
package com.priderio.goodproduct.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.RoundImageView;

public class FragmentMe_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment from construction until unbind and is null afterwards, which is how
     * a second unbind is caught.
     */
    private FragmentMe target;

    /**
     * source must be the root of a layout that has every id below, each with a view of the stated
     * type. With ButterKnife's required lookups, a missing or wrongly typed view throws an
     * exception whose message names the field. Binding therefore stops at that view instead of
     * leaving the field null.
     */
    public FragmentMe_ViewBinding(FragmentMe target, View source) {
        this.target = target;

        // The view at this id has to be a RoundImageView or a subclass of it, because the cast
        // here is not to a plain ImageView.
        target.ivFgmeHead = Utils.findRequiredViewAsType(source, R.id.ivFgmeHead, "field 'ivFgmeHead'", RoundImageView.class);
        target.tvMeLevel = Utils.findRequiredViewAsType(source, R.id.tvMeLevel, "field 'tvMeLevel'", TextView.class);
        target.TVFgMeWaitToPay = Utils.findRequiredViewAsType(source, R.id.TVFgMeWaitToPay, "field 'TVFgMeWaitToPay'", TextView.class);
        target.TVFgMeWaitToPayNum = Utils.findRequiredViewAsType(source, R.id.TVFgMeWaitToPayNum, "field 'TVFgMeWaitToPayNum'", TextView.class);
        target.TVFgMeWaitToSetShop = Utils.findRequiredViewAsType(source, R.id.TVFgMeWaitToSetShop, "field 'TVFgMeWaitToSetShop'", TextView.class);
        target.TVFgMeWaitToSetShopNum = Utils.findRequiredViewAsType(source, R.id.TVFgMeWaitToSetShopNum, "field 'TVFgMeWaitToSetShopNum'", TextView.class);
        target.TVFgMeGetToShop = Utils.findRequiredViewAsType(source, R.id.TVFgMeGetToShop, "field 'TVFgMeGetToShop'", TextView.class);
        target.TVFgMeGetToShopNum = Utils.findRequiredViewAsType(source, R.id.TVFgMeGetToShopNum, "field 'TVFgMeGetToShopNum'", TextView.class);
        target.TVFgMeWaitComment = Utils.findRequiredViewAsType(source, R.id.TVFgMeWaitComment, "field 'TVFgMeWaitComment'", TextView.class);
        target.TVFgMeWaitCommentNum = Utils.findRequiredViewAsType(source, R.id.TVFgMeWaitCommentNum, "field 'TVFgMeWaitCommentNum'", TextView.class);
        target.TVFgMeGiveMyMoney = Utils.findRequiredViewAsType(source, R.id.TVFgMeGiveMyMoney, "field 'TVFgMeGiveMyMoney'", TextView.class);
        target.TVFgMeGiveMyMoneyNum = Utils.findRequiredViewAsType(source, R.id.TVFgMeGiveMyMoneyNum, "field 'TVFgMeGiveMyMoneyNum'", TextView.class);
        target.tvFgmeMyfoot = Utils.findRequiredViewAsType(source, R.id.tvFgmeMyfoot, "field 'tvFgmeMyfoot'", TextView.class);
        target.tvFgmeMyCollect = Utils.findRequiredViewAsType(source, R.id.tvFgmeMyCollect, "field 'tvFgmeMyCollect'", TextView.class);
        target.tvFgmeMyAddress = Utils.findRequiredViewAsType(source, R.id.tvFgmeMyAddress, "field 'tvFgmeMyAddress'", TextView.class);
        target.tvFgmeMyAccountSecurity = Utils.findRequiredViewAsType(source, R.id.tvFgmeMyAccountSecurity, "field 'tvFgmeMyAccountSecurity'", TextView.class);
        target.tvFgmeMyApplyShop = Utils.findRequiredViewAsType(source, R.id.tvFgmeMyApplyShop, "field 'tvFgmeMyApplyShop'", TextView.class);
        target.ivFgmeSet = Utils.findRequiredViewAsType(source, R.id.ivFgmeSet, "field 'ivFgmeSet'", ImageView.class);
        target.ivFgmeMessage = Utils.findRequiredViewAsType(source, R.id.ivFgmeMessage, "field 'ivFgmeMessage'", ImageView.class);
        target.tvFgmeMyAccountSet = Utils.findRequiredViewAsType(source, R.id.tvFgmeMyAccountSet, "field 'tvFgmeMyAccountSet'", TextView.class);
        target.llFgmeMyApplyShop = Utils.findRequiredViewAsType(source, R.id.llFgmeMyApplyShop, "field 'llFgmeMyApplyShop'", LinearLayout.class);
        target.tvFgMeMoney = Utils.findRequiredViewAsType(source, R.id.tvFgMeMoney, "field 'tvFgMeMoney'", TextView.class);
        target.tvFgMeWithDraw = Utils.findRequiredViewAsType(source, R.id.tvFgMeWithDraw, "field 'tvFgMeWithDraw'", TextView.class);
        target.tvMeNick = Utils.findRequiredViewAsType(source, R.id.tvMeNick, "field 'tvMeNick'", TextView.class);
        target.tvFgmeMessage = Utils.findRequiredViewAsType(source, R.id.tvFgmeMessage, "field 'tvFgmeMessage'", TextView.class);
        target.tvFgmeFunc = Utils.findRequiredViewAsType(source, R.id.tvFgmeFunc, "field 'tvFgmeFunc'", TextView.class);
        target.tvFgMeAllOrder = Utils.findRequiredViewAsType(source, R.id.tvFgMeAllOrder, "field 'tvFgMeAllOrder'", TextView.class);
        target.tvFgmeMyShare = Utils.findRequiredViewAsType(source, R.id.tvFgmeMyShare, "field 'tvFgmeMyShare'", TextView.class);
        target.llFgmeMyShare = Utils.findRequiredViewAsType(source, R.id.llFgmeMyShare, "field 'llFgmeMyShare'", LinearLayout.class);
        target.llFgMeWithDraw = Utils.findRequiredViewAsType(source, R.id.llFgMeWithDraw, "field 'llFgMeWithDraw'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The fragment is copied to a local variable so the binder's own field can be cleared
        // first and the fragment's fields released after it.
        FragmentMe target = this.target;
        // A second call finds the field already null and fails here instead of running the release
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each reference drops the fragment's hold on the view tree, so code that reads
        // these fields after unbind gets null. This list must match the constructor's, or a view
        // would stay referenced.
        target.ivFgmeHead = null;
        target.tvMeLevel = null;
        target.TVFgMeWaitToPay = null;
        target.TVFgMeWaitToPayNum = null;
        target.TVFgMeWaitToSetShop = null;
        target.TVFgMeWaitToSetShopNum = null;
        target.TVFgMeGetToShop = null;
        target.TVFgMeGetToShopNum = null;
        target.TVFgMeWaitComment = null;
        target.TVFgMeWaitCommentNum = null;
        target.TVFgMeGiveMyMoney = null;
        target.TVFgMeGiveMyMoneyNum = null;
        target.tvFgmeMyfoot = null;
        target.tvFgmeMyCollect = null;
        target.tvFgmeMyAddress = null;
        target.tvFgmeMyAccountSecurity = null;
        target.tvFgmeMyApplyShop = null;
        target.ivFgmeSet = null;
        target.ivFgmeMessage = null;
        target.tvFgmeMyAccountSet = null;
        target.llFgmeMyApplyShop = null;
        target.tvFgMeMoney = null;
        target.tvFgMeWithDraw = null;
        target.tvMeNick = null;
        target.tvFgmeMessage = null;
        target.tvFgmeFunc = null;
        target.tvFgMeAllOrder = null;
        target.tvFgmeMyShare = null;
        target.llFgmeMyShare = null;
        target.llFgMeWithDraw = null;
    }
}
