package unnamed;

import android.os.Handler;
import java.util.function.Consumer;

public final class TaskLaunch {
    // flags bit 0: no dispatcher given, the scope's own (the main thread) runs the task.
    public static void launch(LifecycleScopes scope, Handler dispatcher, Consumer<LifecycleScopes> task, int flags) {
        ((flags & 1) != 0 ? MainDispatcherHolder.dispatcher : dispatcher).post(() -> {
            if (scope.active()) task.accept(scope);
        });
    }
}
