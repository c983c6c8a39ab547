package unnamed;

import java.util.Map;

/** A capture request's tags: key to value. */
public class Tags {
    public final Map<String, Object> entries;

    public Tags(Map<String, Object> entries) {
        this.entries = entries;
    }
}
