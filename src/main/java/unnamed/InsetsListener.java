/*
 * InsetsHandler under another name, with kind behaving as it does there.
 */
package unnamed;

public final class InsetsListener extends InsetsHandler {
    public InsetsListener(int kind) {
        super(kind);
    }
}
