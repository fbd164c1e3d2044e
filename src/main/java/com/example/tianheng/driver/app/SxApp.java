/*
 * Application class that starts the app's libraries and shared services when the process starts.
 * onCreate first stores the instance, then sets up configuration, Fresco image loading, face
 * detection, push, the Easemob IM client, Umeng analytics and the greenDAO database. It finally
 * schedules a repeating alarm for LocationService and starts location tracking. The greenDAO
 * session built here is handed out through getDaoSession, and attachBaseContext installs MultiDex
 * before any of this runs.
 */
package com.example.tianheng.driver.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.example.tianheng.driver.greendao.DaoMaster;
import com.example.tianheng.driver.greendao.DaoSession;
import com.example.tianheng.driver.jpush.PushManager;
import com.example.tianheng.driver.service.LocationService;
import com.example.tianheng.driver.util.ConfigInitializer;
import com.example.tianheng.driver.util.LocationHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.voice.DemoApplication;
import com.hyphenate.easeui.widget.DemoHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

public class SxApp extends DemoApplication {

    private static SxApp instance;

    /**
     * Static state shared for face liveness checks; it is not filled in by this class.
     */
    public static List<LivenessTypeEnum> livenessTypes = new ArrayList<>();

    public static boolean faceSdkReady = false;

    //greendao数据库参数
    private DaoMaster.DaoOpenHelper daoOpenHelper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase database;

    private EaseUI easeUI;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any setup step, so getInstance already returns this application while
        // the steps below run, including the DemoHelper call that receives it.
        instance = this;
        ConfigInitializer.init(this);
        Fresco.initialize(this);
        initFace();
        PushManager.getInstance().initPush(true);
        initEasemob();
        initUmeng();
        initGreenDao();
        startLocationAlarm();
        LocationHelper.getInstance().initLocation();
    }

    private void initFace() {
        FaceManager.getInstance().init(this);
    }

    private void initEasemob() {
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        // 初始化IM SDK
        EMClient.getInstance().init(this, options);
        easeUI = EaseUI.getInstance();
        easeUI.init(this, options);
        EMClient.getInstance().setDebugMode(true);
        DemoHelper.getInstance().init(instance);
        // Session management starts only in the main process, since onCreate also runs in any
        // other process of the app.
        if (EaseUI.getInstance().isMainProcess(this)) {
            ImSessionManager.getInstance().init(this);
        }
    }

    public void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.setLogEnabled(true);
    }

    private void initGreenDao() {
        //创建数据库driveSx-db
        daoOpenHelper = new DaoMaster.DaoOpenHelper(this, "driveSx-db", null);
        // Opening the writable database here creates or upgrades it at start-up. The single
        // session made from it is shared through getDaoSession, which returns null until onCreate
        // has reached this step.
        database = daoOpenHelper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static SxApp getInstance() {
        return instance;
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    public void startLocationAlarm() {
        AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(this, LocationService.class);
        PendingIntent pi = PendingIntent.getService(this,0,i,0);
        // The same service intent, request code and flags yield a matching PendingIntent each
        // time, so this cancel removes any alarm from an earlier call and repeated calls keep a
        // single schedule.
        am.cancel(pi);
        //开启闹钟，每15秒启动一次
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 15000L,pi);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load.
        super.attachBaseContext(base);
        //multiDex分包
        MultiDex.install(this);
    }

}
