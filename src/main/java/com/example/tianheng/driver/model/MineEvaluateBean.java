/*
 * Holds two replies of the same shape. Only the received-evaluations reply fills userEvaluate,
 * evaluateNum and evaluateRate; on the other, userEvaluate stays null and evaluateNum stays 0.
 * UserEvaluateBean is the summary across entries, and nothing here computes its averages or the
 * rate, which arrive ready-made. DataBean is static, so serialising an entry does not pull in the
 * outer bean or its non-serializable summary.
 */
package com.example.tianheng.driver.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /user/evaluate/getUserEvaluateByStatus and /user/evaluate/getYourself: a list of
 * evaluations, and for the received ones the user's average marks, count and good rate.
 */
public class MineEvaluateBean {

    private int code;
    private String msg;
    /**
     * Null unless the reply includes the summary, so check it before reading the marks.
     */
    private UserEvaluateBean userEvaluate;
    /**
     * How many evaluations the summary covers; it stays 0 when the reply has no summary.
     */
    private int evaluateNum;
    /**
     * Kept as the server's text, so no rounding or formatting happens here.
     */
    private String evaluateRate;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserEvaluateBean getUserEvaluate() {
        return userEvaluate;
    }

    public int getEvaluateNum() {
        return evaluateNum;
    }

    public String getEvaluateRate() {
        return evaluateRate;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The average of the three marks over the evaluations received.
     */
    public static class UserEvaluateBean {
        /**
         * Averages, so fractional values such as 4.5 are expected; the double type keeps them.
         */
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

    /**
     * One evaluation with the order it belongs to. Serializable: it travels to
     * MineEvaluateActivity as an extra.
     */
    public static class DataBean implements Serializable {
        /**
         * Both this id and orderId are text, so compare them with equals.
         */
        private String id;
        private String orderId;
        private String name;
        private String imageurl;
        private String goodsname;
        private String evaluate;
        /**
         * This entry's own marks, the values the summary averages over.
         */
        private double goodsInfo;
        private double attitude;
        private double standard;
        /**
         * Free text the evaluator wrote; it may be null or empty.
         */
        private String remark;
        private String createTime;
        /**
         * The route ends come as a separate city and district, the same way EvaluateBean sends
         * them.
         */
        private String loadingAddressCity;
        private String loadingAddressDistrict;
        private String unloadingAddressCity;
        private String unloadingAddressDistrict;

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getName() {
            return name;
        }

        public String getImageurl() {
            return imageurl;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public double getGoodsInfo() {
            return goodsInfo;
        }

        public double getAttitude() {
            return attitude;
        }

        public double getStandard() {
            return standard;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLoadingAddressCity() {
            return loadingAddressCity;
        }

        public String getLoadingAddressDistrict() {
            return loadingAddressDistrict;
        }

        public String getUnloadingAddressCity() {
            return unloadingAddressCity;
        }

        public String getUnloadingAddressDistrict() {
            return unloadingAddressDistrict;
        }
    }
}
