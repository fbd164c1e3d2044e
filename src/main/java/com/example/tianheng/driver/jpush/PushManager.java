/*
 * Wraps the JPush SDK for starting it, stopping it and binding an alias, with a timed retry loop
 * when binding fails. setAlias resumes a stopped service and sends the alias request; the SDK
 * reports the outcome to MyJPushResult, which forwards it to onAliasResult. A failure there posts
 * a delayed handler message, and the handler sends the alias request again using the stored
 * deviceid. failCount is shared across these calls and goes back to zero on any success.
 */
package com.example.tianheng.driver.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.util.LogUtils;
import com.example.tianheng.driver.util.SpUtils;

public class PushManager {
    /**
     * Created lazily in getInstance; the lock covers both the null check and the construction, so
     * two threads cannot each build one.
     */
    private static PushManager instance;
    private Context context = SxApp.getInstance();

    public static PushManager getInstance() {
        synchronized (PushManager.class) {
            if (null == instance) {
                instance = new PushManager();
            }
        }
        return instance;
    }

    public void initPush(boolean debug) {
        JPushInterface.setDebugMode(debug);
        JPushInterface.init(context);
    }

    /***
     * 停止极光推送
     */
    public void stopPush() {

        LogUtils.debug("stopJPush: --------------");

        if (!JPushInterface.isPushStopped(context)) {
            JPushInterface.stopPush(context);
        }
        LogUtils.debug("stopJPush:" + JPushInterface.isPushStopped(context));

    }

    public void setAlias(String alias) {
        LogUtils.debug("setAlias: " + alias);
        if (TextUtils.isEmpty(alias)) {
            LogUtils.debug("alias为空");
            return;
        }
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
        LogUtils.debug("setAlias:hasStoped -----" + JPushInterface.isPushStopped(context));
        // The sequence is fixed at 1; onAliasResult reads it back only for logging.
        JPushInterface.setAlias(context, 1, alias);
    }

    private int failCount = 0;

    public void onAliasResult(JPushMessage jPushMessage) {

        int sequence = jPushMessage.getSequence();
        String alias = jPushMessage.getAlias();

        if (jPushMessage.getErrorCode() == 0) {
            failCount = 0;
            LogUtils.debug("action - modify alias Success,sequence:" + sequence + ",alias:" + alias + ",native:" + getDeviceId());

        } else {
            LogUtils.debug("Failed to  alias, errorCode:" + jPushMessage.getErrorCode());
            // Worked count: the 1st through 10th consecutive failures each schedule a retry, the
            // 11th does not, and any success resets the count to 0. Retries send the stored
            // deviceid, not the alias first passed to setAlias.
            failCount++;
            // 失败后3秒重试，最多10次
            if (failCount <= 10) {
                Message message = handler.obtainMessage();
                message.obj = getDeviceId();
                // 1001 is the code the handler switches on; any other code is only logged.
                message.what = 1001;
                handler.sendMessageDelayed(message, 3 * 1000);
            }
        }

    }

    /**
     * Built with no Looper argument, so it binds to the thread that first calls getInstance; that
     * thread must have a Looper, and delayed retries run on it.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String deviceId = (String) msg.obj;

            switch (msg.what) {
                case 1001:
                    JPushInterface.setAlias(context, 1, deviceId);
                    break;
                default:
                    LogUtils.debug("Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Returns an empty string when no deviceid has been saved.
     */
    private String getDeviceId() {
        return SpUtils.getStringOrDefault(context, "deviceid", "");
    }


}
