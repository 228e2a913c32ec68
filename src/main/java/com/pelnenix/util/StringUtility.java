/*
 * Static check that treats a null string and a zero-length string alike.
 */
package com.pelnenix.util;

public final class StringUtility {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
