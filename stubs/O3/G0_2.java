package O3;

/** Stand-in for the outside library's value type that result kind 4 passes on. */
public final class G0_2 {
}
