package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved state with nothing of its own; it is written with a null nested state, which
 * ParcelableStateCreator kind 0 reads back as EMPTY.
 */
public final class EmptySavedState implements Parcelable {
    public static final EmptySavedState EMPTY = new EmptySavedState();
    public static final Parcelable.Creator CREATOR = new ParcelableStateCreator(0);

    /**
     * Private, so EMPTY is the only instance and readers can compare by identity.
     */
    private EmptySavedState() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay null: ParcelableStateCreator kind 0 gives EMPTY for it and throws for a
        // non-null one, as tested.
        dest.writeParcelable(null, flags);
    }
}
