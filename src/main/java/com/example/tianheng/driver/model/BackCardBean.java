/*
 * Holds the bound-card list reply, where each DataBean is one card. data stays null unless the
 * reply sets it.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * The bank cards bound to the user: bank name (type), card kind (remark), number and logo.
 */
public class BackCardBean {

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

        private String type;
        private String remark;
        /**
         * Kept as text, so long card numbers and leading zeros come through unchanged.
         */
        private String num;
        private String iconUrl;

        public String getType() {
            return type;
        }

        public String getRemark() {
            return remark;
        }

        public String getNum() {
            return num;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
