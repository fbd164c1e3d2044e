/*
 * Wraps one string value with a getter and setter; it reads null until set.
 */
package com.example.tianheng.driver.model;

public class OrderListBean
{
       private String  orderBean;

    public String getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(String orderBean) {
        this.orderBean = orderBean;
    }
}
