/*
 * Drives the first step of changing the bound phone: the user enters the current phone number,
 * asks for an SMS code, then submits the number and code for checking. widgetClick validates the
 * fields, opens a progress dialog and calls the UserPresenter. Results come back through
 * MVPSuccess or MVPFail, and both close the dialog. A what of 0 in MVPSuccess starts a 60-second
 * TimeCount that keeps the code button disabled. Any other value opens
 * UpdateBindingNewPhoneActivity and closes this screen. The presenter and the timer are created in
 * initData, so clicks, callbacks and onDestroy all depend on it having run.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.dilaog.CommonDialog;
import com.priderio.goodproduct.mvpview.MvpUserActivityView;
import com.priderio.goodproduct.presenter.impl.UserPresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.MyEditText;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

public class UpdateBindingActivity extends BaseActivity implements MvpUserActivityView {
    private static final String TAG = "BINDINGACTIVITY";
    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    @BindView(R.id.etUpdateBindPhone)
    MyEditText etUpdateBindPhone;
    @BindView(R.id.btnUpdateBindPhoneVeri)
    Button btnUpdateBindPhoneVeri;

    @BindView(R.id.etUpdateBindPhoneVeri)
    MyEditText etUpdateBindPhoneVeri;
    @BindView(R.id.btnUpdateBindPhone)
    Button btnUpdateBindPhone;

    /**
     * Created in initData; every request made from widgetClick goes through it.
     */
    UserPresenter presenter;
    /**
     * Holds the activity itself, used as the Context for toasts, dialogs and presenter calls.
     */
    private Context context = this;
    private int VeriNum = 0;
    private int PhoneNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getChildView() {
        return R.layout.activity_update_binding;
    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        titleBar.setTitleText(getString(R.string.update_binding_phone));
        // Sets 60,000 ms in total with a tick every 1,000 ms, so the button counts down once a
        // second for one minute; it is started only from MVPSuccess.
        time = new TimeCount(60000, 1000);
        presenter = new UserPresenter(this);
        presenter.attach(this);
    }

    @Override
    public void setListener(Context mContext) {
        // This activity is the click listener for both buttons.
        btnUpdateBindPhoneVeri.setOnClickListener(this);
        btnUpdateBindPhone.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Requests an SMS code for the entered number. An empty field, or any length other
            // than 11, shows a toast and returns before the dialog opens, so no request is sent;
            // for example, a 10-digit entry shows please_sure_phone.
            case R.id.btnUpdateBindPhoneVeri:
                if (Tools.getEditTextLength(etUpdateBindPhone) == 0) {
                    Tools.showToast(context, getString(R.string.phone_is_not_empty));
                    return;
                }
                // Uses the field's raw text length, so spaces count toward the 11 characters.
                if (etUpdateBindPhone.length() != 11) {
                    Tools.showToast(context, getString(R.string.please_sure_phone));
                    return;
                }
                // The dialog stays up until MVPSuccess or MVPFail closes it.
                CommonDialog.openprogressDialog(context, "");
                presenter.sendsms(context, 5, etUpdateBindPhone.getText().toString());
                break;
            // Submits the number together with the entered code; only emptiness is checked here,
            // not the 11-character length.
            case R.id.btnUpdateBindPhone:
                if (Tools.getEditTextLength(etUpdateBindPhone) == 0) {
                    Tools.showToast(context, getString(R.string.phone_is_not_empty));
                    return;
                }
                if (Tools.getEditTextLength(etUpdateBindPhoneVeri) == 0) {
                    Tools.showToast(context, getString(R.string.veri_is_not_empty));
                    return;
                }
                CommonDialog.openprogressDialog(context, "");
                presenter.validateOldMobile(context, etUpdateBindPhone.getText().toString(), etUpdateBindPhoneVeri.getText().toString());
                break;
        }
    }


    @Override
    public void MVPSuccess(int what, String type) {
        CommonDialog.closeProgressDialog(context);
        // A what of 0 disables the code button and greys it out; TimeCount.onFinish undoes both
        // once the 60 seconds run out.
        if (what == 0) {
            time.start();
            btnUpdateBindPhoneVeri.setClickable(false);
            btnUpdateBindPhoneVeri.setBackgroundResource(R.color.common_text_color_thin_bg);
        } else {
            MyLog.i(TAG, "type=1");

            // Any non-zero what moves on to entering the new number; finish() drops this screen so
            // Back does not return to it.
            startActivity(UpdateBindingNewPhoneActivity.class,true);
            finish();
        }
    }

    private TimeCount time;

    /**
     * Rewrites the code button each second and re-enables it at the end; as an inner class it
     * reaches the activity's views and resources directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnUpdateBindPhoneVeri.setTextColor(getResources().getColor(R.color.white));
            btnUpdateBindPhoneVeri.setBackgroundResource(R.color.index_color);
            btnUpdateBindPhoneVeri.setClickable(true);
            btnUpdateBindPhoneVeri.setText(getString(R.string.resend));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Shows whole seconds left, rounded down by integer division: with 59,400 ms left,
            // 59400 / 1000 = 59, shown as "59秒".
            btnUpdateBindPhoneVeri.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public void MVPFail(String errMsg) {
        // Only the dialog is closed; the fields and the code button keep their state, so the user
        // can simply try again.
        CommonDialog.closeProgressDialog(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and MobclickAgent.onPause in onPause mark when this screen
        // is visible for the analytics agent.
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
