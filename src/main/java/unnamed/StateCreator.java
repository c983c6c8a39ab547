package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creator of the saved states; kind 6 is ParcelableState, the only one held here. */
public final class StateCreator implements Parcelable.ClassLoaderCreator<ParcelableState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ParcelableState(parcel, classLoader);
    }

    @Override
    public ParcelableState createFromParcel(Parcel parcel) {
        return new ParcelableState(parcel, null);
    }

    @Override
    public ParcelableState[] newArray(int size) {
        return new ParcelableState[size];
    }
}
