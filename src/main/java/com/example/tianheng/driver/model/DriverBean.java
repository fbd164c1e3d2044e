/*
 * Holds a top-level record of string code, message and seqNo, plus one nested DataBean of eight
 * string result fields. The members are plain getters and setters with no checks or derived
 * values.
 */
package com.example.tianheng.driver.model;

public class DriverBean {

    /**
     * code is a String here, unlike the int code in ConfiguresBean. Compare it with equals, not
     * ==.
     */
    private String code;
    private String message;
    /**
     * Null until setData is called. getData returns the same nested object, so edits made through
     * it change this bean.
     */
    private DataBean data;
    private String seqNo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    /**
     * As a static nested class it can be built on its own. Its eight result strings are
     * independent, and each stays null until its setter runs.
     */
    public static class DataBean {

        private String ownerResult;
        private String recordIdResult;
        private String plateNumberResult;
        private String plateTypeResult;
        private String vinResult;
        private String carModelsResult;
        private String idcardResult;
        private String firstIssueDateResult;

        /**
         * The accessors are not in field order, but that has no effect, because each pair reads
         * and writes only its own field.
         */
        public String getPlateTypeResult() {
            return plateTypeResult;
        }

        public void setPlateTypeResult(String plateTypeResult) {
            this.plateTypeResult = plateTypeResult;
        }

        public String getOwnerResult() {
            return ownerResult;
        }

        public void setOwnerResult(String ownerResult) {
            this.ownerResult = ownerResult;
        }

        public String getPlateNumberResult() {
            return plateNumberResult;
        }

        public void setPlateNumberResult(String plateNumberResult) {
            this.plateNumberResult = plateNumberResult;
        }

        public String getVinResult() {
            return vinResult;
        }

        public void setVinResult(String vinResult) {
            this.vinResult = vinResult;
        }

        public String getCarModelsResult() {
            return carModelsResult;
        }

        public void setCarModelsResult(String carModelsResult) {
            this.carModelsResult = carModelsResult;
        }

        public String getIdcardResult() {
            return idcardResult;
        }

        public void setIdcardResult(String idcardResult) {
            this.idcardResult = idcardResult;
        }

        public String getRecordIdResult() {
            return recordIdResult;
        }

        public void setRecordIdResult(String recordIdResult) {
            this.recordIdResult = recordIdResult;
        }

        public String getFirstIssueDateResult() {
            return firstIssueDateResult;
        }

        public void setFirstIssueDateResult(String firstIssueDateResult) {
            this.firstIssueDateResult = firstIssueDateResult;
        }
    }
}
