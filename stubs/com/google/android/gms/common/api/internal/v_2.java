package com.google.android.gms.common.api.internal;

/** Stand-in for the outside library's remote call: runs on a client and completes a source. */
public interface v_2 {
    void accept(Object client, Object completionSource);
}
