package com.google.android.gms.internal.common;

import java.util.ArrayList;

/** Stand-in for the outside library's builder of a zzah. */
public final class zzad {
    private final ArrayList<byte[]> items = new ArrayList<>();

    public zzad zzb(byte[] bytes) {
        items.add(bytes);
        return this;
    }

    public zzah zzd() {
        return new zzah(items.toArray(new byte[0][]));
    }
}
