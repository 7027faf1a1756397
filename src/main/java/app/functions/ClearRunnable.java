/*
 * Calls owner.sink.a() when run. Both switch branches make the same call, so every kind value
 * behaves the same way.
 */
package app.functions;

public final class ClearRunnable implements Runnable {
    public final int kind;
    public final EventForwarder owner;

    public ClearRunnable(EventForwarder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.sink.a();
                break;
            default:
                owner.sink.a();
                break;
        }
    }
}
