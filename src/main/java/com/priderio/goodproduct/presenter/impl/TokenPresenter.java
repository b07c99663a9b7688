/*
 * Holds a token view for a presenter that, as shown, only passes attach through to BasePresenter
 * and sends no requests of its own.
 */
package com.priderio.goodproduct.presenter.impl;

import android.content.Context;

import com.priderio.goodproduct.mvpview.MvpGetTokenView;
import com.priderio.goodproduct.presenter.BasePresenter;

public class TokenPresenter extends BasePresenter {

    MvpGetTokenView mMvpGetTokenView;
    private static String TAG = "TOKENPRESENTER";

    public TokenPresenter(MvpGetTokenView mMvpGetTokenView) {
        this.mMvpGetTokenView = mMvpGetTokenView;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
    }



}
