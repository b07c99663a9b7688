/*
 * Receives WeChat pay results. onCreate and onNewIntent both pass the incoming intent to the
 * IWXAPI, which calls onResp on this activity. For a pay response, onResp shows a toast for
 * success, cancel or any other error code, then opens the order list. Responses of other types are
 * ignored.
 */
package com.priderio.goodproduct.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.priderio.goodproduct.util.ActivityTool;
import com.priderio.goodproduct.util.Tools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：微信客户端把支付结果交给这里，提示后转到订单列表（与支付宝结果一样为全部订单）。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent reads the SDK data from the intent and dispatches it to onReq or onResp on
        // this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one, so a reused instance handles the latest result
        // and later getIntent() calls return it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay commands lead anywhere; other response types show nothing and leave the screen
        // as it is.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Tools.showToast(this, "支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Tools.showToast(this, "支付取消");
            } else {
                // Any error code other than OK or user-cancel counts as failure.
                Tools.showToast(this, "支付失败");
            }
            // The order list opens whatever the outcome.
            ActivityTool.toActivityWexinOrderList(this, 0);
        }
    }
}
