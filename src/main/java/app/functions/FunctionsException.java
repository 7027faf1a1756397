/*
 * Error carrying the fixed domain "firebase_functions", a message and a details map. getMessage
 * returns the stored message, since the Throwable constructor is given none.
 */
package app.functions;

import java.util.HashMap;

public final class FunctionsException extends Throwable {
    public final String domain;
    public final String message;
    public final HashMap details;

    public FunctionsException(String message, HashMap details) {
        domain = "firebase_functions";
        this.message = message;
        this.details = details;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
