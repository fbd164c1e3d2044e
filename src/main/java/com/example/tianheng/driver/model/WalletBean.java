/*
 * Unpacks a reply whose data is one object: a single DataBean carries the fields of every such
 * call, with getters only. A caller reads just the fields its own call sends and ignores the rest.
 */
package com.example.tianheng.driver.model;

/**
 * A reply whose data is one object: the wallet (balance and kept money), one balance entry
 * (type, source, amount, balance after, trade id) or one road-help post (type, address, remark).
 * Each call fills the fields its server path sends; the others keep their defaults.
 */
public class WalletBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The numbers are primitives, so a field the reply leaves out reads 0 and cannot be told
         * from a real zero: a balance-entry reply shows balanceMoney 0 even when the wallet is not
         * empty.
         */
        private double balanceMoney;
        private double keepMoney;
        /**
         * Bare int codes; an omitted one also reads 0, so do not treat 0 as a real code without
         * checking which call answered.
         */
        private int type;
        private int resource;
        private int optType;
        /**
         * Both doubles; round to two places for display, since for example 12.3 prints as 12.3,
         * not 12.30.
         */
        private double balance;
        private double money;
        private String tradeId;
        private String createTime;
        private String remark;
        private String address;

        public double getBalanceMoney() {
            return balanceMoney;
        }

        public double getKeepMoney() {
            return keepMoney;
        }

        public int getType() {
            return type;
        }

        public int getResource() {
            return resource;
        }

        public int getOptType() {
            return optType;
        }

        public double getBalance() {
            return balance;
        }

        public double getMoney() {
            return money;
        }

        public String getTradeId() {
            return tradeId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getAddress() {
            return address;
        }
    }
}
