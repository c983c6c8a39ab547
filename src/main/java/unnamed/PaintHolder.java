/*
 * Wraps one Paint; setStyle maps every value other than 1, not only 0, to FILL.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHolder {
    public final Paint paint;

    public PaintHolder(Paint paint) {
        this.paint = paint;
    }

    /** 0 fills, 1 strokes. */
    public void setStyle(int style) {
        paint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }
}
