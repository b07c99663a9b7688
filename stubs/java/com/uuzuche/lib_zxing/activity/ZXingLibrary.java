// Stand-in for lib_zxing (com.uuzuche.lib_zxing), not the real library.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
        // The real library keeps the screen size here for its scanner screen; the stand-in has no
        // scanner and CodeUtils.createImage needs nothing from it.
    }
}
