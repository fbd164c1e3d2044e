/*
 * Displays a paged list of orders filtered by one status, chosen from the "position" argument (1
 * gives status 4, anything else gives 2), and loads pages through OrderPresenter, which reports
 * back through showOrders, showError and showCancelResult. The fragment owns the paging state
 * shared by these callbacks: page, the accumulated orders list and the loadingMore flag. Every
 * full reload sets page to 1 and clears orders before calling loadOrders, while b() increments
 * page and appends. onCreateView must run initData before configureWindow, because configureWindow
 * does nothing until the presenter exists. The inner OrderAdapter renders each order with action
 * buttons routed to the presenter, and cancellation goes through a confirm dialog.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.CommonRecyclerAdapter;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.AuthenticationBean;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.shenxing.home.GoodsDetailActivity;
import com.example.tianheng.driver.shenxing.home.fragment.contract.OrderContract;
import com.example.tianheng.driver.shenxing.home.fragment.presenter.OrderPresenter;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.FormatUtil;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.TabLayoutUtil;
import com.example.tianheng.driver.util.Tuple;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment<Object> implements BGARefreshLayout.a_2, OrderContract.OrderView {
    @BindView(R.id.pullRecycleview)
    RecyclerView recycleview;
    @BindView(R.id.noMessLinear)
    LinearLayout noMessLinear;
    @BindView(R.id.bgaRefreshLayout)
    BGARefreshLayout refreshLayout;
    private OrderAdapter adapter;
    /**
     * Rows from every page loaded since the last reset; the adapter receives this same list
     * through setList, and the row-click and cancel handlers index into it by adapter position.
     */
    private List<ReleaseBean.DataBean> orders;
    /**
     * 1-based number of the last page requested; rolled back by one when a load-more request fails
     * so the same page is asked for again.
     */
    private int page = 1;
    /**
     * Set only by b() and cleared by every response or error, so showError and showOrders can tell
     * a failed load-more from a failed first page.
     */
    private boolean loadingMore;
    private OrderPresenter presenter ;

    private ActivityHelper toaster;

    Unbinder unbinder;
    /**
     * Read from SpUtils under the "phone" key in initData and sent with every load and cancel
     * request.
     */
    private String phone;
    /**
     * Status filter sent with each load; fixed once in initData from the position argument.
     */
    private int orderStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId(); ButterKnife must bind before initRefreshLayout
        // and initData touch refreshLayout and recycleview.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        toaster=new ActivityHelper(this);
        initRefreshLayout();
        initData();

        // Issues the first request for page 1; it has to follow initData because it skips
        // everything while presenter is still null.
        configureWindow();

        return view;
    }
    /**
     * 根据事件类型刷新订单列表
     * @param event
     */
    @Override
    public void onMessageEvent(Tuple event) {
        super.onMessageEvent(event);
        // Types 1123, 1136 and 1149 each trigger a full reload from page 1; 1123 does it inline,
        // the other two through configureWindow, and any other type does nothing here.
        int action=event.getType();
        if(action==1123){
            page = 1;
            orders.clear();
            presenter.loadOrders(page, orderStatus, phone);
        }

        if(action==1136){
            configureWindow();
        }
        if(action==1149){
            configureWindow();
        }

    }


    @Override
    public boolean usesEventBus() {
        return true;
    }

    private void initData() {
        phone = SpUtils.getString(getBaseActivity(), "phone");
        orders = new ArrayList<>();
        presenter=new OrderPresenter(this);
        // getArguments() must be non-null, so the fragment has to be created with a Bundle; a
        // missing "position" defaults to 0, which selects status 2.
        int position = getArguments().getInt("position", 0);
        switch (position) {
            case 0:
                orderStatus = 2;
                break;
            case 1:
                orderStatus = 4;
                break;
            default:
                orderStatus = 2;
                break;
        }

        adapter = new OrderAdapter(getBaseActivity());
        recycleview.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        recycleview.setAdapter(adapter);
        // The handler reads from orders, not from the adapter, relying on both holding the same
        // rows; for example tapping row 3 opens GoodsDetailActivity with
        // orders.get(3).getOrderId().
        adapter.setOnItemClickListener(new OrderListFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
              String orderId=  orders.get(position).getOrderId();
                GoodsDetailActivity.start(getBaseActivity(), orderId);
            }
        });
    }
    /**
     * 设置刷新控件
     */
    private void initRefreshLayout() {
        // The fragment itself becomes the delegate, so the layout calls the a() and b() methods
        // implemented below.
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.a_2 viewHolder = new cn.bingoogolapple.refreshlayout.a_2(getActivity(), true);
        refreshLayout.setRefreshViewHolder(viewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    /**
     * 根据订单状态查看订单列表
     */
    public void configureWindow() {
        // presenter and orders are both created in initData, so this check keeps a call made
        // before initData from touching either.
        if(presenter!=null){
            page=1;
            orders.clear();
            presenter.loadOrders(page, orderStatus, phone);
        }
    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
        // Stops the layout's indicator whichever kind of request failed.
        TabLayoutUtil.stopRefreshing(refreshLayout);
        // Undoes the increment from b() so the failed page is requested again; for example page 3
        // failing during load-more returns page to 2, while a failed first page leaves it at 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;

    }

    @Override
    public void showOrders(ReleaseBean orderBean) {
        TabLayoutUtil.stopRefreshing(refreshLayout);

        // Only code 200 counts as success; a null bean or any other code is handled like an error,
        // rolling page back the same way as showError.
        if (orderBean != null && orderBean.getCode() == 200) {
            loadingMore = false;
            List<ReleaseBean.DataBean> data = orderBean.getData();
            // A null or empty page adds nothing, leaving the rows already loaded in place.
            if (data != null && data.size() > 0) {
                orders.addAll(data);
            }
            // The empty-state view appears only when no rows have accumulated at all, not merely
            // when the latest page came back empty.
            if (orders != null && orders.size() > 0) {
                adapter.setList(orders);
                noMessLinear.setVisibility(View.GONE);
            } else {
                adapter.setList(orders);
                noMessLinear.setVisibility(View.VISIBLE);
            }
        } else {
            if (loadingMore && page > 1) {
                page--;
            }
            loadingMore = false;
            // On a failed response the empty-state view is made visible even if rows from earlier
            // pages are still listed.
            noMessLinear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCancelResult(AuthenticationBean result, int position) {
        hideLoading();
        if (result != null) {
            String msg = result.getMsg();
            toaster.showToast(msg);
            String code = result.getCode();
            // Only code "200" changes the list. If the cancelled order was the only row, the list
            // is reloaded from page 1 so the empty state can appear; otherwise the row is removed
            // locally and the rows after it are rebound so their captured positions shift down,
            // e.g. removing position 1 of 4 leaves 3 rows and rebinds positions 1 and 2.
            if ("200".equals(code)) {
                if (orders.size() == 1) {
                    page = 1;
                    orders.clear();
                    presenter.loadOrders(page, orderStatus, phone);
                }else {
                    orders.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, orders.size() - position);
                }

            }
        }

    }



    @Override
    public void a(BGARefreshLayout bgaRefreshLayout) {
        // Clears the accumulated orders and notifies the adapter before requesting page 1, whereas
        // configureWindow leaves the adapter untouched until showOrders.
        page = 1;
        orders.clear();
        adapter.notifyDataSetChanged();
        presenter.loadOrders(page, orderStatus, phone);
    }

    @Override
    public boolean b(BGARefreshLayout bgaRefreshLayout) {
        // Requests the next page and sets loadingMore so a failure can roll page back; this method
        // always returns true.
        page++;
        loadingMore = true;
        presenter.loadOrders(page, orderStatus, phone);
        return true;
    }

    /**
     * Row-click callback receiving the adapter position; OrderAdapter forwards taps on a row's
     * parent layout to it.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 取消订单
     * @param orderId
     * @param position
     */
    private void cancelOrder(String orderId, int position) {
        Dialogs.ConfirmDialog dialog = new Dialogs.ConfirmDialog(getBaseActivity(), "是否确认取消运单?");
        dialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                showLoading();
                presenter.cancelOrder(phone, orderId, position);
            }
        });
        dialog.show();
    }


    /**
     * Binds ReleaseBean.DataBean rows from the base adapter's mList into item_order_list views and
     * wires each row's buttons to the presenter or to this fragment's cancelOrder.
     */
    class OrderAdapter extends CommonRecyclerAdapter<ReleaseBean.DataBean> {

        private OnItemClickListener onItemClickListener;

        public OrderAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(mInflater.inflate(R.layout.item_order_list, parent, false));
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof MyViewHolder) {
                final MyViewHolder viewHolder = (MyViewHolder) holder;
                final ReleaseBean.DataBean bean = mList.get(position);
                viewHolder.orderNumberView.setText("运单编号:  " + bean.getOrderId());

                // Status decides the label and which of the cancel, done and evaluate actions
                // show: 2 shows done and shows cancel only when isCancelFlag is 1; 3 shows
                // evaluate unless the driver has already evaluated; 4 and 5 hide all three. Other
                // status values set nothing here, so a recycled view keeps what its previous row
                // set.
                int status = bean.getStatus();
                boolean evaluatedByDriver = bean.isEvaluatedByDriver();
                int isCancelFlag = bean.getIsCancelFlag();
                /**
                 * 根据订单状态显示运单
                 */
                if (status == 2) {
                    viewHolder.stateView.setText("进行中");
                    viewHolder.doneView.setVisibility(View.VISIBLE);
                    viewHolder.evaluateView.setVisibility(View.GONE);
                    switch (isCancelFlag) {
                        case 0:
                            viewHolder.cancelView.setVisibility(View.GONE);
                            break;
                        case 1:
                            viewHolder.cancelView.setVisibility(View.VISIBLE);
                            break;
                    }
                } else if (status == 3) {
                    viewHolder.stateView.setText("待评价");
                    viewHolder.cancelView.setVisibility(View.GONE);
                    viewHolder.doneView.setVisibility(View.GONE);
                    viewHolder.evaluateView.setVisibility(View.VISIBLE);
                    if (evaluatedByDriver == true) {
                        viewHolder.stateView.setText("已评价");
                        viewHolder.evaluateView.setVisibility(View.GONE);
                    } else {
                        viewHolder.stateView.setText("待评价");
                        viewHolder.evaluateView.setVisibility(View.VISIBLE);
                    }
                } else if (status == 4) {
                    viewHolder.stateView.setText("已完成");
                    viewHolder.cancelView.setVisibility(View.GONE);
                    viewHolder.doneView.setVisibility(View.GONE);
                    viewHolder.evaluateView.setVisibility(View.GONE);
                } else if (status == 5) {
                    viewHolder.stateView.setText("已取消");
                    viewHolder.cancelView.setVisibility(View.GONE);
                    viewHolder.doneView.setVisibility(View.GONE);
                    viewHolder.evaluateView.setVisibility(View.GONE);
                }

                // FormatUtil turns ids, weights and address parts into display text; the details
                // line joins length, type and tonnage with two spaces.
                FormatUtil formatUtil = FormatUtil.getInstance();
                String length = formatUtil.formatLength(bean.getVehicleLengthId());
                String type = formatUtil.formatType(bean.getVehicleTypeId());
                String tonnage = formatUtil.formatTonnage(bean.getWeight(), bean.getWeight1());
                String fromAddress=formatUtil.pickDisplayValue(bean.getLoadingAddressProvince(), bean.getLoadingAddressCity(), bean.getLoadingAddressDistrict(), bean.getLoadingAddress());
                String toAddress =formatUtil.pickDisplayValue(bean.getUnloadingAddressProvince(), bean.getUnloadingAddressCity(), bean.getUnloadingAddressDistrict(), bean.getUnloadingAddress());
                viewHolder.fromAddressView.setText(fromAddress);
                viewHolder.toAddressView.setText(toAddress);
                viewHolder.detailsView.setText(length + "  " + type + "  " + tonnage);
                viewHolder.timeView.setText(bean.getLoadingTime());

              // 给值
                formatUtil.loadImage(viewHolder.headImage,bean.getImageUrl());
                String driverName = formatUtil.formatDriverName(bean.getConsignorName(), bean.getNickName());
                viewHolder.nameView.setText(driverName);
                // Masks the consignor mobile to its first three and last four characters, so an
                // 11-character number keeps characters 0 to 2 and 7 to 10 around "****"; a null
                // number or one of four characters or fewer leaves positionView unchanged.
                if (bean.getConsignorMobile() != null && bean.getConsignorMobile().length()>4) {
                    viewHolder.positionView.setText(
                            (bean.getConsignorMobile().substring(0, 3)) +
                                    "****" +
                                    (bean.getConsignorMobile().substring(bean.getConsignorMobile().length()-4,bean.getConsignorMobile().length()))
                    );
                }
                viewHolder.moneyView.setText("履约金￥" + bean.getDeposit());

                // Copied into finals so each row's listeners capture that row's data at bind time.
                final String consignorMobile = bean.getConsignorMobile();
                final String orderId = bean.getOrderId();
                viewHolder.phoneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.dialPhone(mContext,consignorMobile);
                    }
                });

                viewHolder.messageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null, empty or literal "null" number shows an error toast instead of
                        // opening messaging.
                        if (consignorMobile == null || TextUtils.isEmpty(consignorMobile) || consignorMobile.equals("null")) {
                            toaster.showToast("系统错误，请联系管理员!");
                        } else {
                            presenter.openMessage(mContext, consignorMobile);
                        }
                    }
                });

                viewHolder.cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the bind-time position; showCancelResult later uses it to
                        // remove this row.
                        cancelOrder(orderId, position);
                    }
                });

                viewHolder.doneView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.openDriveTask(mContext, bean);
                    }
                });

                viewHolder.evaluateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.openEvaluate(mContext, bean.getOrderId());
                    }
                });

                viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forwards the bind-time position to the listener set in initData.
                        onItemClickListener.onItemClick(position);
                    }
                });
            }
        }
    }

    /**
     * Looks up every row view once by id when the holder is created, so binding only sets values
     * and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView orderNumberView;
        private TextView stateView;
        private TextView fromAddressView;
        private TextView toAddressView;
        private ImageView phoneButton, messageButton;
        private TextView detailsView;
        private TextView timeView;
        private SimpleDraweeView headImage;
        private TextView nameView;
        private TextView positionView;
        private TextView moneyView;
        private TextView cancelView, doneView, evaluateView;
        private LinearLayout parentLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            orderNumberView = (TextView) itemView.findViewById(R.id.orderNumber);
            stateView = (TextView) itemView.findViewById(R.id.orderState);
            fromAddressView = (TextView) itemView.findViewById(R.id.fromAddress);
            toAddressView = (TextView) itemView.findViewById(R.id.toAddress);
            phoneButton = (ImageView) itemView.findViewById(R.id.phone);
            messageButton = (ImageView) itemView.findViewById(R.id.message);
            detailsView = (TextView) itemView.findViewById(R.id.details);
            timeView = (TextView) itemView.findViewById(R.id.time);
            headImage = (SimpleDraweeView) itemView.findViewById(R.id.headImage);
            nameView = (TextView) itemView.findViewById(R.id.name);
            positionView = (TextView) itemView.findViewById(R.id.position);
            moneyView = (TextView) itemView.findViewById(R.id.money);
            cancelView = (TextView) itemView.findViewById(R.id.cancle);
            doneView = (TextView) itemView.findViewById(R.id.done);
            evaluateView = (TextView) itemView.findViewById(R.id.evaluate);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.lin_parent);
        }
    }


    @Override
    public void onDestroyView() {
        // Releases the ButterKnife binding after the base teardown, which sets the bound view
        // fields back to null.
        super.onDestroyView();
        unbinder.unbind();
    }
}
