/*
 * Converts a finished result wrapper into exactly one call to resultSubscriber.i: a three-element
 * error list on failure, or the success value passed through u1.d.S. f_2.a(wrapper.a) extracts the
 * failure, and a non-null Throwable selects the error path. kind decides which error type is
 * unpacked field by field (FunctionsException for 0 and 1, O3.i_2 for 2 to 4, P3.d for the rest)
 * and how the success value is cast. Any other throwable becomes three descriptive strings.
 */
package app.functions;

import O3.G0_2;

import f4.e_2;

import f4.f_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import m0.b_2;

import android.util.Log;

import java.util.List;

public final class ResultHandler implements Function1<Object, Object> {
    /**
     * Fixed per instance; 0 to 6 have their own branches, and every other value, negatives
     * included, takes the default branch.
     */
    public final int kind;
    /**
     * Gets one i call per invoke, with either the bare error list or the u1.d.S result.
     */
    public final b_2 resultSubscriber;

    public ResultHandler(b_2 resultSubscriber, int kind) {
        this.kind = kind;
        this.resultSubscriber = resultSubscriber;
    }

    @Override
    public final Object invoke(Object input) {
        // Throws ClassCastException for a non-f_2 input before kind is looked at.
        f_2 wrapper = (f_2) input;
        switch (kind) {
            case 0 -> {
                // A null Throwable means wrapper.a is taken as a success value.
                Throwable error = f_2.a(wrapper.a);
                if (error != null) {
                    List list;
                    // Fields go in fixed order domain, message, details, so the reply looks like
                    // ["firebase_functions", message, detailsMap].
                    if (error instanceof FunctionsException) {
                        Object[] values = new Object[3];
                        FunctionsException functionsException = (FunctionsException) error;
                        values[0] = functionsException.domain;
                        values[1] = functionsException.message;
                        values[2] = functionsException.details;
                        list = CollectionsKt.listOf(values);
                    } else {
                        // Other errors still yield a three-entry list; e.g.
                        // IllegalStateException("x") with no cause gives ["IllegalStateException",
                        // "java.lang.IllegalStateException: x", "Cause: null, Stacktrace: "
                        // followed by its stack trace text].
                        list = CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(),
                                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    }
                    // The error list is sent as is, not passed through u1.d.S like success values.
                    resultSubscriber.i(list);
                } else {
                    // Kind 0 never forwards the success value; it always reports u1.d.S(null).
                    resultSubscriber.i(u1.d.S(null));
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                // Kind 1 handles errors exactly as kind 0; only its success path differs.
                Throwable error = f_2.a(wrapper.a);
                if (error != null) {
                    List list;
                    if (error instanceof FunctionsException) {
                        Object[] values = new Object[3];
                        FunctionsException functionsException = (FunctionsException) error;
                        values[0] = functionsException.domain;
                        values[1] = functionsException.message;
                        values[2] = functionsException.details;
                        list = CollectionsKt.listOf(values);
                    } else {
                        list = CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(),
                                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    }
                    resultSubscriber.i(list);
                } else {
                    Object value = wrapper.a;
                    // An e_2 success value is swapped for null before wrapping, so kind 1 never
                    // hands an e_2 to the subscriber.
                    resultSubscriber.i(u1.d.S(value instanceof e_2 ? null : value));
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                // From here on the error type checked changes, while the generic fallback list
                // stays the same in every kind.
                Throwable error = f_2.a(wrapper.a);
                if (error != null) {
                    List list;
                    // Kinds 2 to 4 unpack O3.i_2 fields a, b, c instead; FunctionsException
                    // extends Throwable directly, not O3.i_2, so here it gets the generic string
                    // list.
                    if (error instanceof O3.i_2) {
                        Object[] values = new Object[3];
                        O3.i_2 errorBase = (O3.i_2) error;
                        values[0] = errorBase.a;
                        values[1] = errorBase.b;
                        values[2] = errorBase.c;
                        list = CollectionsKt.listOf(values);
                    } else {
                        list = CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(),
                                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    }
                    resultSubscriber.i(list);
                } else {
                    // Like kind 0, the success value is dropped and u1.d.S(null) is sent.
                    resultSubscriber.i(u1.d.S(null));
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                Throwable error = f_2.a(wrapper.a);
                if (error != null) {
                    List list;
                    if (error instanceof O3.i_2) {
                        Object[] values = new Object[3];
                        O3.i_2 errorBase = (O3.i_2) error;
                        values[0] = errorBase.a;
                        values[1] = errorBase.b;
                        values[2] = errorBase.c;
                        list = CollectionsKt.listOf(values);
                    } else {
                        list = CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(),
                                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    }
                    resultSubscriber.i(list);
                } else {
                    Object value = wrapper.a;
                    // The cast to byte[] runs after the error check, so a success value of another
                    // non-e_2 type throws ClassCastException instead of reaching the subscriber.
                    resultSubscriber.i(u1.d.S((byte[]) (value instanceof e_2 ? null : value)));
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                Throwable error = f_2.a(wrapper.a);
                if (error != null) {
                    List list;
                    if (error instanceof O3.i_2) {
                        Object[] values = new Object[3];
                        O3.i_2 errorBase = (O3.i_2) error;
                        values[0] = errorBase.a;
                        values[1] = errorBase.b;
                        values[2] = errorBase.c;
                        list = CollectionsKt.listOf(values);
                    } else {
                        list = CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(),
                                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    }
                    resultSubscriber.i(list);
                } else {
                    Object value = wrapper.a;
                    // Same pattern as kind 3, with the value cast to G0_2.
                    resultSubscriber.i(u1.d.S((G0_2) (value instanceof e_2 ? null : value)));
                }
                return Unit.INSTANCE;
            }
            case 5 -> {
                Throwable error = f_2.a(wrapper.a);
                if (error != null) {
                    List list;
                    // Only two P3.d fields are sent, a and b, so null fills the third slot to keep
                    // the list at three entries.
                    if (error instanceof P3.d) {
                        Object[] values = new Object[3];
                        P3.d errorWithoutDetails = (P3.d) error;
                        values[0] = errorWithoutDetails.a;
                        values[1] = errorWithoutDetails.b;
                        values[2] = null;
                        list = CollectionsKt.listOf(values);
                    } else {
                        list = CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(),
                                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    }
                    resultSubscriber.i(list);
                } else {
                    Object value = wrapper.a;
                    // The ternary is written the other way round from earlier kinds but likewise
                    // turns an e_2 into null, then casts to List.
                    resultSubscriber.i(u1.d.S((List) (!(value instanceof e_2) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            case 6 -> {
                Throwable error = f_2.a(wrapper.a);
                if (error != null) {
                    List list;
                    // Kind 6 repeats kind 5 step for step.
                    if (error instanceof P3.d) {
                        Object[] values = new Object[3];
                        P3.d errorWithoutDetails = (P3.d) error;
                        values[0] = errorWithoutDetails.a;
                        values[1] = errorWithoutDetails.b;
                        values[2] = null;
                        list = CollectionsKt.listOf(values);
                    } else {
                        list = CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(),
                                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    }
                    resultSubscriber.i(list);
                } else {
                    Object value = wrapper.a;
                    resultSubscriber.i(u1.d.S((List) (!(value instanceof e_2) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            default -> {
                Throwable error = f_2.a(wrapper.a);
                if (error != null) {
                    List list;
                    // Every kind outside 0 to 6 arrives here and behaves exactly like 5 and 6.
                    if (error instanceof P3.d) {
                        Object[] values = new Object[3];
                        P3.d errorWithoutDetails = (P3.d) error;
                        values[0] = errorWithoutDetails.a;
                        values[1] = errorWithoutDetails.b;
                        values[2] = null;
                        list = CollectionsKt.listOf(values);
                    } else {
                        list = CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(),
                                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    }
                    resultSubscriber.i(list);
                } else {
                    Object value = wrapper.a;
                    resultSubscriber.i(u1.d.S((List) (!(value instanceof e_2) ? value : null)));
                }
                // Every kind returns the same Unit.INSTANCE, whatever it reported.
                return Unit.INSTANCE;
            }
        }
    }
}
