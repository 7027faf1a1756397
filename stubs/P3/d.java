package P3;

/** Stand-in for the outside library's error with a code and a message. */
public final class d extends Throwable {
    public final String a;
    public final String b;

    public d(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
