package unnamed;

/** A capture callback, kept by CaptureConfigBuilder. */
public interface CaptureCallback {
}
