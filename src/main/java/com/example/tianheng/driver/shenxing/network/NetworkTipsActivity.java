/*
 * Shows a static network tips screen whose only actions close it: the toolbar back icon and the
 * system back key both call finish.
 */
package com.example.tianheng.driver.shenxing.network;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.util.StatusBarUtils2;

public class NetworkTipsActivity extends BaseActivity{

    @Override
    protected void initView() {
        setContentView(R.layout.activity_network_tips);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling is applied right after the base onCreate and before the click handler
        // is wired.
        StatusBarUtils2.setStatusBar(this);
        findViewById(R.id.toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Overridden to call finish directly instead of deferring to the superclass back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
