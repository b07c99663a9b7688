/*
 * Settings screen whose rows either open another page or act in place. The push switch mirrors a
 * boolean stored under the key push, and the cache row passes the app's cache directory to
 * FileSizeUtil.deleteFiles and then measures it again. The version row asks the server for an
 * update, and logout goes through a confirm dialog. Apart from the switch, every tap is routed
 * through widgetClick by view id.
 */
package com.priderio.goodproduct.acitivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.util.ActivityTool;
import com.priderio.goodproduct.util.FileSizeUtil;
import com.priderio.goodproduct.util.GuideFileUtils;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置：个人资料、修改密码、消息推送开关、清除缓存、意见反馈、关于我们、检查更新、退出登录。
 */
public class SetActivity extends BaseActivity {
    @BindView(R.id.switchTrack)
    SwitchCompat switchTrack;
    @BindView(R.id.tvUserCache)
    TextView tvUserCache;
    @BindView(R.id.llUserCache)
    LinearLayout llUserCache;
    @BindView(R.id.llUserLogout)
    LinearLayout llUserLogout;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.llUserUpdateWord)
    LinearLayout llUserUpdateWord;
    @BindView(R.id.llUserFeedback)
    LinearLayout llUserFeedback;
    @BindView(R.id.llUserAboutOur)
    LinearLayout llUserAboutOur;

    @Override
    public int getChildView() {
        return R.layout.activity_set;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        titleBar.setTitleText("设置");
        // Defaults to true, so a key never written shows push as on.
        switchTrack.setChecked(GuideFileUtils.getBoolean("push", true));
        // The size is measured each time the screen is set up, so it reflects any cache growth
        // since the last visit.
        showCacheSize();
    }

    @Override
    public void setListener(Context mContext) {
        llUserInfo.setOnClickListener(this);
        llUserUpdateWord.setOnClickListener(this);
        llUserFeedback.setOnClickListener(this);
        llUserAboutOur.setOnClickListener(this);
        llUserCache.setOnClickListener(this);
        llUserLogout.setOnClickListener(this);
        // The version row has no bound field, so its view is looked up directly.
        findViewById(R.id.llUserVersion).setOnClickListener(this);
        // Each change of the switch is saved immediately under the same push key.
        switchTrack.setOnCheckedChangeListener((button, on) -> GuideFileUtils.setBoolean("push", on));
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.llUserInfo:
                startActivity(MyInfoEditActivity.class);
                break;
            case R.id.llUserUpdateWord:
                startActivity(UpdateWordActivity.class);
                break;
            case R.id.llUserFeedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.llUserAboutOur:
                startActivity(new Intent(context, WebActivity.class).putExtra("type", 2));
                break;
            case R.id.llUserCache://清除缓存
                // The size is read again after deleting, so the label shows what actually remains
                // rather than an assumed zero.
                FileSizeUtil.deleteFiles(getCacheDir());
                showCacheSize();
                Tools.showToast(context, "清除成功");
                break;
            case R.id.llUserLogout:
                showLogoutDialog();
                break;
            case R.id.llUserVersion:
                ActivityTool.UpdateVersionFromServer(context, true);
                break;
            default:
                break;
        }
    }

    private void showCacheSize() {
        // Treats the size as bytes and divides by 1024 twice, so 3145728 becomes 3.00M. Float
        // division keeps the fraction, and the number format follows the default locale.
        tvUserCache.setText(String.format("%.2fM", FileSizeUtil.getFileSize(getCacheDir()) / 1024f / 1024f));
    }

    /**
     * 退出登录提示；确定后退出登录并回到首页
     */
    private void showLogoutDialog() {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        // With a null parent the inflater drops the layout root's layout_ params, and
        // setContentView then sizes the view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        dialog.setContentView(view);
        ((ImageView) view.findViewById(R.id.ivExitLogin)).setImageResource(R.drawable.ic_my_quit_nor);
        ((TextView) view.findViewById(R.id.tv_update_app_context)).setText(getString(R.string.exit_id));
        view.findViewById(R.id.btnExitLoginCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and changes nothing.
                dialog.cancel();
            }
        });
        view.findViewById(R.id.btnExitLoginSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then Logout runs, and freshView follows so it acts on
                // the state Logout leaves.
                dialog.cancel();
                ActivityTool.Logout(context);
                ActivityTool.freshView(context);
            }
        });
        dialog.show();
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
