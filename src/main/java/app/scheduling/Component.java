package app.scheduling;

/**
 * Marks a shared piece of the scheduling runtime, such as RuntimeConfig.
 */
public interface Component {
}
