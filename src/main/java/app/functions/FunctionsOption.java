package app.functions;

/**
 * Options that FunctionsDefaults shares.
 */
public enum FunctionsOption {
    /**
     * The only constant, so there is nothing to choose between here.
     */
    DEFAULT
}
