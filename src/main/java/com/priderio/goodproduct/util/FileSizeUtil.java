/*
 * Helpers for images and cache housekeeping. They map a file path to its MediaStore row, load a
 * bitmap from a Uri, and measure or empty a folder tree by recursing into each child.
 */
package com.priderio.goodproduct.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/** 图片与缓存文件工具 */
public class FileSizeUtil {

    /** 由图片文件路径查出其 MediaStore 的 content Uri，查不到返回 null */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mediaUri, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
        Uri uri = null;
        if (cursor != null) {
            // Only the first matching row is used, and the cursor is closed whether or not a row
            // was found.
            if (cursor.moveToFirst())
                uri = ContentUris.withAppendedId(mediaUri, cursor.getLong(0));
            cursor.close();
        }
        return uri;
    }

    /** 读取图片，失败返回 null */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try {
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception e) {
            MyLog.e("FILESIZEUTIL", "getBitmapFromUri " + e.getMessage());
            return null;
        }
    }

    /** 文件或文件夹（含其下所有文件）的大小，字节 */
    public static long getFileSize(File file) {
        long size = file.length();
        // For a plain file listFiles returns null, so only its length counts; a folder holding
        // files of 100 and 200 bytes adds 300 to its own length.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFileSize(f);
            }
        }
        return size;
    }

    /** 删除文件夹下的所有文件，保留文件夹本身 */
    public static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are emptied before the delete because File.delete fails on a folder
                // that is not empty.
                deleteFiles(f);
                f.delete();
            }
        }
    }

    public static void deleteFile(File file) {
        if (file.exists())
            file.delete();
    }
}
