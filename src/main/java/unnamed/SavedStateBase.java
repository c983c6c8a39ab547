package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/** A saved state that wraps the super state; AbsSavedState writes and reads it. */
public abstract class SavedStateBase extends AbsSavedState {
    public SavedStateBase(Parcelable superState) {
        super(superState);
    }

    public SavedStateBase(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}
