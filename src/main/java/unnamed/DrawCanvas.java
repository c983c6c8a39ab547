/*
 * Wraps the Android Canvas that coordinators draw through, as drawBorder does.
 */
package unnamed;

import android.graphics.Canvas;

public final class DrawCanvas {
    public final Canvas canvas;

    public DrawCanvas(Canvas canvas) {
        this.canvas = canvas;
    }
}
