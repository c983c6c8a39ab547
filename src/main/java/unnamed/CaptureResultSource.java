package unnamed;

/** A capture result. */
public interface CaptureResultSource {
    Tags getTags();

    long getTimestamp();
}
