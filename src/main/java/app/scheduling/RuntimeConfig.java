/*
 * Stores the executor, eventSender, eventQueue, clockProvider and executionConfig passed to the
 * constructor in public final fields without checks, so nulls are kept as given. LOGGER is shared
 * by all instances and named after s_2's class, not this one.
 */
package app.scheduling;

import F0.s_2;

import G0.e_2;

import L0.d;

import N0.c_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class RuntimeConfig implements Component {
    public static final Logger LOGGER = Logger.getLogger(s_2.class.getName());
    public final Executor executor;
    public final e_2 eventSender;
    public final d eventQueue;
    public final M0.d clockProvider;
    public final c_2 executionConfig;

    public RuntimeConfig(Executor executor, e_2 eventSender, d eventQueue, M0.d clockProvider, c_2 executionConfig) {
        this.executor = executor;
        this.eventSender = eventSender;
        this.eventQueue = eventQueue;
        this.clockProvider = clockProvider;
        this.executionConfig = executionConfig;
    }
}
