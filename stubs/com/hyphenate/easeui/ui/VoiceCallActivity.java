// Stand-in for EaseUI's VoiceCallActivity, the IM voice call screen. The IM stand-in carries no
// audio, so the call is never answered: the screen shows whom it calls and a hang-up button. On
// hang-up the call is noted as a text message in the conversation and broadcast as "callActivity"
// with that message in the "message" extra, then the screen closes.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class VoiceCallActivity extends Activity {
    private String username;
    private boolean ended;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        username = getIntent().getStringExtra("username");
        // Only changes the label, as this screen has no answer button.
        boolean isComingCall = getIntent().getBooleanExtra("isComingCall", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView state = new TextView(this);
        state.setText((isComingCall ? "来电：" : "正在呼叫：") + username);
        Button hangup = new Button(this);
        hangup.setText("挂断");
        hangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endCall();
            }
        });
        root.addView(state);
        root.addView(hangup);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        endCall();
    }

    private void endCall() {
        if (ended) {
            return;
        }
        ended = true;
        if (username != null && EMClient.getInstance().isConnected()) {
            EMMessage message = EMMessage.createTxtSendMessage("语音通话未接通", username);
            EMClient.getInstance().chatManager().sendMessage(message);
            sendBroadcast(new Intent("callActivity").setPackage(getPackageName()).putExtra("message", message));
        }
        finish();
    }
}
