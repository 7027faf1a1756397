/*
 * Exposes FunctionsOption.DEFAULT as an implicitly public static final shared constant.
 */
package app.functions;

public interface FunctionsDefaults {
    FunctionsOption defaultValue = FunctionsOption.DEFAULT;
}
