/*
 * Chooses how a local file is exposed to other apps, depending on the running Android version.
 */
package com.example.tianheng.driver.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileUriUtils {

    /**
     * A uri another app may open: from Android N through the app's FileProvider (authority
     * package name + ".fileprovider"), before that the plain file uri.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (file == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The provider must be declared in the manifest under exactly this authority. The file
            // must also lie under a path listed in the provider's configuration, or FileProvider
            // rejects it with IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
