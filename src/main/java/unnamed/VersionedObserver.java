/*
 * Forwards changes to a listener only when the source's version differs from the last one
 * forwarded, so repeated calls at the same version deliver once. Starting at -1, the first call
 * forwards unless the source version is also -1.
 */
package unnamed;

public final class VersionedObserver implements DataObserver {
    public final ChangeListener observer;
    public int version = -1;
    public final ObservableData source;

    public VersionedObserver(ObservableData source, ChangeListener observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object data) {
        int sourceVersion = this.source.version;
        if (this.version != sourceVersion) {
            this.version = sourceVersion;
            this.observer.onChange(data);
        }
    }

    public void detach() {
        this.source.removeObserver(this);
    }
}
