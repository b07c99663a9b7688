/*
 * Builds a cash-out request from four text fields (Weixin, phone, SMS code, amount) and sends it
 * through UserPresenter. initData reads the available balance from the launching intent and
 * creates the presenter and a 60-second TimeCount, so it must run before any click or presenter
 * callback uses them. The code button checks the phone and asks the presenter for an SMS. When the
 * presenter reports success with type 0, the countdown starts and locks that button until
 * TimeCount.onFinish unlocks it. Any other success type closes the screen.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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

import java.util.HashMap;

public class OnlinebankingActivity extends BaseActivity implements MvpUserActivityView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.etOnlinbakeingWeixin)
    MyEditText etOnlinbakeingWeixin;
    @BindView(R.id.etOnlinbakeingPhone)
    MyEditText etOnlinbakeingPhone;
    @BindView(R.id.btnOnlinbakeingVeri)
    Button btnOnlinbakeingVeri;
    @BindView(R.id.etOnlinbakeingVeri)
    MyEditText etOnlinbakeingVeri;
    @BindView(R.id.etOnlinbakeingAll)
    MyEditText etOnlinbakeingAll;
    @BindView(R.id.tvOnlinbakeingAll)
    TextView tvOnlinbakeingAll;
    @BindView(R.id.btnOnlinbakeing)
    Button btnOnlinbakeing;
    UserPresenter presenter;

    /**
     * Created once in initData. onDestroy cancels it, so initData must have run before the screen
     * is destroyed.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Holds the "getAllMoney" intent extra. Tapping tvOnlinbakeingAll copies it into the amount
     * field, so the user does not have to type the full figure.
     */
    String getAllMoney = "";

    @Override
    public void initData(Context context) {
        titleBar.setTitleText("提现申请");
        titleBar.setRightText("资金明细");
        getAllMoney = getIntent().getStringExtra("getAllMoney");

        presenter = new UserPresenter(this);
        presenter.attach(this);
        // 1000 * 60 = 60000 ms in total with a tick every 1000 ms, which shows about 60 seconds
        // counting down on the code button.
        time = new TimeCount(1000 * 60, 1000);
    }

    @Override
    public void setListener(Context context) {
        btnOnlinbakeingVeri.setOnClickListener(this);
        btnOnlinbakeing.setOnClickListener(this);
        tvOnlinbakeingAll.setOnClickListener(this);
        titleBar.setRightTextOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CapitalDetailsActivity.class, false);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Only the three views that setListener registers with this reach a case here; the title
        // bar's right text uses its own listener.
        switch (v.getId()) {
            case R.id.tvOnlinbakeingAll:
                etOnlinbakeingAll.setText("" + getAllMoney);
                break;
            case R.id.btnOnlinbakeingVeri:
                // The checks run in order. An empty field shows the not-empty toast, any other
                // length than 11 (for example 10 digits) shows the confirm-phone toast, and only
                // exactly 11 characters leads to presenter.sendsms.
                if (Tools.getEditTextLength(etOnlinbakeingPhone) == 0) {
                    Tools.showToast(context, getString(R.string.phone_is_not_empty));
                    return;
                } else if (Tools.getEditTextLength(etOnlinbakeingPhone) != 11) {
                    Tools.showToast(context, getString(R.string.please_sure_phone));
                    return;
                } else {
                    // The request passes the constant 7 and the trimmed phone. The countdown does
                    // not start here; it starts only when the presenter reports type 0 in
                    // MVPSuccess.
                    presenter.sendsms(context, 7, etOnlinbakeingPhone.getText().toString().trim());
                }
                break;
            case R.id.btnOnlinbakeing:
                // Every value is put in as the trimmed text the user typed; no field is checked
                // here before account_cash.
                HashMap<String, Object> params = new HashMap<>();
                params.put("from_client", 1);
                params.put("money", etOnlinbakeingAll.getText().toString().trim());
                params.put("code", etOnlinbakeingVeri.getText().toString().trim());
                params.put("mobile", etOnlinbakeingPhone.getText().toString().trim());
                params.put("wx", etOnlinbakeingWeixin.getText().toString().trim());
                MyLog.i("BaseActivity", "params=" + params.toString());
                presenter.account_cash(context, params);
                break;
        }
    }


    @Override
    public void initParms(Bundle parms) {

    }


    @Override
    public void doBusiness(Context context) {

    }

    @Override
    public void MVPSuccess(int type, String msg) {
        // The progress dialog is closed on every success before branching, as MVPFail also does.
        CommonDialog.closeProgressDialog(context);
        if (type == 0) {
            time.start();
            btnOnlinbakeingVeri.setClickable(false);//设置按钮不可点击
            btnOnlinbakeingVeri.setBackgroundResource(R.color.common_text_color_thin_bg);
        } else {
            finish();
        }
    }

    @Override
    public void MVPFail(String msg) {
        // A failure only closes the progress dialog, so the code button stays clickable and no
        // countdown starts.
        CommonDialog.closeProgressDialog(context);
    }

    @Override
    public int getChildView() {
        return R.layout.activity_onlinebanking;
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise keep the closed screen and update its views.
        time.cancel();
    }

    /**
     * Declared as an inner class so its callbacks can reach btnOnlinbakeingVeri and the activity's
     * resources directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores white text, the index_color background, clickability and the resend label,
            // which undoes the lock MVPSuccess set.
            btnOnlinbakeingVeri.setTextColor(getResources().getColor(R.color.white));
            btnOnlinbakeingVeri.setBackgroundResource(R.color.index_color);
            btnOnlinbakeingVeri.setClickable(true);
            btnOnlinbakeingVeri.setText(getString(R.string.resend));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the remainder, so 59400 ms left shows 59 followed by 秒.
            btnOnlinbakeingVeri.setText(millisUntilFinished / 1000 + "秒");
        }

    }
}
