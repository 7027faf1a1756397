package r4;

/** Stand-in for the outside library's no-argument function type. */
public interface a_2 {
    Object invoke();
}
