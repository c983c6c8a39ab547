package unnamed;

import java.util.LinkedHashMap;

/** Models by name, in the order they were stored. */
public class ModelStore {
    public final LinkedHashMap<String, Model> models = new LinkedHashMap<>();
}
