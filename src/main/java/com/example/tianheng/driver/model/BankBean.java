/*
 * Holds the cards offered as withdrawal targets. The numeric id identifies the card, while type
 * and num are for display.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * The user's bound cards a withdrawal can go to: card id, bank name (type) and number.
 */
public class BankBean {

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

        /**
         * Reads 0 if the reply never set it.
         */
        private int id;
        private String type;
        /**
         * Kept as text, so the digits and any leading zeros stay as sent.
         */
        private String num;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getNum() {
            return num;
        }
    }
}
