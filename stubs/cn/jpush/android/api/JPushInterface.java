// Stand-in for the JPush SDK's JPushInterface (cn.jiguang.sdk, not served): no push server here.
// It keeps the stopped flag and the alias on the device and answers setAlias with a broadcast that
// the app's JPushMessageReceiver turns into onAliasOperatorResult.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class JPushInterface {

    public static final String ACTION_ALIAS_RESULT = "cn.jpush.android.intent.ALIAS_RESULT";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_ERROR_CODE = "errorCode";

    /** setAlias before init. */
    public static final int ERROR_NOT_INITED = 6001;
    /** setAlias while push is stopped. */
    public static final int ERROR_PUSH_STOPPED = 6002;
    /** Empty alias. */
    public static final int ERROR_INVALID_ALIAS = 6003;

    private static final String PREFS = "cn.jpush.android.stub";
    private static boolean inited;

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
        // Only sets a flag here; the SDK's init starts its push service and registers the device.
        inited = true;
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).commit();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).commit();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        int errorCode = 0;
        if (!inited) {
            errorCode = ERROR_NOT_INITED;
        } else if (isPushStopped(context)) {
            errorCode = ERROR_PUSH_STOPPED;
        } else if (alias == null || alias.isEmpty()) {
            errorCode = ERROR_INVALID_ALIAS;
        } else {
            prefs(context).edit().putString("alias", alias).commit();
        }
        Intent result = new Intent(ACTION_ALIAS_RESULT);
        result.setPackage(context.getPackageName());
        result.putExtra(EXTRA_SEQUENCE, sequence);
        result.putExtra(EXTRA_ALIAS, alias);
        result.putExtra(EXTRA_ERROR_CODE, errorCode);
        context.sendBroadcast(result);
    }

    /**
     * This and onPause do nothing here; in the SDK they feed its usage statistics.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
