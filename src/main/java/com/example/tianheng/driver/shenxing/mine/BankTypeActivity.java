/*
 * Lists the user's bank cards from BankByUserApi and publishes the tapped one on the event bus.
 * onCreate binds the views, then setTranslucentWindow creates the adapter and presenter and
 * requests the cards. onBankCard receives the reply and switches the StatefulLayout between its
 * empty and content states. A row tap posts a Tuple holding that row's DataBean and closes the
 * screen, so the choice travels by event rather than as an activity result.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.SimpleListAdapter;
import com.example.tianheng.driver.model.BankBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.BankByUserApi;
import com.example.tianheng.driver.shenxing.mine.presenter.view.BankCardCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.view.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

public class BankTypeActivity extends BaseActivity<Object> implements BankCardCallbacks.Callback {

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.state_full_layout)
    StatefulLayout stateFullLayout;
    private BankTypeAdapter adapter;
    private BankByUserApi presenter;
    private ActivityHelper toast;
    private List<BankBean.DataBean> dataList;

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(this);
        setContentView(R.layout.layout_bank_type);
    }

    @Override
    public void onBankCard(BankBean bankBean) {
        // Success needs a non-null bean with code 200. Anything else shows the server's message,
        // or an empty toast when the bean itself is null.
        if (bankBean != null && bankBean.getCode() == 200) {
            List<BankBean.DataBean> data = bankBean.getData();
            // Precondition: a 200 reply carries a non-null data list, since isEmpty is called on
            // it directly.
            if (data.isEmpty()) {
                stateFullLayout.showEmpty();
            } else {
                // Entries are appended to dataList, which the adapter shares, so click positions
                // in the listener line up with it.
                dataList.addAll(data);
                adapter.setItems(dataList);
                stateFullLayout.showContent();
            }
        } else {
            toast.showToast(bankBean == null ? "" : bankBean.getMsg() + "");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before setTranslucentWindow, which uses title and listView straight
        // away.
        ButterKnife.bind(this);
        setTranslucentWindow();
    }

    private void setTranslucentWindow() {
        dataList = new ArrayList<>();
        title.setText("银行卡类型");
        toast = new ActivityHelper(this);
        presenter = new BankByUserApi(this);
        adapter = new BankTypeAdapter(this);
        listView.setAdapter(adapter);
        presenter.getBankByUser();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BankBean.DataBean bean = dataList.get(position);
                // 1142 is the event code for a chosen bank card type
                EventBusUtils.post(new Tuple(1142, bean));
                finish();
            }
        });
    }

    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }

    public class BankTypeAdapter extends SimpleListAdapter<BankBean.DataBean> {
        public BankTypeAdapter(Context context) {
            super(context);
        }

        /**
         * Inflates a fresh row on each call and shows the card's type and number. A null value is
         * shown as empty text rather than the string "null".
         */
        @Override
        public View createItemView(int position, View convertView, ViewGroup parent) {
            BankTypeViewHolder holder = new BankTypeViewHolder();
            convertView = inflater.inflate(R.layout.adapter_bank_type, null);
            holder.bankNameView = convertView.findViewById(R.id.tv_bank);
            holder.bankNumView = convertView.findViewById(R.id.tv_bank_num);
            convertView.setTag(holder);
            holder.bankNameView.setText(items.get(position).getType() == null ? "" : items.get(position).getType());
            holder.bankNumView.setText(items.get(position).getNum() == null ? "" : items.get(position).getNum());
            return convertView;
        }
    }

    public class BankTypeViewHolder {
        private TextView bankNameView;
        private TextView bankNumView;
    }

}
