/*
 * Lists the bank cards bound to the signed-in user and lets the user add one. The user records
 * stored locally are loaded once from the greenDAO session when the screen is created. The first
 * record supplies both the id sent to BoundBankListApi and the state that decides whether adding a
 * card is allowed. The card query runs on every onResume, and its reply arrives in onBackCard,
 * which either fills the adapter or shows the empty placeholder. With no stored user record, no
 * query is made and the add actions do nothing.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.SimpleListAdapter;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.greendao.UserInfoBeanDao;
import com.example.tianheng.driver.model.BackCardBean;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.BoundBankListApi;
import com.example.tianheng.driver.shenxing.mine.presenter.view.BackCardCallbacks;
import com.example.tianheng.driver.shenxing.register.AuthenticationActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MyBackCardActivity extends BaseActivity<Object> implements BackCardCallbacks.Callback {

    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.noBackTv)
    TextView noBackTv;
    @BindView(R.id.noBakCard)
    LinearLayout noBakCard;
    private ActivityHelper navigator;
    private BoundBankListApi backCardPresenter;
    private BackCardAdapter backCardAdapter;
    /**
     * One list is reused across refreshes and is replaced only by a successful reply, so the
     * earlier cards stay on screen if a later query fails.
     */
    private List<BackCardBean.DataBean> backCards;
    /**
     * Read once in setTranslucentWindow and never reloaded, so changes to the stored user are not
     * seen until this screen is recreated.
     */
    private List<UserInfoBean> userInfos;
    private UserInfoBeanDao userInfoDao;

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBar(this);
        setContentView(R.layout.activity_mycard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentWindow();
    }


    private void setTranslucentWindow() {
        navigator = new ActivityHelper(this);
        userInfoDao = SxApp.getInstance().getDaoSession().getUserInfoBeanDao();
        userInfos = userInfoDao.loadAll();
        backCards = new ArrayList<>();
        backCardPresenter = new BoundBankListApi(this);
        backCardAdapter = new BackCardAdapter(MyBackCardActivity.this);
        listView.setAdapter(backCardAdapter);
        // Only the placeholder text is set here; onBackCard decides whether the placeholder is
        // visible.
        noBackTv.setText("\u60a8\u8fd8\u6ca1\u6709\u7ed1\u5b9a\u94f6\u884c\u5361\n\u8bf7\u70b9\u51fb\u6dfb\u52a0\u94f6\u884c\u5361");

    }

    /**
     * 查询绑定的银行卡
     */

    private void queryBackCards() {
        // Only the first stored user record is used; with none, no request is made and the list
        // stays as it was.
        if (userInfos != null && userInfos.size() > 0) {
            backCardPresenter.getBoundBankList(userInfos.get(0).getIdcardseqno() + "");
        }
    }


    @Override
    public void onBackCard(BackCardBean backCardBean) {
        // A reply counts only if it is non-null, has code "200" and has non-null data; then the
        // old cards are cleared and the new ones added.
        if (backCardBean != null && String.valueOf(backCardBean.getCode()).equals("200")) {
            if (backCardBean.getData() != null) {
                backCards.clear();
                backCards.addAll(backCardBean.getData());
            }
        }
        // Visibility follows the list after the update. For example, a successful reply with an
        // empty data list clears backCards and shows the placeholder, while a failed reply leaves
        // the previous cards showing.
        if (backCards != null && backCards.size() > 0) {
            backCardAdapter.setItems(backCards);
            noBakCard.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            noBakCard.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.add, R.id.noBakCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Tapping the empty placeholder and tapping the add button lead to the same flow.
            case R.id.noBakCard:
                onAddCardClick();
                break;
            case R.id.add:
                onAddCardClick();
                break;
        }
    }

    private void onAddCardClick() {
        if (userInfos != null && userInfos.size() > 0) {
            int state = userInfos.get(0).getState();
            // States 2 and 3 open AddBackCardActivity directly; any other state first asks whether
            // to go to authentication.
            if (state == 2 || state == 3) {
                navigator.startActivity(AddBackCardActivity.class);
            } else {
                Dialogs.ConfirmDialog dialog = new Dialogs.ConfirmDialog(MyBackCardActivity.this);
                dialog.setTitleText("\u60a8\u7684\u8d26\u53f7\u672a\u8ba4\u8bc1,\u662f\u5426\u524d\u5f80\u8ba4\u8bc1?");
                dialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        // This screen's name is passed to AuthenticationActivity.start as the
                        // caller string.
                        AuthenticationActivity.start(MyBackCardActivity.this, "MyBackCardActivity");
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryBackCards();
    }

    private class BackCardAdapter extends SimpleListAdapter<BackCardBean.DataBean> {

        public BackCardAdapter(Context context) {
            super(context);
        }

        @Override
        public View createItemView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row instead of reusing convertView, and the holder is still
            // set as the row's tag.
            BackCardViewHolder viewHolder = new BackCardViewHolder();
            convertView = inflater.inflate(R.layout.adapter_mybackcard, null);
            viewHolder.backLinearView = convertView.findViewById(R.id.backLinear);
            viewHolder.cardTypeView = convertView.findViewById(R.id.cardType);
            viewHolder.backNameView = convertView.findViewById(R.id.backName);
            viewHolder.cardNumberView = convertView.findViewById(R.id.cardNumber);
            viewHolder.logoView = convertView.findViewById(R.id.logo);
            convertView.setTag(viewHolder);
            // The logo is loaded only when an icon URL is present; otherwise the newly inflated
            // view keeps its layout default.
            if (!TextUtils.isEmpty(items.get(position).getIconUrl())) {
                viewHolder.logoView.setImageURI(items.get(position).getIconUrl());
            }
            // The bank name comes from getType and the card type label from getRemark.
            viewHolder.backNameView.setText(items.get(position).getType());
            viewHolder.cardTypeView.setText(items.get(position).getRemark());
            if (!TextUtils.isEmpty(items.get(position).getNum())) {
                // A number longer than four characters is shown as a fixed mask plus its last
                // four: "123456789" becomes "****    ****   ****  6789". A number of four
                // characters or fewer, or an empty one, leaves cardNumber with its layout text.
                if (items.get(position).getNum().length() > 4)
                    viewHolder.cardNumberView.setText("****    ****   ****  " + items.get(position).getNum().substring(items.get(position).getNum().length() - 4,
                            items.get(position).getNum().length()
                    ));
            }
            return convertView;
        }

    }

    /**
     * Holds one row's views so they can be stored as the row's tag.
     */
    private class BackCardViewHolder {
        private SimpleDraweeView logoView;
        private LinearLayout backLinearView;
        private TextView cardTypeView;
        private TextView backNameView;
        private TextView cardNumberView;
    }
}
