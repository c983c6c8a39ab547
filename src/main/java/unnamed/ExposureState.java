/*
 * Auto-exposure states that a CaptureResultData reports.
 */
package unnamed;

public enum ExposureState {
    INACTIVE,
    SEARCHING,
    CONVERGED,
    LOCKED
}
