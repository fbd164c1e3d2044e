/*
 * Chooses the app's first screen. The "first_launch_key" flag in the "first_launch" preferences
 * defaults to true, so every start goes to the guide until GuideActivity writes false. After that,
 * the splash layout shows for 600 ms, then the stored UserInfoBean table decides the next screen:
 * MainActivity when any row exists, LoginActivity when none does. On both paths this activity
 * finishes after starting the next screen.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.login.LoginActivity;

import java.util.List;

public class LaunchActivity extends BaseActivity {

    /**
     * Only window flags are set here; the layout is set in onCreate, and only on the path that
     * skips the guide.
     */
    @Override
    protected void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("first_launch", 0);
        boolean isFirstLaunch = sp.getBoolean("first_launch_key", true);
        if (isFirstLaunch) {

            GuideActivity.start(this);
            finish();
        } else {
            setContentView(R.layout.layout_launch);
            // The Handler is created on the thread running onCreate, so the delayed check and the
            // navigation run there too.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<UserInfoBean> infoLists = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll();
                    if (infoLists != null && !infoLists.isEmpty()) {
                        startActivity(new Intent(LaunchActivity.this, MainActivity.class));

                    } else {
                        startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
                    }
                    finish();
                }
            }, 600);
        }
    }
}
