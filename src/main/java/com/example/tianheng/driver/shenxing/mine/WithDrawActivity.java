/*
 * Drives the withdrawal screen: it shows the balance passed in the starting Intent, takes a bank
 * card and an amount, checks them and sends a withdraw request through WithdrawRequest. A card
 * arrives as an event of type 1142, which fills the card type, account number and bankId. A
 * TextWatcher on the amount field keeps the text to digits with one dot and two decimals, and
 * disables the submit button while the amount exceeds the balance. onBalance handles the wallet
 * response: it re-enables the button, posts event 1150 on success and shows a dialog whose confirm
 * closes the screen.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.BankBean;
import com.example.tianheng.driver.model.WalletBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.presenter.view.BalanceCallbacks;
import com.example.tianheng.driver.shenxing.mine.account.WithdrawRequest;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.Tuple;

public class WithDrawActivity extends BaseActivity<Object> implements BalanceCallbacks.Callback {
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.withDrawType)
    TextView withDrawType;
    @BindView(R.id.withDrawAcount)
    EditText withDrawAcount;
    @BindView(R.id.withDrawMoney)
    EditText withDrawMoney;
    @BindView(R.id.withDrawRest)
    TextView withDrawRest;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.withDrawAll)
    TextView withDrawAll;

    /**
     * Built in initView2 with this activity, which also implements the callback that receives the
     * wallet response in onBalance.
     */
    private WithdrawRequest presenter;
    private ActivityHelper uiHelper;
    //输入框允许输入的字符
    private String digitsOnly = "0123456789";
    private String digitsWithDot = ".0123456789";

    /**
     * Read from the "balanceMoney" extra; it is the upper limit checked in afterTextChanged and
     * the value filled in by withDrawAll.
     */
    private double balance;
    /**
     * Stays 0 until a 1142 event sets it, and submit refuses any value <= 0.
     */
    private int bankId;

    //提现方式
    private int withdrawType = 3;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    public void onBalance(WalletBean data) {
        // Runs whether or not the request succeeded, undoing the loading state and disabled grey
        // button set at submit.
        hideLoading();
        recharge.setEnabled(true);
        recharge.setBackgroundResource(R.color.bg_294392);
        // Only a non-null response with code 200 counts as success; anything else toasts and
        // leaves the screen open.
        if (data == null || data.getCode() != 200) {
            uiHelper.showToast("提现失败!");
            return;
        }
        // Broadcast so other event subscribers learn a withdrawal was made.
        EventBusUtils.post(new Tuple(1150));
        showSubmitDialog();
    }

    //显示提交的对话框
    private void showSubmitDialog() {
        final Dialogs.EvaluateDialog dialog = new Dialogs.EvaluateDialog(this);
        dialog.setEvaluateText("提现成功,正在审核中...");
        // Touching outside cannot close it, so confirm is the way out, and confirm also finishes
        // the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogClickListener(new Dialogs.EvaluateDialog.EvaluateListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                WithDrawActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onMessageEvent(Tuple tuple) {
        super.onMessageEvent(tuple);
        int type = tuple.getType();
        // Type 1142 carries the chosen card as its first element; bankId from it is what submit
        // sends.
        if (type == 1142) {
            BankBean.DataBean bean = (BankBean.DataBean) tuple.getFirst();
            bankId = bean.getId();
            //银行卡类型
            String Type = bean.getType();
            String Num = bean.getNum();
            withDrawType.setText(Type);
            withDrawAcount.setText(Num);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBar(this);
        initView2();
    }

    private void initView2() {
        recharge.setEnabled(true);
        // With no extra the balance is 0.0, so afterTextChanged flags any positive amount as too
        // large.
        balance = getIntent().getDoubleExtra("balanceMoney", 0.0);
        withDrawRest.setText("可提现余额￥" + balance);
        uiHelper = new ActivityHelper(this);
        presenter = new WithdrawRequest(this);
        title.setText("提现");
        addAmountWatcher(withDrawMoney);
    }

    //创建一个切换输入框的方法
    public void addAmountWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //根据输入值更换输入键盘内容
                if (countOccurrences(s.toString().trim(), ".") > 0) {
                    editText.setKeyListener(DigitsKeyListener.getInstance(digitsOnly));
                } else {
                    editText.setKeyListener(DigitsKeyListener.getInstance(digitsWithDot));
                }
                //判断小数点后的位数,显示2位
                if (s.toString().trim().contains(".")) {
                    // Counts characters after the dot; for "1.234" that is 5-1-1=3 > 2, so it is
                    // cut at dot+3 to "1.23" and the cursor moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText fires this watcher again on the shortened text, which then
                        // passes the checks.
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                //如果以"."开头，在.前面加个0
                if (s.toString().trim().startsWith(".")) {
                    // ".5" becomes "0.5", with the cursor placed after the dot at position 2.
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                //如果是以0开头，并且只有一位，再按0，受限制，不能再输入0，如果第二位不等于"."也改成受限制
                if (s.toString().trim().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading 0 may only be followed by a dot: "05" is reset to "0", while "0.5"
                    // is kept.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        // Only leaves onTextChanged; afterTextChanged still runs on the reset
                        // text.
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty((CharSequence) s.toString())) {
                    // Empty text skips both branches, so the last message and button state stay.
                    // Example: balance 100 and "150" hides withDrawAll, disables submit and shows
                    // the red warning.
                    if (Double.valueOf(s.toString()) > balance) {
                        //超过了可以输入的范围，根据这个来显示不同的内容和显示的颜色
                        withDrawAll.setVisibility(View.GONE);
                        recharge.setEnabled(false);
                        withDrawRest.setText("输入金额已超过可提现金额");
                        withDrawRest.setTextColor(getResources().getColor(R.color.color_info_red));
                    } else {
                        withDrawAll.setVisibility(View.VISIBLE);
                        withDrawRest.setText("可提现余额￥" + balance);
                        recharge.setEnabled(true);
                        withDrawRest.setTextColor(getResources().getColor(R.color.black_333333));
                    }
                }
            }

        });
    }

    /**
     * Counts non-overlapping matches: each match jumps ahead by the needle length, so "1.2.3" with
     * "." finds indices 1 and 3 and returns 2.
     */
    public int countOccurrences(String haystack, String needle) {
        int count = 0;
        for (int i = 0; i < haystack.length(); i += needle.length()) {
            i = haystack.indexOf(needle, i);
            if (i == -1) {
                return count;
            }
            count++;
        }
        return count;
    }

    @OnClick({R.id.toolbar_left, R.id.withDrawType, R.id.withDrawAll, R.id.recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.withDrawType:
                uiHelper.startActivity(BankTypeActivity.class);
                break;
            case R.id.withDrawAll:
                // Writes the balance as Java formats a double, e.g. 100.0 becomes "100.0", and the
                // watcher then checks it like typed text.
                withDrawMoney.setText(balance + "");
                break;
            case R.id.recharge:
                final String withDraw = withDrawMoney.getText().toString();
                final String acount = withDrawAcount.getText().toString();
                // The checks run in order and stop at the first failure: card, account, empty
                // amount, zero, then the limit.
                if (bankId <= 0) {
                    Toast.makeText(this, "请选择银行卡类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(acount)) {
                    Toast.makeText(this, "请输入提现账户", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(withDraw)) {
                    Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Double.parseDouble(withDraw) == 0) {
                    Toast.makeText(this, "提现金额不能为0", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Caps a single withdrawal at 20000 whatever the balance.
                if (Double.parseDouble(withDraw) > 20000) {
                    Toast.makeText(this, "单次提现金额超出限定", Toast.LENGTH_SHORT).show();
                    return;
                }
                // withdrawType starts at 3, and of the values tested here only 3 sends a request;
                // -1 and 1 just toast.
                if (withdrawType==-1){
                    Toast.makeText(this, "请选择提现方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (withdrawType==1){
                    uiHelper.showToast("开发中,敬请期待!");
                    return;
                }
                if (withdrawType==3){
                    //首先让提现按钮失效，解决按钮重复点击问题
                    showLoading();
                    // Disabled before the request so repeated taps cannot send it twice; onBalance
                    // turns it back on.
                    recharge.setEnabled(false);
                    recharge.setBackgroundResource(R.color.font_color_333333_gray);
                    presenter.withdraw(Double.parseDouble(withDraw), withdrawType, bankId);
                }
                break;
        }
    }
}
