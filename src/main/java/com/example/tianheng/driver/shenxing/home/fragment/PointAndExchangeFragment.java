/*
 * Shows a paged list of point records in a RecyclerView inside a refresh layout, loading them
 * through PointsPresenter, which answers through showPoints and configureWindow. The fragment
 * keeps page and the accumulated pointRules list: refreshData clears the list and requests page 1,
 * loadMore increments page and requests the next one, and each successful response is appended and
 * handed to the adapter. onCreateView binds the views, initView creates the list, presenter and
 * adapter and issues the first load, and only then does initRefreshLayout set this fragment as the
 * refresh delegate.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.CommonRecyclerAdapter;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.PointRuleBean;
import com.example.tianheng.driver.shenxing.home.fragment.contract.PointsContract;
import com.example.tianheng.driver.shenxing.home.fragment.presenter.PointsPresenter;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class PointAndExchangeFragment extends BaseFragment<Object> implements BGARefreshLayout.a_2,
    PointsContract.PointsView {
  @BindView(R.id.recl_point_exchange)
  RecyclerView recyclerView;
  @BindView(R.id.bgaRefreshLayout)
  BGARefreshLayout refreshLayout;
  private PointsPresenter presenter;
  private int page = 1;
  private RecycleAdapter adapter;
  private List<PointRuleBean.DataBean> pointRules;
  private ActivityHelper toaster;
  /**
   * Set to "5" only when the position argument is 1; for any other position it stays null, and
   * that null is what loadPoints receives.
   */
  private String pointType;

  Unbinder unbinder;
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    initView();
    initRefreshLayout();

    return view;
  }

  /**
   * 设置显示的刷新格式和方式
   */
  private void initRefreshLayout() {
    refreshLayout.setDelegate(this);
    cn.bingoogolapple.refreshlayout.a_2 viewHolder = new cn.bingoogolapple.refreshlayout.a_2(getActivity(), true);
    refreshLayout.setRefreshViewHolder(viewHolder);
    refreshLayout.setIsShowLoadingMoreView(true);
  }

  private void initView() {
    pointRules = new ArrayList<>();
    toaster=new ActivityHelper(getBaseActivity());
    presenter=new PointsPresenter(this);
    // getArguments() must be non-null, so the fragment needs a Bundle; a missing "position"
    // defaults to 0.
    int position = getArguments().getInt("position", 0);
    switch (position) {
      case 1:
        pointType = "5";
        break;
    }
    adapter = new RecycleAdapter(getBaseActivity());
    recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    recyclerView.setAdapter(adapter);
    /**
     * 显示积分列表
     */
    refreshData();
  }

  /**
   * 显示积分列表
   */
  public void refreshData() {
    // Clearing before the request means the next showPoints starts a fresh list instead of
    // appending to old pages.
    pointRules.clear();
    page = 1;
    presenter.loadPoints(String.valueOf(page), pointType);
  }

  /**
   * Sends the incremented page as a string; showPoints appends whatever comes back.
   */
  public void loadMore() {
    page++;
    presenter.loadPoints(String.valueOf(page), pointType);
  }
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_point_exchange;
  }

  @Override
  public void a(BGARefreshLayout bgaRefreshLayout) {
    refreshData();
  }

  @Override
  public boolean b(BGARefreshLayout bgaRefreshLayout) {
    loadMore();
    return true;
  }
  @Override
  public void configureWindow() {
    TabLayoutUtil.stopRefreshing(refreshLayout);
  }

  @Override
  public void showPoints(PointRuleBean pointRule) {
    // A null response is ignored; any code other than 200 shows the server message and leaves the
    // list as it was.
    if (pointRule != null) {
      int code = pointRule.getCode();
      String msg = pointRule.getMsg();
      if (code == 200) {
        List<PointRuleBean.DataBean> pointRules = pointRule.getData();
        // The local variable shadows the field, so this appends into the fragment's list, letting
        // pages accumulate until refreshData clears it.
        this.pointRules.addAll(pointRules);
        adapter.setList(this.pointRules);
      }else{
        toaster.showToast(msg);
      }
    }
  }

  public class RecycleAdapter extends CommonRecyclerAdapter<PointRuleBean.DataBean> {

    public RecycleAdapter(Context context) {
      super(context);
    }

    @Override
    public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
      return new PointViewHolder(mInflater.inflate(R.layout.adapter_point_exchange, parent, false));
    }

    @Override
    public void commonBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      if(holder instanceof PointViewHolder){
        PointViewHolder viewHolder= (PointViewHolder) holder;
        // Each row shows the rule name, the record's creation time and the rule's integral value,
        // turned into text by concatenating with an empty string.
        viewHolder.titleView.setText(mList.get(position).getRule().getRuleName());
        viewHolder.timeView.setText(mList.get(position).getCreateTime());
        viewHolder.pointNumView.setText("" + mList.get(position).getRule().getIntegral());
      }
    }

    private class PointViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView pointNumView;

      public PointViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_title_point);
        timeView = (TextView) itemView.findViewById(R.id.tv_time_point);
        pointNumView = (TextView) itemView.findViewById(R.id.tv_point_num);
        itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
          }
        });
      }
    }
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the ButterKnife binding, which nulls refreshLayout and recyclerView.
    unbinder.unbind();
  }
}
