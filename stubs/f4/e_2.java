package f4;

/** Stand-in for the outside library's failure value. */
public final class e_2 {
    public final Throwable a;

    public e_2(Throwable a) {
        this.a = a;
    }
}
