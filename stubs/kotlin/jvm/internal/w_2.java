// Stand-in for a shrunk Kotlin runtime helper (SwitchFunction0 kind 14, name only): an iterator
// over an array.
package kotlin.jvm.internal;

public final class w_2 {
    public static java.util.Iterator<Object> e(Object[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}
