/*
 * View callbacks that carry two token strings, sometimes tagged with an int type, plus a failure
 * string.
 */
package com.priderio.goodproduct.mvpview;

public interface MvpGetTokenView {
    void Success(String Accesstoken,String imToken);
    void fail(String s);
    void getAllKeyTokenSuccess(int type,String Accesstoken,String imToken);
    void isUpload(int type);
}
