/*
 * Keeps one process-wide manager that checks permissions and runs the action at once when all are
 * held. Otherwise it parks the action under a fresh request code and starts PermissionHelpActivity
 * with the missing permissions and that code. The answer must come back to handleResult with the
 * same code. handleResult removes the parked action and either runs it or shows a denial toast
 * through the stored application context. request and requestPermissions are identical entry
 * points.
 */
package com.example.tianheng.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.widget.Toast;

import com.example.tianheng.driver.shenxing.common.PermissionHelpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an action once its permissions are held. Missing ones are asked for through
 * PermissionHelpActivity, which hands the answer back to handleResult.
 */
public class PermissionManager {

    private static PermissionManager instance;

    /**
     * Actions waiting for an answer, keyed by request code. An entry lives until handleResult sees
     * that code.
     */
    private final SparseArray<Runnable> pending = new SparseArray<>();
    private Context appContext;
    /**
     * Each request takes the next code, counting up from 100, so several open requests never share
     * a key.
     */
    private int nextRequestCode = 100;

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public static void request(Activity activity, String[] permissions, Runnable granted) {
        getInstance().ask(activity, permissions, granted);
    }

    public static void requestPermissions(Activity activity, String[] permissions, Runnable granted) {
        getInstance().ask(activity, permissions, granted);
    }

    private void ask(Activity activity, String[] permissions, Runnable granted) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (granted != null) {
                granted.run();
            }
            return;
        }
        int requestCode = nextRequestCode++;
        pending.put(requestCode, granted);
        // The application context is kept rather than the activity, so the toast in handleResult
        // can still be shown after the asking screen is gone.
        appContext = activity.getApplicationContext();
        Intent intent = new Intent(activity, PermissionHelpActivity.class);
        intent.putExtra("permissions", missing.toArray(new String[0]));
        intent.putExtra("requestCode", requestCode);
        activity.startActivity(intent);
    }

    public void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        // An unknown or already handled code finds no action, so only the toast path can follow
        // for it.
        Runnable granted = pending.get(requestCode);
        pending.remove(requestCode);
        // A null or empty result array counts as denied, as does any single non-granted entry. An
        // interrupted request, which reports empty arrays, therefore toasts instead of running the
        // action.
        boolean allGranted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
        }
        if (allGranted) {
            if (granted != null) {
                granted.run();
            }
        } else if (appContext != null) {
            Toast.makeText(appContext, "权限被拒绝,无法使用该功能", Toast.LENGTH_SHORT).show();
        }
    }
}
