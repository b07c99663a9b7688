/*
 * Tests the feedback form and the invite screen under Robolectric, restarting the test server
 * before each test so earlier submissions do not carry over. Feedback is sent with text only, with
 * text plus a camera picture passed through the cropper, and without content, which the screen
 * refuses. The invite test decodes the shown QR bitmap with ZXing and compares it with the URL the
 * server returns, then shares before and after installWeChat. A missing gallery picture must only
 * produce a toast.
 */
package com.priderio.goodproduct.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.FeedbackActivity;
import com.priderio.goodproduct.acitivity.SetActivity;
import com.priderio.goodproduct.acitivity.ShareToFriendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackInviteTest extends ServerTest {

    @Before
    public void freshServer() throws Exception {
        restartServer();
    }

    /** The server's answer, then the screen's own toast. */
    static boolean sent() {
        // showedToast matches any toast since the last ShadowToast.reset, so both messages must
        // have appeared at some point, in either order.
        return ShadowToast.showedToast("提交成功") && ShadowToast.showedToast("反馈成功");
    }

    @Test
    public void feedbackWithoutAndWithAnImage() throws Exception {
        // Reaches the feedback form through the Me tab and the settings screen, the path a user
        // takes.
        FeedbackActivity feedback = open(open(meTab().get(), R.id.ivFgmeSet, SetActivity.class), R.id.llUserFeedback, FeedbackActivity.class);
        type(feedback, R.id.tvContactText, "希望增加夜间模式");
        feedback.findViewById(R.id.tv_title_right).performClick();
        await(feedback::isFinishing);
        assertTrue(sent());

        // Clears the toasts of the first submission so the second sent() check proves a new pair
        // was shown.
        ShadowToast.reset();
        FeedbackActivity withImage = open(FeedbackActivity.class, new Intent());
        withImage.findViewById(R.id.tvContactAddPic).performClick();
        // Source 0 is the camera; the first started intent is the capture, and its result leads to
        // a second, the crop.
        choosePhotoSource(0);
        Intent camera = shadowOf(withImage).getNextStartedActivityForResult().intent;
        // The picture is written where the intent points before the result is delivered, so the
        // screen finds a file to process.
        writePhoto(camera);
        shadowOf(withImage).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(withImage).getNextStartedActivityForResult().intent;
        writePhoto(crop);
        shadowOf(withImage).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, withImage.findViewById(R.id.ivContactAddPic).getVisibility());
        // Once a picture is attached, the preview image takes the place of the add button.
        assertEquals(View.GONE, withImage.findViewById(R.id.tvContactAddPic).getVisibility());
        type(withImage, R.id.tvContactText, "图片里的按钮点不动");
        type(withImage, R.id.etContactUs, "13800000001");
        withImage.findViewById(R.id.tv_title_right).performClick();
        await(withImage::isFinishing);
        assertTrue(sent());
    }

    @Test
    public void feedbackNeedsContent() throws Exception {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        // the contact alone is no content
        type(feedback, R.id.etContactUs, "13800000001");
        feedback.findViewById(R.id.tv_title_right).performClick();
        await(() -> "请输入反馈内容".equals(toast()));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void inviteShowsTheQrCodeOfTheReturnedUrlAndShares() throws Exception {
        ShareToFriendActivity invite = open(meTab().get(), R.id.llFgmeMyShare, ShareToFriendActivity.class);
        // The invite code text arriving shows the server's answer has been loaded into the screen.
        await(() -> text(invite, R.id.tvQRCodeText).equals("R1"));
        assertEquals("邀请好友注册，双方均可获得奖励。", text(invite, R.id.tvQRCodecontent));
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.tvQRCode)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(post("/member/friend").getJSONObject("data").getString("qrcodeurl"), decoded);

        click(invite, R.id.TvShareFriendSure);
        click(ShadowDialog.getLatestDialog(), R.id.ll_wechat);
        // Before the app is installed the share reports failure with a toast and starts nothing.
        assertEquals("WEIXIN 分享失败啦", toast());
        installWeChat();
        click(invite, R.id.TvShareFriendSure);
        click(ShadowDialog.getLatestDialog(), R.id.ll_wechat);
        Intent shared = shadowOf(invite).getNextStartedActivity();
        assertEquals("邀请好友", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the invite description, a space, then the invite URL for Android.
        assertEquals("邀请好友注册，双方均可获得奖励。 http://api.shop.example/member/friend/R1?device=android",
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void galleryPictureNotFoundIsSaid() throws Exception {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        feedback.findViewById(R.id.tvContactAddPic).performClick();
        // Source 1 is the gallery.
        choosePhotoSource(1);
        pickMissingPicture(feedback);
        assertEquals("图片没找到", toast());
        // No activity may start after a missing picture, so the cropper is never opened.
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }
}
