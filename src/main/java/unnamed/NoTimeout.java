package unnamed;

/** The timeout of {@link Timeout#NONE}: it never fires, whatever is set on it. */
public final class NoTimeout extends Timeout {
    @Override
    public Timeout deadline(long nanoTime) {
        return this;
    }

    @Override
    public Timeout timeout(long l) {
        return this;
    }

    @Override
    public void throwIfReached() {
    }
}
