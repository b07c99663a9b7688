/*
 * Hashes a string with MD5 and returns the digest as lowercase hexadecimal text.
 */
package com.priderio.goodproduct.util;

import java.security.MessageDigest;

/** md5加密 */
public class MD5 {
    public static String toMD5(String text) {
        String hashtext = "";//加密后的字符串
        try {
            MessageDigest messageDigest;
            // On any failure the stack trace is printed and hashtext keeps its initial value.
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(text.getBytes());
            byte[] digestBytes = messageDigest.digest();
            StringBuffer stringBuffer = new StringBuffer("");
            int digestByte;
            for (int i = 0; i < digestBytes.length; i++) {
                digestByte = digestBytes[i];
                // Java bytes are signed, so adding 256 maps -1 to 255 and -128 to 128, giving the
                // unsigned range 0 to 255.
                if (digestByte < 0) {
                    digestByte += 256;
                }
                // Pads single-digit values so each byte yields two characters, for example 10
                // becomes 0a, making the 16-byte digest 32 characters long.
                if (digestByte < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(digestByte));
            }
            hashtext = stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hashtext;
    }

    public static void main(String[] args) {
        MD5.toMD5("123456");
    }
}
