/*
 * Holds an upload's outcome. uris lines up with the files sent, so uris.get(i) is where the i-th
 * file was stored.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * Answer of a picture upload: code as a String ("200" on success), the message and the stored
 * paths in upload order.
 */
public class IconPathBean {

    private String code;
    private String msg;
    private List<String> uris;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getUris() {
        return uris;
    }
}
