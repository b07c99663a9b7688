/*
 * Runs a forgotten-password form. The user first requests a verification code for a phone number,
 * then submits the code and a new password entered twice. Clicks go through widgetClick, which
 * validates the inputs and calls the UserPresenter. The presenter answers through MVPSuccess,
 * where tag 0 starts a 60-second countdown on the code button and any other tag closes the screen.
 * initData has to run before any click, because it creates the presenter and the timer that
 * widgetClick, MVPSuccess and onDestroy rely on.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.mvpview.MvpUserActivityView;
import com.priderio.goodproduct.presenter.impl.UserPresenter;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.MyLoginEditText;
import com.umeng.analytics.MobclickAgent;

public class ForgetActivity extends BaseActivity implements MvpUserActivityView {

    @BindView(R.id.EtForgetPhone)
    EditText EtForgetPhone;
    @BindView(R.id.EtForgetVeri)
    EditText EtForgetVeri;
    @BindView(R.id.tvForgetGetVeri)
    TextView tvForgetGetVeri;
    @BindView(R.id.EtForgetword)
    MyLoginEditText EtForgetword;
    @BindView(R.id.EtForgetwordAgain)
    MyLoginEditText EtForgetwordAgain;
    @BindView(R.id.tvForgetSure)
    TextView tvForgetSure;


    /**
     * These hold the last values read from the inputs; each click reads them again from the views
     * before checking.
     */
    private String phone="",Veri="",mPassWord="",mPassWordAgain="";
    private TimeCount time;

    UserPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getChildView() {
        return R.layout.activity_forget;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        initDataMvp();
    }

    public void initDataMvp(){
        presenter = new UserPresenter(this);
        presenter.attach(this);
        // Counts down 60 seconds, ticking once per second, and drives the code button's label.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象

    }

    @Override
    public void MVPSuccess(int tag, String responseString) {
        // Disabling the button blocks another code request until onFinish turns it back on.
        if(tag==0){
            time.start();
            tvForgetGetVeri.setClickable(false);
        }else {
            finish();
        }

    }

    @Override
    public void MVPFail(String msg) {

    }

    @Override
    public void setListener(Context mContext) {
        // Registers the activity itself as the click listener for both buttons.
        tvForgetGetVeri.setOnClickListener(this);
        tvForgetSure.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.tvForgetGetVeri:
                phone = EtForgetPhone.getText().toString().trim();
                // Only the length is checked, so any 11-character entry passes, while 10 or 12
                // characters show a toast and stop here.
                if (phone.length() != 11) {
                    Tools.showToast(context, "请输入正确的手机号码");
                    return;
                }
                presenter.sendsms(context, 3, phone);
                break;
            case R.id.tvForgetSure:
                phone = EtForgetPhone.getText().toString().trim();
                Veri = EtForgetVeri.getText().toString().trim();
                mPassWord = EtForgetword.getText().toString().trim();
                mPassWordAgain = EtForgetwordAgain.getText().toString().trim();
                // The checks run in order, and the first failure shows its toast and returns. The
                // order is: empty code, either password under 6 characters, Tools.isContainAll
                // rejecting the first password, then a mismatch between the two. For example,
                // "abc12" stops at the length check because it has 5 characters.
                if (Veri.length() == 0) {
                    Tools.showToast(context, getString(R.string.veri_is_not_empty));
                    return;
                }
                if (mPassWord.length() < 6 || mPassWordAgain.length() < 6) {
                    Tools.showToast(context, getString(R.string.word_out_six));
                    return;
                }
                if (!Tools.isContainAll(mPassWord.toString())) {
                    Tools.showToast(context, getString(R.string.word_out_six_con));
                    return;
                }
                if (!mPassWordAgain.equals(mPassWord)) {
                    Tools.showToast(context, getString(R.string.word_must));
                    return;
                }
                // Only the first password is sent to the presenter; the second is used just for
                // the match check.
                presenter.userForgetWord(context,phone,mPassWord,Veri);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);  //统计时长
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

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the button's colors, clickability and label once the 60 seconds run out,
            // undoing the disabled state set in MVPSuccess.
            tvForgetGetVeri.setTextColor(getResources().getColor(R.color.white));
            tvForgetGetVeri.setBackgroundResource(R.color.index_color);
            tvForgetGetVeri.setClickable(true);
            tvForgetGetVeri.setText(getString(R.string.resend));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Shows whole seconds through integer division; for example, 59400 ms left shows 59秒.
            tvForgetGetVeri.setText(millisUntilFinished / (1000) + "秒");
        }
    }
}
