package app.functions;

import host.EventSink;

/**
 * Holds the host's event sink that ForwardDataRunnable and ClearRunnable deliver to.
 */
public final class EventForwarder {
    /**
     * Final, so every runnable posted for this forwarder reaches the same sink.
     */
    public final EventSink sink;

    public EventForwarder(EventSink sink) {
        this.sink = sink;
    }
}
