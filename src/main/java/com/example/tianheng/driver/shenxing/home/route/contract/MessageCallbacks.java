/*
 * Listener contract for MessagePresenter: onMessagesLoaded serves both list loads,
 * onMessageReadLoaded serves the single-message post, and showError comes from BaseView.
 */
package com.example.tianheng.driver.shenxing.home.route.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.MessageBean;
import com.example.tianheng.driver.model.MessageReadBean;

public class MessageCallbacks {


    public interface MessageListener extends BaseView<Object> {

        void onMessagesLoaded(MessageBean messageBean);

        void onMessageReadLoaded(MessageReadBean messageReadBean);

    }
}
