package r4;

/** Stand-in for the outside library's one-argument function type. */
public interface l_2 {
    Object invoke(Object input);
}
