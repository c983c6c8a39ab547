/*
 * Four white-balance states: inactive, metering, converged and locked.
 */
package unnamed;

public enum WhiteBalanceState {
    INACTIVE,
    METERING,
    CONVERGED,
    LOCKED
}
