/*
 * Holds the evaluations a user received. Each DataBean is one order and holds who evaluated it,
 * when, the verdict text, and the route from the loading city and district to the unloading ones.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * Evaluations a user has received, one entry per evaluated order.
 */
public class EvaluateBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Kept as the server's text and not parsed into a date, so it is shown exactly as sent.
         */
        private String createTime;
        //好评, 中评 or 差评
        private String evaluate;
        /**
         * Each end of the route comes as a separate city and district, so any combined route text
         * must be built from the pairs.
         */
        private String loadingAddressCity;
        private String loadingAddressDistrict;
        private String unloadingAddressCity;
        private String unloadingAddressDistrict;
        /**
         * Image path as the server returns it; nothing here resolves or checks it.
         */
        private String imageurl;

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEvaluate() {
            return evaluate;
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

        public String getImageurl() {
            return imageurl;
        }
    }
}
