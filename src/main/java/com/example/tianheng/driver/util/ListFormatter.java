package com.example.tianheng.driver.util;

import com.example.tianheng.driver.model.DateBean;

import java.util.List;

/**
 * Joins the getCarname values of DateBean entries into one comma-separated string, through a
 * lazily created shared instance. joinNames is the same call under another name.
 */
public class ListFormatter {

    private static ListFormatter instance;

    public static synchronized ListFormatter getInstance() {
        if (instance == null) {
            instance = new ListFormatter();
        }
        return instance;
    }

    /**
     * The entries' names joined with ",", e.g. "4.2,6.8"; "" for a null or empty list.
     */
    public String format(List<DateBean> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (DateBean bean : list) {
                // Null entries and entries without a name are skipped entirely, so they never
                // leave an empty slot between commas: entries "a", null, "b" give "a,b".
                if (bean == null || bean.getCarname() == null) {
                    continue;
                }
                // The comma goes before every name but the first, so no trailing separator is
                // left.
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(bean.getCarname());
            }
        }
        return sb.toString();
    }

    public String joinNames(List<DateBean> list) {
        return format(list);
    }
}
