/*
 * Holds a shared page size and treats a non-empty stored Authorization value as logged in.
 */
package com.priderio.goodproduct.util;

/**
 *
 * Description: Api工具<br>
 */

public class ApiTool {
    public static int page_size = 10;

    /**
     * 检测用户是否已经登录
     * @return
     */
    public static boolean isLogin(){
        return !(ShareFileUtils.getString("Authorization","").equals(""));
    }

}
