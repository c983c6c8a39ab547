/*
 * An OptionSource backed by two insertion-ordered maps with the same keys. from copies both maps,
 * so the copy and its source change independently.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

/** Options in insertion order: option to value and option to priority. */
public class OptionsBundle implements OptionSource {
    public final LinkedHashMap values;
    public final LinkedHashMap priorities;

    public OptionsBundle(LinkedHashMap values, LinkedHashMap priorities) {
        this.values = values;
        this.priorities = priorities;
    }

    public static OptionsBundle from(OptionsBundle options) {
        return new OptionsBundle(new LinkedHashMap(options.values), new LinkedHashMap(options.priorities));
    }

    @Override
    public Set listOptions() {
        // This is a live read-only view, so later puts into values show through it.
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Object retrieveOption(ConfigOption option) {
        // containsKey is checked rather than get, so an option stored with a null value still
        // counts as present.
        if (!values.containsKey(option)) {
            Errors.illegalArgument("Option does not exist: " + option.id);
        }
        return values.get(option);
    }

    @Override
    public OptionPriority getOptionPriority(ConfigOption option) {
        // An absent option gives null here rather than an error.
        return (OptionPriority) priorities.get(option);
    }
}
