/*
 * Callbacks for a presenter's outcome: an int type code with any payload, or a failure string.
 */
package com.priderio.goodproduct.mvpview;

public interface MvpCommonActivityView {
    void MVPSuccess(int type,Object object);
    void MVPFail(String info);
}
