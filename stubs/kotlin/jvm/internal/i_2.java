package kotlin.jvm.internal;

/** Stand-in for the outside library's null checks. */
public final class i_2 {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
