/*
 * An interface whose one method, refresh, takes another RefreshTarget.
 */
package unnamed;

public interface RefreshTarget {
    void refresh(RefreshTarget target);
}
