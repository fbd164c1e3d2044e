/*
 * Shows a paged list of messages of one kind, picked by the integer "messageType" extra: 0 gives
 * system messages and 1 gives waybill messages, each with its own adapter and page counter. Both
 * kinds share one RecyclerView, one dataList and one MessagePresenter. Pull-down resets the page
 * to 1 and clears dataList. Pull-up raises the page. Either way loadMessages is then called with
 * the type as a string. The presenter answers through onMessagesLoaded, which appends the page to
 * dataList and hands the whole list to the adapter for the current type. For any other type no
 * adapter is built, no title is set and the refresh callbacks do nothing.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.CommonRecyclerAdapter;
import com.example.tianheng.driver.listener.OnItemClickListener;
import com.example.tianheng.driver.model.MessageBean;
import com.example.tianheng.driver.model.MessageReadBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.MessagePresenter;
import com.example.tianheng.driver.shenxing.home.route.contract.MessageCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.DateUtil;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageListActivity extends BaseActivity<Object> implements BGARefreshLayout.BGARefreshLayoutDelegate, MessageCallbacks.MessageListener {
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.recyclerview_system)
    RecyclerView recyclerviewSystem;
    @BindView(R.id.bgaRefreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.noMessLinear)
    LinearLayout noMessLinear;
    private ActivityHelper toastHelper;
    /**
     * Despite its name, serves both message kinds: it loads every page, and it opens the goods
     * detail on a waybill row tap.
     */
    private MessagePresenter orderRouter;
    private RecycleAdapter systemAdapter;
    private OrderRecycleAdapter orderAdapter;
    /**
     * Buffer that builds up across pages: it is cleared on reload and appended to on every
     * non-empty page, and the whole list is given to setList each time.
     */
    private List<MessageBean.DataBean> dataList;
    /**
     * One-based page counters, one per kind; a given screen only ever moves the counter for its
     * own messageType.
     */
    int orderPage = 1;
    int systemPage = 1;
    private int messageType;

    /**
     * Callers should pass 0 or 1; any other value opens a screen with no title whose list never
     * loads.
     */
    public static void start(Context context, int messageType) {
        Intent starter = new Intent(context, MessageListActivity.class);
        starter.putExtra("messageType", messageType);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(this);
        setContentView(R.layout.layout_message_list);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setTranslucentWindow and initRefreshLayout, because both use
        // bound views (title, recyclerviewSystem, refreshLayout).
        ButterKnife.bind(this);
        setTranslucentWindow();
        initRefreshLayout();
    }

    private void setTranslucentWindow() {
        dataList = new ArrayList<>();
        toastHelper = new ActivityHelper(this);
        orderRouter = new MessagePresenter(this);
        // A missing extra falls back to 0, so the screen shows system messages.
        messageType = getIntent().getIntExtra("messageType", 0);
        switch (messageType) {
            case 0:
                title.setText("系统消息");
                initSystemList();
                break;
            case 1:
                title.setText("运单消息");
                initOrderList();
                break;
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.a_2 refreshViewHolder = new cn.bingoogolapple.refreshlayout.a_2(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        //设置上啦加载是否可以使用
        refreshLayout.setIsShowLoadingMoreView(true);
    }


    private void initOrderList() {
        orderAdapter = new OrderRecycleAdapter(this);
        recyclerviewSystem.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewSystem.setAdapter(orderAdapter);
        // reloadOrders calls orderAdapter.notifyDataSetChanged, so the adapter must be created and
        // attached first; the first page arrives later through onMessagesLoaded.
        reloadOrders();
        orderAdapter.setOnRecyclerItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                // The listener's second argument is used as the row index into dataList, and that
                // entry's order id is passed to the presenter to open the goods detail.
                String orderId = dataList.get(viewType).getOrderId();
                orderRouter.openGoodsDetail(MessageListActivity.this, orderId);
            }
        });
    }

    private void loadMoreOrders() {
        // The counter rises before the request, so the first pull-up after the initial load asks
        // for page 2.
        orderPage++;
        orderRouter.loadMessages(String.valueOf(messageType), orderPage);
    }

    private void reloadOrders() {
        orderPage = 1;
        // The buffer is cleared before the request so that page 1 replaces the old rows instead of
        // being appended after them.
        dataList.clear();
        orderAdapter.notifyDataSetChanged();
        orderRouter.loadMessages(String.valueOf(messageType), orderPage);
    }

    private void initSystemList() {
        systemAdapter = new RecycleAdapter(this);
        recyclerviewSystem.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewSystem.setAdapter(systemAdapter);
        reloadSystem();
    }

    private void loadMoreSystem() {
        systemPage++;
        // Load-more for system messages makes the same presenter call as for waybills; only the
        // page counter differs.
        orderRouter.loadMessages(String.valueOf(messageType), systemPage);
    }

    private void reloadSystem() {
        systemPage = 1;
        dataList.clear();
        systemAdapter.notifyDataSetChanged();
        orderRouter.loadMessages(String.valueOf(messageType), systemPage);
    }

    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onMessagesLoaded(MessageBean messages) {
        // The refresh indicator is ended before anything else, so it stops on success, on an error
        // code and on a null response. A null response has no other effect.
        TabLayoutUtil.endRefreshing(refreshLayout);
        if (messages != null) {
            // Only code 200 counts as success; any other code shows the failure toast and leaves
            // the list as it is.
            if (messages.getCode() == 200) {
                List<MessageBean.DataBean> mlist = messages.getData();
                // An empty page shows the placeholder only when nothing has loaded yet. An empty
                // page after earlier pages leaves the existing rows on screen.
                if (mlist.isEmpty()) {
                    if (dataList.size() <= 0) {
                        noMessLinear.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Pages build up in order: a first page of 10 rows and a second of 10 leave 20
                    // entries in dataList, and all 20 go to setList.
                    dataList.addAll(mlist);
                    switch (messageType) {
                        case 0:
                            systemAdapter.setList(dataList);
                            break;
                        case 1:
                            orderAdapter.setList(dataList);
                            break;
                    }
                    noMessLinear.setVisibility(View.GONE);
                }
            } else {
                toastHelper.showToast("查询消息列表失败!");
            }
        }
    }

    @Override
    public void onMessageReadLoaded(MessageReadBean messageRead) {
    }


    /**
     * 用来加载数据的代码
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always restarts the current kind from page 1.
        switch (messageType) {
            case 0:
                reloadSystem();
                break;
            case 1:
                reloadOrders();
                break;
        }
    }

    /**
     * 用来加载数据的代码
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        switch (messageType) {
            case 0:
                loadMoreSystem();
                break;
            case 1:
                loadMoreOrders();
                break;
        }
        // true is returned for every messageType, including values that start no request.
        return true;
    }


    /**
     * 系统消息Adapter
     */
    public class RecycleAdapter extends CommonRecyclerAdapter<MessageBean.DataBean> {

        public RecycleAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row uses the system message layout, whatever the view type.
            return new SystemViewHolder(mInflater.inflate(R.layout.adapter_system_message_list, parent, false));
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SystemViewHolder) {
                // A null creation time becomes "" before it is parsed with the pattern "yyyy-MM-dd
                // HH:mm:ss" and reformatted by DateUtil.formatDate; a null content shows as empty
                // text.
                String createTime = mList.get(position).getCreateTime() == null ? "" : mList.get(position).getCreateTime();
                Date date = DateUtil.parseDate(createTime, "yyyy-MM-dd HH:mm:ss");
                String time = DateUtil.formatDate(date);
                ((SystemViewHolder) holder).timeText.setText(time);
                String contentText = mList.get(position).getContent() == null ? "" : mList.get(position).getContent();
                ((SystemViewHolder) holder).contentText.setText(contentText);

            }
        }

        /**
         * Holds the time and content text views once, so binding does not look them up again.
         */
        private class SystemViewHolder extends RecyclerView.ViewHolder {
            private TextView timeText;
            private TextView contentText;

            public SystemViewHolder(View itemView) {
                super(itemView);
                timeText = (TextView) itemView.findViewById(R.id.tv_time);
                contentText = (TextView) itemView.findViewById(R.id.tv_content);
            }
        }
    }


    /**
     * 运单消息Adapter
     */
    public class OrderRecycleAdapter extends CommonRecyclerAdapter<MessageBean.DataBean> {

        public OrderRecycleAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row uses the waybill message layout, whatever the view type.
            return new OrderViewHolder(mInflater.inflate(R.layout.adapter_order_message_list, parent, false));
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof OrderRecycleAdapter.OrderViewHolder) {
                // Binds the row the same way as the system adapter: a null time becomes "" before
                // parsing and reformatting, and a null content becomes empty text.
                String createTime = mList.get(position).getCreateTime() == null ? "" : mList.get(position).getCreateTime();
                Date date = DateUtil.parseDate(createTime, "yyyy-MM-dd HH:mm:ss");
                String time = DateUtil.formatDate(date);
                ((OrderViewHolder) holder).timeText.setText(time);
                String contentText = mList.get(position).getContent() == null ? "" : mList.get(position).getContent();
                ((OrderViewHolder) holder).contentText.setText(contentText);

            }
        }

        private class OrderViewHolder extends RecyclerView.ViewHolder {
            private TextView timeText;
            private TextView contentText;
            private RelativeLayout orderLayout;

            public OrderViewHolder(View itemView) {
                super(itemView);
                timeText = (TextView) itemView.findViewById(R.id.tv_time);
                contentText = (TextView) itemView.findViewById(R.id.tv_content);
                orderLayout = (RelativeLayout) itemView.findViewById(R.id.orderRel);
            }
        }
    }
}
