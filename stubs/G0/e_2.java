package G0;

/** Stand-in for the outside library's event sender type. */
public interface e_2 {
}
