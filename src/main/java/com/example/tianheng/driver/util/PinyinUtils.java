/*
 * Converts Chinese text to pinyin, either whole syllables or initials, one character at a time.
 * reading checks the fixed override table first and otherwise asks pinyin4j, using the shared
 * lower-case, toneless format set up once in the static block. Both public methods share that
 * lookup; they differ only in keeping the whole syllable or just its first letter.
 */
package com.example.tianheng.driver.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.Map;

/**
 * Chinese text to pinyin (pinyin4j): each character's first reading, lower case, no tones, except
 * the characters place names read otherwise (长沙, 重庆, 厦门). Characters that are not Chinese are
 * kept as they are.
 */
public class PinyinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static final Map<Character, String> PLACE_READINGS = new HashMap<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // With WITH_V the ü vowel is written as v, so 绿 becomes "lv".
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
        PLACE_READINGS.put('长', "chang");
        PLACE_READINGS.put('重', "chong");
        PLACE_READINGS.put('厦', "xia");
        PLACE_READINGS.put('蚌', "beng");
        // Each override applies to its character wherever it appears, not only inside a place
        // name, and always replaces pinyin4j's first reading.
        PLACE_READINGS.put('六', "lu");
    }

    /** "北京" gives "beijing". */
    public static String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            String py = reading(c);
            // Characters with no reading, such as letters, digits and punctuation, are copied
            // unchanged, so "A北" gives "Abei".
            sb.append(py == null ? String.valueOf(c) : py);
        }
        return sb.toString();
    }

    /** First letters: "北京" gives "bj". */
    public static String toPinyinAbbr(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            String py = reading(c);
            // Only the first letter of each syllable is kept, while non-Chinese characters stay
            // whole: "北京2" gives "bj2".
            sb.append(py == null || py.isEmpty() ? c : py.charAt(0));
        }
        return sb.toString();
    }

    private static String reading(char c) {
        if (PLACE_READINGS.containsKey(c)) {
            return PLACE_READINGS.get(c);
        }
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            // For characters with several readings, the first one pinyin4j lists is taken. A null
            // or empty array, as for non-Chinese characters, and an invalid format combination
            // both give null. Callers treat null as "keep the character".
            return all == null || all.length == 0 ? null : all[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
