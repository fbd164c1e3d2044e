/*
 * Full-screen transparent dialog that shows area-picking pages in tabs. onCreate applies the
 * dialog style. onCreateView reads the "index" argument to choose the pages and titles, wires a
 * TabLayout to a ViewPager, and dismisses the dialog when lin_empty is tapped. onActivityCreated
 * then removes the title bar and stretches the window with no dimming. Butter Knife binds the
 * views in onCreateView, and onDestroyView releases them.
 */
package com.example.tianheng.driver.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.TabPagerAdapter;
import com.example.tianheng.driver.shenxing.home.GoodsFragment.NearbyLoadingFragment;
import com.example.tianheng.driver.shenxing.home.GoodsFragment.OutAndObjectiveFragment;
import com.example.tianheng.driver.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

//区域窗口
public class AreaDialog extends DialogFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    //碎片集合
    private List<Fragment> fragList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.lin_empty)
    LinearLayout linEmpty;
    private int index = 0;
    private  int tag=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogstyle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // The title feature must be requested before super.onActivityCreated, which sets the
        // dialog's content; requesting it afterwards throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // 透明背景
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        getScreenHeight(getActivity());
        getStatusBarHeight(getContext());
        // Fills the whole screen; with dimAmount set to 0 below, nothing is darkened behind the
        // transparent background.
        window.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // 设置昏暗度
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0f; //黑暗度
        window.setAttributes(lp);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_area, container);

        unbinder = ButterKnife.bind(this, view);


        // The caller must supply arguments with a non-null "index"; only "0" is tested, and any
        // other value takes the single-page branch.
        Bundle bundle =getArguments();
         String index=bundle.getString("index");
        String near_loading=bundle.getString("near_loading");
        // For "0" there are two pages, titled "附近装货" and then "出发地"; otherwise there is one page,
        // titled "目的地". Both branches add as many titles as pages.
        if(index.equals("0")){
            titleList.add("附近装货");
            Bundle args = new Bundle();
            args.putString("near_loading", near_loading);
            NearbyLoadingFragment nearbyLoadingFragment = new NearbyLoadingFragment();
            nearbyLoadingFragment.setArguments(args);
            //附近装货页面
            fragList.add(nearbyLoadingFragment);
            //出发和目的地
            fragList.add(new OutAndObjectiveFragment());
        }else{
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            //出发和目的地
            fragList.add(new OutAndObjectiveFragment());

        }
        String title=index.equals("0")?"出发地":"目的地";
        titleList.add(title);

        // The child fragment manager ties the pages' lifecycle to this dialog.
        viewpager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragList,titleList));

        tabLayout.setupWithViewPager(viewpager);
        // Selects the first tab: the nearby-loading page for "0", and the only page otherwise.
        tabLayout.getTabAt(0).select();

        // Posted so the indicator margins are applied after the tabs have been laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setIndicatorMargin(tabLayout, 20, 20);
            }
        });
        linEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        return view;
    }




    /**
     * 获取屏幕的高度
     */

    // 获取屏幕高度
    private static int getScreenHeight(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    // 获取通知栏高度
    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status bar dimension and returns 0 when that resource id is not
        // found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the Butter Knife fields so the dialog holds no views after its view is destroyed.
        unbinder.unbind();
    }



}
