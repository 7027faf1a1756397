package l;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.parcel.ParcelableStateCreator;

/** Stand-in for the outside library's widget saved state. */
public class D0_2 extends AbsSavedState {
    public static final Parcelable.Creator CREATOR = new ParcelableStateCreator(2);

    public D0_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
