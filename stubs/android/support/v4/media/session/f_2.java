// Shrunk name of a checkNotNull helper: throws NullPointerException with the message.
package android.support.v4.media.session;

public final class f_2 {
    private f_2() {}

    public static void u(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
    }
}
