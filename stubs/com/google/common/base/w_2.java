// Shrunk name of Guava's Ascii statics (DeferredAction kind 13, name only): upper case.
package com.google.common.base;

public final class w_2 {
    private w_2() {}

    public static String K(String s) { return s == null ? null : s.toUpperCase(java.util.Locale.ROOT); }
}
