package unnamed;

/** A traced span, named by its tag. */
public abstract class Span {
    public final String tag;

    public Span(String tag) {
        this.tag = tag;
    }

    public abstract void close();

    public abstract void flush();

    public abstract void recordDuration(long duration);

    public abstract void recordCount(long count);
}
