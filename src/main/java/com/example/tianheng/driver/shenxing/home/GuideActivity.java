/*
 * Shows the first-run guide: three images in a swipeable banner with autoplay off, and a launch
 * button that appears only on the last page. Tapping either the launch button or the exit view
 * opens the login screen, records in the "first_launch" preferences that the guide has been seen,
 * and closes the guide. onCreate runs initData, then the adapter setup, then configureBanner, so
 * the image list and the adapter both exist before data is bound.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.login.LoginActivity;
import com.example.tianheng.driver.util.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.launch)
    TextView launch;
    private List<Integer> guideImages;
    private ActivityHelper toastHelper4;

    @Override
    protected void initView() {
        // Android requires the no-title request to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_guide);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        setTranslucentWindow();
        configureBanner();
    }

    private void initData() {
        toastHelper4 = new ActivityHelper(this);
        // Pages appear in insertion order; the last entry, index 2, is the page that shows the
        // launch button.
        guideImages = new ArrayList<>();
        guideImages.add(R.mipmap.guide_one);
        guideImages.add(R.mipmap.guide_two);
        guideImages.add(R.mipmap.guide_three);
    }

    /**
     * banner设置适配器
     */
    public void setTranslucentWindow() {
        banner.setAdapter(new BGABanner.Adapter<ImageView, Integer>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Integer model, int position) {
                // Skips binding once the activity is finishing, so no views are touched during
                // teardown.
                if (GuideActivity.this.isFinishing()) return;
                itemView.setImageResource(model);
                // Example: with three images, position 2 shows the button and positions 0 and 1
                // hide it, so swiping back hides it again.
                if (position == guideImages.size() - 1) {
                    launch.setVisibility(View.VISIBLE);
                } else {
                    launch.setVisibility(View.GONE);
                }
            }

        });

    }

    /**
     * 为banner 绑定数据
     */
    private void configureBanner() {

        banner.setData(guideImages, new ArrayList<>());
        // Paging happens only by the user's swipes.
        banner.setAutoPlayAble(false);
        banner.setAllowUserScrollable(true);
    }

    @OnClick({R.id.exit, R.id.launch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit:
            case R.id.launch:

                toastHelper4.startActivity(LoginActivity.class);

                // Writing false here is what makes LaunchActivity skip the guide on later starts;
                // commit writes the value synchronously before finish.
                SharedPreferences sp = getSharedPreferences("first_launch", 0);
                sp.edit().putBoolean("first_launch_key", false).commit();
                finish();
                break;

        }
    }

    static public void start(Context context) {
        Intent LaunchIntent = new Intent(context,
                GuideActivity.class);//启动我想打开的Activity
        context.startActivity(LaunchIntent);//启动

    }

}
