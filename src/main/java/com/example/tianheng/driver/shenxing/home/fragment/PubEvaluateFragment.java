/*
 * Shows a pull-to-refresh list of evaluations in one of two modes picked by status. Status 0 loads
 * evaluations filtered by a grade code derived from the "position" argument; any other status
 * loads the user's own evaluations into a separate list. configureWindow clears the list for the
 * current mode and asks EvaluatePresenter to load. The presenter answers through showEvaluations
 * or showSelfEvaluation, which append the rows, hand the list to the adapter and toggle the
 * empty-state view. Pull-down refresh and an EventBus message of type 1139 both rerun
 * configureWindow, and setStatus must be called before the view is created.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.example.tianheng.driver.adapter.CommonRecyclerAdapter;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.MineEvaluateBean;
import com.example.tianheng.driver.shenxing.home.MineEvaluateActivity;
import com.example.tianheng.driver.shenxing.home.fragment.contract.EvaluateContract;
import com.example.tianheng.driver.shenxing.home.fragment.presenter.EvaluatePresenter;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.TabLayoutUtil;
import com.example.tianheng.driver.util.Tuple;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PubEvaluateFragment extends BaseFragment<Object> implements BGARefreshLayout.BGARefreshLayoutDelegate , EvaluateContract.EvaluateView{

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.bgaRefreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.noMessLinear)
    LinearLayout noMessLinear;
    private EvaluateAdapter adapter;
    private EvaluatePresenter presenter;
    /**
     * 0 selects the filtered evaluation mode; any other value selects the self-evaluation mode and
     * skips reading the "position" argument.
     */
    private int status = 0;
    /**
     * Backing list for status 0; otherDataList backs every other status, so switching modes never
     * mixes the two result sets.
     */
    private List<MineEvaluateBean.DataBean> dataList;
    private List<MineEvaluateBean.DataBean> otherDataList;
    private ActivityHelper toaster;
    private Unbinder unbinder;
    /**
     * Grade code sent to the presenter in status 0; stays 3 unless initData maps a different tab
     * position.
     */
    private int evaluate = 3 ;
    private int page = 1;

    /**
     * Only takes effect if called before onCreateView, because initData reads status once to
     * decide whether to parse arguments. configureWindow and the row click read it again later.
     */
    public void setStatus(int status){
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before initData and initRefresh, since both dereference the bound
        // recycleview and refreshLayout.
        unbinder = ButterKnife.bind(this,root);
        initData();
        initRefresh();
        return root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pubevaluate;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void onMessageEvent(Tuple messageTuple) {
        super.onMessageEvent(messageTuple);
        // Type 1139 reloads the current mode from scratch; every other type is left to the base
        // class.
        if (messageTuple.getType() == 1139){
            configureWindow();
        }
    }

    @Override
    public void showEvaluations(MineEvaluateBean data) {
        // Stops the refresh spinner before anything else, so a null body or non-200 code still
        // ends the pull-down animation.
        TabLayoutUtil.endRefreshing(refreshLayout);
        if (data != null){
            int code = data .getCode();
            String msg = data .getMsg();
            if (code == 200){
                MineEvaluateBean.UserEvaluateBean userEvaluate = data.getUserEvaluate();//个人评分
                // Pushes the personal score breakdown, count and rate into GetEvaluateFragment
                // through its static updateStats before the rows are handled; the three scores are
                // narrowed to float first.
                GetEvaluateFragment.updateStats((float) userEvaluate.getGoodsInfo(),(float) userEvaluate.getAttitude(),(float) userEvaluate.getStandard(),data.getEvaluateNum(),data.getEvaluateRate());
                List<MineEvaluateBean.DataBean> datas = data.getData();
                // An empty page still hands dataList to the adapter, and dataList was cleared by
                // configureWindow, so the list renders empty and the no-data view appears.
                if (datas.isEmpty()){//没数据显示暂无数据
                    adapter.setList(dataList);
                    noMessLinear.setVisibility(View.VISIBLE);
                }else {//有数据
                    // Appending is safe because configureWindow cleared dataList before the
                    // request; 5 rows followed by a refresh that returns the same 5 still shows 5.
                    dataList.addAll(datas);
                    adapter.setList(dataList);//刷新数据
                    noMessLinear.setVisibility(View.GONE);
                }
            }else{
                // A non-200 code only shows the server message; the list and the empty-state view
                // keep their previous state.
                toaster.showToast(msg);
            }
        }
    }

    @Override
    public void showSelfEvaluation(MineEvaluateBean data) {
        TabLayoutUtil.endRefreshing(refreshLayout);
        if (data != null){
            int code = data .getCode();
            String msg = data .getMsg();
            if (code == 200){
                List<MineEvaluateBean.DataBean> datas = data.getData();
                if (datas.isEmpty()){//没数据显示暂无数据
                    adapter.setList(otherDataList);
                    noMessLinear.setVisibility(View.VISIBLE);
                }else {//有数据
                    otherDataList.addAll(datas);
                    adapter.setList(otherDataList);//刷新数据
                    noMessLinear.setVisibility(View.GONE);
                }
            }else{
                toaster.showToast(msg);
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        // Lets the base class report the error, then stops the refresh indicator so the layout can
        // be pulled again.
        super.showError(e);
        TabLayoutUtil.endRefreshing(refreshLayout);
    }

    private void initData() {
        toaster = new ActivityHelper(getBaseActivity());
        presenter = new EvaluatePresenter(this);
        // Only the filtered mode reads arguments, so getArguments() must be non-null whenever
        // status is 0.
        if(status==0) {
            int position = getArguments().getInt("position",0);
            // Maps tab position to grade code in reverse: 0→3, 1→2, 2→1, 3→0, and anything else
            // falls back to 3. Tab 1, for example, sends "2".
            switch (position) {
                case 0:
                    evaluate = 3;
                    break;
                case 1:
                    evaluate = 2;
                    break;
                case 2:
                    evaluate = 1;
                    break;
                case 3:
                    evaluate = 0;
                    break;
                default:
                    evaluate = 3;
                    break;
            }
        }
        // Both lists are created here, before the first configureWindow call. configureWindow's
        // null check makes an event that arrives before this point do nothing.
        dataList = new ArrayList<>();
        otherDataList = new ArrayList<>();
        adapter = new EvaluateAdapter(getBaseActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(adapter);
        // Triggers the first load as soon as the view is built.
        configureWindow();
    }

    public void configureWindow() {
        // Guards against calls from onMessageEvent or refresh before initData has created the
        // lists.
        if (dataList != null && otherDataList != null) {
            if (status == 0) {
                dataList.clear();
                // The grade code is sent as text, e.g. 3 becomes "3".
                presenter.loadEvaluations(evaluate + "");
            } else {
                otherDataList.clear();
                presenter.loadSelfEvaluation();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, which nulls the three bound
        // views.
        unbinder.unbind();
    }

    private void initRefresh() {
        // This fragment receives the refresh and load-more callbacks below.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.a_2(getBaseActivity(), true));
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always reloads page one of the current mode, replacing the shown rows.
        configureWindow();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so rows only ever come from configureWindow.
        return false;
    }

    /**
     * Binds MineEvaluateBean.DataBean rows into adapter_pubevaluate items, reading the list handed
     * over through setList.
     */
    private class EvaluateAdapter extends CommonRecyclerAdapter<MineEvaluateBean.DataBean>{
        public EvaluateAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
            return new EvaluateViewHolder(mInflater.inflate(R.layout.adapter_pubevaluate,parent,false));
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (mList != null && !mList.isEmpty()){
                if (holder instanceof EvaluateViewHolder){
                    EvaluateViewHolder clientHolder = (EvaluateViewHolder) holder;
                    int size = mList.size();
                    // Hides the divider on the last row only; with 3 rows, position 2 has no line.
                    if (position == size - 1) {
                        clientHolder.lineView.setVisibility(View.GONE);
                    } else {
                        clientHolder.lineView.setVisibility(View.VISIBLE);
                    }
                    MineEvaluateBean.DataBean dataBean = mList.get(position);
                    if (dataBean != null){
                        //执行order的图片
                        String image = dataBean.getImageurl();
                        // The stored image value is turned into a loadable URL by
                        // StringUtil.buildImageUrl before Fresco gets it.
                        clientHolder.headImageView.setImageURI(StringUtil.buildImageUrl(image));

                        //起始地
                        String fromCity = dataBean.getLoadingAddressCity() == null ? "" : dataBean.getLoadingAddressCity()+"市";
                        String fromDistrict = dataBean.getLoadingAddressDistrict() == null ? "" : dataBean.getLoadingAddressDistrict()+"区";
                        clientHolder.fromAddressView.setText(fromCity+fromDistrict);

                        //目的地
                        String toCity = dataBean.getUnloadingAddressCity() == null ? "" : dataBean.getUnloadingAddressCity()+"市";
                        String toDistrict = dataBean.getUnloadingAddressDistrict() == null ? "" : dataBean.getUnloadingAddressDistrict()+"区";
                        clientHolder.toAddressView.setText(toCity+toDistrict);

                        String clientName = dataBean.getName() == null ? "" : dataBean.getName();
                        // The goods name is joined with " /", so name "N" and goods "G" read "N
                        // /G", and a null goods name leaves just "N".
                        String goodsName = dataBean.getGoodsname() == null ? "" : " /"+dataBean.getGoodsname();
                        clientHolder.detailsView.setText(clientName+goodsName);

                        String evaText = dataBean.getEvaluate() == null ? "" : dataBean.getEvaluate();
                        // Only the three labels set a color and an icon. Any other text, including
                        // an empty one, leaves both ids at 0 and skips the lookups below.
                        int color = 0 , bottom = 0;
                        switch(evaText) {
                            case "好评":
                                bottom = R.mipmap.best_evaluate;
                                color = R.color.color_ff6421_comment;
                                break;
                            case "中评":
                                bottom = R.mipmap.sencond_evaluate;
                                color = R.color.color_f0bb05_comment;
                                break;
                            case "差评":
                                bottom = R.mipmap.notgood_evaluate;
                                color = R.color.color_999999_comment;
                                break;
                            default:
                                break;
                        }
                        // The label text is always shown, even when no color or icon applies.
                        clientHolder.commentView.setText(evaText);
                        if (color != 0) {
                            clientHolder.commentView.setTextColor(mContext.getResources().getColor(color));
                        }
                        if (bottom != 0) {
                            clientHolder.commentView.setLeftDrawable(mContext.getResources().getDrawable(bottom));
                        }
                        String time = dataBean.getCreateTime() == null ? "" : dataBean.getCreateTime();
                        clientHolder.timeView.setText(time);
                    }
                    // The click re-reads mList at click time and opens MineEvaluateActivity with
                    // that row and the fragment's current status.
                    clientHolder.watchStatusView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MineEvaluateBean.DataBean dataBean = mList.get(position);
                            Intent intent = new Intent(getBaseActivity(), MineEvaluateActivity.class);
                            intent.putExtra("MineEvaluateBean",dataBean);
                            intent.putExtra("status",status);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets content.
     */
    private class EvaluateViewHolder extends RecyclerView.ViewHolder{

        public EvaluateViewHolder(@NonNull View itemView) {
            super(itemView);
            fromAddressView = (TextView) itemView.findViewById(R.id.fromAddress);
            toAddressView = (TextView) itemView.findViewById(R.id.toAddress);
            detailsView = (TextView) itemView.findViewById(R.id.details);
            commentView = (TextImageView) itemView.findViewById(R.id.comment);
            timeView = (TextView) itemView.findViewById(R.id.time);
            watchStatusView = (TextView) itemView.findViewById(R.id.watchStatus);
            lineView = itemView.findViewById(R.id.line);
            headImageView = (SimpleDraweeView) itemView.findViewById(R.id.headImage);
        }

        private TextView fromAddressView;
        private TextView toAddressView;
        private TextView detailsView;
        private TextImageView commentView;
        private TextView timeView;
        private TextView watchStatusView;
        private View lineView;
        private SimpleDraweeView headImageView;
    }

}
