/*
 * Returns a new DirectExecutor on each call, so no instance is shared.
 */
package unnamed;

public abstract class DirectExecutors {
    public static DirectExecutor direct() {
        return new DirectExecutor();
    }
}
