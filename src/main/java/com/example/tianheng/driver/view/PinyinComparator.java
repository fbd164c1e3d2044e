/*
 * Three-step comparison for SortModel lists: first the "#" group, then the letters string, and the
 * pinyin of the name only on a tie, so most comparisons never convert a name.
 */
package com.example.tianheng.driver.view;

import com.example.tianheng.driver.model.SortModel;
import com.example.tianheng.driver.util.PinyinUtils;

import java.util.Comparator;

/**
 * Orders cities by initial, "#" last, then by the full pinyin of the name.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getLetters());
        boolean other2 = "#".equals(o2.getLetters());
        // When exactly one side is "#", that side sorts after the other; two "#" entries fall
        // through to the following steps.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int byLetter = o1.getLetters().compareTo(o2.getLetters());
        if (byLetter != 0) {
            return byLetter;
        }
        return PinyinUtils.toPinyin(o1.getName()).compareTo(PinyinUtils.toPinyin(o2.getName()));
    }
}
