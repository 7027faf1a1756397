package L0;

/** Stand-in for the outside library's event queue type. */
public interface d {
}
