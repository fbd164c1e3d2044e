/*
 * Builds the orders tab as a ViewPager of OrderListFragment pages, with a TabLayout above it. The
 * titles list sets the page count: one page is made per title, in order. Each page's index goes
 * into its arguments as "position", so 进行中 gets 0 and 已完成 gets 1.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.TabPagerAdapter;
import com.example.tianheng.driver.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders tab of the main screen: one OrderListFragment per status tab, each given its tab
 * index as "position" (0 running, 1 finished).
 */
public class OrderFragment extends BaseFragment<Object> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Adding a title adds a page whose position is the new index; for example, a third title
        // would get 2.
        List<String> titles = new ArrayList<>();
        titles.add("进行中");
        titles.add("已完成");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            OrderListFragment fragment = new OrderListFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        ViewPager pager = (ViewPager) view.findViewById(R.id.order_pager);
        // The child fragment manager is used because the pages live inside this fragment.
        // setupWithViewPager then builds one tab per page, labelled from the adapter's page
        // titles.
        pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, titles));
        ((TabLayout) view.findViewById(R.id.order_tabs)).setupWithViewPager(pager);
        return view;
    }
}
