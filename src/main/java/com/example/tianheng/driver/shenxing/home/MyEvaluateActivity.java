/*
 * Two-tab screen that switches between GetEvaluateFragment (index 0) and PubEvaluateFragment
 * (index 1) inside frameLayout. onCreate places fragment 0 under tag "0". Each tab click sets
 * currentIndex, restyles the tabs and calls showFragment. showFragment adds the chosen fragment
 * under its index as a tag the first time, then shows it while hiding the other. The tag is how a
 * fragment already in the manager is recognised, so list positions and tags must stay in step.
 */
package com.example.tianheng.driver.shenxing.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.fragment.GetEvaluateFragment;
import com.example.tianheng.driver.shenxing.home.fragment.PubEvaluateFragment;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.StatusBarUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价界面
 */

public class MyEvaluateActivity extends BaseActivity {

    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.leftTv)
    TextView leftTv;
    @BindView(R.id.leftLine)
    View leftLine;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.rightLine)
    View rightLine;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Index of the tab last selected; set by the tab clicks and passed to showFragment.
     */
    private int currentIndex = 0;

    /**
     * A fragment's position in this list is both its tab index and the tag showFragment uses for
     * it.
     */
    private List<Fragment> fragments;
    //获取的评价
    private GetEvaluateFragment getFragment;
    //发表的评价
    private PubEvaluateFragment pubFragment;

    private FragmentManager fragmentManager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_evaluate);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFragments uses bound views, so title and the tab views must already be bound when
        // super.onCreate returns.
        StatusBarUtils2.setStatusBarDarkMode(this);
        initFragments();
    }


    private void initFragments() {
        title.setText("我的评价");
        fragments = new ArrayList<>();
        // Selects the left tab to match fragment 0, which is placed below.
        setTranslucentWindow();


        getFragment = new GetEvaluateFragment();
        pubFragment = new PubEvaluateFragment();
        // pubFragment is given status 1 before it is ever added to the manager.
        pubFragment.setStatus(1);
        fragments.add(getFragment);
        fragments.add(pubFragment);
        fragmentManager = getSupportFragmentManager();
        // Replacing with tag "0" means a later showFragment(0) finds it by tag and only shows it,
        // instead of adding a second copy.
        fragmentManager.beginTransaction().replace(R.id.frameLayout, fragments.get(0), "0").commit();

    }


    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.leftLinear, R.id.rightLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftLinear: {
                currentIndex = 0;
                setTranslucentWindow();

                showFragment(currentIndex);
                break;
            }
            case R.id.rightLinear: {
                currentIndex = 1;
                selectRightTab();

                showFragment(currentIndex);
                break;
            }
        }
    }

    private void showFragment(int index) {

        try {
            // Worked case: the first tap on the right tab finds no tag "1", so pubFragment is
            // added as "1"; the loop then shows index 1 and hides index 0, and later taps only
            // toggle show and hide.
            if (fragmentManager.findFragmentByTag(index + "") == null) {
                fragmentManager.beginTransaction().add(R.id.frameLayout, fragments.get(index), index + "").commit();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == index) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the left tab: the left text is marked selected with its underline shown, and the
     * right text is unselected with its underline gone.
     */
    public void setTranslucentWindow() {

        leftTv.setSelected(true);
        leftLine.setVisibility(View.VISIBLE);

        rightTv.setSelected(false);
        rightLine.setVisibility(View.GONE);

    }

    /**
     * Same as setTranslucentWindow, but for the right tab.
     */
    public void selectRightTab() {

        leftTv.setSelected(false);
        leftLine.setVisibility(View.GONE);

        rightTv.setSelected(true);
        rightLine.setVisibility(View.VISIBLE);
    }
}
