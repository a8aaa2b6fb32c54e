// Stand-in for the Kotlin standard library's shrunk toMutableMap (TaggedWrapper tag 20). Java, since
// Kotlin sources may not declare kotlin.* packages.
package kotlin.collections;

import java.util.LinkedHashMap;
import java.util.Map;

public final class q0_2 {
    private q0_2() {}

    public static Map<Object, Object> l(Map<Object, Object> map) {
        return new LinkedHashMap<>(map);
    }
}
