package m0;

/** Stand-in for the host's reply subscriber, which the host hands in. */
public interface b_2 {
    void i(Object reply);
}
