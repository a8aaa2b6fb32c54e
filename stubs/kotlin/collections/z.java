// Stand-in for the Kotlin standard library's shrunk listOf (i).
package kotlin.collections;

import java.util.Arrays;
import java.util.List;

public final class z {
    private z() {}

    public static List<Object> i(Object... items) {
        return Arrays.asList(items);
    }
}
