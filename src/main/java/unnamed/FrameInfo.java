package unnamed;

/** One frame's info. */
public interface FrameInfo {
    Tags getTags();

    long getTimestamp();

    int getRotationDegrees();
}
