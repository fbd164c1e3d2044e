/*
 * Helpers for emptiness tests, comma lists, and turning stored picture names into a full address
 * or a Uri. formatImageUrl, toImageUrl, buildImageUrl and splitToList are plain aliases. toUri
 * builds on formatUrl, and toImageUri goes through toUri.
 */
package com.example.tianheng.driver.util;

import android.net.Uri;

import com.example.tianheng.driver.model.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers: emptiness, comma lists, and the address of a picture the server stores (a bare
 * stored name gets api.IP_ADDRESS_ICON in front; a full address or a local path stays as it is).
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** "a,b,c" as [a, b, c]; blank parts are left out. */
    public static List<String> split(String text) {
        List<String> parts = new ArrayList<>();
        if (text == null) {
            return parts;
        }
        for (String part : text.split(",")) {
            // Each part is trimmed both before the test and before it is added, so "a, ,b " gives
            // [a, b].
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    public static List<String> splitToList(String text) {
        return split(text);
    }

    public static String join(List<String> parts, char separator) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                // The separator goes only between parts; a null or empty list gives "".
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /** The full address of a stored picture. */
    public static String formatUrl(String path) {
        if (isEmpty(path)) {
            return "";
        }
        // A scheme marker anywhere, or a leading slash, means the path is already complete. Only a
        // bare name gets the prefix, so "a.jpg" becomes api.IP_ADDRESS_ICON followed by "a.jpg".
        if (path.contains("://") || path.startsWith("/")) {
            return path;
        }
        return api.IP_ADDRESS_ICON + path;
    }

    public static String formatImageUrl(String path) {
        return formatUrl(path);
    }

    public static String toImageUrl(String path) {
        return formatUrl(path);
    }

    public static String buildImageUrl(String path) {
        return formatUrl(path);
    }

    public static Uri toImageUri(String path) {
        return toUri(path);
    }

    /** The picture's Uri: a local path as a file Uri, anything else by its full address. */
    public static Uri toUri(String path) {
        if (isEmpty(path)) {
            // Empty or null input gives Uri.EMPTY, never null.
            return Uri.EMPTY;
        }
        // A leading slash is read as a local file, so the path becomes a file Uri instead of going
        // through formatUrl.
        if (path.startsWith("/")) {
            return Uri.fromFile(new java.io.File(path));
        }
        return Uri.parse(formatUrl(path));
    }
}
