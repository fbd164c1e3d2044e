/*
 * Validates passwords against one precompiled regular expression.
 */
package com.example.tianheng.driver.util;

import java.util.regex.Pattern;

/**
 * A password must mix letters and digits: only letters and digits, at least one of each, and at
 * least 6 characters.
 */
public final class PasswordValidator {

    /**
     * The two lookaheads demand a digit and an ASCII letter somewhere in the string. The whole
     * string must then be ASCII letters and digits, six or more of them: "abc123" passes, while
     * "abcdef", "abc12" and anything with a space or symbol fail.
     */
    private static final Pattern LETTERS_AND_DIGITS = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,}$");

    private PasswordValidator() {
    }

    public static boolean isValid(String password) {
        return password != null && LETTERS_AND_DIGITS.matcher(password).matches();
    }
}
