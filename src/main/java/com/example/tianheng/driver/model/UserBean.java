/*
 * Holds the shipper-page reply: a code, a message and one DataBean with the profile, counts,
 * average ratings, company and open orders. Every field is private with getters only, so values
 * arrive only by reflection; anything the reply omits keeps its default, 0 for numbers and null
 * for objects and lists. The open orders are typed as ReleaseBean.DataBean.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * A shipper's profile as the shipper page shows it: name, counts, company, average ratings and
 * the orders the shipper has open now.
 */
public class UserBean {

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
         * An int here, while UserInfoBean keeps the same key as a long.
         */
        private int idcardseqno;
        private String nickname;
        /**
         * Typed Object, unlike the String in UserInfoBean, so a caller must check its type before
         * treating it as text.
         */
        private Object consignorname;
        private String imUserName;
        private String imageurl;
        private int tradeNum;
        private int sendGoodsNum;
        private int evaluateNum;
        /**
         * A double whose scale the code does not fix; check whether a reply sends a fraction such
         * as 0.95 or a percentage such as 95 before formatting it.
         */
        private double goodEvaluateRate;
        private CompanyInformationBean companyInformation;
        private OrderEvaluateBean orderEvaluate;
        /**
         * Null if the reply omits the field, so check before looping.
         */
        private List<ReleaseBean.DataBean> currentOrders;

        public int getIdcardseqno() {
            return idcardseqno;
        }

        public String getNickname() {
            return nickname;
        }

        public Object getConsignorname() {
            return consignorname;
        }

        public String getImUserName() {
            return imUserName;
        }

        public String getImageurl() {
            return imageurl;
        }

        public int getTradeNum() {
            return tradeNum;
        }

        public int getSendGoodsNum() {
            return sendGoodsNum;
        }

        public int getEvaluateNum() {
            return evaluateNum;
        }

        public double getGoodEvaluateRate() {
            return goodEvaluateRate;
        }

        public CompanyInformationBean getCompanyInformation() {
            return companyInformation;
        }

        public OrderEvaluateBean getOrderEvaluate() {
            return orderEvaluate;
        }

        public List<ReleaseBean.DataBean> getCurrentOrders() {
            return currentOrders;
        }

        public static class CompanyInformationBean {
            private String companyname;
            /**
             * The key as it stands; with no name mapping on the field, renaming it would stop the
             * address from loading.
             */
            private String comanyaadress;

            public String getCompanyname() {
                return companyname;
            }

            public String getComanyaadress() {
                return comanyaadress;
            }
        }

        /**
         * Average stars (0 to 5) the shipper got for goods information, attitude and standard.
         */
        public static class OrderEvaluateBean {
            private double goodsInfo;
            private double attitude;
            private double standard;

            public double getGoodsInfo() {
                return goodsInfo;
            }

            public double getAttitude() {
                return attitude;
            }

            public double getStandard() {
                return standard;
            }
        }
    }
}
