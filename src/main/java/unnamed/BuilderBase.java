/*
 * Base for builders, each tied to one BuilderSource at construction.
 */
package unnamed;

public abstract class BuilderBase {
    public final BuilderSource source;

    public BuilderBase(BuilderSource source) {
        this.source = source;
    }
}
