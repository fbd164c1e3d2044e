/*
 * Hashes text with MD5 over its UTF-8 bytes and returns the 16-byte digest as 32 lower-case hex
 * characters. Each byte is written high nibble first.
 */
package com.example.tianheng.driver.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Passwords leave the phone only as their MD5 hash (32 lower-case hex digits).
 */
public final class EncryptUtil {

    private EncryptUtil() {
    }

    public static String encrypt(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask after the shift drops the sign bits that a negative byte brings. So the
                // byte 0xA3 yields forDigit(10), which is 'a', then forDigit(3), which is '3'.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
