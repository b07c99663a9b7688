/*
 * Holds one shared folder path, computed once from external storage when the class first loads.
 */
package com.priderio.goodproduct.util;

import android.os.Environment;

public class Constans {
    // 拍照、裁剪图片的存放目录（以 / 结尾，后接文件名）
    public static final String MENGMENGCHICKFILEPATH = Environment.getExternalStorageDirectory().getPath() + "/goodproduct/";
}
