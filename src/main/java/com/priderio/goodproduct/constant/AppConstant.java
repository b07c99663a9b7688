/*
 * Holds the app id and the request-signing secret as mutable statics, plus a standalone main that
 * parses a sample error reply.
 */
package com.priderio.goodproduct.constant;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class AppConstant {
    //appId
    public static String  APPID = "YOUR_APP_ID";
    //商户应用密钥 (签名sign需要使用)
    public static String  APP_SECRET = "YOUR_APP_SECRET";


    public static void main(String[] args) {
        String jsonStr = "{\n" +
                "    \"data\": 1468993603787,\n" +
                "    \"code\": 100010104,\n" +
                "    \"msg\": \"timestamp过期\"\n" +
                "}";

        Gson gson = new Gson();
        // Gson reads the numeric data and code values as their digit text, so every map value is a
        // String.
        Map<String, String> map = gson.fromJson(jsonStr, new TypeToken<Map<String, String>>() {
        }.getType());
        System.out.println(map);
    }
}
