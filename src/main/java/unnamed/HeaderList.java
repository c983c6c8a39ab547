package unnamed;

import java.util.List;

public final class HeaderList {
    // Name, value, name, value... in the order they were added.
    public final List<String> namesAndValues;

    public HeaderList(List<String> namesAndValues) {
        this.namesAndValues = List.copyOf(namesAndValues);
    }
}
