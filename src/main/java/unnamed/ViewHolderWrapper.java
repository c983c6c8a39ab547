/*
 * Passes its source straight to BuilderBase and adds no behaviour of its own.
 */
package unnamed;

public final class ViewHolderWrapper
        extends BuilderBase
        implements BuilderContract {
    public ViewHolderWrapper(BuilderSource source) {
        super(source);
    }
}
