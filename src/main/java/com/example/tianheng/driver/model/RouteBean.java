/*
 * Holds a route list reply: a message, an integer code and a list of DataBean entries. Each entry
 * names up to three loading points and three unloading points, with an ID, a name and a flag for
 * each point, plus an order number, a line ID, a vehicle length, a vehicle type and a transfer
 * type. Every accessor only stores or returns its field, so entries carry exactly what was set.
 * Only DataBean implements Serializable; the outer RouteBean does not.
 */
package com.example.tianheng.driver.model;

import java.io.Serializable;
import java.util.List;

/**
 * A fresh instance has data null and code 0; callers that iterate getData() need a null check
 * first, because a for-each loop over an unset list throws NullPointerException.
 */
public class RouteBean {

    private String msg;
    private int code;
    /**
     * The list reference is stored and returned as is, not copied, so adding to the returned list
     * changes this bean's contents.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable on its own. Its fields are Strings, ints or Object, so writing succeeds only if
     * each Object field holds a Serializable value or null. No serialVersionUID is declared, so
     * changing the fields changes the computed one.
     */
    public static class DataBean implements Serializable {

        private Object id;
        /**
         * Loading points come in slots A, B and C, each with an ID, a name and an Object flag;
         * slots that are never set stay null.
         */
        private String loadingAddressIDA;
        private String loadingAddressIDAName;
        private Object loadingFlagA;
        private String loadingAddressIDB;
        private String loadingAddressIDBName;
        private Object loadingFlagB;
        private String loadingAddressIDC;
        private String loadingAddressIDCName;
        private Object loadingFlagC;
        /**
         * Unloading slot A stores its ID and name as Object, while slots B and C use String, so
         * code that handles all three slots alike must cast or call toString for A, after a null
         * check.
         */
        private Object unloadingAddressIDA;
        private Object unloadingAddressIDAName;
        private Object unloadingFlagA;
        private String unloadingAddressIDB;
        private String unloadingAddressIDBName;
        private Object unloadingFlagB;
        private String unloadingAddressIDC;
        private String unloadingAddressIDCName;
        private Object unloadingFlagC;
        /**
         * A plain int defaulting to 0; no uniqueness or range is enforced.
         */
        private int orderNumber;
        private String lineId;
        //车长
        private String vehicleLength;
        //车型
        private String vehicleType;

        /**
         * These accessors sit above the transferType field they use; Java resolves fields
         * regardless of declaration order, so this compiles and behaves normally.
         */
        public String getTransferType() {
            return transferType;
        }

        public void setTransferType(String transferType) {
            this.transferType = transferType;
        }

        //货运方式
        private String transferType;

        public String getVehicleLength() {
            return vehicleLength;
        }

        public void setVehicleLength(String vehicleLength) {
            this.vehicleLength = vehicleLength;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        /**
         * id is typed Object, so its runtime type depends on what was stored, for example a String
         * or a number; check it before casting.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getLoadingAddressIDA() {
            return loadingAddressIDA;
        }

        public void setLoadingAddressIDA(String loadingAddressIDA) {
            this.loadingAddressIDA = loadingAddressIDA;
        }

        public String getLoadingAddressIDAName() {
            return loadingAddressIDAName;
        }

        public void setLoadingAddressIDAName(String loadingAddressIDAName) {
            this.loadingAddressIDAName = loadingAddressIDAName;
        }

        public Object getLoadingFlagA() {
            return loadingFlagA;
        }

        public void setLoadingFlagA(Object loadingFlagA) {
            this.loadingFlagA = loadingFlagA;
        }

        public String getLoadingAddressIDB() {
            return loadingAddressIDB;
        }

        public void setLoadingAddressIDB(String loadingAddressIDB) {
            this.loadingAddressIDB = loadingAddressIDB;
        }

        public String getLoadingAddressIDBName() {
            return loadingAddressIDBName;
        }

        public void setLoadingAddressIDBName(String loadingAddressIDBName) {
            this.loadingAddressIDBName = loadingAddressIDBName;
        }

        public Object getLoadingFlagB() {
            return loadingFlagB;
        }

        public void setLoadingFlagB(Object loadingFlagB) {
            this.loadingFlagB = loadingFlagB;
        }

        public String getLoadingAddressIDC() {
            return loadingAddressIDC;
        }

        public void setLoadingAddressIDC(String loadingAddressIDC) {
            this.loadingAddressIDC = loadingAddressIDC;
        }

        public String getLoadingAddressIDCName() {
            return loadingAddressIDCName;
        }

        public void setLoadingAddressIDCName(String loadingAddressIDCName) {
            this.loadingAddressIDCName = loadingAddressIDCName;
        }

        public Object getLoadingFlagC() {
            return loadingFlagC;
        }

        public void setLoadingFlagC(Object loadingFlagC) {
            this.loadingFlagC = loadingFlagC;
        }

        /**
         * Returns Object, unlike getUnloadingAddressIDB; a caller that wants text must first test
         * instanceof String.
         */
        public Object getUnloadingAddressIDA() {
            return unloadingAddressIDA;
        }

        public void setUnloadingAddressIDA(Object unloadingAddressIDA) {
            this.unloadingAddressIDA = unloadingAddressIDA;
        }

        public Object getUnloadingAddressIDAName() {
            return unloadingAddressIDAName;
        }

        public void setUnloadingAddressIDAName(Object unloadingAddressIDAName) {
            this.unloadingAddressIDAName = unloadingAddressIDAName;
        }

        public Object getUnloadingFlagA() {
            return unloadingFlagA;
        }

        public void setUnloadingFlagA(Object unloadingFlagA) {
            this.unloadingFlagA = unloadingFlagA;
        }

        public String getUnloadingAddressIDB() {
            return unloadingAddressIDB;
        }

        public void setUnloadingAddressIDB(String unloadingAddressIDB) {
            this.unloadingAddressIDB = unloadingAddressIDB;
        }

        public String getUnloadingAddressIDBName() {
            return unloadingAddressIDBName;
        }

        public void setUnloadingAddressIDBName(String unloadingAddressIDBName) {
            this.unloadingAddressIDBName = unloadingAddressIDBName;
        }

        public Object getUnloadingFlagB() {
            return unloadingFlagB;
        }

        public void setUnloadingFlagB(Object unloadingFlagB) {
            this.unloadingFlagB = unloadingFlagB;
        }

        public String getUnloadingAddressIDC() {
            return unloadingAddressIDC;
        }

        public void setUnloadingAddressIDC(String unloadingAddressIDC) {
            this.unloadingAddressIDC = unloadingAddressIDC;
        }

        public String getUnloadingAddressIDCName() {
            return unloadingAddressIDCName;
        }

        public void setUnloadingAddressIDCName(String unloadingAddressIDCName) {
            this.unloadingAddressIDCName = unloadingAddressIDCName;
        }

        public Object getUnloadingFlagC() {
            return unloadingFlagC;
        }

        public void setUnloadingFlagC(Object unloadingFlagC) {
            this.unloadingFlagC = unloadingFlagC;
        }

        /**
         * Returns the stored int; 0 means either unset or stored as 0.
         */
        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        /**
         * lineId is a String with no format check; it is stored as given and is separate from id
         * above.
         */
        public String getLineId() {
            return lineId;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }
    }
}
