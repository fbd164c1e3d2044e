/*
 * Receives JPush alias-operation callbacks, logs the error code and hands the result to the
 * PushManager singleton, which retries on failure, before running the SDK's default handling.
 */
package com.example.tianheng.driver.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.example.tianheng.driver.util.LogUtils;

public class MyJPushResult extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.debug(jPushMessage.getErrorCode() + "");
        PushManager.getInstance().onAliasResult(jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
