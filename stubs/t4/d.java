package t4;

import java.util.Random;

/** Stand-in for the outside library's default random source, backed by one Random. */
public final class d {
    public static final a_2 a = new a_2() {
        private final Random random = new Random();

        @Override
        public Random a() {
            return random;
        }
    };
}
