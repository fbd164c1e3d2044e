/*
 * Shows a two-tab screen for a driving task: a ViewPager holding a left and a right fragment, both
 * given the same "dataBean" extra from the launching intent. Event-bus Tuples of type 1141 store
 * the current image selection for one side. onActivityResult for requests 2101 and 2102 receives
 * newly picked images. Camera results are appended to the stored list when it is non-empty;
 * otherwise only the new paths are shown. Both request codes pass their result to the left
 * fragment.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.TabPagerAdapter;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.fragment.DriveTaskLeftFragment;
import com.example.tianheng.driver.shenxing.home.fragment.DriveTaskRightFragment;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.TabLayoutUtil;
import com.example.tianheng.driver.util.Tuple;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DriveTaskActivity extends BaseActivity {
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<String> pageTitles;

    private List<Fragment> fragments;
    private DriveTaskLeftFragment leftFragment;
    private DriveTaskRightFragment rightFragment;

    private ArrayList<String> leftSelectedPaths;
    private ArrayList<String> rightSelectedPaths;


    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBar(this);
        setContentView(R.layout.layout_drivetask);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Runs after binding because it uses title, tabLayout and viewpager.
        setTranslucentWindow();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onMessageEvent(Tuple tuple) {
        super.onMessageEvent(tuple);
        switch (tuple.getType()) {
            // 已选图片列表
            case 1141:
                // The second element picks the side: 0 stores the first element as the left list,
                // 1 as the right list, and any other value is ignored.
                switch ((Integer)tuple.getSecond()){
                    case 0:
                        leftSelectedPaths = (ArrayList<String>) tuple.getFirst();
                        break;
                    case 1:
                        rightSelectedPaths = (ArrayList<String>) tuple.getFirst();
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    private void setTranslucentWindow() {
        // Both lists start empty so onActivityResult can call size() even if no 1141 event has
        // arrived.
        leftSelectedPaths = new ArrayList<>();
        rightSelectedPaths = new ArrayList<>();

        title.setText("出车任务");
        pageTitles = new ArrayList<>();
        pageTitles.add("运单执行顺序");
        pageTitles.add("运单信息");

        fragments = new ArrayList<>();
        leftFragment = new DriveTaskLeftFragment();
        rightFragment = new DriveTaskRightFragment();
        Bundle bundle = new Bundle();
        // A single Bundle is shared by both fragments, so both read the same dataBean.
        Serializable dataBean = getIntent().getSerializableExtra("dataBean");

        bundle.putSerializable("dataBean", dataBean);
        leftFragment.setArguments(bundle);
        rightFragment.setArguments(bundle);

        fragments.add(leftFragment);
        fragments.add(rightFragment);

        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, pageTitles));

        tabLayout.setupWithViewPager(viewpager);
        tabLayout.getTabAt(0).select();

        // Posted so the indicator is adjusted after the tab layout has been laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setIndicator(tabLayout, 15, 15);
            }
        });
    }

    @OnClick({R.id.toolbar_left})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2101 && null != data) {
            // "select_result" carries the picked paths; "is_camera_image" defaults to false when
            // absent.
            ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
            boolean isCameraFlag = data.getBooleanExtra("is_camera_image", false);
            if (null != leftFragment)
                if (isCameraFlag) {
                    // E.g. stored ["a","b"] plus camera ["c"] shows ["a","b","c"], and the stored
                    // list itself keeps the added path.
                    if (leftSelectedPaths.size() > 0){
                        leftSelectedPaths.addAll(selectList);
                        leftFragment.showReturnPics(leftSelectedPaths);
                    }else {
                        leftFragment.showReturnPics(selectList);
                    }
                } else {
                    leftFragment.showReturnPics(selectList);
                }
        } else if (requestCode == 2102 && null != data) {
            ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
            boolean isCameraFlag = data.getBooleanExtra("is_camera_image", false);
            if (null != leftFragment)
                if (isCameraFlag) {
                    if (rightSelectedPaths.size() > 0){
                        rightSelectedPaths.addAll(selectList);
                        leftFragment.showExceptionPics(rightSelectedPaths);
                    }else {
                        leftFragment.showExceptionPics(selectList);
                    }
                } else {
                    leftFragment.showExceptionPics(selectList);
                }
        }
    }


}
