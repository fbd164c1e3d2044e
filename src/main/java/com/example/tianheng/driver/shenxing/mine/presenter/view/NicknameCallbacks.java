/*
 * Listener used by NicknameRequest: onNickname receives the ReleaseBean parsed from the nickname
 * update reply.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.ReleaseBean;

public class NicknameCallbacks {
    public interface Callback extends BaseView<Object> {
        void onNickname(ReleaseBean backListBean);

    }
}
