package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Holds an optional absolute deadline and a relative timeout in nanoseconds, each set and cleared
 * on its own through chained calls. throwIfReached checks thread interruption first and then the
 * deadline.
 */
public class Timeout {
    public static final NoTimeout NONE = new NoTimeout();

    public boolean hasDeadline;
    public long deadlineNanoTime;
    public long timeoutNanos;

    public Timeout() {
    }

    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0;
        return this;
    }

    public long getDeadlineNanoTime() {
        if (this.hasDeadline) {
            return this.deadlineNanoTime;
        } else {
            Errors.illegalState("No deadline");
            return 0;
        }
    }

    public Timeout deadline(long nanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = nanoTime;
        return this;
    }

    public boolean hasDeadline() {
        return this.hasDeadline;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }

        // Comparing the difference instead of the raw values keeps the test right if
        // System.nanoTime wraps around.
        if (this.hasDeadline && this.deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    /**
     * Takes milliseconds, so 250 is stored as 250000000 ns. Negative input is reported through
     * Errors.illegalArgument.
     */
    public Timeout timeout(long l) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        timeUnit.getClass();
        if (l < 0L) {
            Errors.illegalArgument(Texts.concat("timeout < 0: ", l));
            return null;
        }

        this.timeoutNanos = timeUnit.toNanos(l);
        return this;
    }
}
