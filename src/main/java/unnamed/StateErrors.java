/*
 * Forwards the message to Errors.illegalState.
 */
package unnamed;

public final class StateErrors {
    private StateErrors() {
    }

    public static void fail(String message) {
        Errors.illegalState(message);
    }
}
