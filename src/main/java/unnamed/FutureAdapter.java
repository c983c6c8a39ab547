/*
 * Creates a future and hands it to resolver, which completes it now or later.
 */
package unnamed;

import java.util.function.Consumer;

public abstract class FutureAdapter {
    public static PendingFuture create(Consumer<PendingFuture> resolver) {
        PendingFuture future = new PendingFuture();
        resolver.accept(future);
        return future;
    }
}
