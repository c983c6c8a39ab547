/*
 * Receives the changed data, one object per call.
 */
package unnamed;

public interface DataObserver {
    void onChanged(Object data);
}
