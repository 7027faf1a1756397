package g4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the outside library's collection helpers. */
public final class j_2 {
    /** The values as a list, in order. */
    public static List u0(Object[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
