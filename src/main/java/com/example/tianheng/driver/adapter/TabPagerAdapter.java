/*
 * Works like a plain fragment pager, but getPageTitle gives each tab its label from titles, using
 * the same index as fragments.
 */
package com.example.tianheng.driver.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a title each, for a ViewPager joined to a TabLayout.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles give a null title rather than an exception. With three fragments and two
        // titles, position 2 returns null.
        if (titles == null || position >= titles.size()) {
            return null;
        }
        return titles.get(position);
    }
}
