package unnamed;

import java.util.ArrayList;

/** An option value that accumulates the values of several sources. */
public final class MultiValue {
    public final ArrayList values = new ArrayList();

    public static MultiValue create() {
        return new MultiValue();
    }
}
