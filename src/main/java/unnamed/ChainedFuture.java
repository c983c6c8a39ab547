/*
 * The PendingFuture subtype that FutureChain.transform returns, with no members of its own.
 */
package unnamed;

public final class ChainedFuture extends PendingFuture {
}
