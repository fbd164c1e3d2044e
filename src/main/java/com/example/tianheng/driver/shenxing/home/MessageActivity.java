/*
 * Reads userId from the intent, titles the screen with the peer's nickname from the EaseUI profile
 * provider or else the raw id, and lists the IM conversation's messages through an ArrayAdapter.
 * The list messages is shared by the adapter and loadMessages, which clears and refills it from
 * the conversation at start and after every send. Sending checks for text, a userId and a live IM
 * connection before handing a text message to the chat manager.
 */
package com.example.tianheng.driver.shenxing.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat with one IM user, named by the "userId" extra (for example "sxbim_13900000001_2"): the
 * conversation's text messages and a box to send a new one.
 */
public class MessageActivity extends BaseActivity<Object> implements View.OnClickListener {

    private String userId;
    private EditText input;
    private ActivityHelper toaster;
    /**
     * The adapter's backing list; loadMessages changes it in place and then notifies the adapter,
     * so it must never be replaced by a new list.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private ArrayAdapter<EMMessage> adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toaster = new ActivityHelper(this);
        userId = getIntent().getStringExtra("userId");
        input = (EditText) findViewById(R.id.et_chat_input);
        findViewById(R.id.toolbar_left).setOnClickListener(this);
        findViewById(R.id.btn_chat_send).setOnClickListener(this);

        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        // Any absent link, no provider, no id, no user or no nickname, leaves the title as the raw
        // id.
        EaseUser user = provider == null || userId == null ? null : provider.getUser(userId);
        ((TextImageView) findViewById(R.id.title)).setText(user != null && user.getNickname() != null ? user.getNickname() : userId);

        adapter = new ArrayAdapter<EMMessage>(this, R.layout.item_chat_message, R.id.tv_chat_content, messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates or reuses the row and puts the message's toString into
                // tv_chat_content; the lines below then replace that text.
                View row = super.getView(position, convertView, parent);
                EMMessage message = getItem(position);
                // A message counts as the user's own when its sender equals the signed-in IM user;
                // a null sender is shown as the other side.
                boolean mine = message.getFrom() != null && message.getFrom().equals(EMClient.getInstance().getCurrentUser());
                ((TextView) row.findViewById(R.id.tv_chat_from)).setText(mine ? "我" : "对方");
                ((TextView) row.findViewById(R.id.tv_chat_content)).setText(message.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
                return row;
            }
        };
        ((ListView) findViewById(R.id.lv_chat)).setAdapter(adapter);
        loadMessages();
    }

    private void loadMessages() {
        messages.clear();
        // getConversation may answer null, for example when there is no id or no conversation yet;
        // the list then stays empty.
        EMConversation conversation = userId == null ? null : EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
        }
        // Notifies even when the list was only cleared, so old rows are not left on screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the send button use this listener, so any other id is taken as a
        // send.
        if (v.getId() == R.id.toolbar_left) {
            finish();
            return;
        }
        // Trimmed, so input of spaces alone counts as empty and is refused.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            toaster.showToast("请输入消息内容");
            return;
        }
        // Checks the connection first, so no message is created while offline.
        if (userId == null || !EMClient.getInstance().isConnected()) {
            toaster.showToast("聊天服务器未连接");
            return;
        }
        // The input is cleared and the list reloaded at once, without waiting for the send result.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, userId));
        input.setText("");
        loadMessages();
    }
}
