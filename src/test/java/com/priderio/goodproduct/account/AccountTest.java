/*
 * Drives the account screens end to end against the test server. Each test starts logged out,
 * opens activities, types into fields and compares the toast that a tap yields. Server-side
 * effects are then checked with direct posts, such as logging in with the new password or reading
 * the member record. SMS codes come from ShopServer.smsCode for the number used, and
 * ApiTool.isLogin and the Authorization value in ShareFileUtils are how the tests read the login
 * state.
 */
package com.priderio.goodproduct.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.ForgetActivity;
import com.priderio.goodproduct.acitivity.LoginActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.RegisterActivity;
import com.priderio.goodproduct.acitivity.SetActivity;
import com.priderio.goodproduct.acitivity.UpdateBindingNewPhoneActivity;
import com.priderio.goodproduct.fragment.FragmentMe;
import com.priderio.goodproduct.util.ApiTool;
import com.priderio.goodproduct.util.ShareFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import shopserver.ShopServer;

/** Issue 6: login, register, forgotten password, logout and the third-party login's phone grant. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {

    /**
     * Runs before every test so that a login left by an earlier test cannot carry into the next
     * one.
     */
    @Before
    public void loggedOut() {
        logOut();
    }

    @Test
    public void loginFromTheMeTabStoresTheTokenAndGoesBack() throws Exception {
        // Tapping the Me tab while logged out opens LoginActivity, which finishes after a good
        // login. The same tab then shows FragmentMe, and its nickname arrives from the server
        // later, so that check waits instead of asserting at once.
        MainActivity main = open(MainActivity.class, new Intent());
        LoginActivity login = open(main, R.id.tvMainMe, LoginActivity.class);
        type(login, R.id.etLoginPhone, "13800000001");
        type(login, R.id.etLoginWord, "abc123");
        assertEquals("登录成功", toastOf(login, R.id.tvLoginSure));
        assertTrue(login.isFinishing());
        click(main, R.id.tvMainMe);
        assertTrue(shownTab(main) instanceof FragmentMe);
        TextView nick = main.findViewById(R.id.tvMeNick);
        await(() -> "小明".equals(nick.getText().toString()));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        // The checks follow the screen's order of validation: empty phone, then a ten-digit
        // number, then a missing password, then a wrong one. No failing step finishes the screen
        // or stores a login.
        LoginActivity login = open(LoginActivity.class, new Intent());
        assertEquals("手机号不能为空", toastOf(login, R.id.tvLoginSure));
        type(login, R.id.etLoginPhone, "1380000000");
        assertEquals("请输入正确的手机号", toastOf(login, R.id.tvLoginSure));
        type(login, R.id.etLoginPhone, "13800000001");
        assertEquals("请输入密码", toastOf(login, R.id.tvLoginSure));
        type(login, R.id.etLoginWord, "abc124");
        assertEquals("密码错误", toastOf(login, R.id.tvLoginSure));
        assertFalse(login.isFinishing());
        assertFalse(ApiTool.isLogin());
    }

    @Test
    public void registerWithAnSmsCodeThenLogIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        RegisterActivity register = open(login, R.id.tvLoginRegister, RegisterActivity.class);
        type(register, R.id.EtRegisterPhone, "13900000001");
        assertEquals("验证码已发送", toastOf(register, R.id.tvRegisterGetVeri));
        TextView getCode = register.findViewById(R.id.tvRegisterGetVeri);
        // One second after the tap the button shows a countdown ending in 秒 and is not clickable.
        // Sixty more seconds bring back 重新发送 and clickability, so the countdown ends within
        // sixty-one seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(getCode.getText().toString().endsWith("秒"));
        assertFalse(getCode.isClickable());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // ShopServer.smsCode gives the code the server issued to this number, so the registration
        // carries a code the server accepts.
        type(register, R.id.EtRegiterVeri, ShopServer.smsCode("13900000001"));
        type(register, R.id.etInvitationCode, "R1");
        type(register, R.id.EtRegiterword, "abc1234");
        assertEquals("注册成功", toastOf(register, R.id.tvRegisterSure));
        assertTrue(register.isFinishing());
        // Status 0 from a direct login shows that the account exists with the new password, apart
        // from anything the screen reports.
        assertEquals(0, post("/user/login", "mobile", "13900000001", "password", "abc1234").getInt("status"));
    }

    @Test
    public void registerRefusesAWrongCodeAndWeakPasswords() throws Exception {
        // An already registered number is refused at the code step, and the button stays clickable
        // for a retry. The password checks come before the code is judged: abc12 is five
        // characters and abcdefg is all letters, each refused with its own string resource. Only
        // abc1234 gets as far as the wrong-code answer for 000000.
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        assertEquals("手机号不能为空", toastOf(register, R.id.tvRegisterGetVeri));
        type(register, R.id.EtRegisterPhone, "13800000001");
        assertEquals("该手机号已注册", toastOf(register, R.id.tvRegisterGetVeri));
        assertTrue(register.findViewById(R.id.tvRegisterGetVeri).isClickable());
        type(register, R.id.EtRegisterPhone, "13900000002");
        assertEquals("验证码不能为空", toastOf(register, R.id.tvRegisterSure));
        type(register, R.id.EtRegiterVeri, "000000");
        type(register, R.id.EtRegiterword, "abc12");
        assertEquals(register.getString(R.string.word_out_six), toastOf(register, R.id.tvRegisterSure));
        type(register, R.id.EtRegiterword, "abcdefg");
        assertEquals(register.getString(R.string.word_out_six_con), toastOf(register, R.id.tvRegisterSure));
        type(register, R.id.EtRegiterword, "abc1234");
        assertEquals("验证码错误", toastOf(register, R.id.tvRegisterSure));
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        // A ten-digit number is refused before any code is sent, and a valid one disables the
        // button. Mismatched entries (new123 against new124) are refused with word_must, and the
        // final direct login confirms that the new password took effect.
        ForgetActivity forget = open(open(LoginActivity.class, new Intent()), R.id.tvLoginForget, ForgetActivity.class);
        type(forget, R.id.EtForgetPhone, "1380000000");
        assertEquals("请输入正确的手机号码", toastOf(forget, R.id.tvForgetGetVeri));
        type(forget, R.id.EtForgetPhone, "13800000002");
        assertEquals("验证码已发送", toastOf(forget, R.id.tvForgetGetVeri));
        assertFalse(forget.findViewById(R.id.tvForgetGetVeri).isClickable());
        type(forget, R.id.EtForgetVeri, ShopServer.smsCode("13800000002"));
        type(forget, R.id.EtForgetword, "new123");
        type(forget, R.id.EtForgetwordAgain, "new124");
        assertEquals(forget.getString(R.string.word_must), toastOf(forget, R.id.tvForgetSure));
        type(forget, R.id.EtForgetwordAgain, "new123");
        assertEquals("密码重置成功", toastOf(forget, R.id.tvForgetSure));
        assertTrue(forget.isFinishing());
        assertEquals(0, post("/user/login", "mobile", "13800000002", "password", "new123").getInt("status"));
    }

    @Test
    public void logoutFromSettingsClearsTheLoginEverywhere() throws Exception {
        // The token is kept before logging out; confirming the dialog clears the login and starts
        // MainActivity. Putting that token back and expecting status 100 from the member endpoint
        // shows the server refuses it as well, not only the device.
        login();
        String token = ShareFileUtils.getString("Authorization", "");
        SetActivity set = open(SetActivity.class, new Intent());
        click(set, R.id.llUserLogout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", ((TextView) dialog.findViewById(R.id.tv_update_app_context)).getText().toString());
        dialog.findViewById(R.id.btnExitLoginSure).performClick();
        await(() -> !ApiTool.isLogin());
        started(set, MainActivity.class);
        ShareFileUtils.setString("Authorization", token);
        assertEquals(100, post("/member/index").getInt("status"));
    }

    @Test
    public void thirdPartyLoginReportsTheStandInsErrorAndAGrantedPhoneLogsIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // With the third-party app not installed, the button only shows its toast and the login
        // screen stays open.
        assertEquals("没有安装应用", toastOf(login, R.id.tvLoginWeixin));
        assertFalse(login.isFinishing());

        // what UserPresenter.userOtherLogin opens for an account that has no phone yet
        String callback = post("/user/otherLogin", "login_type", "2", "openid", "wx-new", "nickname", "微信用户")
                .getJSONObject("data").getString("callback");
        // type 1 and login_type 2 pick the phone-grant path, and the callback returned for the new
        // openid ties this screen to that account.
        UpdateBindingNewPhoneActivity grant = open(UpdateBindingNewPhoneActivity.class, new Intent()
                .putExtra("type", 1).putExtra("login_type", 2).putExtra("callback", callback));
        type(grant, R.id.etNewUpdateBindPhone, "13900000003");
        assertEquals("验证码已发送", toastOf(grant, R.id.btnNewUpdateBindPhoneVeri));
        type(grant, R.id.etNewUpdateBindPhoneVeri, ShopServer.smsCode("13900000003"));
        assertEquals("绑定成功", toastOf(grant, R.id.btnNewUpdateBindPhone));
        // Binding logs in and opens MainActivity with Fragment 4. The member nickname then equals
        // the one sent with the openid, so the login belongs to that account.
        assertEquals(4, started(grant, MainActivity.class).getIntExtra("Fragment", 0));
        assertEquals("微信用户", post("/member/index").getJSONObject("data").getString("nickname"));
    }

    @Test
    public void theEyeIconShowsAndHidesThePassword() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        EditText word = login.findViewById(R.id.etLoginWord);
        assertTrue(word.getLeft() > 0); // behind the screen's margin
        // x is the centre of the right-hand compound drawable in the field's own coordinates:
        // width minus right padding minus half the drawable width, e.g. 300 − 16 − 24/2 = 272. The
        // touch lands at half height.
        float x = word.getWidth() - word.getPaddingRight() - word.getCompoundDrawables()[2].getBounds().width() / 2f;
        // Each down-up pair toggles the input type, first to plain text and then to a text
        // password, so two taps return the field to hiding its text.
        for (int type : new int[] {InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD}) {
            word.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, word.getHeight() / 2f, 0));
            word.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, word.getHeight() / 2f, 0));
            assertEquals(type, word.getInputType());
        }
    }
}
