/*
 * Holds the chart reply: four lists of daily totals under data, two for the balance and two for
 * kept money. Only the in-lists carry dateDay; the out-lists carry totalMoney alone, so the shown
 * code gives no day for an out entry. All fields are private with getters only.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * Daily totals for the wallet chart: money in and out of the balance, and of the kept money.
 */
public class TrendMapBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each list is null if the reply omits it, so check before looping.
         */
        private List<BalanceInListBean> balanceInList;
        private List<BalanceOutListBean> balanceOutList;
        private List<KeepInListBean> keepInList;
        private List<KeepOutListBean> keepOutList;

        public List<BalanceInListBean> getBalanceInList() {
            return balanceInList;
        }

        public List<BalanceOutListBean> getBalanceOutList() {
            return balanceOutList;
        }

        public List<KeepInListBean> getKeepInList() {
            return keepInList;
        }

        public List<KeepOutListBean> getKeepOutList() {
            return keepOutList;
        }

        public static class BalanceInListBean {
            private String dateDay;
            /**
             * A double, so sums of many entries can pick up binary rounding; for example 0.1 + 0.2
             * gives 0.30000000000000004, so round to two places before showing.
             */
            private double totalMoney;

            public String getDateDay() {
                return dateDay;
            }

            public double getTotalMoney() {
                return totalMoney;
            }
        }

        /**
         * No date here, only the amount.
         */
        public static class BalanceOutListBean {
            private double totalMoney;

            public double getTotalMoney() {
                return totalMoney;
            }
        }

        /**
         * Same shape as BalanceInListBean, for money going into the kept amount.
         */
        public static class KeepInListBean {
            private String dateDay;
            private double totalMoney;

            public String getDateDay() {
                return dateDay;
            }

            public double getTotalMoney() {
                return totalMoney;
            }
        }

        /**
         * Same shape as BalanceOutListBean: an amount with no date.
         */
        public static class KeepOutListBean {
            private double totalMoney;

            public double getTotalMoney() {
                return totalMoney;
            }
        }
    }
}
