package host;

/** Stand-in for the host's event sink (outside code), which the host hands in. */
public interface EventSink {
    /** Ends the stream. */
    void a();

    /** Delivers one event. */
    void c(Object event);
}
