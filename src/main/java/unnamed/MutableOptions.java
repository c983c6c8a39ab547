/*
 * An OptionsBundle whose maps change through insertOption. create starts empty, and copyOf builds
 * new maps from the source's entries, so later inserts leave the source unchanged.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MutableOptions extends OptionsBundle {
    public MutableOptions(LinkedHashMap values, LinkedHashMap priorities) {
        super(values, priorities);
    }

    public static MutableOptions create() {
        return new MutableOptions(new LinkedHashMap(), new LinkedHashMap());
    }

    public static MutableOptions copyOf(OptionsBundle bundle) {
        return new MutableOptions(new LinkedHashMap(bundle.values), new LinkedHashMap(bundle.priorities));
    }

    // Sets or replaces the option's value and priority.
    public void insertOption(ConfigOption option, OptionPriority priority, Object value) {
        // Both maps are written under the same key, so the option's value and priority stay in
        // step.
        values.put(option, value);
        priorities.put(option, priority);
    }
}
