/*
 * Two callbacks with no arguments, one for success and one for failure.
 */
package com.priderio.goodproduct.mvpview;

public interface MvpSendVeriView {
    void Success();
    void fail();
}
