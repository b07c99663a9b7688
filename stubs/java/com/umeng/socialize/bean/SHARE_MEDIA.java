// Stand-in for the Umeng social SDK (com.umeng.socialize), not the real library: the share and login platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only five of the Umeng SDK's many platforms.
     */
    SINA, WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
