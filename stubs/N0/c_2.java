package N0;

/** Stand-in for the outside library's execution settings type. */
public interface c_2 {
}
