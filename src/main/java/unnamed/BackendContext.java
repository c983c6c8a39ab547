/*
 * Pairs a backend name with an event priority, both fixed at construction.
 */
package unnamed;

public final class BackendContext {
    public final String backendName;
    public final EventPriority priority;

    public BackendContext(String backendName, EventPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
