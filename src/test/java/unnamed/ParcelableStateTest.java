/*
 * Writes a ParcelableState with a Bundle super state and its enabled flag set into a Parcel, reads
 * it back, and checks that both the flag and the super state's contents survive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableStateTest {
    @Test
    public void enabledAndSuperStateRoundTrip() {
        Bundle superState = new Bundle();
        superState.putString("k", "v");
        ParcelableState state = new ParcelableState(superState);
        state.enabled = true;
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state, 0);
        // Writing leaves the position at the end, so the parcel must be rewound before the read
        // can find the data.
        parcel.setDataPosition(0);
        // The test's class loader is passed so the reader can find the ParcelableState class.
        ParcelableState read = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();
        assertTrue(read.enabled);
        assertEquals("v", ((Bundle) read.getSuperState()).getString("k"));
    }
}
