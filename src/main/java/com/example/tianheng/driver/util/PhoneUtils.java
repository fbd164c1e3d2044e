/*
 * Validates mainland mobile numbers against one precompiled pattern.
 */
package com.example.tianheng.driver.util;

import java.util.regex.Pattern;

/**
 * Checks mainland mobile numbers: 11 digits starting with 13 to 19.
 */
public final class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneUtils() {
    }

    public static boolean isPhoneNumber(String phone) {
        // Surrounding whitespace is trimmed first, so a number padded with spaces passes. Inner
        // spaces or a +86 prefix still fail.
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }
}
