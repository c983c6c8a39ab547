/*
 * Gives callers a shared span whose recorded durations and counts, flushes and closes are simply
 * discarded.
 */
package unnamed;

/**
 * A {@link Span} whose operations do nothing.
 */
public final class NoOpSpan extends Span {
  public static final NoOpSpan NOOP = new NoOpSpan("unusedTag");

  public NoOpSpan(String tag) {
    super(tag);
  }

  @Override
  public final void close() {}

  @Override
  public final void flush() {}

  @Override
  public final void recordDuration(long duration) {}

  @Override
  public final void recordCount(long count) {}
}
