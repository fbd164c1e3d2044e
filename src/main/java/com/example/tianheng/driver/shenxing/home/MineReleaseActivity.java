/*
 * Lists help records page by page in a pull-to-refresh RecyclerView. onCreate binds the views,
 * then setTranslucentWindow builds the presenter and adapter and requests page 1. Pull-down and
 * pull-up from BGARefreshLayout call refreshData and loadNextPage, which both ask
 * HelpListPresenter.loadHelpList for a page, and the answer comes back through onHelpLoaded.
 * pageIndex and dataList are the shared state: a refresh resets both, and each non-empty page is
 * appended to dataList, which is then handed to the adapter again. An event-bus message of type
 * 1151 also forces a reload.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.CommonRecyclerAdapter;
import com.example.tianheng.driver.model.HelpBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.HelpListPresenter;
import com.example.tianheng.driver.shenxing.home.route.contract.HelpCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.TabLayoutUtil;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.Tuple;

import java.util.ArrayList;
import java.util.List;

public class MineReleaseActivity extends BaseActivity<Object> implements BGARefreshLayout.BGARefreshLayoutDelegate, HelpCallbacks.HelpListener {

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.bgaRefreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.noMessLinear)
    LinearLayout noMessLinear;

    private HelpListPresenter helpPresenter;
    private RecycleAdapter adapter;
    /**
     * Page number of the last page requested, starting at 1; refreshData resets it to 1 and
     * loadNextPage increments it before sending the request.
     */
    private int pageIndex = 1;
    /**
     * All items received since the last refresh, in page order; the adapter is given this same
     * list object after every load.
     */
    private List<HelpBean.DataBean> dataList = new ArrayList<>();
    private ActivityHelper loadingDialog;

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(this);
        setContentView(R.layout.layout_mine_release);
    }

    /**
     * 接收事件发布信息
     */
    @Override
    public void onMessageEvent(Tuple tp) {
        super.onMessageEvent(tp);
        // Only type 1151 reloads from the first page; every other type is left to the base-class
        // handling above.
        if (tp.getType() == 1151) {
            refreshData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because setTranslucentWindow and initRefreshLayout both use
        // bound fields such as title, recyclerview and refreshLayout.
        ButterKnife.bind(this);
        setTranslucentWindow();
        initRefreshLayout();
    }

    private void setTranslucentWindow() {

        title.setText("我发布的");
        // The presenter must exist before refreshData at the end of this method, which calls it at
        // once; the adapter is attached before any data arrives, so the first onHelpLoaded can
        // fill it.
        loadingDialog = new ActivityHelper(this);
        helpPresenter = new HelpListPresenter(this);
        adapter = new RecycleAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // 加载数据
        refreshData();
    }

    private void refreshData() {
        // The list is emptied before the request so the reply for page 1 starts a fresh list
        // instead of being appended to old rows.
        pageIndex = 1;
        dataList.clear();
        helpPresenter.loadHelpList(pageIndex);
    }

    private void loadNextPage() {
        // Incremented before the call. For example, after pages 1 and 2 have loaded pageIndex is
        // 2, so this requests page 3; the counter stays advanced even if that page comes back
        // empty.
        pageIndex++;
        helpPresenter.loadHelpList(pageIndex);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout.setDelegate(this);
        // Built with this activity and true and set as the layout's refresh view holder; the
        // load-more view is then enabled so that pulling up triggers
        // onBGARefreshLayoutBeginLoadingMore.
        cn.bingoogolapple.refreshlayout.a_2 viewHolder = new cn.bingoogolapple.refreshlayout.a_2(this, true);
        refreshLayout.setRefreshViewHolder(viewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadNextPage();
        // Returns true for every pull-up, whether or not more pages exist.
        return true;
    }

    @Override
    public void onHelpLoaded(HelpBean list) {
        // Runs before the response is checked, so TabLayoutUtil.finishRefresh gets the layout even
        // for a null or non-200 result; those results change nothing else on screen.
        TabLayoutUtil.finishRefresh(refreshLayout);
        if (list != null) {
            if (200 == (list.getCode())) {
                List<HelpBean.DataBean> array = list.getData();
                // An empty page shows the empty view only when no earlier pages are in
                // dataList.
                if (array.isEmpty()) {
                    noMessLinear.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setList(dataList);
                } else {
                    // Non-empty page: appended after the earlier pages. For example, 10 rows from
                    // page 1 plus 10 from page 2 give 20 rows, and then the empty view is hidden.
                    dataList.addAll(array);
                    adapter.setList(dataList);
                    noMessLinear.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Adapter over HelpBean.DataBean rows; mList, mInflater and mContext come from
     * CommonRecyclerAdapter, and mList is what setList supplies.
     */
    public class RecycleAdapter extends CommonRecyclerAdapter<HelpBean.DataBean> {

        public RecycleAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReleaseViewHolder(mInflater.inflate(R.layout.adapter_mine_release, parent, false));
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ReleaseViewHolder) {
                HelpBean.DataBean data = mList.get(position);
                // Types 1, 2 and 3 pick the three labels; any other type leaves the label empty.
                String dealType = "";
                int type = data.getType();
                switch (type) {
                    case 1:
                        dealType = "交通事故";
                        break;
                    case 2:
                        dealType = "寻求帮助";
                        break;
                    case 3:
                        dealType = "路况异常";
                        break;
                }
                int status = data.getStatus();

                ReleaseViewHolder viewHolder = (ReleaseViewHolder) holder;
                viewHolder.nameText.setText(dealType);
                // A null time, remark or address is shown as an empty string, so a recycled row
                // never keeps text from a previous item.
                viewHolder.timeText.setText(data.getCreateTime() == null ? "" : data.getCreateTime());
                viewHolder.contentText.setText(data.getRemark() == null ? "" : data.getRemark());
                viewHolder.addressText.setText(data.getAddress() == null ? "" : data.getAddress());
                // Status 0 shows the status label and 1 hides it; any other value leaves whatever
                // visibility the recycled holder last had.
                switch (status) {
                    case 0:
                        viewHolder.statusText.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        viewHolder.statusText.setVisibility(View.GONE);
                        break;
                }

                // The picture URL field is split into a list, and the presenter fills this row's
                // container with images from it.
                List<String> urls = StringUtil.splitToList(data.getPicUrl());
                helpPresenter.showImages(mContext, urls, viewHolder.container);

            }
        }

        private class ReleaseViewHolder extends RecyclerView.ViewHolder {

            private TextView nameText, statusText, timeText;
            private TextView contentText, addressText;
            private LinearLayout container;

            public ReleaseViewHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.AccidentName);
                statusText = (TextView) itemView.findViewById(R.id.status);
                timeText = (TextView) itemView.findViewById(R.id.AccidentTime);
                contentText = (TextView) itemView.findViewById(R.id.AccidentContent);
                addressText = (TextView) itemView.findViewById(R.id.AccidentAddress);
                container = (LinearLayout) itemView.findViewById(R.id.Linear);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the item at click time through getLayoutPosition, so it opens the
                        // row currently shown at that position, and passes it with the caller-name
                        // string to ReleaseHelpDetailActivity.start.
                        HelpBean.DataBean bean = mList.get(getLayoutPosition());
                        ReleaseHelpDetailActivity.start(mContext, bean, "MineReleaseActivity");
                    }
                });

            }
        }
    }

    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
