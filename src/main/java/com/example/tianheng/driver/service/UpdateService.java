/*
 * Downloads an APK from the URL in the start intent, shows progress in a custom notification,
 * checks that the file carries the same signatures as the running app, and then opens the system
 * installer. onStartCommand prepares the target file and the notification, then runs downloadFile
 * on a new thread. That thread reports the outcome to handler, with message 3 for success and 1
 * for failure. The handler runs on the thread that constructed the service; it updates the
 * notification and, on success, calls installApk. The notification objects are shared by the
 * worker's progress updates and the handler, so showDownloadNotification has to run before either
 * of them touches those objects.
 */
package com.example.tianheng.driver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.util.StatusBarUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

/**
 * @类描述:下载APK服务
 */
public class UpdateService extends Service {
    private NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews notificationView;
    private File apkFile;
    private String apkUrl;

    /**
     * Byte offset for a ranged request; downloadFile sends a RANGE header only when this is above
     * zero.
     */
    int downloadOffset = 0;
    /**
     * Running total across every downloadFile call on this instance; downloadFile returns it, and
     * it is the numerator of the progress percentage.
     */
    long downloadedBytes = 0;
    /**
     * Value of the response's Content-Length header; it is -1 when the server does not send one.
     */
    int contentLength = 0;
    private String apkFileName = "";
    private String downloadDir = "";
    /**
     * Fixed id used by every notify call, so each update replaces the same notification.
     */
    private int notificationId = 164438;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //获取apk下载地址
        apkUrl = intent != null ? intent.getStringExtra("apkUrl") : null;

        // A null intent does nothing. A non-null intent without a URL still shows the
        // notification, so the handler's failure case has views to update.
        if (intent != null && apkUrl != null && !TextUtils.isEmpty(apkUrl)) {
            try {
                //下载目录
                downloadDir = StatusBarUtils2.getStorageDir(UpdateService.this) + "/downloads/";
                //获取apk文件名,此处直接从url中截取
                apkFileName = apkUrl.substring(apkUrl.lastIndexOf("/") + 1,
                        apkUrl.length());

                if (apkFileName == null || TextUtils.isEmpty(apkFileName) || !apkFileName.contains(".apk")) {
                    apkFileName = getPackageName() + ".apk";
                }

                //获取apk文件对象
                apkFile = new File(downloadDir);
                //如果此apk文件所在目录不存在,则重新创建
                if (!apkFile.exists()) {
                    // mkdir creates only the last path segment, so the parent storage directory
                    // must already exist.
                    apkFile.mkdir();
                }

                //获取apk文件
                apkFile = new File(apkFile, apkFileName);
                //如果此apk文件不存在,则重新创建
                if (!apkFile.exists()) {
                    // An existing file is kept at this point; downloadFile opens it without
                    // append, so its old contents are overwritten.
                    apkFile.createNewFile();
                }
                //显示下载通知
                showDownloadNotification();
                //显示下载提示信息
                Toast.makeText(getApplicationContext(), "开始下载", Toast.LENGTH_SHORT).show();
                //开始下载apk
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long downloadSize = downloadFile(apkUrl, apkFile);
                            // Success needs both a positive byte count and matching signatures.
                            // Any exception on this worker thread is reported as a failure through
                            // the same message 1.
                            if (downloadSize > 0 && hasSameSignature(apkFile)) {
                                //发送下载成功的消息
                                handler.sendEmptyMessage(3);
                            } else {
                                //发送下载失败的消息
                                handler.sendEmptyMessage(1);
                            }
                        } catch (Exception ex) {
                            //发送下载失败的消息
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).start();
            } catch (IOException e) {
                // A setup failure here is only printed: no notification is shown and no download
                // starts.
                e.printStackTrace();
            }
        } else if (intent != null) {
            showDownloadNotification();
            handler.sendEmptyMessage(1);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 校验apk签名与当前应用一致
     */
    private boolean hasSameSignature(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo selfInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (selfInfo.signatures == null || selfInfo.signatures.length == 0) {
                return false;
            }
            // The signatures are compared as sets, so order and duplicates do not matter. However,
            // the archive and the installed app must carry exactly the same set.
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(selfInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public long downloadFile(String strPath, File savedFile) throws Exception {

        HttpURLConnection httpConn = null;
        FileOutputStream fos = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(strPath);
            httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setRequestProperty("User-Agent", "PacificHttpClient");
            //断点续传
            if (downloadOffset > 0) {
                // Requests the bytes from downloadOffset onward; the file below is still opened
                // without append.
                httpConn.setRequestProperty("RANGE", "bytes=" + downloadOffset + "-");
            }
            httpConn.setConnectTimeout(10000);
            httpConn.setReadTimeout(20000);
            // Reading the length opens the connection; the value is -1 when the header is absent.
            contentLength = httpConn.getContentLength(); // 获取到文件的大小
            // Only 404 is rejected here. Other status codes fall through to getInputStream, which
            // throws an IOException for error statuses.
            if (httpConn.getResponseCode() == 404) {
                throw new Exception("fail!");
            }

            inputStream = httpConn.getInputStream();
            boolean append = false;
            fos = new FileOutputStream(savedFile, append);
            byte[] buffer = new byte[4096];
            int len = 0;
            long readTime = System.currentTimeMillis();
            while ((len = inputStream.read(buffer)) > 0) {
                fos.write(buffer, 0, len);

                downloadedBytes += len;
                // Progress is pushed at most about once a second to limit notification updates.
                // For example, 3,000,000 of 12,000,000 bytes gives (3,000,000*100)/12,000,000 =
                // 25. The long product avoids int overflow on large files.
                if (System.currentTimeMillis() - readTime > 1000) {
                    updateProgress((int) ((downloadedBytes * 100) / contentLength), 100);
                    readTime = System.currentTimeMillis();
                }
            }

            // The caller treats any positive total as a completed download.
            return downloadedBytes;
        } finally {
            // This cleanup runs both on success and on exceptions, including the 404 throw.
            if (httpConn != null) {
                httpConn.disconnect();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }


    /**
     * 显示下载进度通知
     */
    private void showDownloadNotification() {

        //适配8.0 需要先创建渠道CHANNEL
        if (Build.VERSION.SDK_INT >= 26) {
            //步骤一：创建通知渠道
            createNotificationChannel();
        }

        // Uses the same id as the channel created above; below API 26 the older constructor is
        // used and no channel is needed.
        if (Build.VERSION.SDK_INT >= 26) {
            notification = new Notification.Builder(this, "com.example.tianheng.driver")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker("安装包正在下载...")
                    .setWhen(System.currentTimeMillis())
                    .build();
        } else {
            notification = new Notification(R.drawable.ic_launcher, "安装包正在下载...", System.currentTimeMillis());
        }

        notificationView = new RemoteViews(getPackageName(), R.layout.download_notification);
        notificationView.setProgressBar(R.id.updateProgress, 100, 0, false);
        notification.contentView = notificationView;
        // Makes the notification go away when the user taps it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        getNotificationManager().notify(notificationId, notification);

    }

    /**
     * 更新下载进度
     */
    private void updateProgress(long progress, long total) {
        // Runs on the worker thread during the download and on the handler's thread at success. It
        // reuses the single RemoteViews, so earlier view changes are kept. It uses the
        // notificationManager field directly, and that field is set only once
        // getNotificationManager has run.
        notificationView.setProgressBar(R.id.updateProgress, (int) total, (int) progress, false);
        notification.contentView = notificationView;
        notificationManager.notify(notificationId, notification);
    }

    private NotificationManager getNotificationManager() {
        // Fetched lazily, once. updateProgress and handler read the field directly and rely on
        // this having run first.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * 新渠道通知（适配8.0）
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        //<!--Android 8.0需要配置，否则通知无效-->
        int importance = NotificationManager.IMPORTANCE_DEFAULT; //这里的IMPORTANCE_DEFAULT就是通知默认重要程度
        String appGroupId = "com.example.tianheng.driver"; //渠道id
        String channelName = "神行镖侠"; // 这里会是通知的名字
        NotificationChannel mChannel = new NotificationChannel(appGroupId, channelName, importance);
        mChannel.enableLights(true);
        mChannel.enableVibration(true);
        mChannel.setLightColor(Color.GREEN);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // The id must match the one passed to Notification.Builder in showDownloadNotification;
        // otherwise the notification is not shown on API 26 and above.
        getNotificationManager().createNotificationChannel(mChannel);
    }

    //刷新Handler
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cases 1 and 2 both show the failure text. Case 3 forces the bar to full, swaps it
            // for the completion text and opens the installer.
            switch (msg.what) {
                case 1:
                    //下载失败
                    notificationView.setViewVisibility(R.id.updateProgress, View.GONE);
                    notificationView.setViewVisibility(R.id.updateFinish, View.VISIBLE);
                    notificationView.setTextViewText(R.id.updateFinish, "下载失败");
                    notificationManager.notify(notificationId, notification);
                    break;
                case 2:
                    //下载失败
                    notificationView.setViewVisibility(R.id.updateProgress, View.GONE);
                    notificationView.setViewVisibility(R.id.updateFinish, View.VISIBLE);
                    notificationView.setTextViewText(R.id.updateFinish, "下载失败");
                    notificationManager.notify(notificationId, notification);
                    break;
                case 3:
                    //下载成功
                    updateProgress(100, 100);
                    notificationView.setViewVisibility(R.id.updateProgress, View.GONE);
                    notificationView.setViewVisibility(R.id.updateFinish, View.VISIBLE);
                    notificationView.setTextViewText(R.id.updateFinish, "下载完成");
                    notificationManager.notify(notificationId, notification);
                    //下载完成时,自动安装
                    installApk(UpdateService.this, apkFile);
                    break;
                default:
                    break;
            }
            onDestroy();
        }
    };

    /**
     * 安装apk
     */
    private void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 a file Uri cannot be handed to another app. The file is therefore shared
            // through the FileProvider, whose authority is the package name plus ".fileprovider",
            // and the installer is granted read permission. NEW_TASK is needed because the context
            // is a Service, not an Activity.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
