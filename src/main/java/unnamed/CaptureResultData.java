package unnamed;

/** A capture result with its 3A states. */
public interface CaptureResultData extends CaptureResultSource {
    FocusState getFocusState();

    ExposureState getExposureState();

    WhiteBalanceState getWhiteBalanceState();
}
