package unnamed;

/** Mutable extras starting from a copy of the base extras' entries. */
public class ExtrasMap extends BaseExtras {
    public ExtrasMap(BaseExtras base) {
        entries.putAll(base.entries);
    }
}
