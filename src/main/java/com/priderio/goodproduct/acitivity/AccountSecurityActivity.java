/*
 * Shows the account security screen: the bound phone number, whether QQ and WeChat accounts are
 * linked, and an entry to set or change the password. On start it posts to safe/index and copies
 * the returned flags into is_qq, is_wx and is_pwd, and these flags decide what every later tap
 * does. Tapping a linked account opens an unbind confirmation that posts to safe/unbind. Tapping
 * an unlinked account starts a third-party login through the presenter, and MVPSuccess reports the
 * newly linked type back. The password screen reports back through onActivityResult.
 */
package com.priderio.goodproduct.acitivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.dilaog.CommonDialog;
import com.priderio.goodproduct.mvpview.MvpUserActivityView;
import com.priderio.goodproduct.presenter.impl.UserPresenter;
import com.priderio.goodproduct.util.GuideFileUtils;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSecurityActivity extends BaseActivity implements MvpUserActivityView {
    private Context context = this;
    private static final String TAG = "ACCOUNTSECURITYACTIVITY";
    /**
     * Created and attached in initData; its userOtherLogin links QQ or WeChat and reports the
     * result through MVPSuccess.
     */
    UserPresenter presenter;
    /**
     * Binding flags, where 1 means linked and any other value counts as unlinked; getSafeIndex
     * refreshes them, thirdUnbind clears them and MVPSuccess sets them.
     */
    private int is_qq = 0;
    private int is_wx = 0;
    /**
     * The password flag from safe/index; it is only forwarded to UpdateWordActivity as the is_pwd
     * extra.
     */
    private int is_pwd = 0;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tvUserUpdateBindingPhone)
    TextView tvUserUpdateBindingPhone;
    @BindView(R.id.llUserUpdateBindingPhone)
    LinearLayout llUserUpdateBindingPhone;
    @BindView(R.id.tvUserUpdateBindingQQ)
    TextView tvUserUpdateBindingQQ;
    @BindView(R.id.llUserUpdateBindingQQ)
    LinearLayout llUserUpdateBindingQQ;
    @BindView(R.id.tvUserUpdateBindingWeixin)
    TextView tvUserUpdateBindingWeixin;
    @BindView(R.id.llUserUpdateBindingWeixin)
    LinearLayout llUserUpdateBindingWeixin;
    @BindView(R.id.tvUserUpdateWord)
    TextView tvUserUpdateWord;
    @BindView(R.id.tvUserUpdateWordHint)
    TextView tvUserUpdateWordHint;
    @BindView(R.id.llUserUpdateWord)
    LinearLayout llUserUpdateWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getChildView() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initData(Context mContext) {
        // The presenter must exist before any tap, because the QQ and WeChat rows call it
        // directly.
        presenter = new UserPresenter(this);
        presenter.attach(this);

    }

    @Override
    public void setListener(Context mContext) {
        // Only these four rows are registered, and each id has a matching case in widgetClick.
        llUserUpdateBindingPhone.setOnClickListener(this);
        llUserUpdateBindingWeixin.setOnClickListener(this);
        llUserUpdateBindingQQ.setOnClickListener(this);
        llUserUpdateWord.setOnClickListener(this);
        titleBar.setTitleText("账户安全");
    }

    @Override
    public void doBusiness(Context mContext) {
        // Closes any progress dialog still open before the status request; getSafeIndex opens none
        // of its own.
        CommonDialog.closeProgressDialog(context);
        getSafeIndex();
    }

    @Override
    public void widgetClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.llUserUpdateBindingPhone:
                startActivity(UpdateBindingActivity.class, false);
                break;
            case R.id.llUserUpdateWord:
                intent = new Intent();
                intent.setClass(this, UpdateWordActivity.class);
                intent.putExtra("is_pwd", is_pwd);
                // Request code 24 is the code onActivityResult checks before refreshing the
                // password row.
                startActivityForResult(intent, 24);
                break;
            case R.id.llUserUpdateBindingWeixin:
                // A linked WeChat account asks to unbind with type 2. An unlinked one starts
                // WeChat login directly, with no dialog.
                if (is_wx == 1) {
                    showUnbindDialogs(this, 2);
                } else {
                    presenter.userOtherLogin(this, SHARE_MEDIA.WEIXIN, false);
                }
                break;
            case R.id.llUserUpdateBindingQQ:
                // Same choice for QQ, using unbind type 1.
                if (is_qq == 1) {
                    showUnbindDialogs(this, 1);
                } else {
                    presenter.userOtherLogin(this, SHARE_MEDIA.QQ, false);
                }
                break;
        }
    }

    /**
     * Posts an empty parameter map and fills the labels from the reply. Example: data {mobile,
     * is_qq:1, is_wx:0, is_pwd:1} shows QQ as banding and WeChat as no_banding, and sends is_pwd 1
     * to the password screen on a later tap.
     */
    private void getSafeIndex() {
        final HashMap<String, Object> params = new HashMap<String, Object>();
        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop.example/safe/index", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String response) {
                MyLog.i(TAG, "response=" + response.toString());
                CommonDialog.closeProgressDialog(context);
                try {
                    JSONObject object = new JSONObject(response);
                    // Status 0 means success. Any other status only shows the server's message and
                    // leaves the flags at their previous values.
                    if (object.getInt("status") == 0) {
                        JSONObject data = object.getJSONObject("data");
                        String phone = data.getString("mobile");
                        is_qq = data.getInt("is_qq");
                        is_wx = data.getInt("is_wx");
                        is_pwd = data.getInt("is_pwd");
                        if (is_qq == 1) {
                            tvUserUpdateBindingQQ.setText(getResources().getString(R.string.banding));
                        } else {
                            tvUserUpdateBindingQQ.setText(getResources().getString(R.string.no_banding));
                        }
                        if (is_wx == 1) {
                            tvUserUpdateBindingWeixin.setText(getResources().getString(R.string.banding));

                        } else {
                            tvUserUpdateBindingWeixin.setText(getResources().getString(R.string.no_banding));
                        }
                        tvUserUpdateBindingPhone.setText("" + phone);
                        // The phone number is also stored under the key login_phone.
                        GuideFileUtils.setString("login_phone", phone);
                    } else {

                        Tools.showToast(context, "" + object.getString("message"));
                    }

                } catch (JSONException e) {
                    // A missing key or malformed body lands here and leaves the labels unchanged.
                    // Flags read before the failing key have already been overwritten.
                    e.printStackTrace();

                    MyLog.i(TAG, "e=" + e.getMessage());
                } catch (Exception e) {
                    // Any other exception, such as one from a view or resource call, is logged
                    // without its message.
                    MyLog.i(TAG, "Exception");
                }
            }

            @Override
            public void failure(String error) {
                // A network failure shows a generic toast and leaves the flags and labels as they
                // were.
                Tools.showToast(context, getString(R.string.requst_fail));
                CommonDialog.closeProgressDialog(context);
            }
        });
    }

    /**
     * @param bind_type 1代表qq 2代表微信
     */
    private void thirdUnbind(final int bind_type) {
        // Opens a progress dialog that both callbacks close.
        CommonDialog.openprogressDialog(context, "");
        final HashMap<String, Object> params = new HashMap<String, Object>();
        // from_client is always sent as 1; bind_type picks which account to unlink.
        params.put("from_client", 1);
        params.put("bind_type", bind_type);
        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop.example/safe/unbind", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String response) {
                MyLog.i(TAG, "response=" + response.toString());
                CommonDialog.closeProgressDialog(context);
                try {
                    JSONObject object = new JSONObject(response);
                    // The server's message is shown whether or not the unbind succeeded.
                    Tools.showToast(context, "" + object.getString("message"));
                    if (object.getInt("status") == 0) {
                        // On success only the matching flag is reset to 0, so the next tap on that
                        // row offers login instead of unbinding. A type other than 1 or 2 changes
                        // nothing.
                        if (bind_type == 1) {
                            is_qq = 0;
                            tvUserUpdateBindingQQ.setText(getResources().getString(R.string.no_banding));
                        } else if (bind_type == 2) {
                            is_wx = 0;
                            tvUserUpdateBindingWeixin.setText(getResources().getString(R.string.no_banding));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    MyLog.i(TAG, "e=" + e.getMessage());
                } catch (Exception e) {
                    MyLog.i(TAG, "Exception");
                }
            }

            @Override
            public void failure(String error) {
                Tools.showToast(context, getString(R.string.requst_fail));
                CommonDialog.closeProgressDialog(context);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result first goes to the Umeng share SDK, which needs it to finish the QQ or
        // WeChat authorization started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        MyLog.i(TAG, "request=" + requestCode + "+resultCode=" + resultCode + "+666");
        // Result code 1 from the password screen (request 24) switches the row to its
        // change-password text and reveals the hint; any other result leaves the row as it is.
        if (requestCode == 24 && resultCode == 1) {
            MyLog.i(TAG, "is_password");
            tvUserUpdateWordHint.setVisibility(View.VISIBLE);
            tvUserUpdateWord.setText(getResources().getString(R.string.update_word));
        }
    }

    @Override
    public void MVPSuccess(int data_type, String data) {
        MyLog.i(TAG, "data=" + data);
        // The presenter reports the linked type as a string: "1" for QQ and "2" for WeChat,
        // matching the unbind types. Other values are ignored.
        if (data.equals("1")) {
            is_qq = 1;
            tvUserUpdateBindingQQ.setText(getResources().getString(R.string.banding));
        } else if (data.equals("2")) {
            is_wx = 1;
            tvUserUpdateBindingWeixin.setText(getResources().getString(R.string.banding));
        }
    }

    @Override
    public void MVPFail(String mag) {

    }

    /**
     * Builds a yes/no confirmation on the dialog_logout layout. Only the yes button calls
     * thirdUnbind with bind_type, and it closes the dialog first.
     */
    public void showUnbindDialogs(final Activity mContext, final int bind_type) {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        // The dialog is shown before its content view is set, so the texts and listeners below are
        // applied to a dialog already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_logout, null);
        dialog.setContentView(view);

        TextView exitLoginCancel = view
                .findViewById(R.id.btnExitLoginCancel);
        exitLoginCancel.setText(getString(R.string.no));
        exitLoginCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

            }
        });

        TextView exitLoginSure = view
                .findViewById(R.id.btnExitLoginSure);
        exitLoginSure.setText(getString(R.string.yes));
        exitLoginSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                thirdUnbind(bind_type);
            }
        });

        ImageView ivExitLogin = view.findViewById(R.id.ivExitLogin);
        // INVISIBLE hides the icon but keeps its space, and the message text is replaced with the
        // is_binding prompt.
        ivExitLogin.setVisibility(View.INVISIBLE);
        TextView tv_update_app_context = view.findViewById(R.id.tv_update_app_context);
        tv_update_app_context.setText(mContext.getString(R.string.is_binding));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reports the page to Umeng analytics, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
