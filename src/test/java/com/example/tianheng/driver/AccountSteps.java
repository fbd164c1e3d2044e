/*
 * Test helpers that set up a signed-in account and make images for the camera and album flows.
 * signIn must run before a screen opens, because it writes the token, the phone setting and the
 * user row that the screen reads. It relies on Store already holding a user for that phone.
 */
package com.example.tianheng.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.util.SpUtils;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;


import server.Store;

/** What a signed-in phone holds before a screen opens, and the pictures its camera takes. */
final class AccountSteps {

    private AccountSteps() {
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, then the looper runs what it posted (ButterKnife takes the next tap only after). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As a login leaves it: the token, the phone and the user's row. */
    static void signIn(String phone) {
        SxApp app = SxApp.getInstance();
        // commit, not apply, so the write has finished before the test continues.
        app.getSharedPreferences("token", 0).edit().putString("x-auth-token", Store.get().newToken(phone)).commit();
        SpUtils.putString(app, "phone", phone);
        JsonObject u = Store.get().user(phone);
        UserInfoBean row = new UserInfoBean();
        // Fails if Store's user object has no idcardseqno.
        row.setIdcardseqno(u.get("idcardseqno").getAsLong());
        row.setUseraccount(phone);
        // Clearing first leaves exactly one user row, the signed-in one.
        app.getDaoSession().getUserInfoBeanDao().deleteAll();
        app.getDaoSession().getUserInfoBeanDao().insert(row);
    }

    /** The photo stored in the phone's pictures, as the album hands it over. */
    static Uri photoFile(Context context) {
        // Written to the app's external files directory, replacing the file from any earlier call.
        File file = new File(context.getExternalFilesDir(null), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo());
        } catch (IOException e) {
            // A write failure stops the test with an unchecked error.
            throw new IllegalStateException(e);
        }
        return Uri.fromFile(file);
    }

    /** A landscape JPEG, as the ID card camera delivers it. */
    static byte[] photo() {
        // 640 by 400, so wider than tall, filled with one colour and then compressed as JPEG at
        // quality 80.
        Bitmap b = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 220, 240));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
