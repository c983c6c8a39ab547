package unnamed;

import android.util.Range;

public final class FrameRates {
    /** The unset frame-rate range, 0 to 0. */
    public static final Range UNSPECIFIED = new Range<>(0, 0);

    private FrameRates() {
    }
}
