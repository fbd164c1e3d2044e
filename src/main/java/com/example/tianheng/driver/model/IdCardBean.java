/*
 * Holds several replies that share this shape, and each call fills only its own fields. For
 * example, an ID-card OCR leaves vin and plateNum null, and a vehicle licence OCR leaves name and
 * nation null.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * Answer of the OCR calls, the picture uploads and the authentication submit: code as a String
 * ("200" on success), the message, the stored paths of an upload and the recognised fields (ID
 * card: name, id, sex, nation, birthday, address; vehicle licence: vin, plateNum, engineNum, owner,
 * issueDate, vehicleType; path: where the recognised picture is stored).
 */
public class IdCardBean {

    /**
     * A String, so test success with "200".equals(code). That test also gives false, not an
     * exception, when code is missing.
     */
    private String code;
    private String msg;
    /**
     * Filled by the picture uploads. The OCR replies return their stored picture in data.path
     * instead.
     */
    private List<String> uris;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getUris() {
        return uris;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Kept as text, so leading zeros and any non-digit characters survive.
         */
        private String id;
        private String sex;
        private String nation;
        /**
         * This date and issueDate are kept exactly as the OCR returned them, not parsed.
         */
        private String birthday;
        private String address;
        private String path;
        private String vin;
        private String plateNum;
        private String engineNum;
        private String owner;
        private String issueDate;
        private String vehicleType;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getSex() {
            return sex;
        }

        public String getNation() {
            return nation;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }

        public String getPath() {
            return path;
        }

        public String getVin() {
            return vin;
        }

        public String getPlateNum() {
            return plateNum;
        }

        public String getEngineNum() {
            return engineNum;
        }

        public String getOwner() {
            return owner;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getVehicleType() {
            return vehicleType;
        }
    }
}
