/*
 * Collects a bank name and a card type so a card can be bound for the user passed in by Intent,
 * together with the card number that also comes in the Intent. The bank comes back from
 * BackListActivity through onActivityResult, and the type comes from a two-item popup menu. The
 * next button checks both choices before handing all four values to BankBindRequest. The answer
 * arrives in onBankBound or showError, and a 200 code opens BindCardResultActivity with the chosen
 * bank and type and closes this form.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.BackListBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.BankBindRequest;
import com.example.tianheng.driver.shenxing.mine.presenter.view.BankBindCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.view.PopMenuDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写银行卡信息页面
 */

public class WriteBackCardActivity extends BaseActivity<Object> implements BankBindCallbacks.Callback {
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.backName)
    TextView backName;
    @BindView(R.id.cardType)
    TextView cardType;
    @BindView(R.id.next)
    TextView next;
    private ActivityHelper toaster;
    private BankBindRequest backCardPresenter;
    /**
     * userId and cardNum come from the launching Intent and are passed on unchanged, while
     * bankName is set only by the bank list result.
     */
    private String userId, bankName, cardNum;
    /**
     * Label of the chosen card type, null until a menu item is picked; the next button refuses to
     * submit while it is empty.
     */
    private String cardType1;

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_write_backcard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in the activity's content view, so binding needs the layout from
        // initView to be set already.
        ButterKnife.bind(this);
        setTranslucentWindow();
    }

    private void setTranslucentWindow() {
        toaster = new ActivityHelper(this);
        backCardPresenter = new BankBindRequest(this);
        userId = getIntent().getStringExtra("userId");
        cardNum = getIntent().getStringExtra("cardNum");
    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
        // Clears the loading indicator started by the next button, so the form can be submitted
        // again after a failed request.
        hideLoading();
    }

    @Override
    public void onBankBound(BackListBean object) {
        hideLoading();
        if (object != null) {
            // String.valueOf compares the code as text, so a code of 200 becomes "200" and counts
            // as success; any other code shows a failure toast and keeps the form open.
            if (String.valueOf(object.getCode()).equals("200")) {
                Intent intent = new Intent(this, BindCardResultActivity.class);
                intent.putExtra("backType", cardType1);
                intent.putExtra("backName", bankName);
                startActivity(intent);
                // Finishing removes the form from the back stack, so leaving the result screen
                // does not return here.
                finish();
            } else {
                toaster.showToast("请求失败");
            }
        } else {
            toaster.showToast("请求网络失败");
        }
    }

    @OnClick({R.id.back, R.id.backLinear, R.id.cardTypeLinear, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.backLinear:
                // 2104 only marks this request so that onActivityResult can recognise the bank
                // list's answer.
                startActivityForResult(new Intent(this, BackListActivity.class), 2104);
                break;
            case R.id.cardTypeLinear:
                showCardTypeMenu();
                break;
            case R.id.next:
                if (TextUtils.isEmpty(bankName)) {
                    toaster.showToast("请选择银行");
                    return;
                }
                if (TextUtils.isEmpty(cardType1)) {
                    toaster.showToast("请选择银行卡类型");
                    return;
                }
                showLoading();
                backCardPresenter.bindBankCard(userId, bankName, cardNum, cardType1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any non-null data for request 2104 replaces bankName, even
        // with null if the extra is absent, and a null name then blocks the next button.
        switch (requestCode) {
            case 2104:
                if (data != null) {
                    bankName = data.getStringExtra("backName");
                    backName.setText(bankName);
                }
                break;
        }
    }

    //显示银行卡类型的菜单
    private void showCardTypeMenu() {
        List<String> cardType = new ArrayList<>();
        cardType.add("储蓄卡");
        cardType.add("信用卡");
        PopMenuDialog menu = new PopMenuDialog(this);
        menu.setMenu(cardType);
        menu.setMenuListener(new PopMenuDialog.MenuListener() {
            @Override
            public void onItem(int position) {
                // Positions follow the order of the list above; any other position keeps the
                // previous choice.
                switch (position) {
                    case 0:
                        cardType1 = "储蓄卡";
                        break;
                    case 1:
                        cardType1 = "信用卡";
                        break;
                }
                // The outer-class prefix is needed because the local list named cardType hides the
                // TextView field.
                WriteBackCardActivity.this.cardType.setText(cardType1);
            }
        });
        menu.show();
    }
}
