/*
 * Identifies a group of camera entries by the keys of their info, in the set's iteration order, so
 * the same keys in another order give an unequal group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class UseCaseGroupKey {
    public final ArrayList keys = new ArrayList();

    public UseCaseGroupKey(LinkedHashSet linkedHashSet) {
        for (CameraEntry entry : (LinkedHashSet<CameraEntry>) linkedHashSet) {
            this.keys.add(entry.getInfo().getKey());
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof UseCaseGroupKey)) {
            return false;
        }
        return this.keys.equals(((UseCaseGroupKey) object).keys);
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing the same ordered list.
        return this.keys.hashCode() * 53;
    }
}
