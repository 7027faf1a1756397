package A2;

/** Stand-in for the outside library's string helpers. */
public final class v_2 {
    public static String f(String a, Object b, String c, String d) {
        return a + b + c + d;
    }
}
