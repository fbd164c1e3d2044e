/*
 * Shows a paged list of wallet transactions, either balance entries or performance-bond entries
 * depending on the "type" intent extra, and opens a detail screen for a tapped row. onCreate reads
 * the extra, builds the presenter and adapter, then requests page 1. WalletRequest answers through
 * onWalletDetail or showError; both end the refresh state, and a successful answer appends rows to
 * the details list. Pull-to-refresh and the filter popup both restart from page 1 with the current
 * filterIndex, while load-more advances pageIndex and appends. After each change the adapter is
 * given details again, so a row's position in the list matches its index in details.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.SimpleListAdapter;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.model.WalletBean;
import com.example.tianheng.driver.model.WalletDetailBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.WalletRequest;
import com.example.tianheng.driver.shenxing.mine.presenter.view.WalletDetailCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.TabLayoutUtil;
import com.example.tianheng.driver.view.WalletDetailsPopwindowDialog;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailsActivity extends BaseActivity<Object> implements BGARefreshLayout.BGARefreshLayoutDelegate, WalletDetailCallbacks.Callback {


    @BindView(R.id.bgaRefreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.choose)
    ImageView choose;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.noMessLinear)
    LinearLayout noMessLinear;

    /**
     * Rows loaded so far across all pages; emptied only when loading restarts from page 1.
     */
    private List<WalletDetailBean.DataBean> details;
    private List<UserInfoBean> userInfos;
    private WalletDetailAdapter adapter;
    private WalletRequest presenter;
    /**
     * A label's position in this list is the filterIndex sent with each request: 0 means all, 1
     * seven days, and so on up to 5 for three years.
     */
    private List<String> filterNames;//筛选条件

    private String cardSeqNo;//用户号
    /**
     * Also forwarded as the "index" extra when a row is opened, so the detail screen picks the
     * matching title.
     */
    private int type = 0;//0、1余额明细 2履约金明细
    /**
     * Sent to the request as the string "0" or "1".
     */
    private int tradeType = 0;//0余额明细 1履约金明细
    private int filterIndex = 0;//记录条件
    /**
     * Counts from 1; load-more adds one before requesting.
     */
    private int pageIndex = 1;//记录页码

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wallet_details);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBar(this);
        // initData must run first because the listener, the refresh setup and the first request
        // all use the adapter, presenter and details list it creates.
        initData();
        initListener();
        initRefresh();
        // The loading indicator shown here is hidden again in onWalletDetail or showError.
        showLoading();
        setTranslucentWindow();
    }

    private void initData() {
        // Types 0 and 1 both give balance details (tradeType 0), and 2 gives bond details
        // (tradeType 1). Any other value keeps tradeType 0 and leaves the title as the layout has
        // it. Example: type 2 sends tradeType "1" to the request.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                tradeType = 0;
                title.setText("余额明细");
                break;
            case 1:
                title.setText("余额明细");
                tradeType = 0;
                break;
            case 2:
                tradeType = 1;
                title.setText("履约金明细");
                break;
            default:
                break;
        }
        presenter = new WalletRequest(this);
        adapter = new WalletDetailAdapter(this);
        details = new ArrayList<>();
        listView.setAdapter(adapter);
        // cardSeqNo comes from the first locally stored user; with no stored user it stays null.
        userInfos = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll();
        if (userInfos != null && userInfos.size() > 0) {
            cardSeqNo = userInfos.get(0).getIdcardseqno() + "";
        }
        filterNames = new ArrayList<>();
        filterNames.add("全部");
        filterNames.add("七天");
        filterNames.add("近三个月");
        filterNames.add("近六个月");
        filterNames.add("近一年");
        filterNames.add("近三年");
    }

    private void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes details directly, which matches the rows because the adapter is
                // always given that same list.
                int walletId = details.get(position).getId();
                Intent intent = new Intent(WalletDetailsActivity.this, WalletDetailsDetailsActivity.class);
                intent.putExtra("walletId", walletId);
                intent.putExtra("index", type);
                startActivity(intent);
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.a_2(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
    }


    public void setTranslucentWindow() {
        // Resets to page 1 and empties both the list and the adapter before requesting, so rows
        // loaded under an earlier filter never mix with the new results.
        pageIndex = 1;
        details.clear();
        adapter.setItems(details);
        presenter.loadBalanceDetails(pageIndex, filterIndex, tradeType + "");
    }

    /**
     * 加载下一页数据
     */
    public void loadMoreData() {
        // The page counter advances before the request, and the response is appended to details
        // rather than replacing it.
        pageIndex += 1;
        presenter.loadBalanceDetails(pageIndex, filterIndex, tradeType + "");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        setTranslucentWindow();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadMoreData();
        // Returning true tells the refresh layout that a load has started; onWalletDetail or
        // showError ends it through TabLayoutUtil.finishRefresh.
        return true;
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        hideLoading();
        // Clears the refresh state the same way a successful response does.
        TabLayoutUtil.finishRefresh(refreshLayout);
    }

    @Override
    public void onWalletDetail(WalletDetailBean data) {
        hideLoading();
        TabLayoutUtil.finishRefresh(refreshLayout);
        // The code is compared as a string, so null data or any code other than "200" leaves the
        // list and the empty view as they were.
        if (data != null && String.valueOf(data.getCode()).equals("200")) {
            if (data.getData() != null && data.getData().size() > 0) {
                noMessLinear.setVisibility(View.GONE);
                details.addAll(data.getData());
                adapter.setItems(details);
            } else if (details.size() <= 0) {
                adapter.setItems(details);
                noMessLinear.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRelease(ReleaseBean data) {

    }

    @Override
    public void onWallet(WalletBean data) {

    }

    @OnClick({R.id.back, R.id.choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.choose://筛选
                showFilterPopup();
                break;
            default:
                break;
        }
    }


    // 选择框
    private void showFilterPopup() {
        // A new popup is built on each tap, with the current filterIndex preselected.
        WalletDetailsPopwindowDialog popup = new WalletDetailsPopwindowDialog(this);
        popup.setList(filterIndex, filterNames);
        popup.setOnItemClickListener(new WalletDetailsPopwindowDialog.OnItemClickListener() {
            @Override
            public void onChooseItem(int position) {
                popup.dismiss();
                // Choosing a filter restarts from page 1, so pageIndex and the new filter stay in
                // step.
                filterIndex = position;
                setTranslucentWindow();
            }

            @Override
            public void onDismiss() {
                popup.dismiss();
            }
        });
        popup.showAsDropDown(choose);
    }


    //===========================适配器===================================================================================================
    private class WalletDetailAdapter extends SimpleListAdapter<WalletDetailBean.DataBean> {

        public WalletDetailAdapter(Context context) {
            super(context);
        }

        @Override
        public View createItemView(int position, View convertView, ViewGroup parent) {
            WalletDetailHolder holder = new WalletDetailHolder();
            convertView = inflater.inflate(R.layout.adapter_wallet_details, null);
            holder.textType = (TextView) convertView.findViewById(R.id.type);
            holder.textMoney = (TextView) convertView.findViewById(R.id.money);
            holder.textBalance = (TextView) convertView.findViewById(R.id.restMoney);
            holder.textTime = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);

            String cType, typeValue;
            int color = R.color.color_text_bule;
            // A null type is replaced with "" first because switching on a null String throws
            // NullPointerException.
            if (items.get(position).getType() == null) {
                cType = "";
            } else {
                cType = items.get(position).getType();
            }
            double money = items.get(position).getMoney();
            // Types "0" and "2" are income (plus sign, blue), and "1" and "3" are outgoing (minus
            // sign, red). Any other type gets no sign, no label and blue. After the switch, cType
            // holds the sign. Example: type "1" with money 50.0 shows "-50.0" in red.
            switch (cType) {
                case "0":
                    typeValue = "充值";
                    color = R.color.color_text_bule;
                    cType = "+";
                    break;
                case "1":
                    typeValue = "消费";
                    cType = "-";
                    color = R.color.bg_color_e52f17_red;
                    break;
                case "2":
                    typeValue = "系统返还";
                    color = R.color.color_text_bule;
                    cType = "+";
                    break;
                case "3":
                    typeValue = "提现";
                    cType = "-";
                    color = R.color.bg_color_e52f17_red;
                    break;
                default:
                    typeValue = null;
                    cType = "";
                    color = R.color.color_text_bule;
                    break;
            }
            holder.textType.setText(typeValue);
            holder.textMoney.setText(cType + money);
            holder.textMoney.setTextColor(getResources().getColor(color));
            holder.textTime.setText((items.get(position).getCreateTime() == null ? "" : items.get(position).getCreateTime()));
            holder.textBalance.setText("余额: " + items.get(position).getBalance());
            return convertView;
        }
    }

    /**
     * Holds the four text views of one row and is stored as that row's tag.
     */
    private class WalletDetailHolder {
        private TextView textType;//类型
        private TextView textMoney;//金额
        private TextView textBalance;//余额
        private TextView textTime;//时间
    }
}
