/*
 * Checks the phone and password fields in a fixed order before asking the presenter to log in. The
 * WeChat and QQ buttons hand authorization to the presenter together with this activity, and the
 * register and forgot-password links open their own screens. Any success callback closes the
 * screen, while failures leave it open. Results from the third-party authorization screens are
 * forwarded to the Umeng share SDK in onActivityResult.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.mvpview.MvpUserActivityView;
import com.priderio.goodproduct.presenter.impl.UserPresenter;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 登录：手机号+密码，或微信/QQ授权登录。UserPresenter 保存 token（"Authorization"），成功后关闭，
 * 回到要求登录的页面。
 */
public class LoginActivity extends BaseActivity implements MvpUserActivityView {
    private EditText etLoginPhone;
    private EditText etLoginWord;
    private UserPresenter presenter;

    @Override
    public int getChildView() {
        return R.layout.activity_login;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText("登录");
        etLoginPhone = findViewById(R.id.etLoginPhone);
        etLoginWord = findViewById(R.id.etLoginWord);
        // Created in initData so it exists before setListener wires the buttons in onPostCreate.
        presenter = new UserPresenter(this);
        presenter.attach(this);
    }

    @Override
    public void setListener(Context mContext) {
        findViewById(R.id.tvLoginSure).setOnClickListener(this);
        findViewById(R.id.tvLoginRegister).setOnClickListener(this);
        findViewById(R.id.tvLoginForget).setOnClickListener(this);
        findViewById(R.id.tvLoginWeixin).setOnClickListener(this);
        findViewById(R.id.tvLoginQQ).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tvLoginSure:
                // Checks stop at the first failure: an empty phone, then a phone length other than
                // 11, then an empty password. For example, 10 digits shows the please_sure_phone
                // message and no request is sent.
                if (Tools.getEditTextLength(etLoginPhone) == 0) {
                    Tools.showToast(context, getString(R.string.phone_is_not_empty));
                } else if (Tools.getEditTextLength(etLoginPhone) != 11) {
                    Tools.showToast(context, getString(R.string.please_sure_phone));
                } else if (Tools.getEditTextLength(etLoginWord) == 0) {
                    Tools.showToast(context, "请输入密码");
                } else {
                    // Both values are trimmed before sending, so leading and trailing spaces are
                    // dropped.
                    presenter.userLogin(context, etLoginPhone.getText().toString().trim(), etLoginWord.getText().toString().trim());
                }
                break;
            case R.id.tvLoginRegister:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tvLoginForget:
                startActivity(ForgetActivity.class);
                break;
            case R.id.tvLoginWeixin:
                // The QQ branch below is the same apart from the platform.
                presenter.userOtherLogin(this, SHARE_MEDIA.WEIXIN, true);
                break;
            case R.id.tvLoginQQ:
                presenter.userOtherLogin(this, SHARE_MEDIA.QQ, true);
                break;
            default:
                break;
        }
    }

    /**
     * 登录成功（token 已保存）
     */
    @Override
    public void MVPSuccess(int type, String data) {
        // The type code is ignored; whichever login path succeeded, the screen closes and the
        // previous one shows again.
        finish();
    }

    @Override
    public void MVPFail(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the Umeng SDK does not receive the result of the WeChat or QQ
        // authorization screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
