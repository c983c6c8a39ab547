/*
 * One shared StoreFormat instance, created when the class loads.
 */
package unnamed;

public final class StoreDefaults {
    public static final StoreFormat FORMAT = new StoreFormat();

    private StoreDefaults() {
    }
}
