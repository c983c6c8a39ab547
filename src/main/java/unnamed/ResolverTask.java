/*
 * Failures are passed on through the future rather than thrown: a RuntimeException from initialize
 * completes the future exceptionally, so its listeners still run. The owner argument is not
 * stored, and kinds other than 2 do nothing.
 */
package unnamed;

import java.util.function.Consumer;

/** kind 2: initialises the CameraContext arg; completes the future. */
public final class ResolverTask implements Consumer<PendingFuture> {
    public final int kind;
    public final Object arg;

    public ResolverTask(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void accept(PendingFuture completer) {
        switch (kind) {
            case 2:
                try {
                    ((CameraContext) arg).initialize();
                    completer.complete(arg);
                } catch (RuntimeException e) {
                    completer.completeExceptionally(e);
                }
        }
    }
}
