/*
 * Maps a future's value through function on executor into a new future. A failure skips function
 * and passes straight to the new future.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Function;

public abstract class FutureChain {
    public static ChainedFuture transform(PendingFuture future, Function function, Executor executor) {
        ChainedFuture chained = new ChainedFuture();
        future.whenCompleteAsync((value, failure) -> {
            if (failure == null) chained.complete(function.apply(value));
            else chained.completeExceptionally(failure);
        }, executor);
        return chained;
    }
}
