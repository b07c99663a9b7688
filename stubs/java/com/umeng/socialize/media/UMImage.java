// Stand-in for the Umeng social SDK (com.umeng.socialize), not the real library: a share thumbnail by url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
        // A text share carries no image, so the url is not kept.
    }
}
