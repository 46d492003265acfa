/*
 * log takes a tag and a message, and its empty body discards both.
 */
package com.cytaria.helper;

public class LogHelper {

    public static void log(String tag, String message) {
    }
}
