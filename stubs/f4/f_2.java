package f4;

/** Stand-in for the outside library's result wrapper: a value, or an e_2 on failure. */
public final class f_2 {
    public final Object a;

    public f_2(Object a) {
        this.a = a;
    }

    /** The failure's throwable, or null for a value. */
    public static Throwable a(Object value) {
        return value instanceof e_2 ? ((e_2) value).a : null;
    }
}
