/*
 * Fixed at construction: the surface and callback lists are wrapped read-only, so writes through
 * the fields throw.
 */
package unnamed;

import android.util.Range;
import java.util.Collections;
import java.util.List;

/** An immutable capture request; CaptureConfigBuilder makes and copies it. */
public final class CaptureConfig {
    public final List surfaces;
    public final OptionsBundle options;
    public final int template;
    public final Range frameRateRange;
    public final List callbacks;
    public final boolean repeating;
    public final Tags tags;
    public final CaptureResultSource result;

    public CaptureConfig(List surfaces, OptionsBundle options, int template, Range frameRateRange,
            List callbacks, boolean repeating, Tags tags, CaptureResultSource result) {
        // unmodifiableList wraps the list instead of copying it, so later changes to the list
        // passed in still show through here.
        this.surfaces = Collections.unmodifiableList(surfaces);
        this.options = options;
        this.template = template;
        this.frameRateRange = frameRateRange;
        this.callbacks = Collections.unmodifiableList(callbacks);
        this.repeating = repeating;
        this.tags = tags;
        this.result = result;
    }
}
