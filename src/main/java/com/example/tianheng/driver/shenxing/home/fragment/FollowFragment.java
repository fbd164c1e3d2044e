/*
 * Lists the orders followed by the phone number stored in SharedPreferences, in a pull-to-refresh
 * RecyclerView that loads pages through OrderListPresenter. The presenter reports back through the
 * ReleaseContract.ReleaseView callbacks: showReleases appends a page to the shared orders list and
 * switches the empty-state view, showError undoes a failed load-more, and showReleaseAt handles
 * the result of cancelling a follow. orders is one list created in configureWindow and given to
 * the adapter; refresh and first load clear it in place, and later pages append to it. Event-bus
 * tuples of type 1136 or 1123 reload from page one.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.shenxing.home.GoodsDetailActivity;
import com.example.tianheng.driver.shenxing.home.fragment.contract.ReleaseContract;
import com.example.tianheng.driver.shenxing.home.fragment.presenter.OrderListPresenter;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.FormatUtil;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.TabLayoutUtil;
import com.example.tianheng.driver.util.Tuple;
import com.facebook.drawee.view.SimpleDraweeView;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FollowFragment extends BaseFragment<Object> implements BGARefreshLayout.BGARefreshLayoutDelegate, ReleaseContract.ReleaseView
{
    @BindView(R.id.pullRecycleview)
    RecyclerView recycleview;
    @BindView(R.id.bgaRefreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.noMessLinear)
    LinearLayout noMessLinear;
    Unbinder unbinder;
    /**
     * Created once in configureWindow and given to the adapter; later loads clear or extend this
     * same instance instead of replacing it.
     */
    private List<ReleaseBean.DataBean> orders;
    private OrderListPresenter orderPresenter;
    /**
     * One-based page counter: reset to 1 on refresh or first load, raised by load-more, and
     * stepped back in showError when a load-more fails.
     */
    private int pageNo = 1;
    /**
     * True from a load-more request until its result arrives, so that showError knows whether
     * pageNo was raised and must be undone.
     */
    private boolean loadingMore;
    private int pageSize = 100;
    /**
     * Read from SharedPreferences under "phone" and sent with every page request and every follow
     * cancellation.
     */
    private String phone;
    /**
     * Shows the server message returned by a follow cancellation.
     */
    private ActivityHelper toastHelper7;
    private BaseItemAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        toastHelper7 = new ActivityHelper(this);
        // The order matters: configureWindow creates orders, the presenter and the adapter, which
        // initRefreshLayout and loadFirstPage then rely on.
        configureWindow();
        initRefreshLayout();
        loadFirstPage();
        return view;
    }

    @Override
    public void onMessageEvent(Tuple t)
    {
        super.onMessageEvent(t);
        // Both event types end in a first-page reload, and loadFirstPage itself also clears
        // orders; the two checks are independent and are not else-linked.
        if (t.getType() == 1136)
        {
            orders.clear();
            loadFirstPage();
        }
        if (t.getType() == 1123)
        {
            loadFirstPage();
        }
    }

    private void configureWindow()
    {
        phone = SpUtils.getString(getBaseActivity(), "phone");
        orders = new ArrayList<>();
        orderPresenter = new OrderListPresenter(this);
        //recycleview 设置适配器
        adapter = new BaseItemAdapter();
        OrderItemHolder orderItemHolder = new OrderItemHolder(getBaseActivity());
        adapter.a(ReleaseBean.DataBean.class, orderItemHolder);
        recycleview.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        recycleview.setNestedScrollingEnabled(false);
        recycleview.setAdapter(adapter);
        adapter.a((ArrayList) orders);
        // The value from holder.a() is used as an index into orders to find the tapped order's id,
        // which opens GoodsDetailActivity.
        adapter.setOnItemClickListener(new com.freelib.multiitem.b.b_2()
        {
            @Override
            public void a(BaseViewHolder holder)
            {
                int position = holder.a();
                String id = orders.get(position).getOrderId();
                GoodsDetailActivity.start(FollowFragment.this.getBaseActivity(), id);
            }
        });
    }

    private void initRefreshLayout()
    {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.a_2(getActivity(), true));
        // Turns on the load-more footer, so scrolling to the end triggers
        // onBGARefreshLayoutBeginLoadingMore.
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    private void loadFirstPage()
    {
        // Setting page 1 and emptying the list before the request means the response fills the
        // list from scratch rather than appending to old rows.
        pageNo = 1;
        orders.clear();
        orderPresenter.loadOrders(pageNo, pageSize, phone);
    }

    @Override
    public void showError(Throwable error)
    {
        super.showError(error);
        // The refresh or load-more indicator is stopped on failure too, so it never stays
        // spinning.
        TabLayoutUtil.stopRefreshing(refreshLayout);
        // Undoes the increment made by load-more, so the next attempt asks for the same page. For
        // example, pageNo 3 fails and returns to 2, and the next load-more asks for 3 again. A
        // failed refresh leaves pageNo at 1 because of the pageNo > 1 check.
        if (loadingMore && pageNo > 1)
        {
            pageNo--;
        }
        loadingMore = false;

    }

    @Override
    public void showReleases(ReleaseBean releaseBean)
    {
        TabLayoutUtil.stopRefreshing(refreshLayout);
        // Only a non-null response with code 200 touches the list; anything else just shows the
        // empty-state view and keeps the current rows.
        if (null != releaseBean && releaseBean.getCode() == 200)
        {
            loadingMore = false;
            List<ReleaseBean.DataBean> list = releaseBean.getData();
            // A null or empty page adds nothing, so a load-more past the last page leaves orders
            // as it was.
            if (list != null && list.size() > 0)
            {
                orders.addAll(list);
            }
            // Both branches pass the same list to the adapter; they differ only in whether the
            // empty-state view is shown.
            if (orders != null && orders.size() > 0)
            {
                adapter.a((ArrayList) orders);
                noMessLinear.setVisibility(View.GONE);
            } else
            {
                adapter.a((ArrayList) orders);
                noMessLinear.setVisibility(View.VISIBLE);
            }
        } else
        {
            noMessLinear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showReleaseAt(ReleaseBean releaseBean, int position)
    {
        // Result of cancelConcern; position is the row index that the cancel click read from
        // holder.a().
        hideLoading();
        if (null != releaseBean)
        {
            // The server message is shown whatever the code; only code 200 changes the list view.
            toastHelper7.showToast(releaseBean.getMsg());
            if (String.valueOf(releaseBean.getCode()).equals("200"))
            {
                // A size of one is taken to mean the cancelled order was the last one, so the
                // empty-state view is shown; otherwise it is hidden.
                if (orders.size() == 1)
                {
                    adapter.a(position);
                    noMessLinear.setVisibility(View.VISIBLE);
                } else
                {
                    noMessLinear.setVisibility(View.GONE);
                    adapter.a(position);

                }
            }
        }
    }

    /**
     * Draws one item_follow row per DataBean; context is the hosting activity, passed to the
     * presenter for dialing.
     */
    class OrderItemHolder extends com.freelib.multiitem.adapter.holder.a_2<ReleaseBean.DataBean>
    {
        private Context context;

        public OrderItemHolder(Context context)
        {
            this.context = context;
        }

        @Override
        protected int a()
        {
            return R.layout.item_follow;
        }

        @Override
        public void a(@NonNull BaseViewHolder holder, @NonNull ReleaseBean.DataBean bean)
        {
            TextView order = (TextView) a(holder, R.id.orderNumber);
            TextView cancle = (TextView) a(holder, R.id.cancleFollow);
            TextView details1 = (TextView) a(holder, R.id.fromAddress);
            TextView details2 = (TextView) a(holder, R.id.toAddress);
            // This local ImageView named phone shadows the fragment's phone field, which is why
            // the cancel listener writes FollowFragment.this.phone.
            ImageView phone = (ImageView) a(holder, R.id.phone);
            SimpleDraweeView headImage = (SimpleDraweeView) a(holder, R.id.headImage);
            TextView content1 = (TextView) a(holder, R.id.details1);
            TextView content2 = (TextView) a(holder, R.id.details2);
            TextView content3 = (TextView) a(holder, R.id.details3);
            order.setText("运单编号:  " + bean.getOrderId());
            FormatUtil formatUtil = FormatUtil.getInstance();
            String from = formatUtil.pickDisplayValue(bean.getLoadingAddressProvince(),
                    bean.getLoadingAddressCity(),
                    bean.getLoadingAddressDistrict(),
                    bean.getLoadingAddress());
            String to = formatUtil.pickDisplayValue(bean.getUnloadingAddressProvince(),
                    bean.getUnloadingAddressCity(),
                    bean.getUnloadingAddressDistrict(),
                    bean.getUnloadingAddress());
            details1.setText(from);
            details2.setText(to);
            formatUtil.loadImage(headImage, bean.getImageUrl());
            String length = formatUtil.formatLength(bean.getVehicleLengthId());
            String type = formatUtil.formatType(bean.getVehicleTypeId());
            String tonnage = formatUtil.formatTonnage(bean.getWeight(), bean.getWeight1());
            String model = formatUtil.formatLoadMode(bean.getLoadingType());
            String driver = formatUtil.formatDriverName(bean.getConsignorName(), bean.getNickName());
            String percent = formatUtil.formatPercent(bean.getGoodComment());

            String goodName = bean.getGoodsName();
            String payWay = bean.getPayType() == null ? "" : bean.getPayType();
            double price = bean.getPrice();
            String mobile = bean.getConsignorMobile();
            String orderNumber = bean.getOrderId();
            // The price is placed inside a red font tag and then turned into styled text by
            // Html.fromHtml below.
            String priceHtml = "<￥strong><font color=\"#FF0000\">" + price + "</font><strong>元";
            // On Android N and later the flagged fromHtml overload is used; older releases only
            // have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                content1.setText(length + "   " + type + "   " + tonnage
                        + "\n" + goodName + ",   " + model + ",   " + payWay + "\n" + driver + "     " + Html.fromHtml(priceHtml, Html.FROM_HTML_MODE_LEGACY));
            } else
            {
                content1.setText(length + "   " + type + "   " + tonnage
                        + "\n" + goodName + ",   " + model + ",   "+ payWay + "\n" + driver + "     " + Html.fromHtml(priceHtml));
            }

            // Shows the transaction count followed by the good-review rate that formatPercent
            // builds from getGoodComment.
            content2.setText("交易" + bean.getTransactionCount() + "次" + "\n" + "好评率 " + percent);
            // A null arrival time shows as empty instead of the text "null".
            String time = bean.getArriveTime() == null ? "" : bean.getArriveTime() + "";
            content3.setText(time);
            // Listeners are set again on every bind, so a recycled row always dials the mobile
            // number captured from its current bean.
            phone.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    orderPresenter.dialPhone(context, mobile);
                }
            });
            cancle.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // holder.a() is read when the click happens rather than when the row is bound,
                    // and that value goes to showReleaseAt as its position.
                    orderPresenter.cancelConcern(FollowFragment.this.phone, orderNumber, holder.a());
                }
            });
        }


    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {
        // Clearing the list and notifying the adapter before the request removes stale rows at
        // once, while the first page reloads.
        pageNo = 1;
        orders.clear();
        adapter.notifyDataSetChanged();
        orderPresenter.loadOrders(pageNo, pageSize, phone);
    }

    /**
     * 加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
    {
        // pageNo is raised before the request and loadingMore is set, so showError can step back
        // if this page fails; returning true tells BGARefreshLayout that a load is in progress.
        pageNo++;
        loadingMore = true;
        orderPresenter.loadOrders(pageNo, pageSize, phone);
        return true;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the bound views after super.onDestroyView; the presenter and the list stay with
        // the fragment.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_order_list;
    }

    @Override
    public boolean usesEventBus()
    {
        return true;
    }

}
