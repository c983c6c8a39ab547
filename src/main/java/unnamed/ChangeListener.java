/*
 * Receives one data object per change notification.
 */
package unnamed;

public interface ChangeListener {
    void onChange(Object data);
}
