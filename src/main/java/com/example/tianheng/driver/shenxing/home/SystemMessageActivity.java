/*
 * Shows the message centre with one row each for system, friend and order messages, and opens the
 * list of a type when its row is tapped. On creation the views are bound, a presenter is made, and
 * it is asked for the first message of each type; onMessagesLoaded fills the rows and remembers
 * each type's message id. Tapping a row sends that id back through loadUserMessage, and
 * onMessageReadLoaded refreshes the row's badge and then starts MessageListActivity for the
 * returned type. The stored ids are the state shared between the load callback and the click
 * handler.
 */
package com.example.tianheng.driver.shenxing.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.model.MessageBean;
import com.example.tianheng.driver.model.MessageReadBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.MessagePresenter;
import com.example.tianheng.driver.shenxing.home.route.contract.MessageCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.StatusBarUtils2;

import java.util.List;

public class SystemMessageActivity extends BaseActivity<Object> implements MessageCallbacks.MessageListener{
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.tv_content_system_message)
    TextView tvContentSystemMessage;
    @BindView(R.id.tv_time_system_message)
    TextView tvTimeSystemMessage;
    @BindView(R.id.tv_content_friend_message)
    TextView tvContentFriendMessage;
    @BindView(R.id.tv_time_friend_message)
    TextView tvTimeFriendMessage;
    @BindView(R.id.tv_content_order_message)
    TextView tvContentOrderMessage;
    @BindView(R.id.tv_time_order_message)
    TextView tvTimeOrderMessage;
    @BindView(R.id.icon_system)
    ImageView iconSystem;
    @BindView(R.id.friend_system)
    ImageView friendSystem;
    @BindView(R.id.order_system)
    ImageView orderSystem;
    @BindView(R.id.systemRel)
    RelativeLayout systemRel;
    @BindView(R.id.friendRel)
    RelativeLayout friendRel;
    @BindView(R.id.orderRel)
    RelativeLayout orderRel;

    private ActivityHelper toast;
    private MessagePresenter presenter;
    /**
     * Id of the shown order message; it stays 0 until a type 1 entry arrives, and the click
     * handler reads 0 as no message.
     */
    private int orderMessageId;
    private int systemMessageId;

    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBar(this);
        setContentView(R.layout.layout_system_message);
    }

    @Override
    public void onMessagesLoaded(MessageBean messageBean) {
        // A null result is dropped without feedback; any code other than 200 shows a failure toast
        // instead.
        if (messageBean !=null){
            int code = messageBean.getCode();
            if (code ==200){
                List<MessageBean.DataBean> data = messageBean.getData();
                for (int i = 0; i < data.size(); i++) {  // 消息类型：0普通消息 1订单消息
                    int messageType = data.get(i).getMessageType();
                    String content = data.get(i).getContent();
                    data.get(i).getTitle();
                    int status = data.get(i).getStatus();
                    String createTime = data.get(i).getCreateTime();

                    // Type 0 feeds the system row and type 1 the order row; other types are
                    // skipped, and if several entries share a type the last one wins. For example,
                    // entries {type 0, id 5, status 1} and {type 1, id 9, status 0} set
                    // systemMessageId to 5 with the system badge shown, and orderMessageId to 9
                    // with the order badge hidden.
                    switch (messageType){
                        case 0:
                            systemMessageId = data.get(i).getId();
                            tvContentSystemMessage.setText(content);
                            tvTimeSystemMessage.setText(createTime);
                            if (status == 1){
                                iconSystem.setVisibility(View.VISIBLE);
                            }else {
                                iconSystem.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            orderMessageId = data.get(i).getId();
                            tvContentOrderMessage.setText(content);
                            tvTimeOrderMessage.setText(createTime);
                            if (status == 1){
                                orderSystem.setVisibility(View.VISIBLE);
                            }else {
                                orderSystem.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            }else {
                toast.showToast("消息获取失败!");
            }
        }
    }

    @Override
    public void onMessageReadLoaded(MessageReadBean messageReadBean) {
        if (messageReadBean !=null){
            int code = messageReadBean.getCode();
            if (code ==200){
                MessageReadBean.DataBean data = messageReadBean.getData();
                int messageType = data.getMessageType();
                int status = data.getStatus();
                switch (messageType){
                    case 0:
                        if (status == 1){
                            iconSystem.setVisibility(View.VISIBLE);
                        }else {
                            iconSystem.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        if (status == 1){
                            orderSystem.setVisibility(View.VISIBLE);
                        }else {
                            orderSystem.setVisibility(View.GONE);
                        }
                        break;
                }
                // Starts the list for whatever type the server returned, even one that matched
                // neither case above.
                MessageListActivity.start(this,messageType);
            }else {
                toast.showToast("消息获取失败!");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks the views up in the current content view, so the layout set in initView must
        // already be in place here.
        ButterKnife.bind(this);
        setTranslucentWindow();
    }

    /**
     * Order matters: the helper and the presenter are created before the first request, since both
     * the load callback and the click handler use them.
     */
    private void setTranslucentWindow() {
        title.setText("消息中心");
        toast = new ActivityHelper(this);
        presenter = new MessagePresenter(this);
        presenter.loadFirstTypeMessages();
    }

    @OnClick({R.id.toolbar_left,R.id.systemRel,R.id.friendRel,R.id.orderRel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.systemRel://系统消息
                // An id of 0 or below means no message of this type has been loaded, so nothing is
                // requested.
                if (systemMessageId <=0){
                    toast.showToast("暂无消息!");
                    return;
                }
                presenter.loadUserMessage(String.valueOf(systemMessageId));
                break;
            case R.id.friendRel://好友消息
                // The friend row never requests anything and only shows a notice.
                toast.showToast("开发中!");
                break;
            case R.id.orderRel://订单消息
                if (orderMessageId <=0){
                    toast.showToast("暂无消息!");
                    return;
                }
                presenter.loadUserMessage(String.valueOf(orderMessageId));
                break;
        }
    }

}
