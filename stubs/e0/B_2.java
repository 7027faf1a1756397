package e0;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.parcel.ParcelableStateCreator;

/** Stand-in for the outside library's view saved state. */
public class B_2 extends AbsSavedState {
    public static final Parcelable.Creator CREATOR = new ParcelableStateCreator(1);

    public B_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
