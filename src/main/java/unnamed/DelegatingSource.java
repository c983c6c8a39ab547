/*
 * Exposes a CaptureResultSource as FrameInfo, forwarding tags and timestamp to it and always
 * reporting a rotation of 0 degrees.
 */
package unnamed;

public final class DelegatingSource
        implements FrameInfo {
    public final CaptureResultSource delegate;

    public DelegatingSource(CaptureResultSource source) {
        this.delegate = source;
    }

    @Override
    public final Tags getTags() {
        return this.delegate.getTags();
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }

    @Override
    public final int getRotationDegrees() {
        return 0;
    }
}
