/*
 * Wraps one ProgressDialog per helper instance. show creates the dialog unless it is already up;
 * dismiss closes it and forgets it, so the next show builds a fresh one.
 */
package com.example.tianheng.driver.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog per screen: showing again while it is up does nothing.
 */
public class ProgressDialogHelper {

    private ProgressDialog dialog;

    public static ProgressDialogHelper newInstance() {
        return new ProgressDialogHelper();
    }

    public void showProgress(Context context) {
        show(context, false);
    }

    public void showCancelableProgress(Context context) {
        show(context, true);
    }

    private void show(Context context, boolean cancelable) {
        if (context == null) {
            return;
        }
        // No dialog is created for an activity that is already finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // While the dialog is showing, only its cancelable flag is updated. A later
        // showCancelableProgress therefore makes the visible dialog cancelable, and the message
        // stays as it was.
        if (dialog != null && dialog.isShowing()) {
            dialog.setCancelable(cancelable);
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was already closed, for example cancelled with
        // the back key, so show never reuses an old dialog.
        dialog = null;
    }
}
