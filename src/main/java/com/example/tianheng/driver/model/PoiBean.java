/*
 * Holds the place-search reply with getters only; getTips returns null when the reply has no tips
 * field, and infocode is compared as a String, not a number.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * Reply of the map maker's input-tips place search: infocode "10000" means success, and each tip
 * has a name, an address and a location "longitude,latitude". The maker answers an empty value
 * as [], so those three are read as Object.
 */
public class PoiBean {

    private String infocode;
    private List<TipsBean> tips;

    public String getInfocode() {
        return infocode;
    }

    public List<TipsBean> getTips() {
        return tips;
    }

    public static class TipsBean {

        /**
         * Each is typed Object, so a caller must check for a String before using it as text, since
         * an empty value does not arrive as one.
         */
        private Object name;
        private Object address;
        private Object location;

        public Object getName() {
            return name;
        }

        public Object getAddress() {
            return address;
        }

        public Object getLocation() {
            return location;
        }
    }
}
