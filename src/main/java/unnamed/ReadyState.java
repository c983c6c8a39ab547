/*
 * One query, isReady, reporting whether the implementer is ready.
 */
package unnamed;

public interface ReadyState {
    boolean isReady();
}
