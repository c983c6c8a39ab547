/*
 * Checks Timeout: timeout values are stored in nanoseconds and negatives are refused,
 * throwIfReached reports interruption ahead of a passed deadline, reading an unset deadline fails,
 * and NONE ignores every setter and never throws.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.InterruptedIOException;
import org.junit.Test;

public class TimeoutTest {
    @Test
    public void timeoutIsKeptInNanosAndNegativeRefused() {
        // 1500 ms is stored as 1,500,000,000 ns.
        assertEquals(1_500_000_000L, new Timeout().timeout(1500).timeoutNanos);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new Timeout().timeout(-1));
        assertEquals("timeout < 0: -1", e.getMessage());
    }

    @Test
    public void pastDeadlineThrows() {
        Timeout t = new Timeout().deadline(System.nanoTime() - 1);
        InterruptedIOException e = assertThrows(InterruptedIOException.class, t::throwIfReached);
        assertEquals("deadline reached", e.getMessage());
    }

    @Test
    public void interruptionIsCheckedFirst() {
        Timeout t = new Timeout().deadline(System.nanoTime() - 1);
        // The deadline has already passed, yet the expected message is "interrupted", so the
        // interrupt flag is checked first.
        Thread.currentThread().interrupt();
        try {
            InterruptedIOException e = assertThrows(InterruptedIOException.class, t::throwIfReached);
            assertEquals("interrupted", e.getMessage());
        } finally {
            // Clears the interrupt flag so it cannot leak into later tests on this thread.
            Thread.interrupted();
        }
    }

    @Test
    public void noDeadlineFails() {
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new Timeout().getDeadlineNanoTime());
        assertEquals("No deadline", e.getMessage());
    }

    @Test
    public void noneNeverThrows() throws Exception {
        // NONE accepts even a past deadline and a negative timeout without throwing.
        Timeout.NONE.deadline(System.nanoTime() - 1).timeout(-1);
        Timeout.NONE.throwIfReached();
    }
}
