package y3;

/** Stand-in for the host's dialog result target (outside code): receives the clicked label. */
public interface h {
    void a(String label);
}
