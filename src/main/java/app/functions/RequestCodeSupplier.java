/*
 * Produces a value chosen by the kind fixed at construction. Kinds 0 to 8 each return a new
 * ErrorCode, with kinds 1 to 4 sharing argument 1. Every other kind returns a random Integer
 * instead.
 */
package app.functions;

import kotlin.jvm.functions.Function0;

public final class RequestCodeSupplier implements Function0<Object> {
    public final int kind;

    public RequestCodeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return new ErrorCode(0);
            }
            case 1 -> {
                return new ErrorCode(1);
            }
            case 2 -> {
                return new ErrorCode(1);
            }
            case 3 -> {
                return new ErrorCode(1);
            }
            case 4 -> {
                return new ErrorCode(1);
            }
            case 5 -> {
                return new ErrorCode(2);
            }
            case 6 -> {
                return new ErrorCode(4);
            }
            case 7 -> {
                return new ErrorCode(3);
            }
            case 8 -> {
                return new ErrorCode(5);
            }
            default -> {
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to
                // 2147483647: never below 65536 and never past Integer.MAX_VALUE, so no overflow.
                return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
            }
        }
    }
}
