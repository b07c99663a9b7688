/*
 * Tests the profile and account-security screens under Robolectric with a restarted test server
 * for each test. Avatar tests run a camera or gallery picture through the crop intent and check
 * that the uploaded bytes and the stored avatar URL match. Nickname tests cover trimming, the 2 to
 * 20 character rule and closing unchanged without a request. Security tests check the binding
 * labels, unbinding, password changes and a two-step phone change that uses SMS codes read from
 * ShopServer. Results that a real system would route back are delivered by hand through the
 * activity shadows.
 */
package com.priderio.goodproduct.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.AccountSecurityActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.MyInfoEditActivity;
import com.priderio.goodproduct.acitivity.UpdateBindingActivity;
import com.priderio.goodproduct.acitivity.UpdateBindingNewPhoneActivity;
import com.priderio.goodproduct.acitivity.UpdateWordActivity;
import com.priderio.goodproduct.util.ShareFileUtils;
import com.priderio.goodproduct.util.SyncHttpTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import okhttp3.Request;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileSecurityTest extends ServerTest {

    @Before
    public void freshServer() throws Exception {
        restartServer();
    }

    @Test
    public void avatarFromTheCameraIsCroppedUploadedAndShown() throws Exception {
        ActivityController<MainActivity> me = meTab();
        MyInfoEditActivity info = open(me.get(), R.id.ivFgmeHead, MyInfoEditActivity.class);
        info.findViewById(R.id.llInfoEditHead).performClick();
        choosePhotoSource(0);
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        // Source 0 must start the camera capture action.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        writePhoto(camera);
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropper must work on the file the camera was told to write.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        // The bytes written as the crop result are kept so the upload can be compared with them.
        byte[] cropped = writePhoto(crop);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        await(info::isFinishing);
        assertEquals("头像修改成功", toast());
        String avatar = post("/member/index").getJSONObject("data").getString("avatar");
        // Fetches the avatar URL with the app's own OkHttp client; equal bytes show the cropped
        // picture was uploaded unchanged.
        assertArrayEquals(cropped, SyncHttpTask.getInstance().newCall(new Request.Builder().url(avatar).build()).execute().body().bytes());

        // Pausing and resuming the Me tab makes it reload the profile and store the new avatar URL
        // in preferences.
        me.pause().resume();
        await(() -> avatar.equals(ShareFileUtils.getString("avatar", "")));
    }

    /** Stands in for the system's media provider: one picture, id 7, at /sdcard/DCIM/a.jpg. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{projection[0].equals(MediaStore.Images.Media.DATA) ? "/sdcard/DCIM/a.jpg" : "7"});
            return c;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void galleryPictureGoesToTheCropper() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        MyInfoEditActivity info = open(MyInfoEditActivity.class, new Intent());
        // One file URI and one content URI that the provider resolves to id 7; each must reach the
        // cropper unchanged.
        Uri[] picked = {Uri.fromFile(new File("/sdcard/DCIM/a.jpg")), Uri.parse("content://media/external/images/media/7")};
        for (Uri uri : picked) {
            info.findViewById(R.id.llInfoEditHead).performClick();
            choosePhotoSource(1);
            Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, gallery.getAction());
            // The gallery result carries the picked URI as its data.
            shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
            Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            assertEquals(uri, crop.getData());
        }
    }

    @Test
    public void nicknameIsSavedOnBack() throws Exception {
        ActivityController<MainActivity> me = meTab();
        MyInfoEditActivity info = open(me.get(), R.id.ivFgmeHead, MyInfoEditActivity.class);
        assertEquals("小明", text(info, R.id.etInfoEditNick));
        // The surrounding spaces must be trimmed before saving, as the server value checked below
        // shows.
        type(info, R.id.etInfoEditNick, " 小明同学 ");
        info.findViewById(R.id.iv_title_left_back).performClick();
        await(info::isFinishing);
        assertEquals("昵称修改成功", toast());
        assertEquals("小明同学", post("/member/index").getJSONObject("data").getString("nickname"));
        // A pause and resume makes the Me tab reload, so it shows the new nickname.
        me.pause().resume();
        await(() -> text(me.get(), R.id.tvMeNick).equals("小明同学"));
    }

    @Test
    public void nicknameMustHave2To20Characters() throws Exception {
        // Sets the stored nickname that the unchanged case at the end is compared with.
        ShareFileUtils.setString("nickname", "小明");
        MyInfoEditActivity info = open(MyInfoEditActivity.class, new Intent());
        // "a" has 1 character and the digits have 21, both outside 2 to 20, so each back press is
        // refused and the screen stays open.
        for (String nick : new String[]{"a", "123456789012345678901"}) {
            type(info, R.id.etInfoEditNick, nick);
            info.findViewById(R.id.iv_title_left_back).performClick();
            assertEquals("昵称在2-20个字符", toast());
            assertFalse(info.isFinishing());
        }
        // unchanged: closes without asking the server
        type(info, R.id.etInfoEditNick, "小明");
        info.findViewById(R.id.iv_title_left_back).performClick();
        // Asserted without await: with the nickname unchanged the screen finishes at once, with no
        // server round trip.
        assertTrue(info.isFinishing());
    }

    @Test
    public void accountSecurityShowsTheBindingsAndUnbindsQq() throws Exception {
        AccountSecurityActivity security = open(meTab().get(), R.id.tvFgmeMyAccountSecurity, AccountSecurityActivity.class);
        await(() -> text(security, R.id.tvUserUpdateBindingPhone).equals("13800000001"));
        // Joined into one string so one assert checks the QQ label bound and the other unbound.
        assertEquals("已绑定 未绑定", text(security, R.id.tvUserUpdateBindingQQ) + " " + text(security, R.id.tvUserUpdateBindingWeixin));

        security.findViewById(R.id.llUserUpdateBindingQQ).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitLoginSure).performClick();
        await(() -> text(security, R.id.tvUserUpdateBindingQQ).equals("未绑定"));
        assertEquals("解绑成功", toast());
        // is_qq of 0 shows the unbinding reached the server.
        assertEquals(0, post("/safe/index").getJSONObject("data").getInt("is_qq"));
    }

    @Test
    public void changeThePasswordAndTheSecurityScreenShowsItSet() throws Exception {
        AccountSecurityActivity security = open(AccountSecurityActivity.class, new Intent());
        await(() -> !text(security, R.id.tvUserUpdateBindingPhone).isEmpty());
        security.findViewById(R.id.llUserUpdateWord).performClick();
        Intent change = shadowOf(security).getNextStartedActivityForResult().intent;
        // is_pwd 1 marks the account as already having a password.
        assertEquals(1, change.getIntExtra("is_pwd", 0));
        UpdateWordActivity word = open(UpdateWordActivity.class, change);
        type(word, R.id.EtUpdatewordOld, "abc123");
        type(word, R.id.EtUpdateword, "abc456");
        type(word, R.id.EtUpdatewordAgain, "abc456");
        word.findViewById(R.id.btnUpdateword).performClick();
        await(word::isFinishing);
        assertEquals("密码修改成功", toast());
        // Robolectric does not return the result to the caller, so the word screen's result code
        // and intent are delivered by hand.
        shadowOf(security).receiveResult(change, shadowOf(word).getResultCode(), shadowOf(word).getResultIntent());
        assertEquals(View.VISIBLE, security.findViewById(R.id.tvUserUpdateWordHint).getVisibility());
        assertEquals("修改密码", text(security, R.id.tvUserUpdateWord));
        // Logging in with the new password giving status 0 shows the change was saved.
        assertEquals(0, post("/user/login", "mobile", "13800000001", "password", "abc456").getInt("status"));
    }

    @Test
    public void passwordChangeRefusesEmptyMismatchedAndWrongOld() throws Exception {
        UpdateWordActivity word = open(UpdateWordActivity.class, new Intent().putExtra("is_pwd", 1));
        // Each case holds the old, new and repeated password and the expected toast. The first
        // three are empty old, empty new and a mismatch; the last, a wrong old password, needs the
        // server.
        String[][] cases = {{"", "abc456", "abc456", "旧密码不能为空"}, {"abc123", "", "", "新密码不能为空"},
                {"abc123", "abc456", "abc457", "新密码输入不一致"}, {"abc999", "abc456", "abc456", "原密码错误"}};
        for (String[] c : cases) {
            type(word, R.id.EtUpdatewordOld, c[0]);
            type(word, R.id.EtUpdateword, c[1]);
            type(word, R.id.EtUpdatewordAgain, c[2]);
            word.findViewById(R.id.btnUpdateword).performClick();
            await(() -> c[3].equals(toast()));
        }
        assertFalse(word.isFinishing());
        // After all four refusals the original password must still log in.
        assertEquals(0, post("/user/login", "mobile", "13800000001", "password", "abc123").getInt("status"));
    }

    @Test
    public void changeThePhoneWithTwoSmsCodesBackToTheMeTab() throws Exception {
        AccountSecurityActivity security = open(AccountSecurityActivity.class, new Intent());
        UpdateBindingActivity old = open(security, R.id.llUserUpdateBindingPhone, UpdateBindingActivity.class);
        type(old, R.id.etUpdateBindPhone, "13800000001");
        old.findViewById(R.id.btnUpdateBindPhoneVeri).performClick();
        // The code button stops being clickable once a code has been sent and its countdown runs.
        await(() -> !old.findViewById(R.id.btnUpdateBindPhoneVeri).isClickable());
        // smsCode returns the code the test server issued for that number.
        type(old, R.id.etUpdateBindPhoneVeri, ShopServer.smsCode("13800000001"));
        old.findViewById(R.id.btnUpdateBindPhone).performClick();
        await(old::isFinishing);
        // The old-phone step finishes and opens the new-phone step.
        UpdateBindingNewPhoneActivity fresh = next(old, UpdateBindingNewPhoneActivity.class);
        type(fresh, R.id.etNewUpdateBindPhone, "13900000009");
        fresh.findViewById(R.id.btnNewUpdateBindPhoneVeri).performClick();
        await(() -> !fresh.findViewById(R.id.btnNewUpdateBindPhoneVeri).isClickable());
        type(fresh, R.id.etNewUpdateBindPhoneVeri, ShopServer.smsCode("13900000009"));
        fresh.findViewById(R.id.btnNewUpdateBindPhone).performClick();
        await(() -> shadowOf(fresh).peekNextStartedActivity() != null);
        Intent main = started(fresh, MainActivity.class);
        assertEquals("手机号修改成功", toast());
        // Checks together that the Me tab is reopened at fragment 4 with only
        // FLAG_ACTIVITY_CLEAR_TOP set.
        assertEquals("4 " + Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getIntExtra("Fragment", 0) + " " + main.getFlags());
        assertEquals("13900000009", post("/safe/index").getJSONObject("data").getString("mobile"));
    }

    @Test
    public void phoneChangeRefusesAnotherOldPhoneAndATakenNewOne() throws Exception {
        UpdateBindingActivity old = open(UpdateBindingActivity.class, new Intent());
        // A number other than the bound one still gets a code, but the binding step refuses it.
        type(old, R.id.etUpdateBindPhone, "13800000002");
        old.findViewById(R.id.btnUpdateBindPhoneVeri).performClick();
        await(() -> "验证码已发送".equals(toast()));
        type(old, R.id.etUpdateBindPhoneVeri, ShopServer.smsCode("13800000002"));
        old.findViewById(R.id.btnUpdateBindPhone).performClick();
        await(() -> "手机号与绑定的手机号不一致".equals(toast()));
        assertFalse(old.isFinishing());

        UpdateBindingNewPhoneActivity fresh = open(UpdateBindingNewPhoneActivity.class, new Intent());
        // This number already belongs to an account, so no code is sent.
        type(fresh, R.id.etNewUpdateBindPhone, "13800000002");
        fresh.findViewById(R.id.btnNewUpdateBindPhoneVeri).performClick();
        await(() -> "该手机号已注册".equals(toast()));
        // The button stays clickable because no countdown was started.
        assertTrue(fresh.findViewById(R.id.btnNewUpdateBindPhoneVeri).isClickable());
    }

    @Test
    public void galleryPictureNotFoundIsSaid() throws Exception {
        MyInfoEditActivity info = open(MyInfoEditActivity.class, new Intent());
        info.findViewById(R.id.llInfoEditHead).performClick();
        choosePhotoSource(1);
        pickMissingPicture(info);
        assertEquals("图片没找到", toast());
    }
}
