/*
 * Adds nothing to TaskRunnable and passes its kind and target straight up.
 */
package unnamed;

public final class ActionRunnable extends TaskRunnable {
    public ActionRunnable(int kind, Object target) {
        super(kind, target);
    }
}
