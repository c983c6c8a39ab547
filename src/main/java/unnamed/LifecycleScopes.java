/*
 * Keeps a Lifecycle so tasks posted to the main-thread Handler run only while it is not DESTROYED;
 * scopeOf must set lifecycle before active or post is called.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

// A Lifecycle's task scope: tasks coming due once it is destroyed are dropped.
public final class LifecycleScopes {
    public Lifecycle lifecycle;

    public static LifecycleScopes scopeOf(LifecycleOwner owner) {
        LifecycleScopes scope = new LifecycleScopes();
        scope.lifecycle = owner.getLifecycle();
        return scope;
    }

    public boolean active() {
        return lifecycle.getCurrentState() != Lifecycle.State.DESTROYED;
    }

    public void post(Runnable task, long delayMillis) {
        MainDispatcherHolder.dispatcher.postDelayed(() -> {
            // The state is checked when the task comes due, not when it is posted, so a destroy
            // during the delay drops the task.
            if (active()) task.run();
        }, delayMillis);
    }
}
