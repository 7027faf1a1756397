package f4;

/** Stand-in for the outside library's single "done" value. */
public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }
}
