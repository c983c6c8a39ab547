package unnamed;

import java.util.ArrayList;

public final class HeaderBuilder {
    public final ArrayList<String> namesAndValues;

    public HeaderBuilder(int capacity) {
        namesAndValues = new ArrayList<>(capacity);
    }

    // Adds the header without checking its name; the value loses its surrounding blanks.
    public void addLenient(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
    }

    public HeaderList build() {
        return new HeaderList(namesAndValues);
    }
}
