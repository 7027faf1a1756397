package com.google.android.gms.common.internal;

/** Stand-in for the outside library's precondition checks. */
public final class G_2 {
    public static <T> T g(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
