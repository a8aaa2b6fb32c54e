// Shrunk name of Guava's Preconditions/Ascii statics as the RTSP roles call them.
package com.google.common.base;

public final class w_2 {
    private w_2() {}

    @androidx.annotation.Nullable
    public static String K(@androidx.annotation.Nullable String s) { return s == null ? null : Ascii.toUpperCase(s); }

    public static void v(boolean state) { Preconditions.checkState(state); }

    public static void n(@androidx.annotation.Nullable Object reference) { Preconditions.checkNotNull(reference); }

    public static void j(boolean expression) { Preconditions.checkArgument(expression); }

    public static void f(@androidx.annotation.Nullable Object arg, String template, boolean expression) { Preconditions.checkArgument(expression, template, arg); }
}
