/*
 * Shows four distance options for nearby loading and marks the one named in the "near_loading"
 * argument as selected. Tapping an option does not change the selection here; it posts a Tuple of
 * type 1140 with that distance string through EventBusUtils. This class changes the highlight only
 * in onCreateView. Each of the four select methods marks one option's label and circle as selected
 * and clears the other three.
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.Tuple;

/**
 * 拉货-附近装货
 */

public class NearbyLoadingFragment extends BaseFragment {
    @BindView(R.id.tv_distance_one)
    TextView tvDistanceOne;
    @BindView(R.id.image_circle_one)
    ImageView imageCircleOne;
    @BindView(R.id.rel_distance_one)
    RelativeLayout relDistanceOne;
    @BindView(R.id.tv_distance_two)
    TextView tvDistanceTwo;
    @BindView(R.id.image_circle_two)
    ImageView imageCircleTwo;
    @BindView(R.id.rel_distance_two)
    RelativeLayout relDistanceTwo;
    @BindView(R.id.tv_distance_three)
    TextView tvDistanceThree;
    @BindView(R.id.image_circle_three)
    ImageView imageCircleThree;
    @BindView(R.id.rel_distance_three)
    RelativeLayout relDistanceThree;
    @BindView(R.id.tv_distance_four)
    TextView tvDistanceFour;
    @BindView(R.id.image_circle_four)
    ImageView imageCircleFour;
    @BindView(R.id.rel_distance_four)
    RelativeLayout relDistanceFour;


    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, parent, savedInstanceState);
        unbinder = ButterKnife.bind(this, mView);
        // getArguments must be non-null. The value is matched against exact strings: "20" selects
        // the first option and "50", "100" and "200" the others, while null or any other value
        // makes no selection call.
        String near_loading = getArguments().getString("near_loading");
        if (near_loading != null){
            if (near_loading.equals("20")){
               // configureWindow is the handler for the "20" case and selects the first option.
               configureWindow();
            }else if (near_loading.equals("50")){
                selectDistance50();
            }else if (near_loading.equals("100")){
                selectDistance100();
            }else if (near_loading.equals("200")){
                selectDistance200();
            }
        }
        return mView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_loading;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rel_distance_one, R.id.rel_distance_two, R.id.rel_distance_three, R.id.rel_distance_four})
    public void onViewClicked(View view) {
        // Each branch posts the same event type with the distance as a string, and these strings
        // are the same ones onCreateView recognises.
        switch (view.getId()) {
            case R.id.rel_distance_one:
                //20公里
                EventBusUtils.post(new Tuple(1140, "20"));
                break;
            case R.id.rel_distance_two:
                //50公里
                EventBusUtils.post(new Tuple(1140, "50"));
                break;
            case R.id.rel_distance_three:
                //100公里
                EventBusUtils.post(new Tuple(1140, "100"));
                break;
            case R.id.rel_distance_four:
                //200公里
                EventBusUtils.post(new Tuple(1140, "200"));
                break;
        }
    }

    private void configureWindow() {
        // Label and circle are set as a pair so an option's text and indicator agree; the other
        // three methods follow the same pattern for their own option.
        tvDistanceOne.setSelected(true);
        tvDistanceTwo.setSelected(false);
        tvDistanceThree.setSelected(false);
        tvDistanceFour.setSelected(false);
        imageCircleOne.setSelected(true);
        imageCircleTwo.setSelected(false);
        imageCircleThree.setSelected(false);
        imageCircleFour.setSelected(false);
    }

    private void selectDistance50() {
        tvDistanceOne.setSelected(false);
        tvDistanceTwo.setSelected(true);
        tvDistanceThree.setSelected(false);
        tvDistanceFour.setSelected(false);
        imageCircleOne.setSelected(false);
        imageCircleTwo.setSelected(true);
        imageCircleThree.setSelected(false);
        imageCircleFour.setSelected(false);
    }

    private void selectDistance100() {
        tvDistanceOne.setSelected(false);
        tvDistanceTwo.setSelected(false);
        tvDistanceThree.setSelected(true);
        tvDistanceFour.setSelected(false);
        imageCircleOne.setSelected(false);
        imageCircleTwo.setSelected(false);
        imageCircleThree.setSelected(true);
        imageCircleFour.setSelected(false);
    }

    private void selectDistance200() {
        tvDistanceOne.setSelected(false);
        tvDistanceTwo.setSelected(false);
        tvDistanceThree.setSelected(false);
        tvDistanceFour.setSelected(true);
        imageCircleOne.setSelected(false);
        imageCircleTwo.setSelected(false);
        imageCircleThree.setSelected(false);
        imageCircleFour.setSelected(true);
    }

}
