package unnamed;

/** A camera frame. */
public interface Frame {
    FrameInfo getInfo();

    void close();
}
