/*
 * Like the common view callbacks, except the success payload is always a String.
 */
package com.priderio.goodproduct.mvpview;

public interface MvpUserActivityView {
    void MVPSuccess(int type,String userInfo);
    void MVPFail(String info);
}
