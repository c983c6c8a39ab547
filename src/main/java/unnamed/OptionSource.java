package unnamed;

import java.util.Set;

/** A read-only set of options. */
public interface OptionSource {
    Set listOptions();

    /** Throws IllegalArgumentException when the option is absent. */
    Object retrieveOption(ConfigOption option);

    OptionPriority getOptionPriority(ConfigOption option);
}
