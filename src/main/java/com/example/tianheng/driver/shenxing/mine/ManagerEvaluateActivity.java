/*
 * Shows an evaluation-management screen with two tabs, "待评价" and "已评价". Each tab is backed by its
 * own ManagerEvaluateFragment whose "position" argument is its tab index, 0 or 1. The pager
 * adapter receives the fragments and titles as parallel lists, and the tab layout mirrors the
 * pager. The toolbar-left click closes the screen.
 */
package com.example.tianheng.driver.shenxing.mine;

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
import com.example.tianheng.driver.shenxing.mine.fragment.ManagerEvaluateFragment;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class ManagerEvaluateActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title)
    TextImageView title;
    private List<String> titles;
    private List<Fragment> fragments;
    private ManagerEvaluateFragment evaluateFragment;



    @Override
    protected void initView() {
        StatusBarUtils2.setTranslucentWindow(this);
        setContentView(R.layout.activity_manager_evaluate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout set by initView to be in place by this point. setupTabs uses
        // the bound views, so it must come after the bind.
        ButterKnife.bind(ManagerEvaluateActivity.this);
        setupTabs();
    }

    private void setupTabs() {
        title.setText("评价管理");
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // This local array shadows the title view field, which is why the heading text is set
        // above it.
        String[] title = {"待评价", "已评价"};
        for (int i = 0; i < title.length; i++) {
            titles.add(title[i]);
        }
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            // The field is overwritten on each pass and ends up holding the position-1 fragment.
            evaluateFragment = new ManagerEvaluateFragment();
            evaluateFragment.setArguments(bundle);

            fragments.add(evaluateFragment);
        }
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewpager);
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        tabAt.select();
        // Posted so it runs after the tab layout has been laid out. The null check covers the
        // field being cleared before the runnable runs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if(tabLayout!=null)
                    TabLayoutUtil.setIndicator(tabLayout, 15, 15);
            }
        });

    }



    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }

}
