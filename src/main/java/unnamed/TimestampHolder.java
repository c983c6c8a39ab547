/*
 * Holds one timestamp in an AtomicLong, so threads can read and update it without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TimestampHolder {
    public final AtomicLong timestamp = new AtomicLong();
}
