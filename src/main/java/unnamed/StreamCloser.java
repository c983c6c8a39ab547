package unnamed;

import java.io.Closeable;

public final class StreamCloser {
    // A failure to close is added to cause as suppressed.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable e) {
            cause.addSuppressed(e);
        }
    }
}
