package app.functions;

/**
 * A fixed request code, as given by RequestCodeSupplier.
 */
public final class ErrorCode {
    /**
     * Public and final, so callers read the code directly and it never changes after construction.
     */
    public final int code;

    public ErrorCode(int code) {
        this.code = code;
    }
}
