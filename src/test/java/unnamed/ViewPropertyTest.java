/*
 * Sets and reads View geometry, alpha and clip bounds through ViewProperty instances chosen by an
 * integer kind, and checks that BoundsTracker applies bounds only once both a top-left and a
 * bottom-right point have been set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPropertyTest {
    final View view = new View(RuntimeEnvironment.getApplication());

    /**
     * Builds a point property of the given kind and writes one PointF to the target.
     */
    static void set(int kind, Object target, float x, float y) {
        new ViewProperty(PointF.class, "p", kind).set(target, new PointF(x, y));
    }

    Rect bounds() {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    @Test
    public void kindsSetAndReadTheView() {
        view.layout(0, 0, 100, 50);
        set(4, view, 10.4f, 20.6f);
        // Kind 4 moves the view to the rounded point (10.4 to 10, 20.6 to 21) and keeps its 100 by
        // 50 size.
        assertEquals(new Rect(10, 21, 110, 71), bounds());
        set(3, view, 0, 1);
        // Kind 3 moves only the top-left corner, leaving right and bottom at 110 and 71.
        assertEquals(new Rect(0, 1, 110, 71), bounds());
        set(2, view, 30, 40);
        // Kind 2 sets only the bottom-right corner.
        assertEquals(new Rect(0, 1, 30, 40), bounds());
        ViewProperty alpha = new ViewProperty(Float.class, "a", 5);
        alpha.set(view, 0.5f);
        assertEquals(0.5f, alpha.get(view));
        ViewProperty clip = new ViewProperty(Rect.class, "c", 9);
        clip.set(view, new Rect(1, 2, 3, 4));
        assertEquals(new Rect(1, 2, 3, 4), clip.get(view));
    }

    @Test
    public void trackedHalvesApplyOnlyWhenPaired() {
        BoundsTracker tracker = new BoundsTracker(view);
        set(0, tracker, 5, 6);
        // Only a top-left half has been set, so the unlaid view keeps empty bounds.
        assertEquals(new Rect(), bounds());
        set(1, tracker, 50, 60);
        assertEquals(new Rect(5, 6, 50, 60), bounds());
        set(1, tracker, 70, 80);
        // A second bottom-right alone does nothing, since its pair was already used up.
        assertEquals(new Rect(5, 6, 50, 60), bounds());
        set(0, tracker, 1, 2);
        // The new top-left pairs with the pending bottom-right, giving (1, 2, 70, 80).
        assertEquals(new Rect(1, 2, 70, 80), bounds());
    }
}
