/*
 * Holds the banks offered for binding. On the binding reply itself, data is never set and stays
 * null.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * The bank types a card can be bound for (name and logo); a card binding answers code and msg
 * only.
 */
public class BackListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Bank name, shown together with the logo at iconUrl.
         */
        private String cname;
        private String iconUrl;

        public String getCname() {
            return cname;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
