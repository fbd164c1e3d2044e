/*
 * Connects NearbyLoadingFragment to its inflated layout. The constructor looks up twelve views by
 * ID inside the given root view, stores them in the target's fields, and sends clicks on the four
 * distance containers to target.onViewClicked. unbind undoes all of this and must run only once,
 * after the views are no longer in use. The target field doubles as the "still bound" flag, so a
 * second unbind throws. The four container views are also kept in this object, so their listeners
 * can be removed even after the target's fields are nulled.
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;

/**
 * @describe 由ButterKnife自动生成的ViewBinding类，用于绑定NearbyLoadingFragment及其布局视图
 */
public class NearbyLoadingFragment_ViewBinding<T extends NearbyLoadingFragment> implements Unbinder {
    /** 绑定的target目标对象 */
    protected T target;

    /**
     * Kept apart from target.relDistanceOne and its siblings because unbind nulls those fields
     * first and still needs these references to detach the click listeners.
     */
    private View relDistanceOneView;
    private View relDistanceTwoView;
    private View relDistanceThreeView;
    private View relDistanceFourView;

    /**
     * @describe 构造函数：初始化所有带@BindView注解的视图和点击事件
     * @param target UI绑定的目标对象
     * @param view source 用于查找子视图的根视图
     */
    @UiThread
    public NearbyLoadingFragment_ViewBinding(T target, View view) {
        // Stored so unbind can reach the same fragment; unbind sets it back to null to mark the
        // bindings as cleared.
        this.target = target;

        // 绑定image_circle_one：距离圆圈1的图标
        target.imageCircleOne = Utils.findRequiredViewAsType(view, R.id.image_circle_one, "field 'imageCircleOne'", ImageView.class);
        // 绑定rel_distance_one：距离选项1的容器，设置点击事件
        View relDistanceOneView = Utils.findRequiredView(view, R.id.rel_distance_one, "field 'relDistanceOne' and method 'onViewClicked'");
        // findRequiredView fails with the quoted description if the ID is missing from the layout,
        // and castView fails if the view is not a RelativeLayout, so a layout mismatch shows up at
        // bind time rather than as a later null field.
        target.relDistanceOne = Utils.castView(relDistanceOneView, R.id.rel_distance_one, "field 'relDistanceOne'", RelativeLayout.class);
        this.relDistanceOneView = relDistanceOneView;
        // ButterKnife's debouncing listener filters rapid repeat taps. All four containers share
        // onViewClicked, so that method has to tell them apart by the clicked view's ID.
        relDistanceOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // 绑定image_circle_two：距离圆圈2的图标
        target.imageCircleTwo = Utils.findRequiredViewAsType(view, R.id.image_circle_two, "field 'imageCircleTwo'", ImageView.class);
        // 绑定rel_distance_two：距离选项2的容器，设置点击事件
        View relDistanceTwoView = Utils.findRequiredView(view, R.id.rel_distance_two, "field 'relDistanceTwo' and method 'onViewClicked'");
        target.relDistanceTwo = Utils.castView(relDistanceTwoView, R.id.rel_distance_two, "field 'relDistanceTwo'", RelativeLayout.class);
        this.relDistanceTwoView = relDistanceTwoView;
        relDistanceTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // 绑定image_circle_three：距离圆圈3的图标
        target.imageCircleThree = Utils.findRequiredViewAsType(view, R.id.image_circle_three, "field 'imageCircleThree'", ImageView.class);
        // 绑定rel_distance_three：距离选项3的容器，设置点击事件
        View relDistanceThreeView = Utils.findRequiredView(view, R.id.rel_distance_three, "field 'relDistanceThree' and method 'onViewClicked'");
        target.relDistanceThree = Utils.castView(relDistanceThreeView, R.id.rel_distance_three, "field 'relDistanceThree'", RelativeLayout.class);
        this.relDistanceThreeView = relDistanceThreeView;
        relDistanceThreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // 绑定image_circle_four：距离圆圈4的图标
        target.imageCircleFour = Utils.findRequiredViewAsType(view, R.id.image_circle_four, "field 'imageCircleFour'", ImageView.class);
        // 绑定rel_distance_four：距离选项4的容器，设置点击事件
        View relDistanceFourView = Utils.findRequiredView(view, R.id.rel_distance_four, "field 'relDistanceFour' and method 'onViewClicked'");
        target.relDistanceFour = Utils.castView(relDistanceFourView, R.id.rel_distance_four, "field 'relDistanceFour'", RelativeLayout.class);
        this.relDistanceFourView = relDistanceFourView;
        relDistanceFourView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 绑定tv_distance_one：距离选项1的文字
        target.tvDistanceOne = Utils.findRequiredViewAsType(view, R.id.tv_distance_one, "field 'tvDistanceOne'", TextView.class);
        // 绑定tv_distance_two：距离选项2的文字
        target.tvDistanceTwo = Utils.findRequiredViewAsType(view, R.id.tv_distance_two, "field 'tvDistanceTwo'", TextView.class);
        // 绑定tv_distance_three：距离选项3的文字
        target.tvDistanceThree = Utils.findRequiredViewAsType(view, R.id.tv_distance_three, "field 'tvDistanceThree'", TextView.class);
        // 绑定tv_distance_four：距离选项4的文字
        target.tvDistanceFour = Utils.findRequiredViewAsType(view, R.id.tv_distance_four, "field 'tvDistanceFour'", TextView.class);
    }

    /**
     * @describe 解绑方法：清空所有视图引用和点击事件
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call fails loudly instead of
        // passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // 置空所有视图引用
        target.imageCircleOne = null;
        // Nulling the fields lets the fragment outlive its destroyed view without keeping the old
        // view tree reachable through these fields.
        target.relDistanceOne = null;
        target.imageCircleTwo = null;
        target.relDistanceTwo = null;
        target.imageCircleThree = null;
        target.relDistanceThree = null;
        target.imageCircleFour = null;
        target.relDistanceFour = null;
        target.tvDistanceOne = null;
        target.tvDistanceTwo = null;
        target.tvDistanceThree = null;
        target.tvDistanceFour = null;

        // 解除所有点击事件绑定
        this.relDistanceOneView.setOnClickListener(null);
        // Each listener is removed before its view reference is dropped, because after the
        // reference is dropped this object has no other handle to that view.
        this.relDistanceOneView = null;
        this.relDistanceTwoView.setOnClickListener(null);
        this.relDistanceTwoView = null;
        this.relDistanceThreeView.setOnClickListener(null);
        this.relDistanceThreeView = null;
        this.relDistanceFourView.setOnClickListener(null);
        this.relDistanceFourView = null;

        // 置空target引用
        this.target = null;
    }
}
