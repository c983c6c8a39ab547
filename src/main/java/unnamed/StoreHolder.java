/*
 * Mutable holder sharing one ModelStore reference, which starts as null.
 */
package unnamed;

public final class StoreHolder {
    public ModelStore store;
}
