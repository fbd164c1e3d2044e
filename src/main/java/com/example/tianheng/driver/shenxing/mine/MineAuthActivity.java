/*
 * Shows a two-tab screen of authentication results. The tabs are fragments in one container,
 * switched by hiding and showing them instead of replacing them. setTranslucentWindow builds the
 * fragment list once, reusing any fragments the FragmentManager restored under tags "0" and "1".
 * showFragment adds a fragment the first time it is needed, then shows that one and hides the
 * rest. The two tab TextViews mirror the visible fragment through their selected state, which both
 * the click handler and the event-bus handler keep in step. Activity results are passed on to the
 * fragment tagged "0".
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.fragment.RealNameFragment;
import com.example.tianheng.driver.shenxing.mine.fragment.VehicleAuthFragment;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.Tuple;

import java.util.ArrayList;
import java.util.List;

public class MineAuthActivity extends BaseActivity {
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_company_info)
    TextView tvCompanyInfo;
    @BindView(R.id.container)
    FrameLayout container;
    private FragmentManager fragmentManager;
    /**
     * A fragment's index in this list is also its tag (0 is "0", 1 is "1"), so showFragment,
     * onActivityResult and the restore lookup all depend on this order.
     */
    private List<Fragment> fragments;
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;

    @Override
    protected void initView() {
        setContentView(R.layout.layout_mine_auth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils2.setStatusBar(this);
        // The title is set only after bind, because title stays null until ButterKnife fills it.
        title.setText("\u67e5\u770b\u8ba4\u8bc1\u7ed3\u679c");
        setTranslucentWindow();

    }

    @Override
    public void onMessageEvent(Tuple message) {
        super.onMessageEvent(message);
        // Type 1137 selects the second tab exactly as a tap on tv_company_info does; every other
        // type is ignored here once the base class has handled it.
        switch (message.getType()) {
            // switch to the vehicle authentication page
            case 1137:
                tvRealName.setSelected(false);
                tvCompanyInfo.setSelected(true);
                showFragment(1);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment tagged "0", the first tab, receives the result; nothing started by the
        // second tab gets a result forwarded from here.
        Fragment fragment = fragmentManager.findFragmentByTag("0");
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    private void setTranslucentWindow() {
        fragments = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager already holds the old fragments
        // under their tags, and reusing them keeps a second copy from being added to the
        // container.
        Fragment restoredRealName = fragmentManager.findFragmentByTag("0");
        Fragment restoredVehicle = fragmentManager.findFragmentByTag("1");
        fragments.add(restoredRealName != null ? restoredRealName : new RealNameFragment());
        fragments.add(restoredVehicle != null ? restoredVehicle : new VehicleAuthFragment());
        // Calling 1 and then 0 adds both fragments to the container up front, and the second call
        // leaves tab 0 visible and tab 1 hidden, matching the selected states set below.
        showFragment(1);
        showFragment(0);
        tvRealName.setSelected(true);
        tvCompanyInfo.setSelected(false);

    }

    @OnClick({R.id.toolbar_left, R.id.tv_company_info, R.id.tv_real_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_real_name:
                tvRealName.setSelected(true);
                tvCompanyInfo.setSelected(false);
                showFragment(0);
                break;
            case R.id.tv_company_info:
                tvRealName.setSelected(false);
                tvCompanyInfo.setSelected(true);
                showFragment(1);
                break;
        }
    }

    private void showFragment(int position) {
        try {
            // The tag is the position as a string, so position 1 looks up "1"; the add runs only
            // when no fragment has that tag yet.
            if (fragmentManager.findFragmentByTag(position + "") == null) {
                fragmentManager.beginTransaction()
                        .add(R.id.container, fragments.get(position), position + "")
                        .commit();

            }
            // A separate transaction sets visibility for every fragment in the list: with position
            // 0, fragments[0] is shown and fragments[1] is hidden.
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); ++i) {
                if (i == position) {
                    beginTransaction.show(fragments.get(i));

                } else {
                    beginTransaction.hide(fragments.get(i));

                }
            }
            beginTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
