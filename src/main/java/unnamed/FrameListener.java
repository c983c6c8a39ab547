package unnamed;

/** Listens to a frame buffer; while one is set, evicted frames are closed. */
public interface FrameListener {
}
