package F0;

/** Stand-in for the outside library's scheduler class, which names the shared logger. */
public class s_2 {
}
