/*
 * addListener runs the listener on the executor after completion, whether with a value or a
 * failure.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class PendingFuture extends CompletableFuture<Object> {
    public final void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }
}
