package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values handed to a model factory. */
public class BaseExtras {
    public final Map<ExtraKey, Object> entries = new LinkedHashMap<>();
}
