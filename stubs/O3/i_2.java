package O3;

/** Stand-in for the outside library's error with a code, a message and details. */
public final class i_2 extends Throwable {
    public final String a;
    public final String b;
    public final Object c;

    public i_2(String a, String b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
