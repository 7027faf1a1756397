package com.google.android.gms.common.internal;

/** Stand-in for the outside library's client base, holding its service connection. */
public abstract class f_2 {
    public final Object service;

    protected f_2(Object service) {
        this.service = service;
    }
}
