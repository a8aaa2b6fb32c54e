// Stand-in for the Kotlin standard library's shrunk string helpers: endsWith (h), replace (m) and
// removePrefix (M, which MediaUtils names through the StringsKt facade).
package kotlin.text;

public final class b0_2 {
    private b0_2() {}

    public static boolean h(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    public static String m(String s, char oldChar, char newChar) {
        return StringsKt.replace(s, oldChar, newChar, false);
    }

    public static String M(String s, String prefix) {
        return StringsKt.removePrefix(s, prefix);
    }
}
