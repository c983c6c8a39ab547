/*
 * Holds a buffer's mutable state, with handler linking back to its BufferHandler.
 */
package unnamed;

import java.util.List;

public abstract class BufferBase {
    public Object current;
    public float level;
    public List<Object> items;
    public boolean active;
    public BufferHandler handler;
}
