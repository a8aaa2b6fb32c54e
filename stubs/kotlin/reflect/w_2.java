// Stand-in for the shrunk name of the Kotlin standard library's list index checks
// (AbstractList's checkRangeIndexes/checkElementIndex, as u and s). It names no Android class:
// Robolectric loads kotlin.* classes outside its sandbox.
package kotlin.reflect;

public final class w_2 {
    private w_2() {}

    /** Throws unless 0 <= fromIndex <= toIndex <= size. */
    public static void u(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /** Throws unless 0 <= index < size. */
    public static void s(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
