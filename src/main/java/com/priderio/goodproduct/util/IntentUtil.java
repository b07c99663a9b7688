/*
 * Builds a chooser that offers gallery pickers plus a camera capture, and remembers in a static
 * field where the camera should write its photo.
 */
package com.priderio.goodproduct.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/** 网页选图：相册或拍照 */
public class IntentUtil {
    private static Uri imageUri;

    /** 相册选择，附带拍照；拍照的图片存到 getImageUri() */
    public static Intent createImageChooserIntent(Context context, String title) {
        // Every call picks a new file and overwrites imageUri, so getImageUri refers to the latest
        // chooser only, and it is null before the first call.
        imageUri = Uri.fromFile(new File(context.getExternalCacheDir(), Tools.getPhotoFileName()));
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        Intent chooser = Intent.createChooser(pick, title);
        // The camera is added as an extra initial entry beside the picker apps.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        return chooser;
    }

    public static Uri getImageUri() {
        return imageUri;
    }
}
