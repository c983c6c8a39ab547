/*
 * Makes a PaintHolder around a new anti-aliased Paint on each call.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintFactory {
    private PaintFactory() {
    }

    public static PaintHolder create() {
        return new PaintHolder(new Paint(Paint.ANTI_ALIAS_FLAG));
    }
}
