/*
 * Removes repeated carname entries from a DateBean list in place, keeping the first entry of each
 * name.
 */
package com.example.tianheng.driver.util;

import com.example.tianheng.driver.model.DateBean;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Drops entries whose name was already seen, so each picked area shows once.
 */
public class CarNameDeduplicator {

    /**
     * Removes every later entry with an already seen carname from the given list itself and
     * returns that same list, so a row removed through the returned list is gone from the caller's
     * list too.
     */
    public List<DateBean> removeDuplicateCarnames(List<DateBean> list) {
        // Set.add returns false for a name already seen, which marks that row for removal. The
        // order of the kept rows is unchanged, and a second null carname counts as a duplicate of
        // the first. The list must not be null and must support removal through its iterator.
        Set<String> seen = new HashSet<>();
        Iterator<DateBean> it = list.iterator();
        while (it.hasNext()) {
            if (!seen.add(it.next().getCarname())) {
                it.remove();
            }
        }
        return list;
    }
}
