/*
 * Activity with no layout that asks for the runtime permissions named in its intent and forwards
 * the outcome to the PermissionManager singleton. It finishes after one result, so each request
 * lives only as long as its system dialog.
 */
package com.example.tianheng.driver.shenxing.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.example.tianheng.driver.util.PermissionManager;

public class PermissionHelpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only request on first creation, not when the activity is recreated
        if (savedInstanceState == null) {
            requestPermissions(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        requestPermissions(intent);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Intent intent) {
        String[] permissions = intent.getStringArrayExtra("permissions");
        // If the intent carries no requestCode extra, 42 is used, and the same code comes back in
        // onRequestPermissionsResult.
        int requestCode = intent.getIntExtra("requestCode", 42);
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is handed over before finish, so PermissionManager gets it even though this
        // activity closes right after.
        PermissionManager.getInstance().handleResult(requestCode, permissions, grantResults);
        finish();
    }

}
