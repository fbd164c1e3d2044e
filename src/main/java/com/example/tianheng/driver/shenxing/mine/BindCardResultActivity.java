/*
 * Confirms a completed card binding. It reads the "backType" and "backName" extras from its intent
 * and writes them into the introduce text. Its finish button opens MyBackCardActivity and closes
 * this screen.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.util.StatusBarUtils2;

public class BindCardResultActivity extends BaseActivity {

    @BindView(R.id.isSucess)
    ImageView isSucess;
    @BindView(R.id.introduce)
    TextView introduce;

    private String backType;
    private String backName;
    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_bindcard_result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backType = getIntent().getStringExtra("backType");
        backName = getIntent().getStringExtra("backName");
        // The name comes first, then the type, joined with no separator.
        introduce.setText("您已经绑定了" + backName + backType );
    }

    @OnClick(R.id.finish)
    public void onViewClicked() {
        // The card list is started before finish, so the user lands on it when this screen closes.
        startActivity(new Intent(this,MyBackCardActivity.class));
        finish();
    }
}
