/*
 * Blank checks that accept null: null, empty and trim-to-empty strings count as blank, and
 * isNotBlank is the exact negation.
 */
package com.cytaria.helper;

public class StringUtils {

    public static boolean isBlank(final String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(final String s) {
        return s != null && !s.trim().isEmpty();
    }
}
