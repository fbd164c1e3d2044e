/*
 * Decodes bitmaps from bytes and writes bitmaps out to JPEG temporary files, logging and returning
 * null when writing fails.
 */
package com.example.tianheng.driver.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static Bitmap decodeBitmap(byte[] data) {
        // BitmapFactory gives null when the bytes are not a decodable image; a null array throws
        // before any decoding starts.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Writes the bitmap as a JPEG into a new file in the temporary directory (the app's cache on a
     * device). Returns null when it cannot be written.
     */
    public static File saveToTempFile(Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            File file = File.createTempFile("img_", ".jpg");
            out = new FileOutputStream(file);
            // Quality 100 keeps the most detail at the largest file size. The finally block closes
            // the stream on both success and failure.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            LogUtils.error("saveToTempFile: " + e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
