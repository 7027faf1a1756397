package com.google.android.gms.internal.common;

/** Stand-in for the outside library's state checks. */
public final class zzr {
    public static void zza(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
