/*
 * Builds notifications and, on Android O and later, the channel they are posted to.
 * buildNotification returns a Notification.Builder that the caller still has to build and post. It
 * registers its channel through getNotificationManager, which fetches the system
 * NotificationManager once and caches it in this instance.
 */
package com.example.tianheng.driver.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.example.tianheng.driver.R;

public class NotificationHelper {
    private NotificationManager notificationManager;
    public String channelId = "0xx001";
    public String channelName = "shipper_notification";

    public NotificationManager getNotificationManager(Context activity){
        if (null == notificationManager){
            notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public Notification.Builder buildNotification(Context activity, String title, String content){
        // Auto-cancel removes the notification when it is tapped; the lights blink red, 3000 ms on
        // and 3000 ms off.
        Notification.Builder mBuilder = new Notification.Builder(activity)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLights(Color.RED, 3000, 3000);

        // From O on, a notification needs a valid channel to be shown, so the builder gets the
        // channel id and the channel is created on every call. Re-creating an existing id keeps
        // the importance and other settings it was first created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            mBuilder.setChannelId(channelId);
            NotificationChannel notificationChannel = new
                    NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setBypassDnd(true);
            notificationChannel.canBypassDnd();//可否绕过，请勿打扰模式

            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            notificationChannel.shouldShowLights();
            notificationChannel.enableLights(true);

            notificationChannel.canShowBadge();//桌面launcher消息角标
            notificationChannel.enableVibration(true);
            notificationChannel.getAudioAttributes();//获取系统通知响铃声音配置
            notificationChannel.getGroup();//获取通知渠道组

            getNotificationManager(activity).createNotificationChannel(notificationChannel);
        }
        return mBuilder;
    }
}
