package u1;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the outside library's list helpers. */
public final class d {
    /** A one-item list holding the value, null included. */
    public static List S(Object value) {
        List list = new ArrayList<>(1);
        list.add(value);
        return list;
    }
}
