package unnamed;

/** The priority an option was set with. */
public enum OptionPriority {
    REQUIRED,
    OPTIONAL
}
