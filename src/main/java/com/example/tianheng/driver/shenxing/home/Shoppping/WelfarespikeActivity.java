/*
 * Shows a screen listing discounted goods, with an empty-state panel and a back button. onCreate
 * binds the views, creates the toast helper and presenter, sets up the list adapter and requests
 * the data. The presenter calls back into onWelfareSpikeLoaded. There a successful, non-empty
 * result replaces the list contents, an empty one shows the placeholder, and a failed or null
 * result shows a toast.
 */
package com.example.tianheng.driver.shenxing.home.Shoppping;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.WelfareSplikeAdapter;
import com.example.tianheng.driver.model.result.WelfarespikeResult;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.contract.WelfareSpikeCallbacks;
import com.example.tianheng.driver.shenxing.home.route.WelfareSpikePresenter;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.StatusBarUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own WelfareSpikeListener, so the presenter created in onCreate reports to this
 * activity.
 */
public class WelfarespikeActivity extends BaseActivity<Object> implements WelfareSpikeCallbacks.WelfareSpikeListener{
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.RecyclerView)
    RecyclerView recycleview;
    @BindView(R.id.noMessLinear)
    LinearLayout noMessLinear;
    private ActivityHelper toaster;
    private WelfareSpikePresenter presenter;
    private WelfareSplikeAdapter  adapter;
    /**
     * Always the same list instance; each load empties it and refills it before it is handed to
     * the adapter.
     */
    private List<WelfarespikeResult.WelfarespikeInfo> spikeItems = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_welfare_spike);
    }

    /**
     * Relies on adapter and toaster already existing, which onCreate ensures by creating both
     * before the load is requested.
     */
    @Override
    public void onWelfareSpikeLoaded(WelfarespikeResult result) {
           if (result != null && result.isSuccess()) {
                // A successful but empty result shows the placeholder and leaves the previous
                // items and adapter as they were.
                if (result.getData() == null || result.getData().isEmpty()) {
                    noMessLinear.setVisibility(View.VISIBLE);
                } else {
                    noMessLinear.setVisibility(View.GONE);
                    final List<WelfarespikeResult.WelfarespikeInfo>  list = result.getData();
                    // Clear then addAll keeps the one list object the adapter is given; for
                    // example, three old items followed by two new ones leave exactly two.
                    spikeItems.clear();
                    spikeItems.addAll(list);
                    adapter.setList(spikeItems);
                }
            } else { //请求失败
                if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    toaster.showToast(result.getMsg());
                } else {
                    toaster.showToast("请求失败");
                }
            }
    }

    /**
     * The order matters: views must be bound before title or recycleview are used, and the adapter
     * must exist before the load can reply.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils2.applyStatusBar(this);
        title.setText("优惠购物");
        toaster = new ActivityHelper(this);
        presenter =new WelfareSpikePresenter(this);
        // Despite the name, this only creates the adapter and attaches it with a vertical
        // LinearLayoutManager; nothing about the window changes.
        setTranslucentWindow();
        loadSpikeGoods();
    }
    private void setTranslucentWindow() {
          adapter = new WelfareSplikeAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
    }
    private void loadSpikeGoods() {
        // The guard only protects against a missing presenter; onCreate always sets it before this
        // runs.
        if (presenter != null) {
            presenter.loadWelfareSpikes();
        }
    }

    /**
     * Only the back arrow is bound to this handler, so every click closes the screen.
     */
    @OnClick(R.id.toolbar_left)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.toolbar_left:
                finish();
                break;
        }
    }
}
