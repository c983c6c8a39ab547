/*
 * Builds a buffer with no current item, zero level, an empty item list and a handler bound to this
 * buffer and source.
 */
package unnamed;

import java.util.ArrayList;

public final class StreamBuffer extends BufferBase {
    public StreamBuffer(InputSource source) {
        current = null;
        level = 0.0F;
        items = new ArrayList();
        active = false;
        handler = new BufferHandler(this, source);
    }
}
