/*
 * Lets the driver pick the kind of mutual-help post to write. Tapping the traffic accident, ask
 * for help or road conditions row opens ReleaseActivity with type 1, 2 or 3, and the back icon
 * closes the screen. This screen is not finished when the next one opens, so backing out of
 * ReleaseActivity returns here.
 */
package com.example.tianheng.driver.shenxing.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.StatusBarUtils2;

/**
 * description:互助类型选择Activity
 */
public class ReleaseTypeActivity extends BaseActivity {

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.trafficAccident)
    RelativeLayout trafficAccident;
    @BindView(R.id.askHelp)
    RelativeLayout askHelp;
    @BindView(R.id.roadConditions)
    RelativeLayout roadConditions;
    private ActivityHelper toaster;

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBar(this);
        setContentView(R.layout.layout_release_type);
    }

    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs before setupTitle, which writes to the bound title view.
        ButterKnife.bind(this);
        setupTitle();
    }

    private void setupTitle() {
        toaster = new ActivityHelper(this);
        title.setText("互助类型");
    }

    /**
     * Called through the binding class's debounced listeners; any other id does nothing.
     */
    @OnClick({R.id.toolbar_left, R.id.trafficAccident, R.id.askHelp, R.id.roadConditions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.trafficAccident:
                //类型：交通事故1/寻求帮助2/路况异常3
                ReleaseActivity.start(this, 1);
                break;
            case R.id.askHelp:
                ReleaseActivity.start(this, 2);
                break;
            case R.id.roadConditions:
                ReleaseActivity.start(this, 3);
                break;
        }
    }
}
