/*
 * Runs the registration screen, checking phone, verification-code and password input locally
 * before handing them to a UserPresenter that reports back through MVPSuccess and MVPFail.
 * initData builds the presenter and the countdown timer. The click handlers, MVPSuccess and
 * onDestroy all use those objects, so they depend on initData having run first. A success callback
 * starts a 60-second countdown that shows the seconds left on the get-code button and keeps it
 * unclickable. When the countdown finishes, the button is clickable again with resend text. The
 * countdown is cancelled when the screen is destroyed.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.mvpview.MvpUserActivityView;
import com.priderio.goodproduct.presenter.impl.UserPresenter;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements MvpUserActivityView {


    /**
     * Set only in initDataMvp; until then it is null, and start in MVPSuccess or cancel in
     * onDestroy would throw.
     */
    private TimeCount time;
    @BindView(R.id.EtRegisterPhone)
    EditText EtRegisterPhone;
    @BindView(R.id.EtRegiterVeri)
    EditText EtRegiterVeri;
    @BindView(R.id.tvRegisterGetVeri)
    TextView tvRegisterGetVeri;
    @BindView(R.id.EtRegiterword)
    EditText EtRegiterword;
    @BindView(R.id.tvRegisterSure)
    TextView tvRegisterSure;
    @BindView(R.id.etInvitationCode)
    EditText etInvitationCode;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    UserPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getChildView() {
        return R.layout.activity_register;
    }

    @Override
    public void initParms(Bundle parms) {


    }


    @Override
    public void widgetClick(View v) {


    }

    @Override
    public void initData(Context context) {
        initDataMvp();
    }

    /**
     * Creates the presenter for this view and a timer of 60 000 ms ticking every 1 000 ms, which
     * gives about sixty onTick calls before onFinish.
     */
    public void initDataMvp() {
        presenter=new UserPresenter(this);
        presenter.attach(this);
        presenter.attach(this);
        presenter.attach(this);
        time=new TimeCount(60000, 1000);//构造CountDownTimer对象
    }

    @Override
    public void setListener(Context context) {
        // The title text is set to an empty string, so no title is shown.
        titleBar.setTitleText("");
    }


    @Override
    public void doBusiness(Context mContext) {

    }


    @OnClick(R.id.tvRegisterGetVeri)
    public void onTvRegisterGetVeriClicked() {
        // The checks run in order and only the first failure shows a toast: an empty trimmed phone
        // is reported first, then any length other than 11 (for example 10 digits). Only a phone
        // that passes both reaches sendsms with type 1.
        if (EtRegisterPhone.getText().toString().trim().length()==0){
            Tools.showToast(context,getString(R.string.phone_is_not_empty));
        }else if(Tools.getEditTextLength(EtRegisterPhone)!=11){
            Tools.showToast(context,getString(R.string.please_sure_phone));
        }else {
            presenter.sendsms(context,1,EtRegisterPhone.getText().toString().trim());
        }
    }

    @OnClick(R.id.tvRegisterSure)
    public void onTvRegisterSureClicked() {
        // The verification code must be non-empty, the password at least 6 long and accepted by
        // Tools.isContainAll. The invitation code is not checked and may be passed as an empty
        // trimmed string.
        if (Tools.getEditTextLength(EtRegiterVeri)==0){
            Tools.showToast(context,getString(R.string.veri_is_not_empty));
        }else if(Tools.getEditTextLength(EtRegiterword)<6){
            Tools.showToast(context,getString(R.string.word_out_six));
        }else if(!Tools.isContainAll(EtRegiterword.getText().toString())){
            Tools.showToast(context,getString(R.string.word_out_six_con));
        }else {
            presenter.userRegister(context,EtRegiterVeri.getText().toString().trim(),etInvitationCode.getText().toString().trim(),
                    EtRegisterPhone.getText().toString().trim(),EtRegiterword.getText().toString().trim());
        }
    }

    /**
     * Neither flag nor data is read, so every success the presenter reports starts the countdown
     * and blocks the get-code button.
     */
    @Override
    public void MVPSuccess(int flag,String data) {
        time.start();
        tvRegisterGetVeri.setClickable(false);
    }

    @Override
    public void MVPFail(String msg) {

    }
    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        /**
         * Restores the button's colours, makes it clickable again and replaces the countdown text
         * with the resend label.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            tvRegisterGetVeri.setTextColor(getResources().getColor(R.color.white));
            tvRegisterGetVeri.setBackgroundResource(R.color.index_color);
            tvRegisterGetVeri.setClickable(true);
            tvRegisterGetVeri.setText(getString(R.string.resend));
        }
        /**
         * Integer division truncates, so 59 400 ms left shows as "59秒".
         */
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            tvRegisterGetVeri.setText(millisUntilFinished /1000+"秒");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The Umeng session calls are paired: onResume here and onPause below, on every visit to
        // the screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise keep the closed screen and update its views.
        time.cancel();
    }
}
