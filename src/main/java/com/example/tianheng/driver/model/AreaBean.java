/*
 * A node in a tree of areas: walking childs from a province reaches its cities, then their
 * districts.
 */
package com.example.tianheng.driver.model;

import java.io.Serializable;
import java.util.Map;

/**
 * One entry of area.json: a province, city or district with its code and the entries under it,
 * keyed by code.
 */
public class AreaBean implements Serializable {

    private String id;
    private String addrName;
    /**
     * Null at any node where it was never set. Java serialisation of a node also writes its whole
     * subtree.
     */
    private Map<String, AreaBean> childs;

    public String getId() {
        return id;
    }

    public String getAddrName() {
        return addrName;
    }

    public Map<String, AreaBean> getChilds() {
        return childs;
    }
}
