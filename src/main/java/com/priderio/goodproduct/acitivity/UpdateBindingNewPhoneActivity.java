/*
 * Handles either the second step of a phone change or a phone binding, chosen by the intent extra
 * type. With type 0 the screen requests a code for the new number and submits it through
 * userUpdatePhoneNew. Any other type uses a different code request and submits through
 * userThirdGrantPhone, passing the login_type and callback extras. widgetClick checks the fields
 * and calls the UserPresenter, whose results arrive in MVPSuccess. There, what 0 starts a
 * 60-second countdown on the code button, and any other value saves the number and opens
 * MainActivity. initData must run first, since it creates the presenter and the timer and reads
 * the extras.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.content.Intent;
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
import com.priderio.goodproduct.push.Logger;
import com.priderio.goodproduct.util.CommonUtil;
import com.priderio.goodproduct.util.GuideFileUtils;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.MyLoginEditText;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

public class UpdateBindingNewPhoneActivity extends BaseActivity implements MvpUserActivityView {
    private static final String TAG = "UpdateBindingNewPhoneActivity";
    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    @BindView(R.id.etNewUpdateBindPhone)
    MyLoginEditText etNewUpdateBindPhone;
    @BindView(R.id.etNewUpdateBindPhoneVeri)
    MyLoginEditText etNewUpdateBindPhoneVeri;
    @BindView(R.id.btnNewUpdateBindPhoneVeri)
    Button btnNewUpdateBindPhoneVeri;
    @BindView(R.id.btnNewUpdateBindPhoneHint)
    TextView btnNewUpdateBindPhoneHint;

    @BindView(R.id.btnNewUpdateBindPhone)
    TextView btnNewUpdateBindPhone;
    UserPresenter presenter;
    private Context context = this;

    private String strEditPhone = "";
    private String strEditVeri = "";
    /**
     * 0 selects the update flow and any other value selects the binding flow; initData reads it
     * from the intent, with 0 as the default.
     */
    private int type = 0;
    /**
     * Used only by userThirdGrantPhone; initData replaces it with the intent extra, defaulting to
     * 1.
     */
    private int login_type = 1;
    /**
     * initData overwrites this with getStringExtra, which returns null when the caller sent no
     * callback extra.
     */
    private String callback = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getChildView() {
        return R.layout.activity_update_binding_new_phone;
    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        // doBusiness also sets the title, picking a string resource by type.
        titleBar.setTitleText("更改绑定手机号码");
        presenter = new UserPresenter(this);
        presenter.attach(this);
        time = new TimeCount(60000, 1000);
        type = getIntent().getIntExtra("type",0);
        login_type = getIntent().getIntExtra("login_type",1);
        callback = getIntent().getStringExtra("callback");
    }

    @Override
    public void setListener(Context mContext) {
        btnNewUpdateBindPhone.setOnClickListener(this);
        btnNewUpdateBindPhoneVeri.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
       // Type 0 labels the submit control for verification and shows the hint; other types label
       // it as a confirmation and hide the hint with GONE, so it takes no layout space.
       if(type == 0){
           btnNewUpdateBindPhone.setText(getString(R.string.veri_phone));
           titleBar.setTitleText(getString(R.string.update_binding_phone));
           btnNewUpdateBindPhoneHint.setVisibility(View.VISIBLE);
       }else{
           btnNewUpdateBindPhone.setText(getString(R.string.sure));
           titleBar.setTitleText(getString(R.string.binding_phone));
           btnNewUpdateBindPhoneHint.setVisibility(View.GONE);
       }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Both checks show a toast and return before any dialog opens. Type 0 sends the code
            // request with 4 and other types with 6; the number is trimmed for this request.
            case R.id.btnNewUpdateBindPhoneVeri:
                if (Tools.getEditTextLength(etNewUpdateBindPhone) == 0) {
                    Tools.showToast(context, getString(R.string.phone_is_not_empty));
                    return;
                }
                if (Tools.getEditTextLength(etNewUpdateBindPhone) != 11) {
                    Tools.showToast(context, getString(R.string.please_sure_phone));
                    return;
                }
                if(type == 0) {
                    CommonDialog.openprogressDialog(context, "");
                    presenter.sendsms(context, 4, etNewUpdateBindPhone.getText().toString().trim());
                }else{
                    CommonDialog.openprogressDialog(context, "");
                    presenter.sendsms(context, 6, etNewUpdateBindPhone.getText().toString().trim());
                }
                break;
            // Both fields must be non-empty; type picks which presenter call receives them, and
            // they are passed untrimmed.
            case R.id.btnNewUpdateBindPhone:
                if (Tools.getEditTextLength(etNewUpdateBindPhone) == 0) {
                    Tools.showToast(context, getString(R.string.phone_is_not_empty));
                    return;
                }
                if (Tools.getEditTextLength(etNewUpdateBindPhoneVeri) == 0) {
                    Tools.showToast(context, getString(R.string.veri_is_not_empty));
                    return;
                }
                if(type == 0) {
                    presenter.userUpdatePhoneNew(context, etNewUpdateBindPhone.getText().toString(), etNewUpdateBindPhoneVeri.getText().toString());
                }else{
                    presenter.userThirdGrantPhone(context,login_type,callback,etNewUpdateBindPhone.getText().toString(),etNewUpdateBindPhoneVeri.getText().toString());
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void MVPSuccess(int what, String type) {
        // The String parameter type hides the int field type inside this method; here it is only
        // logged.
        Logger.i(TAG,what+"--type-"+type);
        CommonDialog.closeProgressDialog(context);
        // what 0 disables the code button, greys it out and starts the 60-second countdown;
        // TimeCount.onFinish restores the button.
        if (what == 0) {
            time.start();
            btnNewUpdateBindPhoneVeri.setClickable(false);
            btnNewUpdateBindPhoneVeri.setBackgroundResource(R.color.common_text_color_thin_bg);
        } else {
            // Any other what saves the new number under the login_phone key and hides the keyboard
            // before leaving.
            GuideFileUtils.setString("login_phone", etNewUpdateBindPhone.getText().toString());
            CommonUtil.HideKeyboard(etNewUpdateBindPhone);
            Intent intent = new Intent();
            // MainActivity receives 4 in the Fragment extra.
            intent.putExtra("Fragment", 4);
            intent.setClass(context, MainActivity.class);
            // If a MainActivity is already in the task, CLEAR_TOP closes every activity above it,
            // this one included; this screen does not call finish() itself.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        }
    }

    private TimeCount time;

    /**
     * Counts down on this screen's code button, once per second, and makes it clickable again with
     * the resend text when time is up.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnNewUpdateBindPhoneVeri.setTextColor(getResources().getColor(R.color.white));
            btnNewUpdateBindPhoneVeri.setBackgroundResource(R.color.index_color);
            btnNewUpdateBindPhoneVeri.setClickable(true);
            btnNewUpdateBindPhoneVeri.setText(getString(R.string.resend));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // For example, 30,999 ms left gives 30999 / 1000 = 30, shown as "30秒".
            btnNewUpdateBindPhoneVeri.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public void MVPFail(String errMsg) {
        // Closes the dialog only; the button keeps its state, so the request can be repeated.
        CommonDialog.closeProgressDialog(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and MobclickAgent.onPause in onPause bracket the time this
        // screen is visible for the analytics agent.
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
