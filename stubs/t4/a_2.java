package t4;

import java.util.Random;

/** Stand-in for the outside library's random source. */
public abstract class a_2 {
    public abstract Random a();
}
