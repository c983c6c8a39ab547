/*
 * FocusTarget starts Inactive, and CaptureResultData reports the camera values.
 */
package unnamed;

public enum FocusState {
    Active,
    ActiveParent,
    Captured,
    Inactive,
    // Camera autofocus states
    PASSIVE_FOCUSED,
    LOCKED_FOCUSED
}
