package unnamed;

/** The info of a frame taken from its capture result. */
public class CaptureFrameInfo implements FrameInfo {
    public final CaptureResultData result;

    public CaptureFrameInfo(CaptureResultData result) {
        this.result = result;
    }

    @Override
    public Tags getTags() {
        return result.getTags();
    }

    @Override
    public long getTimestamp() {
        return result.getTimestamp();
    }

    @Override
    public int getRotationDegrees() {
        return 0;
    }
}
