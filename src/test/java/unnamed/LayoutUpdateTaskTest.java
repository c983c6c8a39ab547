/*
 * Checks that LayoutUpdateTask copies the first and last layout ids into its holder and calls
 * onLayoutIdsChanged only when a value differs. Running with 3,4 notifies, 3,4 again does not, and
 * 3,5 does.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LayoutUpdateTaskTest {
    int notified;

    @Test
    public void copiesIdsAndNotifiesOnlyOnChange() {
        LayoutIdHolder holder = new LayoutIdHolder() {
            @Override
            public void onLayoutIdsChanged() {
                notified++;
            }
        };
        new LayoutUpdateTask(holder, 3, 4).run();
        assertEquals(3, holder.firstLayoutId);
        assertEquals(4, holder.lastLayoutId);
        assertEquals(1, notified);
        new LayoutUpdateTask(holder, 3, 4).run();
        assertEquals(1, notified);
        new LayoutUpdateTask(holder, 3, 5).run();
        assertEquals(5, holder.lastLayoutId);
        assertEquals(2, notified);
    }
}
