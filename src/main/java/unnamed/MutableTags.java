/*
 * Tags that start from an empty, mutable ArrayMap, so entries can be added later.
 */
package unnamed;

import android.util.ArrayMap;
import java.util.Map;

public final class MutableTags extends Tags {
    public MutableTags(Map<String, Object> entries) {
        super(entries);
    }

    public static MutableTags create() {
        return new MutableTags(new ArrayMap<>());
    }
}
