package com.google.android.gms.internal.base;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the outside library's Parcel helpers. */
public final class zac {
    /** Writes a present marker, then the value. */
    public static void zac(Parcel parcel, Parcelable value) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
