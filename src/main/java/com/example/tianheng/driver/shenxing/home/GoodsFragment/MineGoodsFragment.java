/*
 * Shows the driver's saved routes as a pull-to-refresh list, lets the driver switch to an edit
 * mode to delete routes, and opens screens for adding or viewing a route. onCreateView binds the
 * views, reads the phone number stored under "phone" and builds OffLinePresenter with this
 * fragment as its listener. configureWindow then sets up the adapter and starts the first load.
 * The presenter answers through onLoaded for list loads and onLoadedWithPosition for deletions,
 * and an event of type 1129 triggers a reload. mineGoodsData is the one list shared by the
 * adapter, the item click handler and the ten-route limit, and the nested holder's mode decides
 * whether rows show a delete button.
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.RouteBean;
import com.example.tianheng.driver.shenxing.home.AddRouteActivity;
import com.example.tianheng.driver.shenxing.home.GoodsFragment.callbacks.RouteCallbacks;
import com.example.tianheng.driver.shenxing.home.GoodsFragment.presenters.OffLinePresenter;
import com.example.tianheng.driver.shenxing.home.MineGoodsDetailActivity;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.view.PullToRefreshBase;
import com.example.tianheng.driver.view.PullToRefreshRecyclerView;
import com.example.tianheng.driver.view.StatefulLayout;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MineGoodsFragment extends BaseFragment<Object> implements RouteCallbacks.RouteListener {
    @BindView(R.id.rel_edit_mine_goods)
    RelativeLayout relEditMineGoods;
    @BindView(R.id.tv_edit_mine_goods)
    TextView tvEditMineGoods;
    @BindView(R.id.pull_to_mine_goods)
    PullToRefreshRecyclerView pullToMineGoods;
    @BindView(R.id.sf_mine_goods)
    StatefulLayout sfMineGoods;
    @BindView(R.id.rel_add_line)
    RelativeLayout relAddLine;
    Unbinder unbinder;

    private OffLinePresenter overLoadPresenter;
    private ActivityHelper messageHelper;
    /**
     * Rows on screen. Every load clears it before refilling, and positions taken from the adapter
     * are used as indexes into it.
     */
    private List<RouteBean.DataBean> mineGoodsData = new ArrayList<>();
    /**
     * Read once in onCreateView and sent with every load and delete request.
     */
    private String phoneNumber;
    private MineGoodsItemHolder mineGoodsItemHoler;
    private BaseItemAdapter baseItemAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, parent, savedInstanceState);
        unbinder = ButterKnife.bind(this,mView);
        messageHelper = new ActivityHelper(getBaseActivity());
        // Selected means not editing: a click on this bar while it is selected switches the rows
        // to delete mode.
        relEditMineGoods.setSelected(true);
        phoneNumber = SpUtils.getString(getBaseActivity(),"phone");
        // Must exist before configureWindow runs, because configureWindow issues the first load
        // through it.
        overLoadPresenter = new OffLinePresenter(this);
        configureWindow();
        return mView;
    }

    @Override
    public void onMessageEvent(Tuple tuple) {
        super.onMessageEvent(tuple);
        // Only events of type 1129 are handled here; everything else is left to the base class.
        if (tuple.getType() == 1129) {
            //数据刷新
            showLoading();
            overLoadPresenter.loadOffLine(phoneNumber);
        }

    }

    @Override
    public void onLoaded(RouteBean routeBean) {
        // The list is cleared and handed to the adapter before the result is checked, so a null or
        // failed response leaves the list empty and shows a toast.
        pullToMineGoods.onRefreshComplete();
        mineGoodsData.clear();
        baseItemAdapter.a((ArrayList) mineGoodsData);
        hideLoading();
        if (routeBean != null){
            String msg = routeBean.getMsg();
            if (routeBean.getCode() == 200) {
                List<RouteBean.DataBean> data = routeBean.getData();
                // A successful but empty result shows the empty state. Otherwise the new rows are
                // copied in and the list is passed to the adapter again.
                if (data.isEmpty()) {
                    sfMineGoods.showEmpty();
                    sfMineGoods.showOrHideContent(useStateView());
                } else {
                    sfMineGoods.showContent();
                    mineGoodsData.addAll(data);
                    baseItemAdapter.a((ArrayList) mineGoodsData);
                }
            } else {
                messageHelper.showToast(msg);
            }
        } else {
            messageHelper.showToast("数据异常,请重试!");
        }
    }

    @Override
    public void onLoadedWithPosition(RouteBean deleteLine,int position){
        // A null result is ignored without a toast. On code 200 the adapter receives the position,
        // and the state view switches on whether mineGoodsData is empty. Any other code only shows
        // the server message.
        if (deleteLine != null) {
            String msg = deleteLine.getMsg();
            int code = deleteLine.getCode();
            if (code == 200) {
                //删除成功
                baseItemAdapter.a(position);
                if (mineGoodsData != null && mineGoodsData.size() <= 0){
                    sfMineGoods.showEmpty();
                    sfMineGoods.showOrHideContent(useStateView());
                }else {
                    sfMineGoods.showContent();
                }
                messageHelper.showToast(msg);
                return;
            }else {
                messageHelper.showToast(msg);
            }
        }
    }

    private void configureWindow() {
        baseItemAdapter = new BaseItemAdapter();
        mineGoodsItemHoler = new MineGoodsItemHolder(getBaseActivity());
        baseItemAdapter.a(RouteBean.DataBean.class, mineGoodsItemHoler);
        // BOTH enables pulling down and pulling up. The two handlers below do the same full
        // reload, so pulling up fetches the whole list again rather than a further page.
        pullToMineGoods.setMode(PullToRefreshBase.Mode.BOTH);
        pullToMineGoods.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mineGoodsData.clear();
                baseItemAdapter.a((ArrayList) mineGoodsData);
                overLoadPresenter.loadOffLine(phoneNumber);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mineGoodsData.clear();
                baseItemAdapter.a((ArrayList) mineGoodsData);
                overLoadPresenter.loadOffLine(phoneNumber);
            }
        });
        RecyclerView recyclerView = pullToMineGoods.getRefreshableView();
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(linearlayoutmanager);
        recyclerView.setNestedScrollingEnabled(false);
        baseItemAdapter.a((ArrayList) mineGoodsData);
        recyclerView.setAdapter(baseItemAdapter);
        // The first load starts here with the loading indicator shown; onLoaded hides it.
        showLoading();
        overLoadPresenter.loadOffLine(phoneNumber);
        baseItemAdapter.setOnItemClickListener(new com.freelib.multiitem.b.b_2() {
            @Override
            public void a(BaseViewHolder baseViewHolder) {
                // The value from the holder is used as an index into mineGoodsData, so the list
                // must stay in step with the adapter's rows. The tapped route travels in the
                // intent under the key "dataBean".
                int position = baseViewHolder.a();
                RouteBean.DataBean dataBean = mineGoodsData.get(position);
                Intent intent = new Intent(getBaseActivity(),MineGoodsDetailActivity.class);
                intent.putExtra("dataBean",dataBean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_goods;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only once onCreateView has run; unbinding nulls the bound views and
        // detaches their click listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.rel_edit_mine_goods, R.id.rel_add_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_edit_mine_goods:
                //编辑
                if (relEditMineGoods.isSelected()) {
                    mineGoodsItemHoler.setMode(2);
                    baseItemAdapter.notifyDataSetChanged();
                    tvEditMineGoods.setText("取消编辑");
                    relEditMineGoods.setSelected(false);
                } else {
                    mineGoodsItemHoler.setMode(1);
                    baseItemAdapter.notifyDataSetChanged();
                    tvEditMineGoods.setText("编辑");
                    relEditMineGoods.setSelected(true);
                }
                break;
            case R.id.rel_add_line:
                //添加线路
                if (mineGoodsData.size() >= 10){
                    showLimitDialog();
                }else {
                    messageHelper.startActivity(AddRouteActivity.class);
                }
                break;
        }
    }

    //弹出提示框
    private void showLimitDialog() {
        // A single-button confirmation whose only action is to dismiss itself.
        final Dialogs.ConfirmDialog dialog = new Dialogs.ConfirmDialog(getBaseActivity(),"最多增加10条线路,请删除后再添加");
        dialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Binds one RouteBean.DataBean row. One instance serves every row, so its mode applies to the
     * whole list at once.
     */
    class MineGoodsItemHolder extends com.freelib.multiitem.adapter.holder.a_2<RouteBean.DataBean> {
        /**
         * 1 is the normal view and 2 the edit view with delete cards; it starts at 1, matching the
         * edit bar being selected.
         */
        private int mode = 1;
        private Context context;

        public MineGoodsItemHolder(Context context) {
            this.context = context;
        }

        @Override
        protected int a() {
            return R.layout.item_goods_mine;
        }

        @Override
        public void a(@NonNull final BaseViewHolder holder, @NonNull final RouteBean.DataBean dataBean) {
            TextView tvUpAddress = (TextView) a(holder,R.id.tv_up_address);
            TextView tvDownAddress = (TextView) a(holder,R.id.tv_down_address);
            TextView tvDistanceItem = (TextView) a(holder,R.id.tv_distance_item);
            TextView tvCarLength = (TextView) a(holder,R.id.tv_car_lengthAndModel);
            CardView deleteCard = (CardView) a(holder,R.id.card_delete);
            // Captured for the delete click, which sends it to the presenter along with the phone
            // number.
            final String lineId = dataBean.getLineId();
            //出发地点
            String loadingAddressIDAName = dataBean.getLoadingAddressIDAName();
            String loadingAddressIDBName = dataBean.getLoadingAddressIDBName();
            String loadingAddressIDCName = dataBean.getLoadingAddressIDCName();
            //目的地
            String unloadingAddressIDAName = (String) dataBean.getUnloadingAddressIDAName();
            String unloadingAddressIDBName = dataBean.getUnloadingAddressIDBName();
            String unloadingAddressIDCName = dataBean.getUnloadingAddressIDCName();
            int orderNumber = dataBean.getOrderNumber();
            // The three checks run in order and each later one overwrites the text, so the longest
            // run of non-null names starting at A wins: A "X", B "Y", C null gives "X/Y". If the A
            // name is null, none of them sets the text.
            if (loadingAddressIDAName != null) {
                tvUpAddress.setText(loadingAddressIDAName);
            }
            if (loadingAddressIDAName != null && loadingAddressIDBName != null) {
                tvUpAddress.setText(loadingAddressIDAName + "/" + loadingAddressIDBName);
            }
            if (loadingAddressIDAName != null && loadingAddressIDBName != null && loadingAddressIDCName != null) {
                tvUpAddress.setText(loadingAddressIDAName + "/" + loadingAddressIDBName + "/" + loadingAddressIDCName);
            }
            //目的
            if (unloadingAddressIDAName != null) {
                tvDownAddress.setText(unloadingAddressIDAName);
            }
            if (unloadingAddressIDAName != null && unloadingAddressIDBName != null) {
                tvDownAddress.setText(unloadingAddressIDAName + "/" + unloadingAddressIDBName);
            }
            if (unloadingAddressIDAName != null && unloadingAddressIDBName != null && unloadingAddressIDCName != null) {
                tvDownAddress.setText(unloadingAddressIDAName + "/" + unloadingAddressIDBName + "/" + unloadingAddressIDCName);
            }
            // Concatenating with an empty string turns the int into its decimal text, so 0 shows
            // as "0".
            tvDistanceItem.setText(orderNumber + "");
            // Read on every bind, so a mode change shows once the adapter rebinds the row.
            if (mode == 2) {
                deleteCard.setVisibility(View.VISIBLE);
            } else {
                deleteCard.setVisibility(View.GONE);
            }
            //运输类型
            String transferType = dataBean.getTransferType();
            if (transferType != null) {
                // Codes "1" and "2" are replaced by their names; any other value is shown as it
                // came.
                switch (transferType) {
                    case "1":
                        transferType = "零担";
                        break;
                    case "2":
                        transferType = "整车";
                        break;
                }
            }
            String finalTransferType = "";
            if (transferType == null) {
                finalTransferType = "";
            } else {
                // The label uses the mapped type name plus "/". For example, "2" gives "整车/", and
                // null contributes nothing.
                finalTransferType = transferType + "/";
            }
            //车长
            String vehicleLength = dataBean.getVehicleLength();
            String finalVehicleLength = "";
            if (vehicleLength == null) {
                finalVehicleLength = "";
            } else {
                finalVehicleLength = vehicleLength + "米/";
            }
            //车型
            String vehicleType = dataBean.getVehicleType();
            String finalVehicleType = "";
            if (vehicleType == null) {
                finalVehicleType = "";
            } else {
                finalVehicleType = dataBean.getVehicleType();
            }
            //若运输类型,车长,车型都为空,则隐藏车型显示框
            if ((transferType == null || transferType.equals(""))
                    && (vehicleLength == null || vehicleLength.equals(""))
                    && finalVehicleType.equals("")) {
                // Reached only when the transfer type, length and vehicle type are each null or
                // empty; an unknown non-empty transfer code still shows the line.
                tvCarLength.setVisibility(View.GONE);
            } else {
                tvCarLength.setVisibility(View.VISIBLE);
                // With transferType "1", length "4.2" and type T, the text reads "零担/4.2米/T".
                tvCarLength.setText(finalTransferType + finalVehicleLength + finalVehicleType);
            }
            // A new listener is set on every bind. It reads holder.a() when clicked, not when
            // bound, and passes it to deleteOffLine with the phone number and lineId.
            deleteCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除该线路
                    overLoadPresenter.deleteOffLine(phoneNumber, lineId, holder.a());
                }
            });
        }


        /**
         * Called from onViewClicked; the adapter must be notified afterwards for rows to change.
         */
        private void setMode(int mode){
            this.mode = mode;
        }
    }
}
