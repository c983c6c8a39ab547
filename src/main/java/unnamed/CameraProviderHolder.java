/*
 * Single shared holder for a pending init future, with a lock object kept beside it.
 */
package unnamed;

public final class CameraProviderHolder {
    public static final CameraProviderHolder INSTANCE = new CameraProviderHolder();
    public final Object lock = new Object();
    public PendingFuture initFuture;
}
