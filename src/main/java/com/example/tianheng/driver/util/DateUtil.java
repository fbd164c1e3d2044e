/*
 * Converts between Date and text in the Chinese locale, returning null or "" instead of throwing
 * for missing or unparsable input.
 */
package com.example.tianheng.driver.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The text read with the pattern, or null when it does not match.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            // A new formatter per call avoids sharing a SimpleDateFormat, which is not
            // thread-safe. parse reads from the start and ignores trailing text, so text that only
            // begins with a match still gives a Date.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm"; "" for null.
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
