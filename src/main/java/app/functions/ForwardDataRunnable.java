/*
 * Hands the map stored at construction to owner.sink.c when run. Only the reference is kept, so
 * changes made to the map before run are what sink receives.
 */
package app.functions;

import java.util.HashMap;

public final class ForwardDataRunnable implements Runnable {
    public final int kind;
    public final EventForwarder owner;
    public final HashMap data;

    public ForwardDataRunnable(EventForwarder owner, HashMap data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.sink.c(data);
                break;
            default:
                owner.sink.c(data);
                break;
        }
    }
}
