/*
 * Hosts a three-step authentication flow (driver, portrait, car) as fragments in a view pager, and
 * moves between the steps only in response to bus events. onCreate reads the launch type, fills
 * the pager and starts at step 0, while onMessageEvent switches pages and updates the step icons
 * and label colours. The toolbar action offers to skip the flow through a confirmation dialog. The
 * launch type decides whether confirming also opens the main screen before this screen closes.
 */
package com.example.tianheng.driver.shenxing.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.PublicAdapter;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.MainActivity;
import com.example.tianheng.driver.shenxing.register.fragment.CarFragment;
import com.example.tianheng.driver.shenxing.register.fragment.DriverFragment;
import com.example.tianheng.driver.shenxing.register.fragment.PortraitFragment;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.CustomScrollViewPager;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.Tuple;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationActivity extends BaseActivity<Object> {

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.viewpager)
    CustomScrollViewPager viewpager;
    @BindView(R.id.tv_tile_next)
    TextImageView tvTileNext;
    @BindView(R.id.image_auth_one)
    ImageView imageAuthOne;
    @BindView(R.id.image_auth_two)
    ImageView imageAuthTwo;
    @BindView(R.id.image_auth_three)
    ImageView imageAuthThree;
    @BindView(R.id.tv_auth_driver)
    TextView tvAuthDriver;
    @BindView(R.id.tv_auth_protrait)
    TextView tvAuthProtrait;
    @BindView(R.id.tv_auth_car)
    TextView tvAuthCar;
    /**
     * The order of the pages here fixes the indexes that onMessageEvent uses: 0 is driver, 1 is
     * portrait and 2 is car.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ActivityHelper helper;
    /**
     * Caller tag taken from the launch intent; only the value "BindPhoneActivity" changes what a
     * confirmed skip does.
     */
    private String type;

    /**
     * Launches this screen with s stored under the extra key "type", which onCreate reads back;
     * for example, passing "BindPhoneActivity" makes a confirmed skip open MainActivity.
     */
    public static void start(Context context,String s) {
        Intent intent = new Intent();
        intent.setClass(context, AuthenticationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type",s);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.layout_authentication_info);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBar(this);
        title.setText("认证信息");
        // Hides the title icon and shows the toolbar action that opens the skip dialog.
        title.setIconVisible(false);
        tvTileNext.setVisibility(View.VISIBLE);
        helper = new ActivityHelper(this);
        // This must be set before any skip confirmation, because onConfirm compares this value.
        type = getIntent().getExtras().getString("type");
        initViewPager();
    }

    @Override
    public boolean isEventBusEnabled() {
        // Enables event delivery for this screen; the step changes below depend on receiving the
        // 1110 and 1114 tuples.
        return true;
    }

    @Override
    public void onMessageEvent(Tuple tuple) {
        super.onMessageEvent(tuple);
        // Other event types go only to the superclass and leave the pager and step indicators
        // unchanged.
        int eventType = tuple.getType();
        // 1110: driver step done, show the portrait step
        if (eventType == 1110) {
            viewpager.setCurrentItem(1);
            // Step one is marked already_chosen, step two is highlighted as current and step three
            // is reset to its default; the labels mirror this with color_select_yellow for done,
            // color_text_bule for current and color_text_gray for pending.
            imageAuthOne.setImageResource(R.mipmap.already_chosen);
            imageAuthTwo.setImageResource(R.mipmap.two_select);
            imageAuthThree.setImageResource(R.mipmap.three_default);
            tvAuthDriver.setTextColor(getResources().getColor(R.color.color_select_yellow));
            tvAuthProtrait.setTextColor(getResources().getColor(R.color.color_text_bule));
            tvAuthCar.setTextColor(getResources().getColor(R.color.color_text_gray));
        // 1114: portrait step done, show the car step
        } else if (eventType == 1114) {
            viewpager.setCurrentItem(2);
            // Both earlier steps now show already_chosen; each branch sets all three icons and
            // labels rather than only the one that changed, so the indicator is right whatever
            // state came before.
            imageAuthOne.setImageResource(R.mipmap.already_chosen);
            imageAuthTwo.setImageResource(R.mipmap.already_chosen);
            imageAuthThree.setImageResource(R.mipmap.three_select);
            tvAuthDriver.setTextColor(getResources().getColor(R.color.color_select_yellow));
            tvAuthProtrait.setTextColor(getResources().getColor(R.color.color_select_yellow));
            tvAuthCar.setTextColor(getResources().getColor(R.color.color_text_bule));
        }
    }

    private void initViewPager() {
        fragments.add(new DriverFragment());
        fragments.add(new PortraitFragment());
        fragments.add(new CarFragment());
        // PublicAdapter receives this same list, so the order in which fragments are added is the
        // page order.
        PublicAdapter adapter = new PublicAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // Opens on the driver step.
        viewpager.setCurrentItem(0);
    }

    @OnClick({R.id.toolbar_left, R.id.tv_tile_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_tile_next:
                showSkipDialog();
                break;
        }
    }

    /**
     * Only onConfirm is handled here; nothing else is done if the dialog is left any other way.
     */
    private void showSkipDialog() {
        final Dialogs.ConfirmDialog dialog = new Dialogs.ConfirmDialog(this);
        dialog.setTitleText("认证信息将不会保存,是否确认跳过?");
        dialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Only a launch tagged "BindPhoneActivity" opens MainActivity before finishing;
                // for any other caller, finish simply returns to the previous screen.
                if (type.equals("BindPhoneActivity")){
                    MainActivity.start(AuthenticationActivity.this);
                }
                // The dialog is dismissed before finish so it is not left attached to a finishing
                // activity.
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
