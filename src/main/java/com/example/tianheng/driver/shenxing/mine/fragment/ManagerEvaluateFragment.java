/*
 * Shows the driver's orders for evaluation as a paged, pull-to-refresh list, in one of two modes
 * chosen by the "position" argument: awaiting evaluation or already evaluated. onCreateView binds
 * the views, builds the list and refresh layout, then asks EvaluateOrderRequest for page 1; the
 * answers arrive in onRelease or showError. The orders list and page counter are shared by every
 * path: pull-to-refresh and event 1139 reset page to 1 and clear orders before reloading,
 * load-more raises page first, and onRelease appends each delivered page. Each row's evaluate
 * button calls EvaluateActivity.start with that row's order id.
 */
package com.example.tianheng.driver.shenxing.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.shenxing.home.EvaluateActivity;
import com.example.tianheng.driver.shenxing.mine.fragment.callback.ReleaseCallbacks;
import com.example.tianheng.driver.shenxing.mine.fragment.request.EvaluateOrderRequest;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.FormatUtil;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.TabLayoutUtil;
import com.example.tianheng.driver.util.Tuple;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/*评价*/
public class ManagerEvaluateFragment extends BaseFragment<Object> implements BGARefreshLayout.BGARefreshLayoutDelegate, ReleaseCallbacks.ReleaseCallback {
    private BaseItemAdapter adapter;
    private ActivityHelper toaster;
    /**
     * 1-based page sent with each request; load-more raises it before asking, showError steps it
     * back after a failed load-more, and refreshes reset it to 1.
     */
    private int page = 1;
    private long idCardSeqNo;
    /**
     * 1 when the fragment sits at position 0 and 2 at position 1; sent with every request and read
     * by OrderItemHolder to choose the row label.
     */
    private int evaluateType;
    private String phone = "";
    /**
     * Grows page by page and is cleared only when a reload starts; the same instance is what gets
     * passed to the adapter.
     */
    private List<ReleaseBean.DataBean> orders;
    private EvaluateOrderRequest evaluatePresenter;
    private Unbinder unbinder4 ;
    @BindView(R.id.pullRecycleview)
    RecyclerView recycleview;
    @BindView(R.id.bgaRefreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.noMessLinear)
    LinearLayout noMessLinear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come first, because configureWindow and initRefresh use recycleview and
        // refreshLayout.
        unbinder4 = ButterKnife.bind(this,view);
        configureWindow();
        initRefresh();
        loadData();
        return view;
    }

    @Override
    public void onMessageEvent(Tuple event) {
        super.onMessageEvent(event);
        // Event 1139 reloads from scratch exactly like a pull-to-refresh.
        if (event.getType() == 1139) {
            page = 1;
            orders.clear();
            loadData();
        }
    }

    private void configureWindow() {
        // 获取userInfo
        idCardSeqNo = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll().get(0).getIdcardseqno();
        toaster = new ActivityHelper(getBaseActivity());
        orders = new ArrayList<>();
        phone = SpUtils.getString(getBaseActivity(), "phone");
        evaluatePresenter = new EvaluateOrderRequest(this);
        // getArguments() must be non-null here; a position other than 0 or 1 leaves evaluateType
        // at its default 0, which rows render as already evaluated.
        int position = getArguments().getInt("position", 0);
        switch (position) {
            case 0:
                evaluateType = 1;
                break;
            case 1:
                evaluateType = 2;
                break;
        }
        // 运单
        adapter = new BaseItemAdapter();
        OrderItemHolder orderHolder = new OrderItemHolder(getBaseActivity());
        adapter.a(ReleaseBean.DataBean.class, orderHolder);
        recycleview.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // With nested scrolling off, the RecyclerView does not pass its scroll deltas to
        // nested-scrolling parents.
        recycleview.setNestedScrollingEnabled(false);
        recycleview.setAdapter(adapter);
        adapter.a((ArrayList) orders);
    }

    private void initRefresh() {
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.a_2 refreshViewHolder = new cn.bingoogolapple.refreshlayout.a_2(getActivity(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    private void loadData() {
        // 获取运单信息
        evaluatePresenter.loadEvaluateDetails(idCardSeqNo, evaluateType, page);
    }

    @Override
    public void onRelease(ReleaseBean bean) {
        // The refresh layout is ended on every answer, including failed ones.
        TabLayoutUtil.endRefresh(refreshLayout);
        // A null bean or non-200 code shows the empty placeholder but leaves already loaded orders
        // in the list.
        if (bean != null && bean.getCode() == 200) {
            List<ReleaseBean.DataBean> data = bean.getData();
            if (data != null && data.size() > 0) {
                orders.addAll(data);
            }
            // Visibility follows the accumulated list, not this page: if page 3 comes back empty
            // while pages 1 and 2 are held, the placeholder stays hidden.
            if (orders != null && orders.size() > 0) {
                adapter.a((ArrayList) orders);
                noMessLinear.setVisibility(View.GONE);
            } else {
                noMessLinear.setVisibility(View.VISIBLE);
            }
        } else {
            noMessLinear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // On error, orders stay as they were and the page advanced by a failed load-more is stepped back.
        if (page > 1) {
            page--;
        }
        TabLayoutUtil.endRefresh(refreshLayout);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing here makes the page 1 answer replace the list instead of being appended to old
        // rows.
        page = 1;
        orders.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Raised before the request so loadData sends the next page; showError undoes it if that
        // request fails.
        page++;
        loadData();
        // Always reports true, so every pull is treated as a started load-more; onRelease and
        // showError both call TabLayoutUtil.endRefresh afterwards.
        return true;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone.
        unbinder4.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_evaluate;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * An inner, non-static class, so binding can read the fragment's current evaluateType.
     */
    class OrderItemHolder extends com.freelib.multiitem.adapter.holder.a_2<ReleaseBean.DataBean> {
        private Context context;
        public OrderItemHolder(Context context) {
            this.context = context;
        }

        @Override
        protected int a() {
            return R.layout.adapter_manager_evaluate;
        }

        /**
         * 跳转评价
         *
         * @param orderId 运单编号
         */
        private void bindEvaluateClick(final String orderId,TextView textView) {
            // The listener is replaced on every bind, so a recycled row always uses the order id
            // it currently shows.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context comes from the holder's constructor; the last argument names
                    // this fragment as the caller.
                    EvaluateActivity.start(context,orderId, "ManagerEvaluateFragment");
                }
            });
        }

        @Override
        public void a(@NonNull BaseViewHolder holder, @NonNull ReleaseBean.DataBean data) {
            TextView orderNumber = (TextView) a(holder, R.id.orderNumber);
            TextView status = (TextView) a(holder, R.id.status);
            TextView fromAddress = (TextView) a(holder, R.id.fromAddress);
            TextView toAddress = (TextView) a(holder, R.id.toAddress);
            TextView details1 = (TextView) a(holder, R.id.details1);
            TextView details2 = (TextView) a(holder, R.id.details2);

            TextView waitEvaluate = (TextView) a(holder,R.id.waitEvaluate);
            LinearLayout evaluateLinear = (LinearLayout) a(holder,R.id.evaluateLinear);
            // The click is wired even when waitEvaluate ends up hidden in evaluated mode.
            bindEvaluateClick(data.getOrderId(),waitEvaluate);
            try {
                // Only type 1 shows the pending label and the evaluate button; any other type
                // shows the evaluated label and hides the button.
                if (evaluateType == 1){
                    status.setText("待评价");
                    waitEvaluate.setVisibility(View.VISIBLE);
                }else{
                    status.setText("已评价");
                    waitEvaluate.setVisibility(View.GONE);
                }
                // Only the part before the first '-' is shown, e.g. "Province-City-District"
                // becomes "Province"; a null address throws here and skips the rest of the row.
                String[] split1 = data.getLoadingAddress().split("-");
                String[] split2 = data.getUnloadingAddress().split("-");
                String s1 = split1.length > 0 ? split1[0] : data.getLoadingAddress();
                String s2 = split2.length > 0 ? split2[0] : data.getUnloadingAddress();
                fromAddress.setText(s1);
                toAddress.setText(s2);

                // Label column; details2 must list its values in the same five-line order: time,
                // goods type, weight, vehicle type, length.
                String st1 = "装货时间\n货物类型\n货物重量\n车    型\n车    长";
                details1.setText(st1);

                // A null arrive time becomes empty text; otherwise its string form is used.
                String date = data.getArriveTime() == null ? "" : data.getArriveTime() + "";
                String order = data.getOrderId();
                String goodsType = data.getGoodtype() == null ? "" : data.getGoodtype();

                FormatUtil util = FormatUtil.getInstance();
                String weight = util.formatTonnage(data.getWeight(), data.getWeight1());
                String length = util.formatLength(data.getVehicleLengthId());
                String type = util.formatType(data.getVehicleTypeId());

                // Also blanks the literal text "null", so a missing time never shows as that word.
                if (date == null || date.equals("null")|| date.equals("")) {
                    date = "";
                }


                String st2 = "运单编号: " + order;
                orderNumber.setText(st2);

                String st3 = date + "\n" +
                        goodsType + "\n" +
                        weight + "\n" +
                        type + "\n" +
                        length;
                details2.setText(st3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
