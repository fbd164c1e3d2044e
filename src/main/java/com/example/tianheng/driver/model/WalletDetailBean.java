/*
 * Holds one page of ledger entries with getters only; getData returns null if the reply omits
 * data.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * One page of ledger entries: id, type ("0" recharge, "1" spending, "2" system return,
 * "3" withdrawal), amount, balance after and time.
 */
public class WalletDetailBean {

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

        private int id;
        /**
         * The type is a String code, so compare with equals("1"), never == and never the int 1.
         */
        private String type;
        /**
         * Doubles: the entry's amount and the balance left after it; round to two places before
         * showing.
         */
        private double money;
        private double balance;
        private String createTime;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public double getMoney() {
            return money;
        }

        public double getBalance() {
            return balance;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
