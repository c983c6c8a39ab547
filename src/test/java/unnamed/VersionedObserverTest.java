/*
 * Checks that VersionedObserver forwards each value version from ObservableData once and stops
 * forwarding after detach.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class VersionedObserverTest {
    @Test
    public void passesEachVersionOnceUntilDetached() {
        ObservableData data = new ObservableData();
        List<Object> seen = new ArrayList<>();
        VersionedObserver observer = new VersionedObserver(data, seen::add);
        data.observers.add(observer);
        data.setValue("a");
        // A manual call with the already delivered value adds nothing, since its version was
        // already passed on.
        observer.onChanged("a");
        data.setValue("b");
        assertEquals(List.of("a", "b"), seen);
        observer.detach();
        data.setValue("c");
        assertEquals(List.of("a", "b"), seen);
    }
}
