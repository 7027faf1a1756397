/*
 * Rebuilds one of three saved-state types from a Parcel, chosen by kind: 0 returns the
 * EmptySavedState.EMPTY singleton, 1 a new B_2, and any other kind a new D0_2. The one-argument
 * createFromParcel mirrors the two-argument one with a null class loader, and newArray returns an
 * array whose element type matches the same kind.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import e0.B_2;

import l.D0_2;

public final class ParcelableStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 0 -> {
                // Kind 0 still reads one parcelable, which moves the parcel position past it; a
                // non-null value throws, because only the empty singleton can be returned.
                Parcelable superState = parcel.readParcelable(loader);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return EmptySavedState.EMPTY;
            }
            case 1 -> {
                return new B_2(parcel, loader);
            }
            default -> {
                return new D0_2(parcel, loader);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return switch (kind) {
            case 0 -> new EmptySavedState[size];
            case 1 -> new B_2[size];
            default -> new D0_2[size];
        };
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0 -> {
                Parcelable superState = parcel.readParcelable(null);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return EmptySavedState.EMPTY;
            }
            case 1 -> {
                return new B_2(parcel, null);
            }
            default -> {
                return new D0_2(parcel, null);
            }
        }
    }
}
