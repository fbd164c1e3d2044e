/*
 * Shows a four-tab pager of evaluation lists, each tab backed by its own PubEvaluateFragment, plus
 * a header of three star bars, a percentage and a review count. onCreateView binds the views,
 * copies the header views into static fields and then builds the pager. The static updateStats
 * lets code that holds no reference to the fragment push summary numbers into whichever header was
 * created last. onDestroyView clears those static fields only if they still point into this
 * instance's view.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.TabPagerAdapter;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.util.TabLayoutUtil;
import com.example.tianheng.driver.view.starFocusableBar;

import java.util.ArrayList;
import java.util.List;

public class GetEvaluateFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so onDestroyView
     * relies on onCreateView having run first.
     */
    Unbinder unbinder2;


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * These views are static so that the static updateStats can reach them. They hold the views of
     * whichever instance ran onCreateView last and are cleared when that view is destroyed;
     * updateStats does nothing while they are unset.
     */
    static  starFocusableBar starBarOne;
    static starFocusableBar starBarTwo;
    static starFocusableBar starBarThree;
    static TextView commentStar;
    static TextView commentNumber;
    private PubEvaluateFragment pubEvaluateFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_getevaluate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder2 = ButterKnife.bind(this, view);
        // All five static views are assigned together here, so each new instance's onCreateView
        // replaces the references left by any earlier instance.
        starBarOne= view.findViewById(R.id.starBarOne);
        starBarTwo= view.findViewById(R.id.starBarTwo);
        starBarThree= view.findViewById(R.id.starBarThree);
        commentStar= view.findViewById(R.id.commentStar);
        commentNumber= view.findViewById(R.id.commentNumber);
        configureWindow();
        return view;
    }

    /**
     * Only starBarOne is checked because all five views are set and cleared as a group. A null
     * commentPercent is shown as "0%", and countNumber is joined to the label suffix, so 12 gives
     * "12条评价".
     */
    public   static void  updateStats( float starOne, float starTwo, float starThree,int countNumber,String commentPercent){
        if (starBarOne == null) {
            return;
        }
        starBarOne.setStarMark(starOne);
        starBarTwo.setStarMark(starTwo);
        starBarThree.setStarMark(starThree);
        commentStar.setText(commentPercent==null?"0%":commentPercent);
        commentNumber.setText(countNumber+"条评价");


    }

    /**
     * Needs viewpager and tabLayout to be bound already, which is why onCreateView calls it after
     * ButterKnife.bind.
     */
    private void configureWindow() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("好评");
        titles.add("中评");
        titles.add("差评");

        // Each of the four titles gets a new page whose only difference is its "position" argument
        // (0 to 3), and every page gets status 0; after the loop, pubEvaluateFragment holds the
        // last page.
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            pubEvaluateFragment = new PubEvaluateFragment();
            pubEvaluateFragment.setStatus(0);
            pubEvaluateFragment.setArguments(bundle);
            fragments.add(pubEvaluateFragment);

        }
        viewpager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewpager);
        // getTabAt(0) is non-null here because setupWithViewPager has just made one tab per title.
        tabLayout.getTabAt(0).select();
        // Posting defers the indicator change until the tabs have been laid out; the null check
        // covers a view that was unbound before the post ran.
        tabLayout.post(new Runnable() {

            @Override

            public void run() {

                //在回调里面执行


                if (null != tabLayout) {

                    TabLayoutUtil.setIndicator(tabLayout, 15, 15);

                }

            }

        });


    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // Compares by identity against this instance's view, so if another instance has since
        // replaced the static fields, its references are kept.
        if (root != null && starBarOne == root.findViewById(R.id.starBarOne)) {
            starBarOne = null;
            starBarTwo = null;
            starBarThree = null;
            commentStar = null;
            commentNumber = null;
        }
        // getView is read before super.onDestroyView, and the bindings are released only after it.
        super.onDestroyView();
        unbinder2.unbind();
    }


}
