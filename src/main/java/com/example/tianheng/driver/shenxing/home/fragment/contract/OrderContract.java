/*
 * Callbacks OrderPresenter uses for order results: a page of orders as a ReleaseBean, and a cancel
 * result paired with the list position the caller passed to cancelOrder.
 */
package com.example.tianheng.driver.shenxing.home.fragment.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.AuthenticationBean;
import com.example.tianheng.driver.model.ReleaseBean;

public class OrderContract {
    public interface OrderView extends BaseView<Object> {
        void showOrders(ReleaseBean orderBean);

        void showCancelResult(AuthenticationBean authenticationBean, int position);
    }
}
