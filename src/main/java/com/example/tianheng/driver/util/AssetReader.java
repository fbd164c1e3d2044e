/*
 * Reads a file from the app's assets into one String.
 */
package com.example.tianheng.driver.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

    /**
     * The whole asset as UTF-8 text, or "" when it cannot be read.
     */
    public static String readAsset(String fileName, Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 8 KB chunks until read returns -1, so assets of any length are read whole.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.error("readAsset " + fileName + ": " + e);
            // An empty asset also yields "", so a caller cannot tell it apart from a read failure.
            return "";
        } finally {
            // The stream is closed on every path. A failure to close is dropped, since by then the
            // text has been read or the error logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
