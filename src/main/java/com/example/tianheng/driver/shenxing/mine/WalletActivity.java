/*
 * Shows the driver's wallet: the balance and performance-bond amounts, a line chart of money in
 * and out per day, and buttons that open the detail, recharge, withdraw and pay-password screens.
 * On creation it colours the status bar, builds the helper and the BalanceRequest presenter,
 * selects the balance tab and requests the wallet totals. onWallet and onTrendMap are the
 * callbacks that take the presenter's results. onTrendMap refills the shared point and label lists
 * and redraws the chart each time. An event of type 1150 repeats both loads, and tab clicks
 * request chart data with 0 for balance or 1 for bond.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.TrendMapBean;
import com.example.tianheng.driver.model.WalletBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.BalanceRequest;
import com.example.tianheng.driver.shenxing.mine.presenter.view.WalletCountCallbacks;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.StatusBarUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.Tuple;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

public class WalletActivity extends BaseActivity<Object> implements WalletCountCallbacks.Callback {
    @BindView(R.id.banlance)
    TextView banlance;
    @BindView(R.id.performanceBond)
    TextView performanceBond;
    @BindView(R.id.banlanceLine)
    TextView banlanceLine;
    @BindView(R.id.banlanceLinear)
    LinearLayout banlanceLinear;
    @BindView(R.id.performanceBondLine)
    TextView performanceBondLine;
    @BindView(R.id.performanceBondLinear)
    LinearLayout performanceBondLinear;
    @BindView(R.id.chart)
    LineChartView lineChart;
    @BindView(R.id.tv_performance)
    TextView tvPerformance;
    private BalanceRequest presenter;
    private ActivityHelper navigator;
    /**
     * onTrendMap clears and refills outPoints, inPoints and dateLabels before each redraw, so the
     * chart shows only the latest response.
     */
    private List<PointValue> outPoints = new ArrayList();
    private List<PointValue> inPoints = new ArrayList();
    private List<AxisValue> dateLabels = new ArrayList();
    /**
     * Holds the last balance from a successful onWallet and is passed to WithDrawActivity; it
     * stays 0.0 until one arrives.
     */
    private double balanceMoney;

    private List<TrendMapBean.DataBean.BalanceInListBean> balanceInList;
    private List<TrendMapBean.DataBean.BalanceOutListBean> balanceOutList;
    private List<TrendMapBean.DataBean.KeepOutListBean>    keepOutList;
    private List<TrendMapBean.DataBean.KeepInListBean>     keepInList;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wallet);
    }

    @Override
	public boolean isEventBusEnabled() {
		return true;
	}

	/**
	 * Type 1150 reloads the totals and requests chart data with 0 (balance), whichever tab is
	 * currently selected.
	 */
	@Override
	public void onMessageEvent(Tuple event) {
		super.onMessageEvent(event);
		switch (event.getType()) {
			case 1150: {
				loadWallet();
				loadBalanceDetails();
				break;
			}
		}
	}


	@Override
	public void onWallet(WalletBean walletBean) {
		// Only code 200 updates the amounts; any other code shows the server message, and a null
		// response is ignored. The doubles become text by string concatenation, so 100 shows as
		// "100.0".
		if(walletBean!=null&&walletBean.getCode() == 200){
			WalletBean.DataBean data = walletBean.getData();
			balanceMoney = data.getBalanceMoney();
			double bondMoney = data.getKeepMoney();
			banlance.setText(balanceMoney+"");
			tvPerformance.setText(bondMoney+"");
		}else if(walletBean!=null){
			navigator.showToast(walletBean.getMsg()+"");
		}
	}

	@Override
	public void onTrendMap(TrendMapBean trendMapBean) {
		if(trendMapBean!=null&&trendMapBean.getCode() == 200){
			outPoints.clear();
			inPoints.clear();
			dateLabels.clear();
			// The four lists replace the previous ones, and any of them may be null, which the
			// build methods skip.
			TrendMapBean.DataBean data = trendMapBean.getData();
			balanceInList = data.getBalanceInList();
			balanceOutList = data.getBalanceOutList();
			keepInList = data.getKeepInList();
			keepOutList = data.getKeepOutList();
			// The points and labels must be built before drawBalanceChart, which reads outPoints,
			// inPoints and dateLabels.
			buildInPoints();
			buildOutPoints();
			buildDateLabels();
			drawBalanceChart();
		}

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTranslucentWindow();
		initPresenter();
	}

	private void setTranslucentWindow() {
		// Every branch calls setStatusBarColor with the same colour. API 23 and up also calls
		// StatusBarUtils2 first.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				StatusBarUtils2.setStatusBarColor(this,R.color.bg_294392);
			}
			StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_294392));
		} else{
			//低版本来设置状态栏颜色
			StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_294392));
		}
	}

	/**
	 * navigator and presenter are created first because selectBalanceTab and loadWallet call the
	 * presenter at once.
	 */
	private void initPresenter() {
		navigator = new ActivityHelper(this);
		presenter = new BalanceRequest(this);
		selectBalanceTab();
		loadWallet();
	}

	private void loadWallet() {
		presenter.loadBalance();
	}

	private void drawBalanceChart() {
		// The yellow line plots outPoints and the blue line plots inPoints; both are drawn as
		// straight segments with circle points and value labels.
		Line balanceLine = new Line(outPoints).setColor(Color.parseColor("#fecf2a"));
		Line bondLine = new Line(inPoints).setColor(Color.parseColor("#294392"));
		List<Line> lines = new ArrayList<Line>();
		balanceLine.setShape(ValueShape.CIRCLE);
		balanceLine.setHasPoints(true);
		balanceLine.setFilled(false);
		balanceLine.setHasLabels(true);
		balanceLine.setHasLines(true);
		balanceLine.setCubic(false);
		bondLine.setShape(ValueShape.CIRCLE);
		bondLine.setHasPoints(true);
		bondLine.setFilled(false);
		bondLine.setHasLabels(true);
		bondLine.setHasLines(true);
		bondLine.setCubic(false);
		lines.add(balanceLine);
		lines.add(bondLine);
		LineChartData data = new LineChartData();
		data.setLines(lines);
		Axis axisX = new Axis();
		axisX.setHasTiltedLabels(false);
		axisX.setTextColor(0xFF888888);
		axisX.setTextSize(10);
		axisX.setMaxLabelChars(0);
		axisX.setValues(dateLabels);
		data.setAxisXBottom(axisX);
		axisX.setHasLines(true);
		Axis axisY = new Axis();
		axisY.setName("");
		axisY.setTextSize(10);
		data.setAxisYLeft(axisY);
		// Zoom works only horizontally and is capped at 1, and scrolling of the container is
		// turned off.
		lineChart.setInteractive(true);
		lineChart.setZoomType(ZoomType.HORIZONTAL);
		lineChart.setMaxZoom(1f);
		lineChart.setContainerScrollEnabled(false, ContainerScrollType.HORIZONTAL);
		lineChart.setLineChartData(data);
		lineChart.setVisibility(View.VISIBLE);
	}

	/**
	 * Each list adds labels indexed from 0. With three balance-in days and two bond-in days, x=0
	 * and x=1 each get two labels and x=2 gets one.
	 */
	private void buildDateLabels() {
		if ((balanceInList != null && balanceInList.size()>0)) {
			for (int i = 0; i < balanceInList.size(); i++) {
				dateLabels.add(new AxisValue(i).setLabel(balanceInList.get(i).getDateDay()));
			}
		}
		if (keepInList!=null&&keepInList.size()>0) {
			for (int i = 0; i < keepInList.size(); i++) {
				dateLabels.add(new AxisValue(i).setLabel(keepInList.get(i).getDateDay()));
			}
		}
	}

	/**
	 * x is the index within its own list and y is that day's totalMoney cast to float, so totals
	 * 12.5 and 30 give the points (0,12.5) and (1,30).
	 */
	private void buildInPoints() {
        if (balanceInList != null && balanceInList.size()>0) {
            for (int i = 0; i < balanceInList.size(); i++) {
                inPoints.add(new PointValue(i, (float) balanceInList.get(i).getTotalMoney()));
            }
		}
        if (keepInList!=null&&keepInList.size()>0) {
            for (int i = 0; i < keepInList.size(); i++) {
                inPoints.add(new PointValue(i, (float) keepInList.get(i).getTotalMoney()));
            }
        }
	}

	/**
	 * Works like buildInPoints, but on the two out-lists; its points feed the yellow line.
	 */
	private void buildOutPoints() {
        if (balanceOutList != null && balanceOutList.size()>0) {
            for (int i = 0; i < balanceOutList.size(); i++) {
                outPoints.add(new PointValue(i, (float) balanceOutList.get(i).getTotalMoney()));
            }
        }
        if (keepOutList!=null&&keepOutList.size()>0) {
            for (int i = 0; i < keepOutList.size(); i++) {
                outPoints.add(new PointValue(i, (float) keepOutList.get(i).getTotalMoney()));
            }
        }
	}

	@OnClick({R.id.back, R.id.banlanceLinear, R.id.details, R.id.reCharge, R.id.withDraw,
            R.id.performanceBondLinear, R.id.payPassword, R.id.banlanceTopLinear, R.id.performanceBondTopLinear})
	public void onViewClicked(View view) {
		// intent stays null for the cases that don't start an activity through it.
		Intent intent = null;
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.banlanceLinear:
				selectBalanceTab();
				break;
			// WalletDetailsActivity gets "type" 0 here, 1 from the balance header and 2 from the
			// bond header.
			case R.id.details:
				intent = new Intent(this, WalletDetailsActivity.class);
                intent.putExtra("type",0);
				startActivity(intent);
				break;
			case R.id.performanceBondLinear:
				selectPerformanceBondTab();
				break;
			case R.id.reCharge:
				navigator.startActivity(RechargeActivity.class);
				break;
			case R.id.withDraw:
				intent = new Intent(this, WithDrawActivity.class);
				// Passes the last balance received from onWallet, or 0.0 if none has arrived.
				intent.putExtra("balanceMoney",balanceMoney);
				startActivity(intent);
				break;
			case R.id.payPassword:
				navigator.startActivity(PayPasswordActivity.class);
				break;
			case R.id.banlanceTopLinear:
				intent = new Intent(this, WalletDetailsActivity.class);
				intent.putExtra("type",1);
				startActivity(intent);
				break;
			case R.id.performanceBondTopLinear:
				intent = new Intent(this, WalletDetailsActivity.class);
				intent.putExtra("type",2);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Highlights the balance row, shows its underline, hides the bond underline and requests chart
	 * data with 0. selectPerformanceBondTab does the reverse and requests with 1.
	 */
	private void selectBalanceTab() {
		banlanceLinear.setSelected(true);
		banlanceLine.setVisibility(View.VISIBLE);
		performanceBondLinear.setSelected(false);
		performanceBondLine.setVisibility(View.GONE);
        loadBalanceDetails();
	}

	private void loadBalanceDetails() {
		presenter.loadWalletCount(0);
	}

	private void selectPerformanceBondTab() {
		banlanceLinear.setSelected(false);
		banlanceLine.setVisibility(View.GONE);
		performanceBondLinear.setSelected(true);
		performanceBondLine.setVisibility(View.VISIBLE);
        loadPerformanceBondDetails();
	}

	private void loadPerformanceBondDetails() {
		presenter.loadWalletCount(1);
	}
}
