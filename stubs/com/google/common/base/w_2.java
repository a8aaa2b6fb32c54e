// Stand-in for Guava's shrunk Preconditions (v = checkState).
package com.google.common.base;

public final class w_2 {
    private w_2() {}

    public static void v(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
