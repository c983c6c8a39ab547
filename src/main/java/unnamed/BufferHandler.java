/*
 * Ties one buffer to the InputSource it reads from, with both links fixed at construction.
 */
package unnamed;

public final class BufferHandler {
    public final BufferBase buffer;
    public final InputSource source;

    public BufferHandler(BufferBase buffer, InputSource source) {
        this.buffer = buffer;
        this.source = source;
    }
}
