/*
 * Lets the user change the login password by entering the old password and the new one twice. A
 * single click handler checks the three fields. When they pass, it asks the UserPresenter to
 * update the password. A success callback sets result 1 and closes the screen, while a failure
 * leaves the screen open with its fields as they were. The presenter is created in initData, which
 * must run before any click.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.mvpview.MvpUserActivityView;
import com.priderio.goodproduct.presenter.impl.UserPresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.MyLoginEditText;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

public class UpdateWordActivity extends BaseActivity implements MvpUserActivityView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.EtUpdatewordOld)
    MyLoginEditText EtUpdatewordOld;
    @BindView(R.id.EtUpdateword)
    MyLoginEditText EtUpdateword;
    @BindView(R.id.EtUpdatewordAgain)
    MyLoginEditText EtUpdatewordAgain;
    @BindView(R.id.btnUpdateword)
    Button btnUpdateword;

    UserPresenter presenter;

    private int is_pwd = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getChildView() {
        return R.layout.activity_update_word;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        titleBar.setTitleText("登录密码");
        is_pwd = getIntent().getIntExtra("is_pwd",-1);
        MyLog.i("BaseActivity","is_pwd"+is_pwd);
        presenter = new UserPresenter(this);
        presenter.attach(this);
    }

    @Override
    public void setListener(Context mContext) {
        btnUpdateword.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * There is no id check, so any view that calls this goes through the same checks; only
     * btnUpdateword is given a listener.
     */
    @Override
    public void widgetClick(View v) {

        // The checks stop at the first failure, each with a toast, in this order: old password
        // empty, new password empty, new password and repeat not equal.
        if (EtUpdatewordOld.length() == 0) {
            Tools.showToast(context, "旧密码不能为空");
            return;
        }
        if (EtUpdateword.length() == 0) {
            Tools.showToast(context, "新密码不能为空");
            return;
        }
        // The two entries are compared before trimming, so "abc " and "abc" count as different,
        // and an empty repeat field fails here.
        if (!EtUpdateword.getText().toString().equals(EtUpdatewordAgain.getText().toString())) {
            Tools.showToast(context, "新密码输入不一致");
            return;
        }
        // Only the new password is trimmed: "abc " typed the same way twice passes the check above
        // and is sent as "abc", while the old password is sent as typed.
        presenter.userUpdateLoginPassWord(context,2,EtUpdateword.getText().toString().trim(),EtUpdatewordOld.getText().toString());
    }


    /**
     * Any success value sets result 1 (the security screen refreshes on it) and closes the screen,
     * whatever what and token hold.
     */
    @Override
    public void MVPSuccess(int what, String token) {
            setResult(1);
            finish();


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

    /**
     * The body is empty, so on failure nothing changes and no result is set.
     */
    @Override
    public void MVPFail(String errMsg) {}
}
