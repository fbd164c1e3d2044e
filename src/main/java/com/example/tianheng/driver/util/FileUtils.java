/*
 * Turns a Uri into a local File and handles small file tasks in the app's private storage. For
 * file: URIs, getFileFromUri looks the decoded path up in the MediaStore image table. For content:
 * URIs, it copies the data through copyUriToFile and copyStream into the files directory, under
 * the name getFileName takes from the Uri's path. readFile and deleteFile work on files by name in
 * the app's private files directory.
 */
package com.example.tianheng.driver.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Returns null for schemes other than file and content, and for a content Uri whose path
     * yields no file name.
     */
    public static File getFileFromUri(Uri uri, Context context) {
        File file = null;
        String path;
        if ("file".equals(uri.getScheme())) {
            path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=?")
                        .append(")");

                // Looks for image rows whose DATA column equals the decoded path. If several rows
                // match, the loop leaves path set to the last row's DATA; with no match the loop
                // never runs and path stays the decoded one.
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA}, buff.toString(), new String[]{path}, null);

                int index = 0;
                int dataIdx = 0;
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    path = cur.getString(dataIdx);
                    cur.moveToNext();
                }
                cur.close();
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                file = new File(path);
            }
        } else if ("content".equals(uri.getScheme())) {
            File filesDir = context.getFilesDir();
            String fileName = FileUtils.getFileName(uri);
            if (!TextUtils.isEmpty(fileName)) {
                // An existing file with the same name in the files directory is overwritten. The
                // File is returned even when the copy failed, because copyUriToFile only prints
                // errors.
                file = new File(filesDir + File.separator + fileName);
                FileUtils.copyUriToFile(context, uri, file);
            }
        }
        return file;
    }

    public static void copyUriToFile(Context context, Uri uri, File file) {
        try {
            //将uri转换为流
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // openInputStream may return null; in that case the target file is never created.
            if (inputStream == null) {
                return;
            }
            //复制流
            OutputStream outputStream = new FileOutputStream(file);
            copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in 2048-byte chunks and returns the total number of bytes copied; a 5000-byte input
     * is read as 2048, 2048 and 904 bytes and returns 5000. Both streams, including the ones
     * passed in, are closed whether the copy finishes or fails, and errors while closing are
     * ignored.
     */
    public static int copyStream(InputStream in, OutputStream out) throws Exception, IOException {
        int bytesCopied = 0;
        byte[] buffer = new byte[2048];
        BufferedInputStream bin = new BufferedInputStream(in, 2048);
        BufferedOutputStream bout = new BufferedOutputStream(out, 2048);
        try {
            int bytesRead = 0;
            while ((bytesRead = bin.read(buffer, 0, 2048)) != -1) {
                bout.write(buffer, 0, bytesRead);
                bytesCopied += bytesRead;
            }
            bout.flush();
        } finally {
            try {
                bout.close();
            } catch (IOException e) {
            }
            try {
                bin.close();
            } catch (IOException e) {
            }
        }
        return bytesCopied;
    }

    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String path = uri.getPath();
        String fileName = null;
        // Takes the text after the last slash. A path of /external/images/12.jpg gives 12.jpg, a
        // path ending in a slash gives an empty string, and a path with no slash gives null.
        int i = path.lastIndexOf('/');
        if (i != -1) {
            fileName = path.substring(i + 1);
        }
        return fileName;
    }

    public static String readFile(Context context, String filename) {
        try{
            FileInputStream in = context.openFileInput(filename);
            byte[] data = new byte[1024];
            int len;
            ByteArrayOutputStream sb = new ByteArrayOutputStream();
            // Reads the whole file in 1024-byte chunks and decodes it with the platform default
            // charset; any failure, such as a missing file, returns null.
            while ((len = in.read(data)) > 0) {
                sb.write(data, 0, len);
            }
            in.close();
            return new String(sb.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void deleteFile(Context context, String filename) {
        // The boolean result of Context.deleteFile is dropped, so callers cannot tell whether a
        // file was removed.
        context.deleteFile(filename);
    }
}
