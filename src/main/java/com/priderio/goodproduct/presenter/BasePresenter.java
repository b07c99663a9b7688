/*
 * Keeps a presenter's Context from attach until detach, and checks whether that Context is an
 * Activity that is not finishing.
 */
package com.priderio.goodproduct.presenter;

import android.app.Activity;
import android.content.Context;

public abstract class BasePresenter {
    protected Context mContext;

    public void attach(Context context){
        mContext = context;
    }

    public void detach(){
        mContext = null;
    }

    /**
     * mContext is null after detach, so this then returns false.
     */
    protected boolean isActivityAlive() {
        return  (mContext instanceof Activity) && !((Activity) mContext).isFinishing();
    }
}
