/*
 * Shows a list of bank types fetched from BankTypeListApi and hands the chosen name back to the
 * screen that started this one. onCreate runs setTranslucentWindow, which builds the list, adapter
 * and presenter, shows the loading indicator and requests the types. The reply arrives in
 * onBackList, which fills dataList and pushes it into the adapter. Tapping a row returns that
 * row's cname as the "backName" extra with RESULT_OK and closes the screen. An error ends the
 * loading state, and a toolbar tap closes the screen.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.SimpleListAdapter;
import com.example.tianheng.driver.model.BackListBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.BankTypeListApi;
import com.example.tianheng.driver.shenxing.mine.presenter.view.BackListCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class BackListActivity extends BaseActivity<Object> implements BackListCallbacks.Callback {

    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.listView)
    ListView listView;
    private ActivityHelper toast;
    private BankTypeListApi presenter;
    private BackListAdapter adapter;
    private List<BackListBean.DataBean> dataList;

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_backlist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate because it dereferences title and listView, which have to
        // be bound by the time it is called.
        setTranslucentWindow();
    }

    private void setTranslucentWindow() {
        StatusBarUtils2.setStatusBarDarkMode(this);
        title.setText("选择银行卡");
        dataList = new ArrayList<>();
        toast = new ActivityHelper(this);
        adapter = new BackListAdapter(this);
        listView.setAdapter(adapter);
        presenter = new BankTypeListApi(this);
        // The position indexes dataList, the same list handed to the adapter in onBackList, so the
        // row tapped and the entry read always match.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.putExtra("backName", dataList.get(i).getCname());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The indicator stays up until onBackList or showError hides it.
        showLoading();
        presenter.getBankTypes();
    }

    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        hideLoading();
    }

    /**
     * Each row is inflated fresh and filled from items at that position. The logo URL is only
     * applied when it is non-empty, so a row without one keeps the layout's default image.
     */
    public class BackListAdapter extends SimpleListAdapter<BackListBean.DataBean> {
        public BackListAdapter(Context context) {
            super(context);
        }

        @Override
        public View createItemView(int position, View convertView, ViewGroup parent) {
            BackListViewHolder backListViewHolder = new BackListViewHolder();
            convertView = inflater.inflate(R.layout.adapter_backlist, null);
            backListViewHolder.logoView= convertView.findViewById(R.id.logo);
            backListViewHolder.nameView= convertView.findViewById(R.id.backName);
            convertView.setTag(backListViewHolder);
            if (!TextUtils.isEmpty(items.get(position).getIconUrl())) {
                backListViewHolder.logoView.setImageURI(items.get(position).getIconUrl());
            }
            backListViewHolder.nameView.setText(items.get(position).getCname());
            return convertView;
        }
    }

    public class BackListViewHolder {
        private SimpleDraweeView logoView;
        private TextView nameView;
    }

    @Override
    public void onBackList(BackListBean backListBean) {
        hideLoading();
        if (backListBean != null) {
            // The code is compared by its string form, so only the text "200" counts as success. A
            // null data list still reaches setItems, which leaves the entries already in dataList
            // as they were.
            if (String.valueOf(backListBean.getCode()).equals("200")) {
                if (backListBean.getData()!=null){
                    dataList.addAll(backListBean.getData());
                }
                adapter.setItems(dataList);
            } else {
                toast.showToast("请求失败");
            }
        } else {
            // A null bean is reported as a network failure, separately from a reply the server
            // refused.
            toast.showToast("请求网络失败");
        }
    }
}
