/*
 * Animatable view property whose reads and writes are chosen by kind. Kind 5 reads and writes
 * transition alpha, and kinds 2 to 4 move view edges to a PointF. Kinds 0 and 1 collect corners in
 * a BoundsTracker, and any other kind reads and writes clip bounds. Kinds 0 to 4 can be written
 * but read back null.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ViewProperty extends Property {
    public final int kind;

    public ViewProperty(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(Object object) {
        switch (this.kind) {
            case 5: {
                return ((View) object).getTransitionAlpha();
            }
            case 4: {
                return null;
            }
            case 3: {
                return null;
            }
            case 2: {
                return null;
            }
            case 1:
            case 0: {
                return null;
            }
            default: {
                Rect rect = (Rect) ((View) object).getClipBounds();
                return rect;
            }
        }
    }

    @Override
    public void set(Object target, Object value) {
        // Coordinates from a PointF are rounded with Math.round, so 10.5 becomes 11 and -10.5
        // becomes -10.
        int pos = kind;
        switch (pos) {
            default: {
                ((View) target).setClipBounds((Rect) value);
                return;
            }
            case 5: {
                ((View) target).setTransitionAlpha(((Float) value).floatValue());
                return;
            }
            // Moves the view to the point while keeping its width and height: a 100 by 50 view set
            // to (10, 20) gets bounds 10, 20, 110, 70.
            case 4: {
                View view = (View) target;
                PointF pointF = (PointF) value;
                int x = Math.round(pointF.x);
                int y = Math.round(pointF.y);
                int right = view.getWidth() + x;
                int bottom = view.getHeight() + y;
                view.setLeftTopRightBottom(x,
                        y,
                        right,
                        bottom);
                return;
            }
            // Sets the top-left corner and keeps right and bottom, so the view's size changes.
            case 3: {
                View view = (View) target;
                PointF pointF = (PointF) value;
                int x = Math.round(pointF.x);
                int y = Math.round(pointF.y);
                int right = view.getRight();
                int bottom = view.getBottom();
                view.setLeftTopRightBottom(x,
                        y,
                        right,
                        bottom);
                return;
            }
            // Sets the bottom-right corner and keeps left and top.
            case 2: {
                View view = (View) target;
                PointF pointF = (PointF) value;
                int left = view.getLeft();
                int top = view.getTop();
                int x = Math.round(pointF.x);
                int y = Math.round(pointF.y);
                view.setLeftTopRightBottom(left,
                        top,
                        x,
                        y);
                return;
            }
            // Stores the bottom-right corner and counts it. The bounds are applied only when both
            // corners have been set the same number of times, and then both counts reset.
            case 1: {
                BoundsTracker tracker = (BoundsTracker) target;
                PointF pointF = (PointF) value;
                tracker.getClass();
                tracker.right = Math.round(pointF.x);
                tracker.bottom = Math.round(pointF.y);
                int n = tracker.bottomRightCount + 1;
                tracker.bottomRightCount = n;
                int topLeftCount = tracker.topLeftCount;
                // Example: a top-left set makes its count 1, and this set brings the bottom-right
                // count to 1 as well, so both corners apply together and the counts return to 0.
                if (topLeftCount == n) {
                    tracker.view.setLeftTopRightBottom(tracker.left,
                            tracker.top,
                            tracker.right,
                            tracker.bottom);
                    tracker.topLeftCount = 0;
                    tracker.bottomRightCount = 0;
                    return;
                }
                return;
            }
            // Counterpart of kind 1 for the top-left corner, applying the bounds once its count
            // equals the bottom-right count.
            case 0: {
                BoundsTracker tracker = (BoundsTracker) target;
                PointF pointF = (PointF) value;
                tracker.getClass();
                tracker.left = Math.round(pointF.x);
                tracker.top = Math.round(pointF.y);
                int n = tracker.topLeftCount + 1;
                tracker.topLeftCount = n;
                if (n == tracker.bottomRightCount) {
                    tracker.view.setLeftTopRightBottom(tracker.left,
                            tracker.top,
                            tracker.right,
                            tracker.bottom);
                    tracker.topLeftCount = 0;
                    tracker.bottomRightCount = 0;
                    return;
                }
                return;
            }
        }
    }
}
