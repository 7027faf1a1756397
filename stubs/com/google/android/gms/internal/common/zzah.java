package com.google.android.gms.internal.common;

import java.util.AbstractList;

/** Stand-in for the outside library's immutable list of byte arrays. */
public final class zzah extends AbstractList<byte[]> {
    private final byte[][] items;

    zzah(byte[][] items) {
        this.items = items;
    }

    public static zzah zzj() {
        return new zzah(new byte[0][]);
    }

    public static zzah zzk(byte[] bytes) {
        return new zzah(new byte[][]{bytes});
    }

    @Override
    public byte[] get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public Object[] zzh() {
        return items.clone();
    }
}
