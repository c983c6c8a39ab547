/*
 * Wraps a single string as a value compared by content, with EMPTY holding null.
 */
package unnamed;

import java.util.Arrays;

public final class NamedValue
        implements OptionsMarker {
    public static final NamedValue EMPTY = new NamedValue(null);
    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NamedValue)) {
            return false;
        }
        NamedValue namedValue = (NamedValue) object;
        return ObjectUtil.equal(this.value, namedValue.value);
    }

    @Override
    public final int hashCode() {
        // Hashes the value inside a one-element array, so a null value hashes to 31 and equal
        // values hash alike.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
