/* Stand-in for CleverTapAPI (obfuscated name com.clevertap.android.sdk.a_2): h = the notification handler. */
package com.clevertap.android.sdk;

public class a_2 {
    public static Object h;
}
