/*
 * An interface with one no-argument method, perform, returning nothing.
 */
package unnamed;

public interface PendingAction {
    void perform();
}
